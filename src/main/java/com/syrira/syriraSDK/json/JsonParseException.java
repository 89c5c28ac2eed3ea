/*
 * Checked error for JSON that cannot be mapped onto a model object.
 */
package com.syrira.syriraSDK.json;

public class JsonParseException extends Exception {
    public JsonParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
