/*
 * Adapts a reflected Java method into a Flash-callable FREFunction. call converts each Flash
 * argument to Java through the context, invokes the method on that context, and converts the
 * result back. Any throwable is routed to ExceptionManager. When generateResponseObject is set,
 * success and failure both come back as a map with a status code. Without it, failures are logged
 * and then rethrown as a RuntimeException.
 */
package com.mivofen.ane;

import android.text.TextUtils;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.mivofen.ane.logging.LogBuilder;
import com.mivofen.ane.logging.LogSeverity;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class Function implements FREFunction {

    /**
     * Keys of the response map that Flash reads when response objects are enabled.
     */
    private static final String KEY_STATUS = "status";
    private static final String KEY_RESULT = "result";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ERROR = "error";

    /**
     * Status values in that map: 0 for success and -1 for failure.
     */
    private static final int STATUS_OK = 0;
    private static final int STATUS_ERROR = -1;

    /**
     * Invoked with the Context as its receiver, so it must be declared on the context's class.
     */
    private final Method method;
    /**
     * Types requested for each positional argument; a call can pass more Flash arguments than
     * there are entries.
     */
    private final Class<?>[] argumentTypes;
    private final boolean generateResponseObject;

    /**
     * Instantiates the function.
     *
     * @param method        The method to delegate.
     * @param argumentTypes The argument types used when marshalling the Flash arguments.
     */
    public Function(Method method, Class<?>[] argumentTypes) {
        this.method = method;
        this.argumentTypes = argumentTypes;
        this.generateResponseObject = false;
    }

    /**
     * Instantiates the function.
     *
     * @param method                The method to delegate.
     * @param argumentTypes         The argument types used when marshalling the Flash arguments.
     * @param generateResponseObject If the response object should be generated with the status and result.
     */
    public Function(Method method, Class<?>[] argumentTypes, boolean generateResponseObject) {
        this.method = method;
        this.argumentTypes = argumentTypes;
        this.generateResponseObject = generateResponseObject;
    }

    /**
     * With response objects enabled, a result "x" becomes {status: 0, result: "x"}. A null result
     * gives just {status: 0}. Without them, the raw result is converted directly.
     */
    private FREObject generateResult(Context context, Object[] javaArgs, Object javaResult) {
        if (generateResponseObject) {
            Map<String, Object> response = new HashMap<String, Object>();
            response.put(KEY_STATUS, STATUS_OK);
            if (javaResult != null) {
                response.put(KEY_RESULT, javaResult);
            }
            javaResult = response;
        }

        return context.toFlash(javaResult);
    }

    /**
     * With response objects enabled, returns {status: -1, message, error}, with error built by
     * LogBuilder, and only logs. Otherwise it returns nothing, because Extension.fail throws.
     */
    private FREObject generateError(Context context, String message, Throwable error) {
        FREObject ret = null;
        if (generateResponseObject) {
            Map<String, Object> response = new HashMap<String, Object>();
            response.put(KEY_STATUS, STATUS_ERROR);
            response.put(KEY_MESSAGE, message);
            response.put(KEY_ERROR, LogBuilder.build(LogSeverity.FAIL, message, error));

            ret = context.toFlash(response);
        }

        // message is already formatted and may contain '%' from the arguments
        Extension.fail(!generateResponseObject, error, "%s", message);

        return ret;
    }

    @Override
    public FREObject call(FREContext freContext, FREObject[] freArgs) {
        try {
            return internalCall(freContext, freArgs);
        } catch (Throwable e) {
            return (FREObject) ExceptionManager.getInstance().handleException(e);
        }
    }

    /**
     * Public and unguarded; only call adds the ExceptionManager fallback.
     */
    public FREObject internalCall(FREContext freContext, FREObject[] freArgs) {
        Context context = (Context) freContext;

        // marshal arguments
        Object[] javaArgs = new Object[freArgs.length];
        for (int ii = 0; ii < javaArgs.length; ii++) {
            try {
                // Arguments beyond argumentTypes are converted with a null requested type.
                Class<?> requestedType = (ii < argumentTypes.length) ? argumentTypes[ii] : null;
                javaArgs[ii] = context.fromFlash(freArgs[ii], requestedType);
            } catch (Exception e) {
                // The first argument that cannot be converted stops the call; the message lists
                // the raw Flash arguments.
                return generateError(context, String.format("While marshalling %s.%s(%s)", context, method.getName(),
                        TextUtils.join(", ", freArgs)), e);
            }
        }
        // invoke method
        try {
            // An exception thrown by the target method reaches the catch wrapped in an
            // InvocationTargetException.
            Object result = method.invoke(context, javaArgs);
            Log.d(Extension.TAG, String.format("F->J %s.%s(%s) returned %s", context, method.getName(),
                    TextUtils.join(", ", javaArgs), result));
            return generateResult(context, javaArgs, result);
        } catch (Exception e) {
            return generateError(context, String.format("While invoking %s.%s(%s)", context, method.getName(),
                    TextUtils.join(", ", javaArgs)), e);
        }
    }
}
