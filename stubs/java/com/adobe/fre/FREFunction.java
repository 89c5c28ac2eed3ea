/* Stand-in for Adobe AIR's FREFunction: a Java function that ActionScript calls through an extension
 * context. */
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
