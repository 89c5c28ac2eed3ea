/*
 * Adapts a Jackson streaming parser to the client library's JsonParser API. Each public override
 * passes the wrapped Jackson parser to a static helper. The helper logs the call and asks
 * DexBridge.isSDKEnabled about the Jackson package. When that check passes, it makes the real
 * Jackson call between a StartTimeStats start and stop measurement and returns its result. When
 * the check fails, the parser is not touched and a fallback comes back instead: zero for
 * primitives, null from skipChildren, a DexBridge-generated object for reference types, and
 * nothing at all from close.
 */
package com.google.api.client.json.jackson2;

import com.google.api.client.json.JsonParser;
import com.google.api.client.json.JsonToken;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * JSON parser based on the Jackson implementation.
 */
final class JacksonParser extends JsonParser {

  /** JSON factory. */
  private final JacksonFactory factory;

  /** Wrapped Jackson parser. */
  private final com.fasterxml.jackson.core.JsonParser parser;

  /**
   * Returns the factory passed to the constructor, unchanged for the life of this adapter.
   */
  @Override
  public JacksonFactory getFactory() {
    return factory;
  }

  /**
   * Stores both references as given, with no null check. A null parser surfaces only when a helper
   * actually calls into it, and only when the enabled check passes.
   */
  JacksonParser(JacksonFactory factory, com.fasterxml.jackson.core.JsonParser parser) {
    this.factory = factory;
    this.parser = parser;
  }

  @Override
  public void close() throws IOException {
    // Closing goes through the helper, so the Jackson parser is closed only when the enabled check
    // passes. An IOException from Jackson still reaches the caller, carried out by rethrow.
    safedk_JsonParser_close_bae2adc1063a33f568740fa59977dd2c(parser);
  }

  @Override
  public JsonToken nextToken() throws IOException {
    // Advances the wrapped parser by one token and maps Jackson's token to the library's JsonToken
    // through JacksonFactory.convert. The name, text and number getters below read the position
    // reached by this call.
    return JacksonFactory.convert(safedk_JsonParser_nextToken_cf2e8c1c04ed6eeef248f34e48f7cd2b(parser));
  }

  @Override
  public String getCurrentName() throws IOException {
    // Reads the field name Jackson associates with the current position without advancing. With
    // the check false, the result is the DexBridge-generated String.
    return safedk_JsonParser_getCurrentName_99a2ae18df4336cf445bbbe95d82556c(parser);
  }

  @Override
  public JsonToken getCurrentToken() {
    // Maps Jackson's current token without advancing the parser, so repeated calls give the same
    // token until nextToken runs again.
    return JacksonFactory.convert(safedk_JsonParser_getCurrentToken_448c4fc3ed59a609e26420c5eb95a5c5(parser));
  }

  @Override
  public JsonParser skipChildren() throws IOException {
    // The helper's return value is discarded, and it is null when the check fails. Only the side
    // effect of moving past the current container matters here.
    safedk_JsonParser_skipChildren_1f603d9bd8877ae2125edf427a71fa63(parser);
    // Returns this adapter rather than the Jackson parser, so callers keep working through the
    // library's API.
    return this;
  }

  @Override
  public String getText() throws IOException {
    return safedk_JsonParser_getText_4cbb78bbf707a494889934424679060b(parser);
  }

  @Override
  public byte getByteValue() throws IOException {
    // The numeric getters all follow the same path: the helper reads the current token's value
    // from Jackson, or yields zero of the requested type when the check fails.
    return safedk_JsonParser_getByteValue_b14f3c1405ec33ce64def760b200d3b3(parser);
  }

  @Override
  public float getFloatValue() throws IOException {
    return safedk_JsonParser_getFloatValue_0aee0eb25dd09856a222f48d193b9a4c(parser);
  }

  @Override
  public int getIntValue() throws IOException {
    return safedk_JsonParser_getIntValue_f20a81ad86da0da5893c51b8314f9f0e(parser);
  }

  @Override
  public short getShortValue() throws IOException {
    return safedk_JsonParser_getShortValue_9dad490b5f29d235637fe2b21156aafb(parser);
  }

  @Override
  public BigInteger getBigIntegerValue() throws IOException {
    return safedk_JsonParser_getBigIntegerValue_1fcd571c9e60935d3b5e4cc8c6cbd51c(parser);
  }

  @Override
  public BigDecimal getDecimalValue() throws IOException {
    return safedk_JsonParser_getDecimalValue_56088974340d00be8ddf53c876308b95(parser);
  }

  @Override
  public double getDoubleValue() throws IOException {
    return safedk_JsonParser_getDoubleValue_ad1d37e79206c71e58acb0c7b567570b(parser);
  }

  @Override
  public long getLongValue() throws IOException {
    return safedk_JsonParser_getLongValue_55ccbc0659a2a6c9401b03258c3f6199(parser);
  }

	/**
	 * Forwards close only when the Jackson package is reported enabled; otherwise it only logs.
	 * Any Throwable, including the IOException that Jackson's close declares, leaves unchanged
	 * through rethrow.
	 */
	public static void safedk_JsonParser_close_bae2adc1063a33f568740fa59977dd2c(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->close()V");
			// This check gates both the timing and the real call, so with it false the wrapped
			// parser is never used.
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				// startMeasure takes the package name plus the method descriptor, and the matching
				// stopMeasure takes the descriptor alone. The pair brackets exactly one Jackson
				// call.
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->close()V");
				instance.close();
				// Runs only after close returns normally; a thrown exception jumps straight to the
				// catch block.
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->close()V");
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns Jackson's BigInteger for the current number when enabled. Otherwise it returns the
	 * object DexBridge generates for the BigInteger descriptor.
	 */
	public static BigInteger safedk_JsonParser_getBigIntegerValue_1fcd571c9e60935d3b5e4cc8c6cbd51c(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getBigIntegerValue()Ljava/math/BigInteger;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getBigIntegerValue()Ljava/math/BigInteger;");
				BigInteger bigIntegerValue = instance
						.getBigIntegerValue();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->getBigIntegerValue()Ljava/math/BigInteger;");
				return bigIntegerValue;
			}
			// The cast relies on generateEmptyObject producing an instance compatible with the
			// descriptor it is given.
			return (BigInteger) DexBridge
					.generateEmptyObject("Ljava/math/BigInteger;");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Same gated, timed pattern for a byte value.
	 */
	public static byte safedk_JsonParser_getByteValue_b14f3c1405ec33ce64def760b200d3b3(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getByteValue()B");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getByteValue()B");
				byte byteValue = instance.getByteValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getByteValue()B");
				return byteValue;
			}
			// Fallback when the check fails; callers cannot tell it apart from a real zero read
			// from the input.
			return 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Returns the current field name from Jackson when enabled, else a DexBridge-generated String.
	 */
	public static String safedk_JsonParser_getCurrentName_99a2ae18df4336cf445bbbe95d82556c(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getCurrentName()Ljava/lang/String;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getCurrentName()Ljava/lang/String;");
				String currentName = instance.getCurrentName();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->getCurrentName()Ljava/lang/String;");
				return currentName;
			}
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Unlike the other helpers, this one has no try/catch. That matches the getCurrentToken
	 * override, which declares no IOException, so there is no checked exception to carry out.
	 */
	public static com.fasterxml.jackson.core.JsonToken safedk_JsonParser_getCurrentToken_448c4fc3ed59a609e26420c5eb95a5c5(
			com.fasterxml.jackson.core.JsonParser instance) {
		Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getCurrentToken()Lcom/fasterxml/jackson/core/JsonToken;");
		if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
			StartTimeStats stats = StartTimeStats.getInstance();
			stats.startMeasure("com.fasterxml.jackson",
					"Lcom/fasterxml/jackson/core/JsonParser;->getCurrentToken()Lcom/fasterxml/jackson/core/JsonToken;");
			com.fasterxml.jackson.core.JsonToken currentToken = instance
					.getCurrentToken();
			stats
					.stopMeasure(
							"Lcom/fasterxml/jackson/core/JsonParser;->getCurrentToken()Lcom/fasterxml/jackson/core/JsonToken;");
			return currentToken;
		}
		// Fallback token object that is then handed to JacksonFactory.convert by the caller.
		return (com.fasterxml.jackson.core.JsonToken) DexBridge
				.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
	}

	/**
	 * Gated, timed read of the current number as a BigDecimal. The fallback is the generated
	 * BigDecimal object.
	 */
	public static BigDecimal safedk_JsonParser_getDecimalValue_56088974340d00be8ddf53c876308b95(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getDecimalValue()Ljava/math/BigDecimal;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getDecimalValue()Ljava/math/BigDecimal;");
				BigDecimal decimalValue = instance
						.getDecimalValue();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->getDecimalValue()Ljava/math/BigDecimal;");
				return decimalValue;
			}
			return (BigDecimal) DexBridge
					.generateEmptyObject("Ljava/math/BigDecimal;");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed double read; yields 0.0 when the check fails.
	 */
	public static double safedk_JsonParser_getDoubleValue_ad1d37e79206c71e58acb0c7b567570b(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getDoubleValue()D");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getDoubleValue()D");
				double doubleValue = instance.getDoubleValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getDoubleValue()D");
				return doubleValue;
			}
			return 0.0D;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed float read; yields 0.0F when the check fails.
	 */
	public static float safedk_JsonParser_getFloatValue_0aee0eb25dd09856a222f48d193b9a4c(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getFloatValue()F");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getFloatValue()F");
				float floatValue = instance.getFloatValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getFloatValue()F");
				return floatValue;
			}
			return 0.0F;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed int read; yields 0 when the check fails.
	 */
	public static int safedk_JsonParser_getIntValue_f20a81ad86da0da5893c51b8314f9f0e(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getIntValue()I");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getIntValue()I");
				int intValue = instance.getIntValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getIntValue()I");
				return intValue;
			}
			return 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed long read; yields 0L when the check fails.
	 */
	public static long safedk_JsonParser_getLongValue_55ccbc0659a2a6c9401b03258c3f6199(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getLongValue()J");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getLongValue()J");
				long longValue = instance.getLongValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getLongValue()J");
				return longValue;
			}
			return 0L;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed short read; yields 0 when the check fails.
	 */
	public static short safedk_JsonParser_getShortValue_9dad490b5f29d235637fe2b21156aafb(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getShortValue()S");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getShortValue()S");
				short shortValue = instance.getShortValue();
				stats.stopMeasure(
						"Lcom/fasterxml/jackson/core/JsonParser;->getShortValue()S");
				return shortValue;
			}
			return 0;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Gated, timed text read for the current token. The fallback is the same kind of generated
	 * String as in getCurrentName.
	 */
	public static String safedk_JsonParser_getText_4cbb78bbf707a494889934424679060b(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->getText()Ljava/lang/String;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->getText()Ljava/lang/String;");
				String text = instance.getText();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->getText()Ljava/lang/String;");
				return text;
			}
			return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Advances Jackson by one token when enabled and returns that raw Jackson token. When the
	 * check fails, the parser does not move, and the generated token object is returned for the
	 * caller to convert.
	 */
	public static com.fasterxml.jackson.core.JsonToken safedk_JsonParser_nextToken_cf2e8c1c04ed6eeef248f34e48f7cd2b(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->nextToken()Lcom/fasterxml/jackson/core/JsonToken;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats.startMeasure("com.fasterxml.jackson",
						"Lcom/fasterxml/jackson/core/JsonParser;->nextToken()Lcom/fasterxml/jackson/core/JsonToken;");
				com.fasterxml.jackson.core.JsonToken token = instance
						.nextToken();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->nextToken()Lcom/fasterxml/jackson/core/JsonToken;");
				return token;
			}
			return (com.fasterxml.jackson.core.JsonToken) DexBridge
					.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Calls Jackson's skipChildren when enabled and returns whatever parser Jackson gives back.
	 */
	public static com.fasterxml.jackson.core.JsonParser safedk_JsonParser_skipChildren_1f603d9bd8877ae2125edf427a71fa63(
			com.fasterxml.jackson.core.JsonParser instance) {
		try {
			Logger.d("FasterXMLJackson|SafeDK: Call> Lcom/fasterxml/jackson/core/JsonParser;->skipChildren()Lcom/fasterxml/jackson/core/JsonParser;");
			if (DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
				StartTimeStats stats = StartTimeStats.getInstance();
				stats
						.startMeasure(
								"com.fasterxml.jackson",
								"Lcom/fasterxml/jackson/core/JsonParser;->skipChildren()Lcom/fasterxml/jackson/core/JsonParser;");
				com.fasterxml.jackson.core.JsonParser skippedParser = instance
						.skipChildren();
				stats
						.stopMeasure(
								"Lcom/fasterxml/jackson/core/JsonParser;->skipChildren()Lcom/fasterxml/jackson/core/JsonParser;");
				return skippedParser;
			}
			// With the check false, nothing is skipped and null is returned; the adapter's
			// skipChildren ignores this value.
			return null;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/** Rethrows any throwable unchecked, so wrapped calls keep their checked exceptions. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// At each call site T is inferred as RuntimeException, so the unchecked cast never fails
		// at runtime. The original throwable, checked or not, is thrown as is, and the caller's
		// throw statement only satisfies the compiler's flow analysis.
		throw (T) thrown;
	}
}
