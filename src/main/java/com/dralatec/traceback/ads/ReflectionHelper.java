/*
 * Gives reflection shortcuts: loading classes by name, building objects through a public
 * constructor, finding public methods that fit a list of runtime arguments, joining Field and
 * Method arrays, and testing class names against package prefixes. findMethod and
 * newInstanceMatchingArgs both judge a fit through argsMatch and isAssignable, which let boxed
 * numbers widen into primitive parameters. findMethod keeps what it finds in a static map shared
 * by all callers, keyed by MethodKey. Log messages come from decodeString, which reads the static
 * tables the static initializer fills when the class is first loaded.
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

public class ReflectionHelper {
    
    /**
     * Catches any Throwable, so linkage and initializer errors also end in a null return; logging
     * happens only when shouldLog is true.
     */
    public static Class classForName(String className, boolean shouldLog) {
        try {
            return Class.forName(className);
        } catch (Throwable e) {
            if (shouldLog) {
				TraceLog.logError(decodeString(-1296919928, 871404024, (byte) -82, -15, (short) 0).intern(),
						decodeString(-1296919913, 871404009, (byte) -32, -15, (short) 0).intern() + className
						+ decodeString(-1296919907, 871403974, (byte) 65, -15, (short) 0).intern(), e);
            }
        }
        return null;
    }
    
    public static Object newInstanceWithTypes(Class clazz, List<Object> args, Class... argsTypes) throws Exception {
        // getConstructor needs an exact, public match on argsTypes, and args must be given in the
        // same order; any reflection failure is thrown to the caller.
        Constructor<?> constructor = clazz.getConstructor(argsTypes);
        return constructor.newInstance(args.toArray());
    }
    
    public static Object newInstanceMatchingArgs(Class clazz, List<Object> args) throws Exception {
        // getConstructors gives public constructors only, in no set order, so when several fit,
        // whichever comes first is used.
        Constructor<?>[] constructors = clazz.getConstructors();
        Constructor<?> constructorToUse = null;
        for (Constructor<?> constructor : constructors) {
            if (constructor.getParameterTypes().length == args.size()) {
                if (constructorMatches(constructor, args)) {
                    constructorToUse = constructor;
                    break;
                }
            }
        }
        
        return constructorToUse.newInstance(args.toArray());
    }
    
    /**
     * Cache key for findMethod. classTarget keeps a call on String.class (static lookup) apart
     * from a call on a String instance, since both have String as targetClass.
     */
    static final class MethodKey {
        private static long stringKey = 5182138480742087555L;
        private Class      targetClass;
        private String     methodName;
        private List<Class> paramTypes;
        private boolean    classTarget;
        
        public MethodKey(Object target, String methodName, List<Class> paramTypes) {
            if (target instanceof Class) {
                this.targetClass = (Class) target;
                this.classTarget = true;
            } else {
                this.targetClass = target.getClass();
            }
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }
        
        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            
            // Uses getClass equality rather than instanceof; with the class final this gives the
            // same result.
            if (o == null || getClass() != o.getClass()) return false;
            
            MethodKey methodKey = (MethodKey) o;
            
            if (!targetClass.equals(methodKey.targetClass)) return false;
            if (classTarget != methodKey.classTarget) return false;
            if (!methodName.equals(methodKey.methodName)) return false;
            return paramTypes.equals(methodKey.paramTypes);
        }
        
        @Override
        public final int hashCode() {
            // classTarget is left out of the hash; equal keys still get equal hashes, and the two
            // kinds of key for one class only share a bucket.
            int result = targetClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }
        
        @Override
        public final String toString() {
            // Builds the text from decoded literals around the target class, method name and
            // parameter types; the text is used in the log entry for a cached method that no
            // longer fits.
            return decode("").intern() + decode("").intern() + targetClass + decode("").intern() +
            	   methodName + '\'' + decode("").intern() +
            	   paramTypes +
                   '}';
        }
        
        private static String decode(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            // StringDecoder first turns the input into a char array; the loop below then XORs each
            // char from index 4 on with one of the first four chars and with (i - 4) times
            // stringKey.
            char[] decoded = StringDecoder.decodeChars(stringKey, chars);
            // the first four chars act as a key for the rest
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * stringKey);
            }
            // The first four chars only serve as the mixing key, so they are dropped from the
            // result.
            return new String(decoded, 4, decoded.length - 4);
        }
    }
    
    /**
     * Shared by all threads and never cleared in this class; ConcurrentHashMap allows lookups and
     * inserts while other threads do the same.
     */
    private static Map<MethodKey, Method> methodCache = new ConcurrentHashMap<MethodKey, Method>();

    /* Finds a public method whose parameter types accept the given arguments and caches it.
    For a Class target, its static methods are searched first, then the instance methods of Class. */
    public static Method findMethod(Object targetObject, String methodName, List<Object> argsToUse) {
        // The key holds runtime argument types, with null mapped to Object, so a null argument and
        // a plain Object argument give the same key.
        MethodKey methodKey = new MethodKey(targetObject, methodName, argTypes(argsToUse));
        Method method;
        if ((method = methodCache.get(methodKey)) != null) {
            // The check is needed because keys can clash: if the cached method takes a String that
            // was found for a null argument, a later call with new Object() gets the same key but
            // does not fit, so it is logged and the search runs again.
            if (argsMatch(method.getParameterTypes(), argsToUse))
                return method;
            else
                TraceLog.logError(decodeString(-1296919928, 871404024, (byte) -82, -15, (short) 0).intern(),
                        decodeString(-1296919897, 871404011, (byte) -89, -15, (short) 0).intern() + methodKey, null);
        }
        // For a Class target, static methods of that class win; only if none fit are the instance
        // methods of Class itself tried, such as getName.
        if (targetObject instanceof Class) {
            method = findMethodIn((Class) targetObject, methodName, argsToUse, true);
            if (method == null)
                method = findInstanceMethod(Class.class, methodName, argsToUse);
        } else {
            // For an object target only non-static methods are searched, so its static methods are
            // never returned here.
            method = findInstanceMethod(targetObject, methodName, argsToUse);
        }
        
        // ConcurrentHashMap rejects null values, and a failed lookup must not be cached, so only a
        // found method is stored.
        if (method != null)
            methodCache.put(methodKey, method);
        return method;
    }
    
    private static List<Class> argTypes(List<Object> args) {
        List<Class> types = new ArrayList<Class>();
        for (Object ar : args) {
            // null has no runtime class, so Object stands in for it in the key.
            types.add((ar == null) ? Object.class : ar.getClass());
        }
        return types;
    }
    
    private static Method findInstanceMethod(Object targetObject, String methodName, List<Object> args) {
        return findMethodIn(targetObject.getClass(), methodName, args, false);
    }
    
    private static Method findMethodIn(Class clazz, String methodName, List<Object> args, boolean isStatic) {
        // getMethods gives public methods, inherited ones included, in no set order; among
        // overloads with the same arity the first that fits is returned.
        for (Method m : clazz.getMethods()) {
            if (m.getName().equals(methodName) && m.getParameterTypes().length == args.size())
                if (Modifier.isStatic(m.getModifiers()) == isStatic && matchesArgs(m, args))
                    return m;
        }
        return null;
    }
    
    private static boolean matchesArgs(Method m, List<Object> args) {
        return argsMatch(m.getParameterTypes(), args);
    }
    
    private static boolean constructorMatches(Constructor<?> constructor, List<Object> args) {
        return argsMatch(constructor.getParameterTypes(), args);
    }
    
    private static boolean argsMatch(Class<?>[] parameterTypes, List<Object> args) {
        for (int ii = 0; ii < parameterTypes.length; ii++) {
            Object arg = args.get(ii);
            // A null argument fits any reference parameter, since Object is assignable from every
            // reference type but from no primitive.
            if (arg == null) {
                // null can't be passed for a primitive parameter
                if (!Object.class.isAssignableFrom(parameterTypes[ii])) {
                    return false;
                }
                
                continue;
            }
            
            if (!isAssignable(parameterTypes[ii], arg)) {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * Expects a non-null arg. For a primitive parameter, each test matches one boxed type that can
     * widen into it; any match skips to return true. For example, a long parameter with an
     * Integer(5) argument matches the long/Integer test, so it fits. An int parameter with a Long
     * argument matches no test, and int.class.isAssignableFrom(Long.class) is false, so it does
     * not fit. Reference parameters fail every test and use plain isAssignableFrom.
     */
    private static boolean isAssignable(Class<?> parameterType, Object arg) {
        Class<?> argType = arg.getClass();
        if (!(parameterType.isAssignableFrom(byte.class) && argType.isAssignableFrom(Byte.class)))  {
            if (!(parameterType.isAssignableFrom(short.class) && argType.isAssignableFrom(Short.class)))  {
                if (!(parameterType.isAssignableFrom(short.class) && argType.isAssignableFrom(Byte.class))) {
                    if (!(parameterType.isAssignableFrom(int.class) && argType.isAssignableFrom(Integer.class)))  {
                        if (!(parameterType.isAssignableFrom(int.class) && argType.isAssignableFrom(Short.class))) {
                            if (!(parameterType.isAssignableFrom(int.class) && argType.isAssignableFrom(Byte.class))) {
                                if (!(parameterType.isAssignableFrom(long.class) && argType.isAssignableFrom(Long.class))) {
                                    if (!(parameterType.isAssignableFrom(long.class) && argType.isAssignableFrom(Integer.class))) {
                                        if (!(parameterType.isAssignableFrom(long.class) && argType.isAssignableFrom(Short.class))) {
                                            if (!(parameterType.isAssignableFrom(long.class) && argType.isAssignableFrom(Byte.class))) {
                                                if (!(parameterType.isAssignableFrom(float.class) && argType.isAssignableFrom(Float.class))) {
                                                    if (!(parameterType.isAssignableFrom(float.class) && argType.isAssignableFrom(Long.class))) {
                                                        if (!(parameterType.isAssignableFrom(float.class) && argType.isAssignableFrom(Integer.class))) {
                                                            if (!(parameterType.isAssignableFrom(float.class) && argType.isAssignableFrom(Short.class))) {
                                                                if (!(parameterType.isAssignableFrom(float.class) && argType.isAssignableFrom(Byte.class))) {
                                                                    if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Double.class))) {
                                                                        if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Float.class))) {
                                                                            if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Long.class))) {
                                                                                if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Integer.class))) {
                                                                                    if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Short.class))) {
                                                                                        if (!(parameterType.isAssignableFrom(double.class) && argType.isAssignableFrom(Byte.class))) {
                                                                                            // boolean and char only take their own wrapper
                                                                                            // types; neither widens from any other type.
                                                                                            if (!(parameterType.isAssignableFrom(boolean.class) && argType.isAssignableFrom(Boolean.class)) && !(parameterType.isAssignableFrom(char.class) && argType.isAssignableFrom(Character.class))) {
                                                                                                return parameterType == null ? false : parameterType.isAssignableFrom(argType);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return true;
    }
    
    /**
     * Unlike findMethod, the parameter types must match exactly, results are not cached, and for a
     * Class target getMethod finds static and instance methods alike.
     */
    public static Method lookupMethod(Object targetObject, String methodName, List<Class> paramsClasses) {
        Class[] inputTypes = null;
        try {
            inputTypes = new Class[paramsClasses.size()];
            for (int ii = 0; ii < paramsClasses.size(); ii++) {
                inputTypes[ii] = paramsClasses.get(ii);
            }
            
            if (!(targetObject instanceof Class)) {
                return targetObject.getClass().getMethod(methodName, inputTypes);
            } else {
                try {
                    return ((Class) targetObject).getMethod(methodName, inputTypes);
                } catch (NoSuchMethodException e) {
                    // Falls back to the methods Class itself declares; if this also fails, the
                    // NoSuchMethodException reaches the outer catch.
                    return Class.class.getMethod(methodName, inputTypes);
                }
            }
        } catch (NoSuchMethodException e) {
            TraceLog.logError(decodeString(-1296919928, 871404024, (byte) -82, -15, (short) 0).intern(),
                    decodeString(-1296919869, 871404020, (byte) -17, -15, (short) 0).intern() + methodName
                    + decodeString(-1296919865, 871403981, (byte) 98, -15, (short) 0).intern() + targetObject, e);
            // Other reflection errors, such as SecurityException, are not caught and reach the
            // caller.
            return null;
        }
    }
    
    /**
     * Both arrays must be non-null; the result holds the entries of a followed by those of b, in
     * order.
     */
    public static Field[] concatFields(Field[] a, Field[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Field[] c = new Field[aLen+bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }
    
    public static Method[] concatMethods(Method[] a, Method[] b) {
        int aLen = a.length;
        int bLen = b.length;
        Method[] c = new Method[aLen+bLen];
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);
        return c;
    }
    
    /**
     * Checks whether the class starts with one of the given package prefixes;
     * an empty prefix matches the default package.
     */
    public static boolean isInPackages(Class cls, List<String> _packages) {
        // Returns false for a null class even when the prefix list is empty.
        if (cls == null) {
            return false;
        }
        
        // if empty, consider visible
        if (_packages == null || _packages.isEmpty()) {
            return true;
        }
        
        for (String importantPackage : _packages) {
            // An empty prefix stands for the default package, where getPackage may give null or a
            // package with an empty name.
            if (importantPackage.equals("")) { // default
                if (cls.getPackage() == null) {
                    return true;
                } else if (cls.getPackage().getName().equals("")) {
                    return true;
                }
            }
            
            // Skipping here matters: every name starts with the empty string, so an empty prefix
            // would otherwise match any class.
            if (importantPackage.equals("")) {
                continue;
            }
            
            // A plain prefix test with no dot boundary, so a prefix of com.foo also matches
            // com.foobar.Widget.
            if (cls.getName().startsWith(importantPackage)) {
                return true;
            }
        }

        // now, only package of this class
        if (ReflectionHelper.class.getName().startsWith(decodeString(-1296919846, 871404041, (byte) -115, -15, (short) 0).intern())) {
            return false;
        }

        // Otherwise a class in this helper's own package still counts, including the case where
        // both are in the default package.
        if ((ReflectionHelper.class.getPackage() == null && cls.getPackage() == null) ||
            (ReflectionHelper.class.getPackage() != null && ReflectionHelper.class.getPackage().equals(cls.getPackage()))) {
            return true;
        }

        return false;
    }
    
	private static short[] shortStrings;
	private static byte[] byteStrings;
	private static int decodeOffset;
	private static int decodeBase;
	private static int decodeShift;

	static {
		initDecodeTables();
	}

	static void initDecodeTables() {
		decodeOffset = 1296919928;
		decodeBase = -871403942;
		decodeShift = 14;
		byteStrings = new byte[] {
		};

	}

	private static String decodeString(int encodedIndex, int terminator, byte charMask, int offsetKey, short charKey) {
		StringBuilder sb = new StringBuilder();
		// length comes from offsetKey plus decodeShift; when the sum is -1, the real length is
		// read from the table entry at the string's own index.
		int length = offsetKey + decodeShift;
		// a length of -1 means the real length is stored in the table
		boolean lengthInTable = (length == -1);
		if (lengthInTable) {
			if (byteStrings != null) {
				// The byte table is used whenever it is non-null; the short table is read only if
				// the byte table is null.
				length = (byte) (byteStrings[decodeOffset + encodedIndex] + decodeShift);
			} else {
				length = (short) (shortStrings[decodeOffset + encodedIndex] + decodeShift);
			}
		}
		if (length > 0) {
			// Reading starts at the far end of the string's entries and moves backward; when the
			// length came from the table, the extra one skips past that length entry.
			int charIndex = encodedIndex + length - 2 + decodeOffset + (lengthInTable ? 1 : 0);
			// The first char does not come from the table; it is terminator plus decodeBase.
			char previousEncodedChar = (char) (terminator + decodeBase);
			sb.append(previousEncodedChar);
			for (int i = 1; i < length; ++i) {
				short encodedChar;
				if (byteStrings != null) {
					encodedChar = (byte) (byteStrings[charIndex] + charKey);
				} else {
					encodedChar = (short) (shortStrings[charIndex] + charKey);
				}
				charIndex--;
				// Each further char is the previous char plus the table entry, shifted by charKey,
				// XORed with charMask, so every char depends on all those before it.
				previousEncodedChar += (encodedChar ^ charMask);
				sb.append(previousEncodedChar);
			}
		}
		// A length of zero or less gives an empty string.
		return sb.toString();
	}
}
