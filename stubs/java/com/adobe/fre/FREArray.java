/* Stand-in for Adobe AIR's FREArray: an ActionScript Array held by the AIR host. */
package com.adobe.fre;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FREArray extends FREObject {
    private final List<FREObject> elements;

    private FREArray(List<FREObject> elements) {
        super("Array", elements);
        this.elements = elements;
    }

    public static FREArray newArray(int length) {
        return new FREArray(new ArrayList<FREObject>(Collections.nCopies(length, (FREObject) null)));
    }

    /**
     * Declares no checked exceptions, unlike AIR's FREArray methods, which throw FRE exceptions.
     */
    public long getLength() {
        return elements.size();
    }

    public FREObject getObjectAt(long index) {
        return elements.get((int) index);
    }

    public void setObjectAt(long index, FREObject value) {
        elements.set((int) index, value);
    }
}
