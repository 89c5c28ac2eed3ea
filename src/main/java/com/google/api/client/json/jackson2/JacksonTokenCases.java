/*
 * Builds, once when the class is initialized, a table from each Jackson token's ordinal to a case
 * number from 1 to 11 that JacksonFactory.convert switches on. The static block fetches eleven
 * token constants through logging getters. It takes each one's ordinal through a logging ordinal
 * wrapper and stores the case number at that index; slots never written keep Java's default of 0.
 * Each wrapper logs its access and returns 0 or an empty object when DexBridge reports the Jackson
 * SDK disabled; otherwise it times the access with StartTimeStats.
 */
package com.google.api.client.json.jackson2;

import com.fasterxml.jackson.core.JsonToken;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

/**
 * Maps Jackson token ordinals to the case numbers used by {@link JacksonFactory#convert}.
 */
class JacksonTokenCases {
  /**
   * Sized by calling the running Jackson's values() directly, not through a wrapper, so every
   * ordinal of that enum is a valid index whatever the SDK check says; a slot left at 0 makes
   * convert return NOT_AVAILABLE.
   */
  static final int[] CASES = new int[JsonToken.values().length];

  // A token missing from the Jackson version at runtime is simply left unmapped.
  static {
    // Each step follows one pattern: the getter yields the constant, the ordinal wrapper turns it
    // into an index, and the case number is stored there. Only NoSuchFieldError is swallowed; any
    // other throwable escapes the static block and fails class initialization, after which later
    // uses of this class throw NoClassDefFoundError.
    try {
      // Example: if END_ARRAY had ordinal 4 at runtime, CASES[4] would become 1, and convert's
      // case 1 would turn that token back into END_ARRAY.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_END_ARRAY_119ad8ecead3b5c7881b7bc45e5eb0cd())] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      // START_ARRAY gets 2; distinct constants have distinct ordinals, so while the SDK is enabled
      // this write cannot land on END_ARRAY's slot.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_START_ARRAY_58f771ae47db3b573116a529d676564b())] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      // END_OBJECT gets 3, matching convert's case 3, so start and end tokens of each container
      // kind stay distinguishable.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_END_OBJECT_69f0e91c5de74e8ba0fde59de5372058())] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_START_OBJECT_a73aeb17d2a64790d5077cdb4abdf5c4())] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      // VALUE_FALSE and VALUE_TRUE get 5 and 6, so convert returns them as two separate tokens.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_FALSE_4a8614132a89cc46aa8f76b78fe15c02())] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_TRUE_ad1ab76352c1e91a6c2395830f52bd3a())] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      // VALUE_NULL gets 7, so a JSON null literal comes back as its own token, apart from the
      // plain null that convert returns for a null input.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_NULL_3a73fd59d355257991c44fd8ff81e45e())] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_STRING_06abc4e6b6d02acd0efe4f8c4ab16c0f())] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      // Floating and integer numbers get separate numbers, 9 and 10, so convert keeps Jackson's
      // split between the two.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_NUMBER_FLOAT_7cd988449157e5291918aeec2b0f82e4())] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_VALUE_NUMBER_INT_dff584980d6f44537cc91a64d8639d50())] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      // FIELD_NAME gets 11 and is the last write; while the SDK is disabled the ordinal wrapper
      // returns 0 for each call, so all eleven writes hit slot 0 and it ends up holding 11.
      CASES[safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(safedk_getSField_JsonToken_FIELD_NAME_53d7712643fb0c8c1acf02de5f2a1318())] = 11;
    } catch (NoSuchFieldError e) {
    }
  }

  /**
   * Behaves like JacksonFactory's ordinal wrapper of the same name; here its results become array
   * indexes, and while disabled it returns 0 without reading the token.
   */
  public static int safedk_JsonToken_ordinal_dc545c3b14aedcedb4f622775a4813df(JsonToken token) {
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
   * Supplies END_ARRAY for case 1; while disabled it returns DexBridge's empty object, which the
   * ordinal wrapper then does not read if it sees the same disabled state.
   */
  public static JsonToken safedk_getSField_JsonToken_END_ARRAY_119ad8ecead3b5c7881b7bc45e5eb0cd() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->END_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->END_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.END_ARRAY;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->END_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies END_OBJECT for case 3. If the running Jackson lacked the field, NoSuchFieldError
   * would be raised at this access and caught by the static block, leaving the token unmapped.
   */
  public static JsonToken safedk_getSField_JsonToken_END_OBJECT_69f0e91c5de74e8ba0fde59de5372058() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->END_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->END_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.END_OBJECT;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->END_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies FIELD_NAME, the token the static block maps last, with case 11.
   */
  public static JsonToken safedk_getSField_JsonToken_FIELD_NAME_53d7712643fb0c8c1acf02de5f2a1318() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->FIELD_NAME:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->FIELD_NAME:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.FIELD_NAME;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->FIELD_NAME:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies START_ARRAY for case 2; reading the static constant is timed like any other wrapped
   * access.
   */
  public static JsonToken safedk_getSField_JsonToken_START_ARRAY_58f771ae47db3b573116a529d676564b() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->START_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->START_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.START_ARRAY;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->START_ARRAY:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies START_OBJECT for case 4.
   */
  public static JsonToken safedk_getSField_JsonToken_START_OBJECT_a73aeb17d2a64790d5077cdb4abdf5c4() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->START_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->START_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.START_OBJECT;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->START_OBJECT:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_FALSE for case 5.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_FALSE_4a8614132a89cc46aa8f76b78fe15c02() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_FALSE:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_FALSE:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_FALSE;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_FALSE:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_NULL for case 7.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_NULL_3a73fd59d355257991c44fd8ff81e45e() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NULL:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NULL:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_NULL;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NULL:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_NUMBER_FLOAT for case 9.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_NUMBER_FLOAT_7cd988449157e5291918aeec2b0f82e4() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_FLOAT:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_FLOAT:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_NUMBER_FLOAT;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_FLOAT:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_NUMBER_INT for case 10.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_NUMBER_INT_dff584980d6f44537cc91a64d8639d50() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_INT:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_INT:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_NUMBER_INT;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_NUMBER_INT:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_STRING for case 8.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_STRING_06abc4e6b6d02acd0efe4f8c4ab16c0f() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_STRING:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_STRING:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_STRING;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_STRING:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }

  /**
   * Supplies VALUE_TRUE for case 6. The getters are ordered by name, not by case number; the
   * static block alone decides which number each token gets.
   */
  public static JsonToken safedk_getSField_JsonToken_VALUE_TRUE_ad1ab76352c1e91a6c2395830f52bd3a() {
    Logger.d("FasterXMLJackson|SafeDK: SField> Lcom/fasterxml/jackson/core/JsonToken;->VALUE_TRUE:Lcom/fasterxml/jackson/core/JsonToken;");
    if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
      return (JsonToken) DexBridge.generateEmptyObject("Lcom/fasterxml/jackson/core/JsonToken;");
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.fasterxml.jackson",
        "Lcom/fasterxml/jackson/core/JsonToken;->VALUE_TRUE:Lcom/fasterxml/jackson/core/JsonToken;");
    JsonToken token = JsonToken.VALUE_TRUE;
    stats.stopMeasure("Lcom/fasterxml/jackson/core/JsonToken;->VALUE_TRUE:Lcom/fasterxml/jackson/core/JsonToken;");
    return token;
  }
}
