package com.syrira.syriraSDK.json;

/**
 * A JSON answer that does not fit the model class it is read into.
 */
public class JsonParseException extends Exception {
    public JsonParseException(Throwable cause) {
        super(cause);
    }
}
