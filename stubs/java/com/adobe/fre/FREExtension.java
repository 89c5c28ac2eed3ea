/* Stand-in for Adobe AIR's FREExtension: the entry class of a native extension, which the AIR host
 * creates and asks for contexts. */
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String contextType);

    void initialize();

    void dispose();
}
