/*
 * Bridges Java extension code and the ActionScript side of an AIR native extension. Subclasses
 * expose their public methods to ActionScript by name, and values cross the boundary through
 * fromFlash and toFlash. Java calls into ActionScript with flashCall. Work for the ActionScript
 * thread is queued under a random ticket and announced with a TICKET status event, and it runs
 * when ActionScript calls claimTicket. setActionScriptThis must come first: it stores the
 * ActionScript object that serves as default call target and type lookup, reads manifest
 * meta-data, and then calls initContext.
 */
package com.mivofen.ane;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adobe.air.ActivityResultCallback;
import com.adobe.air.AndroidActivityWrapper;
import com.adobe.air.StateChangeCallback;
import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREArray;
import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mivofen.ane.exceptions.UndefinedException;
import com.mivofen.ane.logging.ContextLogger;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class Context extends FREContext implements ActivityResultCallback, StateChangeCallback {
    /**
     * In non-legacy contexts, targetless calls go to this ActionScript method, with the real
     * method name as first argument and the original arguments packed into one array.
     */
    private static String AS3_METHOD_HANDLER = "as3MethodHandler";
    /**
     * Default flag handed to Function by the protected registerFunction overloads; it is read when
     * a function is registered, so it must be set before registering.
     */
    protected boolean generateResponseObject;
    private final String name;
    /**
     * Maps ActionScript-visible function names to Function wrappers; filled by registerFunction
     * and handed to the runtime by getFunctions.
     */
    private final Map<String, FREFunction> functions;
    /**
     * Runnables waiting for claimTicket, keyed by ticket string; a ConcurrentHashMap, so entries
     * can be added while setActionScriptThis iterates the keys.
     */
    private final Map<String, Runnable> pendingRunnables;
    private Activity activity;
    /**
     * Set by setActionScriptThis; until then executeOnActionScriptThread queues tickets without
     * announcing them.
     */
    private boolean actionScriptInitialized;
    private Bundle properties;
    private ContextLogger nativeLogger;
    /**
     * Lazily cached result of getClass().getMethods() used by findMethod.
     */
    private Method[] methods;
    private ContextVersion contextVersion = ContextVersion.LEGACY;

    private AndroidActivityWrapper aaw;

    /**
     * Uses the supplied activity and creates a new activity wrapper for it; both constructors then
     * subscribe this context to activity results and state changes.
     */
    public Context(Activity gameActivity, ContextVersion version) {
        this.functions = new HashMap<String, FREFunction>();
        this.pendingRunnables = new ConcurrentHashMap<String, Runnable>();
        this.actionScriptInitialized = false;
        this.contextVersion = version;
        this.activity = gameActivity;

        this.aaw = AndroidActivityWrapper.CreateAndroidActivityWrapper(getActivity());
        this.aaw.addActivityResultListener(this);
        this.aaw.addActivityStateChangeListner(this);


        String className = getClass().getName();
        // Simple class name, e.g. com.mivofen.ane.FooContext gives FooContext; without a package
        // lastIndexOf gives -1 and substring(0) keeps the whole name.
        this.name = className.substring(className.lastIndexOf('.') + 1);
        // preregister special methods
        registerFunction("claimTicket", false);
        registerFunction("setActionScriptThis", false);
    }

    public Context(ContextVersion version) {
        this.functions = new HashMap<String, FREFunction>();
        this.pendingRunnables = new ConcurrentHashMap<String, Runnable>();
        this.actionScriptInitialized = false;
        this.contextVersion = version;

        // Reuses the existing activity wrapper; the activity itself is resolved later through
        // getActivity.
        this.aaw = AndroidActivityWrapper.GetAndroidActivityWrapper();
        this.aaw.addActivityResultListener(this);
        this.aaw.addActivityStateChangeListner(this);

        String className = getClass().getName();
        this.name = className.substring(className.lastIndexOf('.') + 1);
        // preregister special methods
        registerFunction("claimTicket", false);
        registerFunction("setActionScriptThis", false);
    }

    public Context() {
        this(ContextVersion.LEGACY);
    }

    /**
     * Final, so the runtime receives the map built by registerFunction, including the two
     * preregistered functions.
     */
    @Override
    public final Map<String, FREFunction> getFunctions() {
        return functions;
    }

    private boolean isLegacyAne() {
        return this.contextVersion == ContextVersion.LEGACY;
    }

    public String getName() {
        return name;
    }

    /**
     * Exposes a public method of this class to ActionScript under its own name, using the current
     * generateResponseObject value.
     */
    protected void registerFunction(String methodName) {
        registerFunction(methodName, methodName, generateResponseObject);
    }

    protected void registerFunction(String functionName, String methodName) {
        registerFunction(functionName, methodName, generateResponseObject);
    }

    private void registerFunction(String methodName, boolean generateResponseObject) {
        registerFunction(methodName, methodName, generateResponseObject);
    }

    /**
     * Only public methods, inherited ones included, can be found, and the first name match in
     * getMethods order is taken, so overloads of one name cannot be chosen between.
     */
    private void registerFunction(String functionName, String methodName, boolean generateResponseObject) {
        Method method = findMethod(methodName);
        Class<?>[] parameterTypes = method.getParameterTypes();
        functions.put(functionName, new Function(method, parameterTypes, generateResponseObject));
    }

    private Method findMethod(String methodName) {
        if (methods == null) {
            methods = getClass().getMethods();
        }
        for (Method method : methods)
            if (method.getName().equals(methodName)) return method;
        reportFailure("Method not found: %s.%s", getName(), methodName);
        return null;
    }

    protected Object fromFlash(FREObject o) {
        return fromFlash(o, null);
    }

    @SuppressWarnings("unchecked")
    private <T> T boxNumber(Number o, Class<T> t) {
        if (Integer.class.equals(t)) return (T) Integer.valueOf(o.intValue());
        if (Long.class.equals(t)) return (T) Long.valueOf(o.longValue());
        if (Short.class.equals(t)) return (T) Short.valueOf(o.shortValue());
        if (Double.class.equals(t)) return (T) Double.valueOf(o.doubleValue());
        if (Float.class.equals(t)) return (T) Float.valueOf(o.floatValue());
        return (T) o;
    }

    public void reportFailure(String message, Object... args) {
        reportFailure(new UndefinedException(), message, args);
    }

    /**
     * Formats message with String.format and passes it to Extension.fail together with the cause,
     * using a new UndefinedException when none is given.
     */
    public void reportFailure(Throwable t, String message, Object... args) {
        Extension.fail(String.format(message, args), t == null ? new UndefinedException() : t);
    }


    @SuppressWarnings("unchecked")
    protected <T> T fromFlash(FREObject o, Class<T> expected) {
        if (o == null) {
            return null;
        }
        try {
            // An FREObject request returns the value unconverted.
            if (FREObject.class.equals(expected)) return (T) o;

            if (o instanceof FREArray) {
                FREArray arr = (FREArray) o;
                if (expected != null && !expected.isArray()) {
                    reportFailure("Expected array argument, received %s instead", expected);
                }
                // With no expected type, elements become Object and are converted without a hint;
                // with String[] each element is converted with expected String.
                Class<?> componentType = expected == null ? Object.class : expected.getComponentType();
                int length = (int) arr.getLength();
                // The Object[] cast means expected must be an array of a reference type.
                Object[] result = (Object[]) Array.newInstance(componentType, length);
                for (int j = 0; j < length; j++)
                    result[j] = fromFlash(arr.getObjectAt(j), componentType);
                return (T) result;
            } else if (o instanceof FREByteArray) {
                FREByteArray byteArray = ((FREByteArray) o);
                // getBytes is read between acquire and release; the bytes are copied out first,
                // and the finally block releases even if the copy fails.
                byteArray.acquire();
                byte[] data;
                try {
                    ByteBuffer source = byteArray.getBytes();
                    data = new byte[source.remaining()];
                    source.get(data);
                } finally {
                    byteArray.release();
                }
                // Returns the copy wrapped as a ByteBuffer when requested, otherwise as byte[].
                if (ByteBuffer.class.equals(expected)) return (T) ByteBuffer.wrap(data);
                return (T) data;
            }

            String flashType = getFlashType(o);
            if ("null".equals(flashType)) {
                return null;
            } else if ("int".equals(flashType) || "uint".equals(flashType)) {
                return boxNumber(o.getAsInt(), expected);
            } else if ("double".equals(flashType)) {
                return boxNumber(o.getAsDouble(), expected);
            } else if ("Boolean".equals(flashType)) {
                return (T) Boolean.valueOf(o.getAsBool());
            } else if ("String".equals(flashType)) {
                return (T) o.getAsString();
            } else if ("Number".equals(flashType)) {
                if (expected != null) {
                    if (expected.equals(Long.class)) {
                        return (T) Long.valueOf(flashCall(String.class, o, "toFixed", 0));
                    } else if (expected.equals(Double.class)) {
                        return (T) Double.valueOf(o.getAsDouble());
                    }
                }
                return (T) Double.valueOf(o.getAsDouble());
            } else if ("Date".equals(flashType)) {
                // The time property is read with Long expected, so it takes the Number branch
                // above and yields whole milliseconds.
                return (T) new Date(flashProperty(Long.class, o, "time"));
            } else if ("Function".equals(flashType) || flashType.indexOf("::MethodClosure") >= 0 || flashType.indexOf(".MethodClosure") >= 0) {
                return (T) new Closure(this, o);
            } else {
                // Any other class is read from its properties when expected is null, Map, or a
                // type Bundle can be assigned to; an expected Object therefore yields a Bundle,
                // not a Map.
                boolean bundledExpected = expected != null && expected.isAssignableFrom(Bundle.class);
                if (expected == null || expected.isAssignableFrom(Map.class) || bundledExpected) {
                    // Classes other than plain Object are still converted from their properties,
                    // with a warning.
                    if (!"Object".equals(flashType)) {
                        Extension.warn("Conversion: Fallback conversion: AS3 Object of type %s to %s (%s)", flashType, expected, flashType == null);
                    }
                    // A null self sends the call to the stored ActionScript object, or through the
                    // method handler in non-legacy contexts.
                    String[] keys = flashCall(String[].class, null, "enumerateObjectProperties", o);
                    if (bundledExpected) {
                        Bundle bundle = new Bundle(keys.length);
                        for (String key : keys) {
                            FREObject fo = o.getProperty(key);
                            flashType = getFlashType(fo);
                            if ("int".equals(flashType) || "uint".equals(flashType)) {
                                bundle.putInt(key, fo.getAsInt());
                            } else if ("double".equals(flashType) || "float".equals(flashType) || "Number".equals(flashType)) {
                                bundle.putDouble(key, fo.getAsDouble());
                            } else if ("Bool".equals(flashType) || "Boolean".equals(flashType)) {
                                bundle.putBoolean(key, fo.getAsBool());
                            } else if ("String".equals(flashType)) {
                                bundle.putString(key, fo.getAsString());
                            } else if ("Object".equals(flashType)) {
                                // Nested plain objects become nested Bundles and arrays are
                                // requested as String[].
                                bundle.putBundle(key, fromFlash(fo, Bundle.class));
                            } else if ("Array".equals(flashType)) {
                                bundle.putStringArray(key, fromFlash(fo, String[].class));
                            } else {
                                // Other property types are reported and not stored.
                                reportFailure(String.format("Conversion: Unable to store %s type %s in for prop %s.%s", fo, flashType, o, key));
                            }
                        }
                        return (T) bundle;
                    } else {
                        // A null or Map expected type becomes HashMap, giving newInstance a
                        // concrete class to create.
                        if (expected == null || expected.equals(Map.class)) {
                            expected = (Class<T>) HashMap.class;
                        }
                        Map<String, Object> target = (Map<String, Object>) expected.newInstance();
                        for (String key : keys) {
                            // Values are converted with no expected type, so nested plain objects
                            // become nested HashMaps.
                            target.put(key, fromFlash(o.getProperty(key)));
                        }
                        return (T) target;
                    }
                }
            }
            // Reached when the AS3 class matches no branch and expected does not ask for a map or
            // Bundle.
            reportFailure("Conversion: Unable to convert %s to %s", flashType, expected);
        } catch (FREASErrorException e) {
            reportFailure(e, "Converting %s to %s: %s", o, expected, describeError(e.getThrownException()));
        } catch (Exception e) {
            reportFailure(e, "Converting %s to %s", o, expected);
        }
        return null;
    }

    @SuppressWarnings("UnusedParameters")
    private String describeError(FREObject err) {
        try {
            String errType = getFlashType(err);
            int id = err.getProperty("errorID").getAsInt();
            String name = err.getProperty("name").getAsString();
            String msg = err.getProperty("message").getAsString();
            FREObject stackTrace = err.callMethod("getStackTrace", new FREObject[0]);
            @SuppressWarnings("UnnecessaryLocalVariable") String trace = stackTrace == null ? "Trace missing" : stackTrace.getAsString();
            return String.format(
                    "%s(%d,%s,%s):\n%s",
                    errType, id, name, msg, trace
            );
        } catch (Exception e) {
            Extension.warn(e,"describeError(%s)", err);
            return "UNKNOWN AS3 ERROR";
        }

    }

    /**
     * With self null in a non-legacy context, the call goes to as3MethodHandler. Varargs turn
     * methodName and args into a two-element array whose second element, the original arguments,
     * toFlash turns into an AS3 Array.
     */
    public <T> T flashCall(Class<T> expected, FREObject self, String methodName, Object... args) {
        if(self == null && !isLegacyAne())
        {
            return _flashCall(expected, self, AS3_METHOD_HANDLER, methodName, args);
        }
        return _flashCall(expected, self, methodName, args);
    }

    /**
     * A null self targets the object from setActionScriptThis; results are converted against
     * expected and logged at debug level. Failures give null, and they are reported unless the
     * method is onLogReceived.
     */
    private <T> T _flashCall(Class<T> expected, FREObject self, String methodName, Object... args) {
        try {
            if (self == null) {
                self = this.getActionScriptData();
            }
            Object converted = fromFlash(self.callMethod(methodName, toFlash(args)), expected);
            Log.d("ANE", String.format("J->F %s.%s(%s): %s", getFlashType(self), methodName, TextUtils.join(", ", args), converted));
            return (T) converted;
        } catch (FREASErrorException e) {
            String message = String.format(
                    "While calling flash %s.%s(%s): %s", getFlashType(self), methodName, TextUtils.join(", ", args), describeError(e.getThrownException()));
            if (!methodName.equals("onLogReceived"))
                reportFailure(message);
        } catch (Exception e) {
            String message = String.format(
                    "While calling flash %s.%s(%s)", getFlashType(self), methodName, TextUtils.join(", ", args));
            if (!methodName.equals("onLogReceived"))
                reportFailure(message);
        }
        return null;
    }

    /**
     * Queues the call for the ActionScript thread and discards its result, so the caller cannot
     * get a return value.
     */
    public <T> void asyncFlashCall(final Class<T> expected, final FREObject self, final String methodName, final Object... args) {
        executeOnActionScriptThread(new Runnable() {
            @Override
            public void run() {
                flashCall(expected, self, methodName, args);
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected FREObject toFlash(Object o) {
        if (o == null) return null;
        if (o instanceof FREObject) return (FREObject) o;
        try {
            if (o instanceof String) {
                return FREObject.newObject((String) o);
            } else if (o instanceof Double || o instanceof Float) {
                return FREObject.newObject(((Number) o).doubleValue());
            } else if (o instanceof Number) {
                return FREObject.newObject(((Number) o).longValue());
            } else if (o instanceof Boolean) {
                return FREObject.newObject((Boolean) o);
            } else if (o instanceof JSONObject) {
                JSONObject jsonObj = (JSONObject) o;
                FREObject flashObject = FREObject.newObject("Object", null);
                for (Iterator<String> i = ((JSONObject) o).keys(); i.hasNext(); ) {
                    String key = i.next();
                    flashObject.setProperty(key, toFlash(jsonObj.opt(key)));
                }
                return flashObject;
            } else if (o instanceof JSONArray) {
                JSONArray jsonArr = (JSONArray) o;
                int length = jsonArr.length();
                FREArray flashArray = FREArray.newArray(length);
                for (int i = 0; i < length; i++) {
                    flashArray.setObjectAt(i, toFlash(jsonArr.opt(i)));
                }
                return flashArray;
            } else if (o == JSONObject.NULL) {
                return null;
            } else if (o instanceof Map) {
                FREObject flashObject = FREObject.newObject("Object", null);
                // Keys are assumed to be Strings, since they become property names.
                Map<String, Object> objectMap = (Map<String, Object>) o;
                for (Map.Entry<String, Object> entry : objectMap.entrySet()) {
                    flashObject.setProperty(entry.getKey(), toFlash(entry.getValue()));
                }
                return flashObject;
            } else if (o instanceof List) {
                List<Object> list = (List<Object>) o;
                int length = list.size();
                FREArray flashArray = FREArray.newArray(length);
                for (int i = 0; i < length; i++) {
                    flashArray.setObjectAt(i, toFlash(list.get(i)));
                }
                return flashArray;
            } else if (o instanceof Bundle) {
                FREObject flashObject = FREObject.newObject("Object", null);
                Bundle objectMap = (Bundle) o;
                // Bundle.get returns values of any stored type, and each is converted recursively.
                for (String key : objectMap.keySet()) {
                    flashObject.setProperty(key, toFlash(objectMap.get(key)));
                }
                return flashObject;
            } else if (o instanceof Date) {
                return flashNew("Date", ((Date) o).getTime());
            } else if (o instanceof ByteBuffer) {
                FREByteArray bytes = FREByteArray.newByteArray();
                // length is set before acquiring so the buffer can take every remaining byte; put
                // then advances the source ByteBuffer to its limit.
                bytes.setProperty("length", FREObject.newObject(((ByteBuffer) o).remaining()));
                bytes.acquire();
                bytes.getBytes().put((ByteBuffer) o);
                bytes.release();
                return bytes;
            } else if (o instanceof byte[]) {
                FREByteArray bytes = FREByteArray.newByteArray();
                bytes.setProperty("length", FREObject.newObject(((byte[]) o).length));
                bytes.acquire();
                bytes.getBytes().put((byte[]) o);
                bytes.release();
                return bytes;
            } else if (o.getClass().isArray()) {
                int length = Array.getLength(o);
                FREArray flashArray = FREArray.newArray(length);
                for (int i = 0; i < length; i++) {
                    flashArray.setObjectAt(i, toFlash(Array.get(o, i)));
                }
                return flashArray;
            }
        } catch (FREASErrorException e) {
            reportFailure(e, "toFlash %s: %s", o.getClass(), describeError(e.getThrownException()));
        } catch (Exception e) {
            reportFailure(e, "toFlash %s", o.getClass());
        }
        // Reached when no branch matched or an exception was already reported.
        reportFailure("toFlash %s: unable to convert", o.getClass());
        return null;
    }

    /**
     * Converts positionally; a null element gives a null slot, and args itself must not be null.
     */
    public FREObject[] toFlash(Object[] args) {
        int length = args.length;
        FREObject[] flashArgs = new FREObject[length];
        for (int i = 0; i < length; i++)
            flashArgs[i] = toFlash(args[i]);
        return flashArgs;
    }

    /**
     * Asks the stored ActionScript object's getQualifiedClassName for obj's class name, such as
     * "int" or "String"; this needs setActionScriptThis first, and failures are reported and give
     * null.
     */
    public String getFlashType(FREObject obj) {
        try {
            return getActionScriptData().callMethod("getQualifiedClassName", new FREObject[]{obj}).getAsString();
        } catch (FREASErrorException e) {
            reportFailure(e, "getQualifiedClassName(%s): %s", obj, describeError(e.getThrownException()));
        } catch (Exception e) {
            reportFailure(e, "getQualifiedClassName(%s)", obj);
        }
        return null;

    }

    /**
     * Reads propName from obj and converts it against expected; failures are reported and give
     * null.
     */
    public <T> T flashProperty(Class<T> expected, FREObject obj, String propName) {
        try {
            return fromFlash(obj.getProperty(propName), expected);
        } catch (FREASErrorException e) {
            reportFailure(e, "property %s.%s: %s", obj, propName, describeError(e.getThrownException()));
        } catch (Exception e) {
            reportFailure(e, "property %s.%s", obj, propName);
        }
        return null;
    }

    /**
     * Builds an ActionScript instance of className from converted constructor arguments; failures
     * give null.
     */
    public FREObject flashNew(String className, Object... args) {
        try {
            return FREObject.newObject(className, toFlash(args));
        } catch (FREASErrorException e) {
            reportFailure(e, "newObject %s: %s", className, describeError(e.getThrownException()));
        } catch (Exception e) {
            reportFailure(e, "newObject %s", className);
        }
        return null;
    }

    /**
     * Asks ActionScript to hold o and return an integer handle for it; Closure stores this handle
     * instead of the object.
     */
    public int retainObject(FREObject o) {
        return flashCall(Integer.class, null, "__retainObject", o);
    }

    /**
     * Release is signalled by an asynchronous RELEASE status event carrying the handle as code,
     * not by a direct ActionScript call.
     */
    public void releaseObject(int o) {
        dispatchStatusEventAsync(String.valueOf(o), "RELEASE");
    }

    @SuppressWarnings("UnusedDeclaration")
    public FREObject getObject(int o) {
        return flashCall(FREObject.class,null, "__getObject", o);
    }

    @Override
    public void dispose() {
        if (this.aaw != null) {
            this.aaw.removeActivityResultListener(this);
            this.aaw.removeActivityStateChangeListner(this);
        }
    }

    /**
     * Stores r under a random UUID ticket. Once initialized, the ticket is announced at once;
     * otherwise setActionScriptThis announces it later. r runs when ActionScript calls claimTicket
     * with that ticket.
     */
    public void executeOnActionScriptThread(Runnable r) {
        String ticket = UUID.randomUUID().toString();
        pendingRunnables.put(ticket, r);
        if (actionScriptInitialized) dispatchStatusEventAsync(ticket, "TICKET");
    }

    @SuppressWarnings("UnusedDeclaration")
    public void claimTicket(String ticket) {
        Runnable r = pendingRunnables.remove(ticket);
        if (r == null) {
            Extension.warn("Attempt to claim non-existent ticket '%s'", ticket);
        } else {
            r.run();
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void setActionScriptThis(FREObject actionScriptThis) {
        try {
            setActionScriptData(actionScriptThis);
            actionScriptInitialized = true;
        } catch (Exception e) {
            reportFailure(e, String.format("setActionScriptThis %s", actionScriptThis));
        }
        getActivity();
        this.properties = readProperties();
        Extension.setDebug(getBooleanProperty("ANEDebug"));
        initNativeLogger();
        initContext();
        remapResources();
        // Announces tickets queued before initialization.
        for (String ticket : pendingRunnables.keySet())
            dispatchStatusEventAsync(ticket, "TICKET");
    }

    private void remapResources() {
        ResourcesRemapper remapper = getResourcesRemapper();
        if (remapper != null) {
            remapper.remap(getActivity());
        }
    }

    /**
     * Hook for subclasses; null skips remapping.
     */
    protected ResourcesRemapper getResourcesRemapper() {
        return null;
    }
    
    @SuppressWarnings("UnusedDeclaration")
    protected void initContext() {
    }

    @Override
    public Activity getActivity() throws IllegalStateException {
        if (this.activity == null) this.activity = super.getActivity();
        return this.activity;
    }

    public Bundle getProperties() {
        return this.properties;
    }

    /**
     * Returns any meta-data value as trimmed text, e.g. integer 5 becomes "5", and null for a
     * missing key; it needs the properties read by setActionScriptThis.
     */
    public String getProperty(String key) {
        Object value = this.properties.get(key);
        if (value == null) return null;
        return String.valueOf(value).trim();
    }

    /**
     * Bundle.getBoolean gives false for a missing key or a non-boolean value.
     */
    public boolean getBooleanProperty(String key) {
        return this.properties.getBoolean(key);
    }

    /**
     * A missing key is reported, and null is still returned if reportFailure returns.
     */
    public String getRequiredProperty(String key) {
        String prop = getProperty(key);
        if (prop == null)
            reportFailure(String.format("Missing property %s", key));
        return prop;
    }

    /**
     * Reads the application's manifest meta-data; a lookup failure or absent meta-data gives an
     * empty Bundle, so lookups after initialization need no null check.
     */
    private Bundle readProperties() {
        PackageManager pm = getActivity().getPackageManager();
        String packageName = getActivity().getPackageName();
        Bundle properties;
        try {
            properties = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            reportFailure("Error reading properties");
            properties = null;
        }
        return properties != null ? properties : new Bundle();
    }

    private void initNativeLogger() {
        // Meta-data DisableNativeLogger set to true skips installing the ContextLogger.
        if (getBooleanProperty("DisableNativeLogger")) return;
        Extension.setNativeLogger(nativeLogger = new ContextLogger(this));
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onDestroy() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onPause() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onRestart() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onResume() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onStart() {
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onStop() {
    }

    @Override
    public void onActivityStateChanged(AndroidActivityWrapper.ActivityState state) {
        switch(state)
        {
            case STARTED:
                onStart();
                break;
            case RESTARTED:
                onRestart();
                break;
            case RESUMED:
                onResume();
                break;
            case PAUSED:
                onPause();
                break;
            case STOPPED:
                onStop();
                break;
            case DESTROYED:
                onDestroy();
                break;
            default:
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent){
    }
}
