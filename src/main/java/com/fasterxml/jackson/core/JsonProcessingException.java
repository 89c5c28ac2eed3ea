/*
 * Base exception for JSON processing errors. It carries an optional location in the input and an
 * optional root cause. Each public constructor logs itself, delegates to a private overload that
 * asks DexBridge whether the SDK is enabled and starts a timing, and stops that timing once
 * construction ends. When the SDK is disabled, the exception keeps only a fixed placeholder
 * message, with no cause and no location. getMessage builds its text from the raw message, the
 * overridable suffix and the location, and toString prefixes it with the class name. Most
 * accessors are split into a logged, timed wrapper and a body method that holds the logic.
 */
package com.fasterxml.jackson.core;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.io.IOException;

/**
 * Intermediate base class for all problem reporting that occurs
 * during processing of {@link JsonParser} or {@link JsonGenerator}.
 */
public class JsonProcessingException extends IOException {
    /**
     * Serialized instances stay compatible only while this value is unchanged.
     */
    static final long serialVersionUID = 123L;
    
    /*
    /**********************************************************************
    /* Information about problem occurrence
    /**********************************************************************
     */

    /**
     * Location pointing to position within input where the error
     * occurred.
     */
    protected JsonLocation _location;
    
    /*
    /**********************************************************************
    /* Life cycle (constructors)
    /**********************************************************************
     */

    protected JsonProcessingException(String msg) {
        // The argument logExecution(...) runs before delegation. The private overload then logs
        // again and starts the measure, the object is built, and stopMeasure runs after all of
        // that.
        this(msg, logExecution("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;)V");
    }
    protected JsonProcessingException(String msg, JsonLocation loc) {
        this(msg, loc, logExecution("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;)V");
    }
    protected JsonProcessingException(String msg, Throwable rootCause) {
        this(msg, rootCause, logExecution("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V");
    }
    protected JsonProcessingException(String msg, JsonLocation loc, Throwable rootCause) {
        this(msg, loc, rootCause, logExecution("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;Ljava/lang/Throwable;)V");
    }
    protected JsonProcessingException(Throwable rootCause) {
        this(rootCause, logExecution("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/Throwable;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/Throwable;)V");
    }

    /**
     * The StartTimeStats parameter only gives this overload a distinct signature. The boolean from
     * startMeasureIfEnabled decides what the final constructor stores.
     */
    private JsonProcessingException(String msg, StartTimeStats stats) {
        this(startMeasureIfEnabled("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;)V",
                "com.fasterxml.jackson|Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;)V"),
                msg, null, null);
    }
    private JsonProcessingException(String msg, JsonLocation loc, StartTimeStats stats) {
        this(startMeasureIfEnabled("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;)V",
                "com.fasterxml.jackson|Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;)V"),
                msg, loc, null);
    }
    private JsonProcessingException(String msg, Throwable rootCause, StartTimeStats stats) {
        this(startMeasureIfEnabled("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V",
                "com.fasterxml.jackson|Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Ljava/lang/Throwable;)V"),
                msg, null, rootCause);
    }
    private JsonProcessingException(String msg, JsonLocation loc, Throwable rootCause, StartTimeStats stats) {
        this(startMeasureIfEnabled("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;Ljava/lang/Throwable;)V",
                "com.fasterxml.jackson|Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/String;Lcom/fasterxml/jackson/core/JsonLocation;Ljava/lang/Throwable;)V"),
                msg, loc, rootCause);
    }
    /**
     * With the message passed as null, super.getMessage() is null here, so getMessage reports
     * "N/A" plus any suffix and location.
     */
    private JsonProcessingException(Throwable rootCause, StartTimeStats stats) {
        this(startMeasureIfEnabled("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/Throwable;)V",
                "com.fasterxml.jackson|Lcom/fasterxml/jackson/core/JsonProcessingException;-><init>(Ljava/lang/Throwable;)V"),
                null, null, rootCause);
    }

    // Builds the exception; with the SDK disabled only a placeholder message is kept.
    private JsonProcessingException(boolean enabled, String msg, JsonLocation loc, Throwable rootCause) {
        // Disabled case: the placeholder message replaces msg, and the return skips setting both
        // the cause and the location.
        super(enabled ? msg : "SafeDK: SDK com.fasterxml.jackson has been disabled");
        if (!enabled) {
            return;
        }
        // initCause is used because the super constructor is given only a message. It is skipped
        // for a null cause, leaving the cause unset.
        if (rootCause != null) {
            initCause(rootCause);
        }
        _location = loc;
    }

    // Logs the constructor call and hands over the shared timing stats.
    private static StartTimeStats logExecution(String logMessage) {
        Logger.d(logMessage);
        return StartTimeStats.getInstance();
    }

    // Logs the constructor call and starts timing it; false when the SDK is disabled.
    private static boolean startMeasureIfEnabled(String logMessage, String measureName) {
        Logger.d(logMessage);
        // Returns DexBridge's verdict, and that boolean chooses between the real fields and the
        // placeholder in the final constructor.
        return DexBridge.startMeasureIfSDKEnabled(measureName);
    }

    /*
    /**********************************************************************
    /* Accessors for additional location information
    /**********************************************************************
     */
    
    public JsonLocation getLocation() {
        // Returns null when the SDK is disabled, which getMessage treats the same as having no
        // location.
        Logger.d("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;->getLocation()Lcom/fasterxml/jackson/core/JsonLocation;");
        if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.fasterxml.jackson",
                "Lcom/fasterxml/jackson/core/JsonProcessingException;->getLocation()Lcom/fasterxml/jackson/core/JsonLocation;");
        JsonLocation loc = safedk_JsonProcessingException_getLocation_45492be6abce12fe50e84a3b5fe83c72();
        instance.stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;->getLocation()Lcom/fasterxml/jackson/core/JsonLocation;");
        return loc;
    }
    /**
     * Returns the field as set at construction. It is null when no location was given or the SDK
     * was disabled.
     */
    public JsonLocation safedk_JsonProcessingException_getLocation_45492be6abce12fe50e84a3b5fe83c72() { return _location; }

    /**
     * Method that allows accessing the original "message" argument,
     * without additional decorations (like location information)
     * that overridden {@link #getMessage} adds.
     */
    public String getOriginalMessage() {
        Logger.d("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;->getOriginalMessage()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            // When disabled, returns whatever placeholder DexBridge generates for String instead
            // of the message.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.fasterxml.jackson",
                "Lcom/fasterxml/jackson/core/JsonProcessingException;->getOriginalMessage()Ljava/lang/String;");
        String msg = safedk_JsonProcessingException_getOriginalMessage_30dd1ebf438f07ee6ac3dd0bbfad36a7();
        instance.stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;->getOriginalMessage()Ljava/lang/String;");
        return msg;
    }
    /**
     * super.getMessage() bypasses the decorating override and returns the constructor's message as
     * stored, which may be null.
     */
    public String safedk_JsonProcessingException_getOriginalMessage_30dd1ebf438f07ee6ac3dd0bbfad36a7() { return super.getMessage(); }
    
    /*
    /**********************************************************************
    /* Methods for sub-classes to use, override
    /**********************************************************************
     */

    /**
     * Accessor that sub-classes can override to append additional
     * information right after the main message, but before
     * source location information.
     */
    protected String getMessageSuffix() {
        Logger.d("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessageSuffix()Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.fasterxml.jackson")) {
            // When disabled, the suffix is DexBridge's String placeholder instead of the body's
            // result.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.fasterxml.jackson",
                "Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessageSuffix()Ljava/lang/String;");
        String suffix = safedk_JsonProcessingException_getMessageSuffix_ce81d1b1dced357446ccc67e876c53aa();
        instance.stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessageSuffix()Ljava/lang/String;");
        return suffix;
    }
    /**
     * The base body returns null, so the message gets no suffix unless a subclass overrides this.
     */
    protected String safedk_JsonProcessingException_getMessageSuffix_ce81d1b1dced357446ccc67e876c53aa() { return null; }
    
    /*
    /**********************************************************************
    /* Overridden standard methods
    /**********************************************************************
     */

    /**
     * Default method overridden so that we can add location information
     */
    @Override public String getMessage() {
        // Unlike the other accessors, there is no enabled check here, so the body always runs,
        // though its getLocation and getMessageSuffix calls still apply their own checks.
        Logger.d("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessage()Ljava/lang/String;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.fasterxml.jackson",
                "Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessage()Ljava/lang/String;");
        String msg = safedk_JsonProcessingException_getMessage_79700d2a3b6cb0350a5bd79d8119c53e();
        instance.stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;->getMessage()Ljava/lang/String;");
        return msg;
    }
    /**
     * Worked example: a message "Unexpected end", no suffix, and a location give "Unexpected end",
     * then a newline, then " at " and the location's toString. With neither a location nor a
     * suffix, the plain message is returned unchanged.
     */
    public String safedk_JsonProcessingException_getMessage_79700d2a3b6cb0350a5bd79d8119c53e() {
        String msg = super.getMessage();
        // A null raw message, as with the cause-only constructor, becomes "N/A" so the result is
        // never null.
        if (msg ==  null) msg = "N/A";
        JsonLocation loc = getLocation();
        // Goes through the overridable wrapper, so a subclass's suffix is placed after the message
        // and before the location.
        String suffix = getMessageSuffix();
        // mild optimization, if nothing extra is needed:
        if (loc != null || suffix != null) {
            StringBuilder sb = new StringBuilder(100);
            sb.append(msg);
            if (suffix != null) {
                sb.append(suffix);
            }
            // The location goes on its own line after any suffix.
            if (loc != null) {
                sb.append('\n');
                sb.append(" at ");
                sb.append(loc.toString());
            }
            msg = sb.toString();
        }
        return msg;
    }

    /**
     * Logged and timed like getMessage. Because the body calls getMessage, the inner call records
     * its own timing nested inside this one.
     */
    @Override public String toString() {
        Logger.d("FasterXMLJackson|SafeDK: Execution> Lcom/fasterxml/jackson/core/JsonProcessingException;->toString()Ljava/lang/String;");
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.fasterxml.jackson",
                "Lcom/fasterxml/jackson/core/JsonProcessingException;->toString()Ljava/lang/String;");
        String s = safedk_JsonProcessingException_toString_aecb14082dc90f04fc712556e74ebff3();
        instance.stopMeasure("Lcom/fasterxml/jackson/core/JsonProcessingException;->toString()Ljava/lang/String;");
        return s;
    }
    /**
     * Example: the base class with a null message gives
     * "com.fasterxml.jackson.core.JsonProcessingException: N/A". getMessage is called virtually,
     * so subclass overrides are included.
     */
    public String safedk_JsonProcessingException_toString_aecb14082dc90f04fc712556e74ebff3() { return getClass().getName()+": "+getMessage(); }
}
