/* Stand-in for Adobe AIR's FREASErrorException: an ActionScript error thrown back to Java;
 * getThrownException is the ActionScript error object. */
package com.adobe.fre;

public class FREASErrorException extends Exception {
    private final FREObject thrown;

    public FREASErrorException(FREObject thrown) {
        super(String.valueOf(thrown));
        this.thrown = thrown;
    }

    public FREObject getThrownException() {
        return thrown;
    }
}
