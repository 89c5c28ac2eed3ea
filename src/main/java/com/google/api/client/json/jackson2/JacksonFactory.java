/*
 * Adapts the Jackson 2 streaming library to the client's abstract JSON factory. Each instance
 * creates one Jackson factory, and the constructor configures it. Each create method passes that
 * shared factory, through a static wrapper, the stream, reader or string it was given. It then
 * wraps the low-level generator or parser in JacksonGenerator or JacksonParser along with this
 * factory. Every wrapper logs its call and returns null, 0 or an empty object when DexBridge
 * reports the Jackson SDK disabled; otherwise it times the real call with StartTimeStats. convert
 * maps Jackson tokens back to client tokens through the JacksonTokenCases table.
 */
package com.google.api.client.json.jackson2;

import com.fasterxml.jackson.core.JsonEncoding;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonGenerator;
import com.google.api.client.json.JsonParser;
import com.google.api.client.json.JsonToken;
import com.google.api.client.util.Preconditions;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * JSON factory implementation of the {@link JsonFactory} interface that uses the Jackson 2 JSON
 * library.
 *
 * <p>Defaults to {@link JsonEncoding#UTF8} for the {@link #createJsonGenerator} method.
 * </p>
 *
 * <p>Every call into Jackson goes through a SafeDK wrapper that logs and measures it; while the
 * Jackson SDK is disabled the wrappers return {@code null}, {@code 0} or an empty object.</p>
 */
public final class JacksonFactory extends JsonFactory {

  /** Underlying JSON factory. */
  private final com.fasterxml.jackson.core.JsonFactory factory =
      safedk_JsonFactory_init_5373913efb7ed6aa78b7e86c7670f849();

  /**
   * Returns the shared default instance.
   */
  public static JacksonFactory getDefaultInstance() {
    // Callers of this method share one instance, and therefore one underlying Jackson factory,
    // across all the generators and parsers they create.
    return InstanceHolder.INSTANCE;
  }

  /**
   * INSTANCE lives in this nested class, so it is built only when getDefaultInstance first reads
   * it, and the JVM's class-initialization locking gives a single construction even under
   * concurrent first calls; creating a JacksonFactory with new does not touch it.
   */
  static class InstanceHolder {
    static final JacksonFactory INSTANCE = new JacksonFactory();
  }

  /**
   * Creates a factory whose generators do not close open JSON content automatically.
   */
  public JacksonFactory() {
    // Runs after the field initializer, so factory is already set, or null if the SDK check
    // failed, in which case the configure wrapper returns before dereferencing it. With
    // AUTO_CLOSE_JSON_CONTENT off, closing a generator leaves still-open arrays and objects
    // unterminated rather than having Jackson append the closing brackets; configure changes the
    // Jackson factory in place, so its return value is dropped.
    safedk_JsonFactory_configure_32e0481bfe2018c7caaa450bb2271580(this.factory,
        safedk_getSField_JsonGenerator$Feature_AUTO_CLOSE_JSON_CONTENT_8de85973b22150f5c4e7aebca31187be(),
        false);
  }

  @Override
  public JsonGenerator createJsonGenerator(OutputStream out, Charset enc) throws IOException {
    // enc is not handed on: Jackson receives the UTF8 constant from its getter whatever charset
    // the caller passes; while the SDK is disabled the wrapper yields null and JacksonGenerator
    // receives that.
    return new JacksonGenerator(this,
        safedk_JsonFactory_createJsonGenerator_d2a0765e37580d82ccf0dddb7e01697d(factory, out,
            safedk_getSField_JsonEncoding_UTF8_1a83782b28d3a64115317f48ac349af8()));
  }

  @Override
  public JsonGenerator createJsonGenerator(Writer writer) throws IOException {
    // The Writer takes characters, so its own charset decides the final bytes; unlike the parser
    // methods, this one does not null-check its argument.
    return new JacksonGenerator(this,
        safedk_JsonFactory_createJsonGenerator_1022c0bcc6f77264b18af3aa4321a8df(factory, writer));
  }

  @Override
  public JsonParser createJsonParser(Reader reader) throws IOException {
    // Preconditions.checkNotNull throws for a null reader here, before anything is logged or
    // timed.
    Preconditions.checkNotNull(reader);
    return new JacksonParser(this,
        safedk_JsonFactory_createJsonParser_84054f8819246116a497d57df07dfba2(factory, reader));
  }

  @Override
  public JsonParser createJsonParser(InputStream in) throws IOException {
    // Jackson gets the bytes without any charset and works out the encoding from the input itself.
    Preconditions.checkNotNull(in);
    return new JacksonParser(this,
        safedk_JsonFactory_createJsonParser_0a30dbef52e4a9927ff79219c4208656(factory, in));
  }

  @Override
  public JsonParser createJsonParser(InputStream in, Charset charset) throws IOException {
    // charset is not forwarded; this overload calls the same InputStream wrapper as the
    // one-argument form, so both treat the same stream identically.
    Preconditions.checkNotNull(in);
    return new JacksonParser(this,
        safedk_JsonFactory_createJsonParser_0a30dbef52e4a9927ff79219c4208656(factory, in));
  }

  @Override
  public JsonParser createJsonParser(String value) throws IOException {
    // The text is already in memory, so Jackson parses straight from the string; a null value is
    // rejected before the wrapper runs.
    Preconditions.checkNotNull(value);
    return new JacksonParser(this,
        safedk_JsonFactory_createJsonParser_cbfc50932227a4dba0e329257a12742a(factory, value));
  }

  /**
   * Relies on JacksonTokenCases.CASES, which maps a Jackson ordinal to a case number from 1 to 11
   * matching the labels below; switching on that number rather than on the Jackson enum keeps this
   * switch independent of the order of Jackson's constants.
   */
  static JsonToken convert(com.fasterxml.jackson.core.JsonToken token) {
    // Jackson parsers return null once no tokens remain, and that null passes through unchanged
    // rather than becoming NOT_AVAILABLE.
    if (token == null) {
      return null;
    }
    // Example: for VALUE_NUMBER_INT the static block stored 10 at its ordinal, so this lookup
    // yields 10 and case 10 returns VALUE_NUMBER_INT. While the SDK is disabled the ordinal
    // wrapper returns 0, so the lookup reads CASES[0] for every token.
    switch (JacksonTokenCases.CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(token)]) {
      case 1:
        return JsonToken.END_ARRAY;
      case 2:
        return JsonToken.START_ARRAY;
      case 3:
        return JsonToken.END_OBJECT;
      case 4:
        return JsonToken.START_OBJECT;
      case 5:
        return JsonToken.VALUE_FALSE;
      case 6:
        return JsonToken.VALUE_TRUE;
      case 7:
        return JsonToken.VALUE_NULL;
      case 8:
        return JsonToken.VALUE_STRING;
      case 9:
        return JsonToken.VALUE_NUMBER_FLOAT;
      case 10:
        return JsonToken.VALUE_NUMBER_INT;
      case 11:
        return JsonToken.FIELD_NAME;
      // Reached for any ordinal whose CASES slot was never written and so still holds 0, such as a
      // Jackson token outside the eleven mapped constants.
      default:
        return JsonToken.NOT_AVAILABLE;
    }
  }

  /**
   * Logs, then returns null without touching jsonFactory if the SDK is disabled; otherwise
   * brackets jsonFactory.configure with start and stop measurements keyed by the same descriptor
   * string. There is no try block, so an exception from configure propagates directly and
   * stopMeasure is not reached.
   */
  public static com.fasterxml.jackson.core.JsonFactory safedk_JsonFactory_configure_32e0481bfe2018c7caaa450bb2271580(
      com.fasterxml.jackson.core.JsonFactory jsonFactory,
      com.fasterxml.jackson.core.JsonGenerator.Feature feature, boolean state) {
    Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->configure(Lcom/fasterxml/jackson/core/JsonGenerator$Feature;Z)Lcom/fasterxml/jackson/core/JsonFactory;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonFactory;->configure(Lcom/fasterxml/jackson/core/JsonGenerator$Feature;Z)Lcom/fasterxml/jackson/core/JsonFactory;");
    com.fasterxml.jackson.core.JsonFactory configured = jsonFactory.configure(feature, state);
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->configure(Lcom/fasterxml/jackson/core/JsonGenerator$Feature;Z)Lcom/fasterxml/jackson/core/JsonFactory;");
    return configured;
  }

  /**
   * The body runs inside a try whose catch hands any Throwable to rethrow$, so an IOException from
   * Jackson reaches createJsonGenerator(Writer) unchanged although this method declares no checked
   * exceptions; stopMeasure is skipped on that path.
   */
  public static com.fasterxml.jackson.core.JsonGenerator safedk_JsonFactory_createJsonGenerator_1022c0bcc6f77264b18af3aa4321a8df(
      com.fasterxml.jackson.core.JsonFactory jsonFactory, Writer writer) {
    try {
      Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/Writer;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
        return null;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.fasterxml.jackson",
          "Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/Writer;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      com.fasterxml.jackson.core.JsonGenerator generator = jsonFactory.createJsonGenerator(writer);
      stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/Writer;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      return generator;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Called only from createJsonGenerator(OutputStream, Charset) with the encoding from the UTF8
   * getter; its result, or null while disabled, goes straight into a JacksonGenerator.
   */
  public static com.fasterxml.jackson.core.JsonGenerator safedk_JsonFactory_createJsonGenerator_d2a0765e37580d82ccf0dddb7e01697d(
      com.fasterxml.jackson.core.JsonFactory jsonFactory, OutputStream out, JsonEncoding encoding) {
    try {
      Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/OutputStream;Lcom/fasterxml/jackson/core/JsonEncoding;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
        return null;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.fasterxml.jackson",
          "Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/OutputStream;Lcom/fasterxml/jackson/core/JsonEncoding;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      com.fasterxml.jackson.core.JsonGenerator generator = jsonFactory.createJsonGenerator(out, encoding);
      stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->createJsonGenerator(Ljava/io/OutputStream;Lcom/fasterxml/jackson/core/JsonEncoding;)Lcom/fasterxml/jackson/core/JsonGenerator;");
      return generator;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Both InputStream overloads of createJsonParser call this wrapper, so they cannot differ in how
   * the stream is decoded.
   */
  public static com.fasterxml.jackson.core.JsonParser safedk_JsonFactory_createJsonParser_0a30dbef52e4a9927ff79219c4208656(
      com.fasterxml.jackson.core.JsonFactory jsonFactory, InputStream in) {
    try {
      Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/InputStream;)Lcom/fasterxml/jackson/core/JsonParser;");
      if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
        return null;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.fasterxml.jackson",
          "Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/InputStream;)Lcom/fasterxml/jackson/core/JsonParser;");
      com.fasterxml.jackson.core.JsonParser parser = jsonFactory.createJsonParser(in);
      stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/InputStream;)Lcom/fasterxml/jackson/core/JsonParser;");
      return parser;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Its caller has already rejected a null reader, so jsonFactory.createJsonParser never sees one
   * from that path.
   */
  public static com.fasterxml.jackson.core.JsonParser safedk_JsonFactory_createJsonParser_84054f8819246116a497d57df07dfba2(
      com.fasterxml.jackson.core.JsonFactory jsonFactory, Reader reader) {
    try {
      Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/Reader;)Lcom/fasterxml/jackson/core/JsonParser;");
      if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
        return null;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.fasterxml.jackson",
          "Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/Reader;)Lcom/fasterxml/jackson/core/JsonParser;");
      com.fasterxml.jackson.core.JsonParser parser = jsonFactory.createJsonParser(reader);
      stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/io/Reader;)Lcom/fasterxml/jackson/core/JsonParser;");
      return parser;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Wraps the String overload of Jackson's createJsonParser; as in the other create wrappers,
   * checked exceptions leave unchanged through rethrow$.
   */
  public static com.fasterxml.jackson.core.JsonParser safedk_JsonFactory_createJsonParser_cbfc50932227a4dba0e329257a12742a(
      com.fasterxml.jackson.core.JsonFactory jsonFactory, String value) {
    try {
      Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/lang/String;)Lcom/fasterxml/jackson/core/JsonParser;");
      if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
        return null;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.fasterxml.jackson",
          "Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/lang/String;)Lcom/fasterxml/jackson/core/JsonParser;");
      com.fasterxml.jackson.core.JsonParser parser = jsonFactory.createJsonParser(value);
      stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;->createJsonParser(Ljava/lang/String;)Lcom/fasterxml/jackson/core/JsonParser;");
      return parser;
    } catch (Throwable thrown) {
      throw rethrow$(thrown);
    }
  }

  /**
   * Called from the field initializer, once per JacksonFactory object; factory is final, so a null
   * returned while the SDK is disabled stays in that object for its whole life, even if the SDK is
   * enabled later.
   */
  public static com.fasterxml.jackson.core.JsonFactory safedk_JsonFactory_init_5373913efb7ed6aa78b7e86c7670f849() {
    Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonFactory;-><init>()V");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonFactory;-><init>()V");
    com.fasterxml.jackson.core.JsonFactory created = new com.fasterxml.jackson.core.JsonFactory();
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonFactory;-><init>()V");
    return created;
  }

  /**
   * Used only by convert; while disabled it returns 0 without reading token, which is what makes
   * convert look up CASES[0].
   */
  public static int safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(
      com.fasterxml.jackson.core.JsonToken token) {
    Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonToken;->ordinal()I");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return 0;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonToken;->ordinal()I");
    int ordinal = token.ordinal();
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->ordinal()I");
    return ordinal;
  }

  /**
   * While the SDK is disabled the value comes from DexBridge.generateEmptyObject instead of
   * JsonEncoding.UTF8. It is then passed to a wrapper that, under the same condition, returns null
   * before using it.
   */
  public static JsonEncoding safedk_getSField_JsonEncoding_UTF8_1a83782b28d3a64115317f48ac349af8() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonEncoding;->UTF8:Lcom/fasterxml/jackson/core/JsonEncoding;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonEncoding) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonEncoding;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonEncoding;->UTF8:Lcom/fasterxml/jackson/core/JsonEncoding;");
    JsonEncoding encoding = JsonEncoding.UTF8;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonEncoding;->UTF8:Lcom/fasterxml/jackson/core/JsonEncoding;");
    return encoding;
  }

  /**
   * Supplies the feature the constructor disables; while the SDK is disabled, the empty object
   * returned here reaches the configure wrapper, which returns before using it.
   */
  public static com.fasterxml.jackson.core.JsonGenerator.Feature safedk_getSField_JsonGenerator$Feature_AUTO_CLOSE_JSON_CONTENT_8de85973b22150f5c4e7aebca31187be() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonGenerator$Feature;->AUTO_CLOSE_JSON_CONTENT:Lcom/fasterxml/jackson/core/JsonGenerator$Feature;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (com.fasterxml.jackson.core.JsonGenerator.Feature) DexBridge.generateEmptyObject(
          "Lcom/fasterxml/jackson/core/JsonGenerator$Feature;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonGenerator$Feature;->AUTO_CLOSE_JSON_CONTENT:Lcom/fasterxml/jackson/core/JsonGenerator$Feature;");
    com.fasterxml.jackson.core.JsonGenerator.Feature feature =
        com.fasterxml.jackson.core.JsonGenerator.Feature.AUTO_CLOSE_JSON_CONTENT;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator$Feature;->AUTO_CLOSE_JSON_CONTENT:Lcom/fasterxml/jackson/core/JsonGenerator$Feature;");
    return feature;
  }

  /** Rethrows any throwable, checked or not, without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so no check happens and the original throwable is thrown
    // as it is. Callers write throw rethrow$(...) so the compiler treats the catch branch as
    // ending; the declared RuntimeException return is never produced.
    throw (T) thrown;
  }
}
