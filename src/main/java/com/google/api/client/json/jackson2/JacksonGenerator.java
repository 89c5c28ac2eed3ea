/*
 * Adapts the Google HTTP client's abstract JsonGenerator to a Jackson streaming generator. Each
 * write, flush and close method passes its argument to a static wrapper. That wrapper logs the
 * call and tests DexBridge.isSDKEnabled for the com.fasterxml.jackson package; only if the test
 * passes does it time the Jackson call with StartTimeStats and make it. When the test fails, the
 * wrapper returns normally without writing, so the token is silently left out of the output. The
 * only state is the factory and the Jackson generator, both set once in the constructor, and this
 * class keeps no nesting state, so token order is passed straight through to Jackson.
 */
package com.google.api.client.json.jackson2;

import com.google.api.client.json.JsonGenerator;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/** JSON format generator using the Jackson low-level JSON library. */
final class JacksonGenerator extends JsonGenerator {

  /**
   * Set once in the constructor and handed back unchanged by getFactory.
   */
  private final JacksonFactory factory;

  /**
   * Target of every write, flush and close; this class holds no buffer of its own, so all output
   * state lives in this Jackson generator.
   */
  private final com.fasterxml.jackson.core.JsonGenerator generator;

  @Override
  public JacksonFactory getFactory() {
    return factory;
  }

  /**
   * Neither argument is checked; a null generator first shows up as a NullPointerException inside
   * a wrapper, and only when that wrapper's Jackson check passes.
   */
  JacksonGenerator(JacksonFactory factory, com.fasterxml.jackson.core.JsonGenerator generator) {
    this.factory = factory;
    this.generator = generator;
  }

  @Override
  public void flush() throws IOException {
    // Pushes output that Jackson has buffered to its target; when the Jackson check is false it
    // does nothing and reports no error.
    safedk_JsonGenerator_flush_4961d784e6b51b02e04cf910190651de(generator);
  }

  @Override
  public void close() throws IOException {
    // Like every other method here, this does nothing when the Jackson check is false, so in that
    // case the Jackson generator is not closed.
    safedk_JsonGenerator_close_a99249a3616a02266f27cd04f4097705(generator);
  }

  @Override
  public void writeBoolean(boolean state) throws IOException {
    safedk_JsonGenerator_writeBoolean_175de6976606b6b08ae8ec1af77f185e(generator, state);
  }

  @Override
  public void writeEndArray() throws IOException {
    safedk_JsonGenerator_writeEndArray_1367b624e1bdb8789061b8d00105e548(generator);
  }

  @Override
  public void writeEndObject() throws IOException {
    safedk_JsonGenerator_writeEndObject_e546e41b83aa45f621a33e64be3220dc(generator);
  }

  @Override
  public void writeFieldName(String name) throws IOException {
    // This class does not check that a field name comes inside an object and before its value; the
    // call goes to Jackson as made.
    safedk_JsonGenerator_writeFieldName_9167c93e171c361430ab5204ac578f15(generator, name);
  }

  @Override
  public void writeNull() throws IOException {
    safedk_JsonGenerator_writeNull_094ac31ff6543556babde20a44f4ba1b(generator);
  }

  @Override
  public void writeNumber(int v) throws IOException {
    // Each numeric overload maps to the wrapper for the same parameter type, so no widening or
    // rounding happens in this class.
    safedk_JsonGenerator_writeNumber_caa8c9ba5ded8ca4ce73c5cc0b453232(generator, v);
  }

  @Override
  public void writeNumber(long v) throws IOException {
    safedk_JsonGenerator_writeNumber_a562bad45f1a9a2c5f8489c477d64bed(generator, v);
  }

  @Override
  public void writeNumber(BigInteger v) throws IOException {
    safedk_JsonGenerator_writeNumber_98882bff2906f4dfe75d72338e912c53(generator, v);
  }

  @Override
  public void writeNumber(double v) throws IOException {
    safedk_JsonGenerator_writeNumber_47bff53883ef7907d68299b36559d5df(generator, v);
  }

  @Override
  public void writeNumber(float v) throws IOException {
    safedk_JsonGenerator_writeNumber_84bc9f311a2209cf2f07f45519aaf04a(generator, v);
  }

  @Override
  public void writeNumber(BigDecimal v) throws IOException {
    safedk_JsonGenerator_writeNumber_2d9b7809188b77a30eae18db2965ba19(generator, v);
  }

  @Override
  public void writeNumber(String encodedValue) throws IOException {
    // The encoded text is handed on as given, for callers that already hold a number in textual
    // form, such as "12.50" with its trailing zero.
    safedk_JsonGenerator_writeNumber_1d594d114538598f5d044498d206db00(generator, encodedValue);
  }

  @Override
  public void writeStartArray() throws IOException {
    safedk_JsonGenerator_writeStartArray_f70700d1180bbccae37b12f769e46dc8(generator);
  }

  @Override
  public void writeStartObject() throws IOException {
    safedk_JsonGenerator_writeStartObject_97a9febde88c24365f5401dab7c5fa9a(generator);
  }

  @Override
  public void writeString(String value) throws IOException {
    // Quoting and escaping of the value happen inside Jackson; the string is passed through
    // unchanged.
    safedk_JsonGenerator_writeString_d9597f993d6e7aca33590ff1ebca8e70(generator, value);
  }

  @Override
  public void enablePrettyPrint() throws IOException {
    // The generator the wrapper returns is ignored, because Jackson sets the pretty printer on the
    // same generator it returns. When the Jackson check is false, the wrapper returns null without
    // changing anything, and the output stays compact.
    safedk_JsonGenerator_useDefaultPrettyPrinter_b815bf403ae6eaf69502659095e35ecd(generator);
  }
/**
 * Every wrapper below follows one pattern: log the call, then test DexBridge.isSDKEnabled for the
 * com.fasterxml.jackson package. Only if that returns true is the Jackson call made, between
 * startMeasure and stopMeasure. If the test is false the method returns normally, so callers
 * cannot tell the call was skipped.
 */
public static void safedk_JsonGenerator_close_a99249a3616a02266f27cd04f4097705(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        // Logged before the check, so the call is recorded even when it is then skipped; the text
        // names the wrapped Jackson method by its JVM descriptor.
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->close()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->close()V");
            // If close throws, stopMeasure on the next line is not reached and control passes
            // straight to the catch block.
            jsonGenerator.close();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->close()V");
        }
    } catch (Throwable thrown) {
        // Catching Throwable and passing it to rethrow$ lets an IOException from Jackson leave
        // this method, which declares none. The throw keyword is there only so Java treats the
        // block as ending, since rethrow$ never returns normally.
        throw rethrow$(thrown);
    }
}
/**
 * Same steps as the close wrapper; called from flush(), it forces buffered Jackson output to its
 * target when the check passes.
 */
public static void safedk_JsonGenerator_flush_4961d784e6b51b02e04cf910190651de(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->flush()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->flush()V");
            jsonGenerator.flush();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->flush()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * This wrapper differs from the others in two ways. It has no try block, as
 * useDefaultPrettyPrinter declares no checked exception. It also returns a value: the Jackson
 * generator when the check passes, or null when it does not.
 */
public static com.fasterxml.jackson.core.JsonGenerator safedk_JsonGenerator_useDefaultPrettyPrinter_b815bf403ae6eaf69502659095e35ecd(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->useDefaultPrettyPrinter()Lcom/fasterxml/jackson/core/JsonGenerator;");
    // An early return is used instead of an if block because a result has to be given in both
    // cases.
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) return null;
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->useDefaultPrettyPrinter()Lcom/fasterxml/jackson/core/JsonGenerator;");
    com.fasterxml.jackson.core.JsonGenerator result = jsonGenerator.useDefaultPrettyPrinter();
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->useDefaultPrettyPrinter()Lcom/fasterxml/jackson/core/JsonGenerator;");
    return result;
}
/**
 * Receives the boolean unchanged from writeBoolean and writes it as a JSON true or false literal
 * when the check passes.
 */
public static void safedk_JsonGenerator_writeBoolean_175de6976606b6b08ae8ec1af77f185e(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean state) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeBoolean(Z)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeBoolean(Z)V");
            jsonGenerator.writeBoolean(state);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeBoolean(Z)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Paired with the writeStartArray wrapper; each one runs its own check on each call and is skipped
 * independently.
 */
public static void safedk_JsonGenerator_writeEndArray_1367b624e1bdb8789061b8d00105e548(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndArray()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndArray()V");
            jsonGenerator.writeEndArray();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndArray()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Paired with the writeStartObject wrapper; it goes through the same log, check, measure and
 * rethrow steps.
 */
public static void safedk_JsonGenerator_writeEndObject_e546e41b83aa45f621a33e64be3220dc(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndObject()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndObject()V");
            jsonGenerator.writeEndObject();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeEndObject()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Forwards the name unchanged; any escaping of characters in it is done by Jackson.
 */
public static void safedk_JsonGenerator_writeFieldName_9167c93e171c361430ab5204ac578f15(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, String name) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeFieldName(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeFieldName(Ljava/lang/String;)V");
            jsonGenerator.writeFieldName(name);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeFieldName(Ljava/lang/String;)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Writes the JSON null literal; it takes no value, so only the generator is passed.
 */
public static void safedk_JsonGenerator_writeNull_094ac31ff6543556babde20a44f4ba1b(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNull()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNull()V");
            jsonGenerator.writeNull();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNull()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Serves the String overload of writeNumber; the encoded text reaches Jackson as given, and
 * nothing here parses or checks it.
 */
public static void safedk_JsonGenerator_writeNumber_1d594d114538598f5d044498d206db00(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, String encodedValue) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/lang/String;)V");
            jsonGenerator.writeNumber(encodedValue);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/lang/String;)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * BigDecimal overload; the value goes to Jackson's own BigDecimal method, so its scale is left
 * unchanged here.
 */
public static void safedk_JsonGenerator_writeNumber_2d9b7809188b77a30eae18db2965ba19(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, BigDecimal bigDecimal) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigDecimal;)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigDecimal;)V");
            jsonGenerator.writeNumber(bigDecimal);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigDecimal;)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Double overload, called from writeNumber(double); only its log text tells its entries apart from
 * those of the float wrapper below.
 */
public static void safedk_JsonGenerator_writeNumber_47bff53883ef7907d68299b36559d5df(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, double value) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(D)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(D)V");
            jsonGenerator.writeNumber(value);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(D)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Float overload, kept apart from the double one so the value is not widened first. Widening 0.1f
 * to double would give 0.10000000149011612 instead of 0.1.
 */
public static void safedk_JsonGenerator_writeNumber_84bc9f311a2209cf2f07f45519aaf04a(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, float value) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(F)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(F)V");
            jsonGenerator.writeNumber(value);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(F)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * BigInteger overload, for integers beyond the range of long, such as 2 to the 64th power.
 */
public static void safedk_JsonGenerator_writeNumber_98882bff2906f4dfe75d72338e912c53(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, BigInteger bigInteger) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigInteger;)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigInteger;)V");
            jsonGenerator.writeNumber(bigInteger);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(Ljava/math/BigInteger;)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Long overload, called from writeNumber(long); the overload is chosen by the static type at the
 * call site, not by the size of the value.
 */
public static void safedk_JsonGenerator_writeNumber_a562bad45f1a9a2c5f8489c477d64bed(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, long value) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(J)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(J)V");
            jsonGenerator.writeNumber(value);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(J)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Int overload; like the other wrappers, it writes nothing and raises nothing when the check is
 * false.
 */
public static void safedk_JsonGenerator_writeNumber_caa8c9ba5ded8ca4ce73c5cc0b453232(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, int value) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(I)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(I)V");
            jsonGenerator.writeNumber(value);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeNumber(I)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Opens a JSON array; the values that follow go into it until the writeEndArray wrapper runs.
 */
public static void safedk_JsonGenerator_writeStartArray_f70700d1180bbccae37b12f769e46dc8(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartArray()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartArray()V");
            jsonGenerator.writeStartArray();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartArray()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Opens a JSON object; from here Jackson expects a field name before each value.
 */
public static void safedk_JsonGenerator_writeStartObject_97a9febde88c24365f5401dab7c5fa9a(com.fasterxml.jackson.core.JsonGenerator jsonGenerator) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartObject()V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartObject()V");
            jsonGenerator.writeStartObject();
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeStartObject()V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/**
 * Last of the forwarding wrappers; it passes the string to Jackson, which quotes and escapes it.
 */
public static void safedk_JsonGenerator_writeString_d9597f993d6e7aca33590ff1ebca8e70(com.fasterxml.jackson.core.JsonGenerator jsonGenerator, String value) {
    try {
        Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonGenerator;->writeString(Ljava/lang/String;)V");
        if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.fasterxml.jackson", "Lcom/fasterxml/jackson/core/JsonGenerator;->writeString(Ljava/lang/String;)V");
            jsonGenerator.writeString(value);
            stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonGenerator;->writeString(Ljava/lang/String;)V");
        }
    } catch (Throwable thrown) {
        throw rethrow$(thrown);
    }
}
/** Rethrows any throwable, checked ones included, without declaring it. */
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // T is erased at run time, so this unchecked cast never fails and the throwable, checked or
    // not, is thrown as it is. The declared RuntimeException return type only lets callers write
    // throw rethrow$(thrown).
    throw (T) thrown;
}
}
