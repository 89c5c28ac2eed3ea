/* Stand-in for Adobe AIR's FREObject: an ActionScript value that the AIR host holds for Java. It keeps
 * the value's ActionScript class name, its Java value and its properties. The host runs no
 * ActionScript here, so a method call answers only where a subclass (the extension's ActionScript
 * side) answers it; any other fails as ActionScript's TypeError does. */
package com.adobe.fre;

import java.util.LinkedHashMap;
import java.util.Map;

public class FREObject {
    private final String className;
    private final Object value;
    private final Map<String, FREObject> properties = new LinkedHashMap<String, FREObject>();

    protected FREObject(String className, Object value) {
        this.className = className;
        this.value = value;
    }

    public static FREObject newObject(String value) {
        return new FREObject("String", value);
    }

    /** ActionScript keeps a whole number that fits as an int. */
    public static FREObject newObject(double value) {
        boolean whole = value == Math.rint(value) && Math.abs(value) <= Integer.MAX_VALUE;
        return whole ? new FREObject("int", (int) value) : new FREObject("Number", value);
    }

    public static FREObject newObject(boolean value) {
        return new FREObject("Boolean", value);
    }

    public static FREObject newObject(String className, FREObject[] args) throws FREASErrorException {
        return new FREObject(className, args);
    }

    /** The class name as ActionScript's getQualifiedClassName gives it. */
    public String getQualifiedClassName() {
        return className;
    }

    public int getAsInt() {
        return ((Number) value).intValue();
    }

    public double getAsDouble() {
        return ((Number) value).doubleValue();
    }

    public boolean getAsBool() {
        return (Boolean) value;
    }

    public String getAsString() {
        return (String) value;
    }

    public FREObject getProperty(String name) throws FREASErrorException {
        return properties.get(name);
    }

    public void setProperty(String name, FREObject value) throws FREASErrorException {
        properties.put(name, value);
    }

    public FREObject callMethod(String name, FREObject[] args) throws FREASErrorException {
        throw new FREASErrorException(newObject("TypeError: " + className + "." + name + " is not a function"));
    }

    @Override
    public String toString() {
        return value != null ? String.valueOf(value) : className + properties;
    }
}
