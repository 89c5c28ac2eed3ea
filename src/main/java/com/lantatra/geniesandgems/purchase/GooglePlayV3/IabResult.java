package com.lantatra.geniesandgems.purchase.GooglePlayV3;

/**
 * The outcome of an IabHelper operation. response is OK (0) or a failure code, either a billing
 * response code or one of GoogleBillingManager's own codes; responseCode is the billing library's
 * raw code behind it, which differs from response where the manager reports its own code, as it
 * does for every unsuccessful purchase flow (USER_CANCELLED).
 */
public class IabResult {
    int mResponse;
    int mResponseCode;
    String mMessage;

    public IabResult(int response, String message) {
        this(response, message, response);
    }

    public IabResult(int response, String message, int responseCode) {
        mResponse = response;
        mMessage = message;
        mResponseCode = responseCode;
    }

    public int getResponse() {
        return mResponse;
    }

    public int getResponseCode() {
        return mResponseCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public boolean isSuccess() {
        return mResponse == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return "IabResult: " + getMessage();
    }
}
