/*
 * Looks up classes, constructors and methods at run time by matching argument values against
 * parameter types, and lets boxed values fill primitive parameters, including widening. findMethod
 * builds a MethodKey from the target, the method name and the arguments' runtime classes, and
 * checks the shared ConcurrentHashMap cache first. On a miss it scans public methods through
 * findMethodIn, which, like newInstance, relies on argsMatch and isAssignableValue. Failures in
 * loadClass, findMethod and getMethodByTypes are logged through LogHelper, with message text built
 * by decodeString from keyTable. isInPackages filters classes by name prefix, with a same-package
 * fallback.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectionUtils {
    /**
     * Key schedule read by decodeString; it must be assigned before any message text is built,
     * which the static initializer ensures.
     */
    private static int[] keyTable;

    /**
     * Shared by every thread calling findMethod, hence a concurrent map; entries are only added,
     * never removed.
     */
    private static Map<MethodKey, Method> methodCache;

    static {
        try {
            // Runs before the cache is created, so keyTable is ready before any other static
            // method can build a message.
            initKeyTable();
            methodCache = new ConcurrentHashMap();
        } catch (Throwable e1) {
            throw e1;
        }
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    // Unpacks two chars per int, deciphers them in blocks of four and keeps the first size chars
    private static String decodeString(int[] array, int size) {
        char[] block = new char[4];
        char[] temp = block;

        // Each int carries two chars, so the output holds twice as many chars as there are ints;
        // for example, four ints give eight chars in two blocks, and size must not exceed that.
        char[] tempOut = new char[array.length << 1];
        // Each call starts from a fresh copy of the key schedule rather than the shared array.
        int[] keys = keyTable.clone();
        int i = 0;

        while (i < array.length) {
            // The high 16 bits become the first char and the low 16 bits the second. The loop
            // reads array[i + 1], so the array is expected to have an even length.
            block[0] = (char) (array[i] >> 16);
            block[1] = (char) array[i];
            block[2] = (char) (array[i + 1] >> 16);
            block[3] = (char) array[i + 1];


            // temp refers to the same array as block, so the transformed chars are read back from
            // block below.
            BlockCipher.transform(temp, keys, false);

            tempOut[i << 1] = block[0];
            tempOut[(i << 1) + 1] = block[1];
            tempOut[(i << 1) + 2] = block[2];
            tempOut[(i << 1) + 3] = block[3];

            i = i + 2;
        }

        return new String(tempOut, 0, size);
    }

    public static Class loadClass(String className, boolean errorLogs) {
        try {
            // Class.forName uses this class's loader and initializes the loaded class. Any
            // Throwable, including linkage errors, ends in the null return below.
            return Class.forName(className);
        } catch (Throwable e1) {
            if (errorLogs) {
                StringBuilder sb = new StringBuilder();
                String decodedPart1 = decodeString(new int[]{}, 6);
                sb.append(decodedPart1);

                String decodedPart2 = decodeString(new int[]{}, 10);
                sb.append(className).append(decodedPart2);
                LogHelper.logError(decodeString(new int[]{}, 15), sb.toString(), e1);
            }

            return null;
        }
    }

    /**
     * Needs an exact public constructor for paramTypes, and params must be in the same order.
     * Lookup and invocation exceptions reach the caller unchanged.
     */
    public static Object newInstanceWithTypes(Class clz, List<Object> params, Class... paramTypes) throws Exception {
        Constructor constructor = clz.getConstructor(paramTypes);
        return constructor.newInstance(params.toArray());
    }

    public static Object newInstance(Class clazz, List<Object> params) throws Exception {
        Constructor matchingConstructor = null;
        // Takes the first public constructor, in getConstructors order, whose arity equals the
        // argument count and whose parameter types accept every argument under argsMatch.
        for (Constructor<?> cons : clazz.getConstructors()) {
            if (cons.getParameterTypes().length == params.size()
                    && constructorMatches(cons, params)) {
                matchingConstructor = cons;
                break;
            }
        }

        return matchingConstructor.newInstance(params.toArray());
    }

    public static Method findMethod(Object target, String methodName, List<Object> params) {
        Method method;
        // The key records runtime argument classes, with null mapped to Object, so a call with a
        // null argument and a call with a plain Object share one key.
        MethodKey methodKey = new MethodKey(target, methodName, toClassList(params));

        method = methodCache.get(methodKey);
        if (method != null) {
            // A cached method is rechecked because a shared key does not prove a fit. A method
            // cached for a null argument with a String parameter fails for a plain Object
            // argument; it is logged, and the search below runs again.
            if (argsMatch(method.getParameterTypes(), params)) {
                return method;
            }
            LogHelper.logError(decodeString(new int[]{}, 15),
                    decodeString(new int[]{}, 28) + methodKey, null);
        }

        // For a Class target, static methods of that class are tried first, then instance methods
        // of Class itself, such as getName. Other targets search only instance methods of their
        // runtime class.
        if (target instanceof Class) {
            method = findMethodIn((Class) target, methodName, params, true);

            if (method == null) {
                method = findMethodOn(Class.class, methodName, params);
            }

        } else {
            method = findMethodOn(target, methodName, params);
        }
        // Only hits are cached, so a name that never matches is searched again on every call.
        if (method != null) {
            methodCache.put(methodKey, method);
        }

        return method;
    }

    private static List<Class> toClassList(List<Object> params) {
        List<Class> classes = new ArrayList<Class>();

        for (Object object : params) {
            if (object == null) {
                classes.add(Object.class);
            } else {
                classes.add(object.getClass());
            }
        }

        return classes;
    }

    private static Method findMethodOn(Object target, String methodName, List<Object> params) {
        return findMethodIn(target.getClass(), methodName, params, false);
    }

    /**
     * shouldBeStatic must equal the method's static flag exactly, so static methods are never
     * returned for an instance target. Among matches, the first in getMethods order wins.
     */
    private static Method findMethodIn(Class clazz, String methodName, List<Object> params, boolean shouldBeStatic) {
        for (Method method : clazz.getMethods()) {
            if (method.getName().equals(methodName)
                    && method.getParameterTypes().length == params.size()
                    && Modifier.isStatic(method.getModifiers()) == shouldBeStatic
                    && matchesArgs(method, params)) {
                return method;
            }
        }

        return null;
    }

    private static boolean matchesArgs(Method method, List<Object> params) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        return argsMatch(parameterTypes, params);
    }

    private static boolean constructorMatches(Constructor constructor, List<Object> params) {
        Class[] parameterTypes = constructor.getParameterTypes();
        return argsMatch(parameterTypes, params);
    }

    /**
     * Callers check that the counts match first, and cache hits were keyed by the same count. A
     * null argument fits any reference parameter but no primitive one.
     */
    private static boolean argsMatch(Class[] parameterTypes, List<Object> params) {

        for (int i = 0; i < parameterTypes.length; i++) {
            Object param = params.get(i);
            if ((param == null && !Object.class.isAssignableFrom(parameterTypes[i]))
                    || (param != null && !isAssignableValue(parameterTypes[i], param))) {
                return false;
            }
        }

        return true;
    }

    // Accepts boxed values for primitive parameters, including widening conversions
    private static boolean isAssignableValue(Class typeA, Object value) {
        Class typeB = value.getClass();
        // A primitive type is assignable only from itself, so each clause tests for one exact
        // primitive parameter. For example, a long parameter accepts Long, Integer, Short or Byte,
        // while Character fits only char.
        if ((typeA.isAssignableFrom(byte.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(short.class) && typeB.isAssignableFrom(Short.class))
                || (typeA.isAssignableFrom(short.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(int.class) && typeB.isAssignableFrom(Integer.class))
                || (typeA.isAssignableFrom(int.class) && typeB.isAssignableFrom(Short.class))
                || (typeA.isAssignableFrom(int.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(long.class) && typeB.isAssignableFrom(Long.class))
                || (typeA.isAssignableFrom(long.class) && typeB.isAssignableFrom(Integer.class))
                || (typeA.isAssignableFrom(long.class) && typeB.isAssignableFrom(Short.class))
                || (typeA.isAssignableFrom(long.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(float.class) && typeB.isAssignableFrom(Float.class))
                || (typeA.isAssignableFrom(float.class) && typeB.isAssignableFrom(Long.class))
                || (typeA.isAssignableFrom(float.class) && typeB.isAssignableFrom(Integer.class))
                || (typeA.isAssignableFrom(float.class) && typeB.isAssignableFrom(Short.class))
                || (typeA.isAssignableFrom(float.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Double.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Float.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Long.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Integer.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Short.class))
                || (typeA.isAssignableFrom(double.class) && typeB.isAssignableFrom(Byte.class))
                || (typeA.isAssignableFrom(boolean.class) && typeB.isAssignableFrom(Boolean.class))
                || (typeA.isAssignableFrom(char.class) && typeB.isAssignableFrom(Character.class))
                || (typeA != null && typeA.isAssignableFrom(typeB))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Unlike findMethod, this uses exact types with no static filter and no caching. getMethod
     * covers inherited public methods.
     */
    public static Method getMethodByTypes(Object target, String methodName,
                                          List<Class> parameterTypes) {
        try {

            Class<?>[] paramTypes = new Class<?>[parameterTypes.size()];
            for (int i = 0; i < parameterTypes.size(); i++) {
                paramTypes[i] = parameterTypes.get(i);
            }

            if (target instanceof Class) {
                try {
                    return ((Class) target).getMethod(methodName, paramTypes);
                } catch (NoSuchMethodException noSuchMethodException) {
                    // For a Class target, methods declared on Class itself are tried when the
                    // named class lacks the method.
                    return Class.class.getMethod(methodName, paramTypes);
                }
            }

            return target.getClass().getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException exception) {
            StringBuilder sb = new StringBuilder();
            String decodedPart1 = decodeString(new int[]{}, 4);
            sb.append(decodedPart1).append(methodName);

            String decodedPart2 = decodeString(new int[]{}, 19);
            sb.append(decodedPart2).append(target);
            LogHelper.logError(decodeString(new int[]{}, 15), sb.toString(), exception);
            return null;
        }
    }

    /**
     * The result holds all of A, then all of B; lengths 2 and 3 give a five-element array with B
     * at indexes 2 to 4.
     */
    public static Field[] concatFields(Field[] A, Field[] B) {
        int aLen = A.length;
        int bLen = B.length;
        Field[] C = new Field[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }

    /**
     * Same layout as concatFields: A's methods come first, then B's.
     */
    public static Method[] concatMethods(Method[] A, Method[] B) {
        int aLen = A.length;
        int bLen = B.length;
        Method[] C = new Method[aLen + bLen];
        System.arraycopy(A, 0, C, 0, aLen);
        System.arraycopy(B, 0, C, aLen, bLen);
        return C;
    }


    public static boolean isInPackages(Class classK, List<String> packages) {
        if (classK == null) {
            return false;
        }

        // With a null or empty list, every non-null class passes.
        if (packages == null) {
            return true;
        }

        if (packages.isEmpty()) return true;

        for (String match : packages) {
            // An empty entry matches only classes in the unnamed package, which have either no
            // Package or an empty package name.
            if (match.equals("") && (classK.getPackage() == null || classK.getPackage().getName().equals(""))) {
                return true;
            }

            if (!match.equals("")) {
                // This is a plain prefix test, so the entry "com.foo" also matches "com.foobar.X".
                if (classK.getName().startsWith(match)) {
                    return true;
                }
            }
        }

        // When this class's own name starts with a fixed prefix, the same-package fallback below
        // is skipped and the answer is false.
        if (ReflectionUtils.class.getName().startsWith(decodeString(new int[]{}, 10))) {
            return false;
        }

        // Otherwise only classes sharing this class's package qualify
        if (ReflectionUtils.class.getPackage() == null
                && (classK.getPackage() == null)) {

            // Both this class and classK lack a Package, so both count as the unnamed package.
            return true;
        }

        if (ReflectionUtils.class.getPackage() != null
                && ReflectionUtils.class.getPackage().equals(classK.getPackage())) {
            return true;
        }

        return false;
    }

    /**
     * The cache key for findMethod. Equality covers owner class, whether the target was a Class,
     * the method name and the parameter class list.
     */
    final static class MethodKey {
        private static char[] charTable = {};
        /**
         * Used only by decodeChars, to build toString's label text.
         */
        private static long hashSalt = -4331803422952670276L;

        private Class ownerClass;
        private String methodName;
        private List<Class> paramTypes;
        /**
         * Stays false for instance targets, so a lookup on String.class and a lookup on a String
         * instance get different keys even though both owners are String.
         */
        private boolean classTarget;

        public MethodKey(Object target, String method, List<Class> paramClasses) {
            if (target instanceof Class) {
                this.ownerClass = (Class) target;
                this.classTarget = true;
            } else {
                // A null target throws here, so findMethod needs a non-null target.
                this.ownerClass = target.getClass();
            }
            this.methodName = method;
            this.paramTypes = paramClasses;
        }

        @Override
        final public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MethodKey methodKey = (MethodKey) o;

            if (!ownerClass.equals(methodKey.ownerClass)) return false;
            if (classTarget != methodKey.classTarget) return false;
            if (!methodName.equals(methodKey.methodName)) return false;
            return paramTypes.equals(methodKey.paramTypes);
        }

        @Override
        final public int hashCode() {
            // classTarget is left out of the hash, so keys that differ only in that flag collide
            // but stay unequal, which keeps equals and hashCode consistent.
            int result = ownerClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }

        @Override
        final public String toString() {
            // The four label pieces come from consecutive charTable ranges: 0 to 16, 17 to 29, 30
            // to 44 and 45 to 58. This text appears in findMethod's log message.
            final StringBuilder sb = new StringBuilder(decodeChars(0, '\0', 17));
            sb.append(decodeChars(17, '\ubb9b', 13)).append(ownerClass);
            sb.append(decodeChars(30, '\0', 15)).append(methodName).append('\'');
            sb.append(decodeChars(45, '\0', 14)).append(paramTypes);
            sb.append('}');
            return sb.toString();
        }

        private static String decodeChars(int offset, char key, int size) {
            char[] plainChars = new char[size];
            for (int i = 0; i < size; i++) {
                // Each stored char is XORed with its index times hashSalt and with key, and the
                // result is cut to 16 bits.
                plainChars[i] = (char) (charTable[offset + i] ^ (i * hashSalt) ^ key);
            }
            return new String(plainChars);
        }

    }
}
