/*
 * Finds fields by reflection and replaces listeners on views and media players with wrapping
 * listeners that also notify a supplied handler. Every lookup runs through collectMatchingFields.
 * That method picks the field array, either the declared fields or getAllFields walking
 * superclasses when the rule asks for them. It then keeps each field a FieldFilter accepts and
 * makes it accessible. The instance lookups reuse one ReflectiveRule, one FieldFilter and one
 * result list, so they lock on UrlHelper.class while using them. Each wrap method reads the
 * current listener and leaves it alone if it is already a wrapper; otherwise it installs a wrapper
 * that holds the old listener.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class ReflectHelper {

    /**
     * Reused by findField, which reconfigures it on every call; only touched under the
     * UrlHelper.class lock.
     */
    private ReflectiveRule reflectiveRule;
    /**
     * Reused by collectFields and reset to the current rule on each call, so its skip counter
     * starts fresh every time.
     */
    private FieldFilter fieldFilter;
    /**
     * Scratch result list shared by findFieldByPrefix and findFieldByQuery. It is cleared on each
     * call and only its first element is handed out.
     */
    private List<Field> fieldCache;

    /**
     * Scratch rectangle filled by isViewVisible, reused across calls instead of being allocated
     * per check.
     */
    private Rect hitRect = new Rect();
    // Branch counters: counterA stays odd and counterB even, so the odd/even guarded branches below never run.
    private static int counterA = 1;
    private static int counterB;
    /**
     * XORed into every decoded char in xorDecode; after the char cast, only its low 16 bits affect
     * the result.
     */
    private static long xorKey = 7989585441608068583L;

    /**
     * Passes a null instance, so only static String fields of clazz can yield a value. Reading an
     * instance field with a null target throws inside matchStringField, and that field is skipped.
     */
    static public String findStringField(Class clazz, String regexToMatch) {
        int step = counterA + 81;
        counterB = step % 128;
        boolean oddStep = step % 2 != 0;
        String matchStringField = matchStringField((Object) null, clazz, regexToMatch);
        if (oddStep) {
            int length = ((Object[]) null).length;
        }
        int nextStep = counterA + 53;
        counterB = nextStep % 128;
        int parity = nextStep % 2;
        return matchStringField;
    }

    /**
     * Searches only the fields declared by the instance's own runtime class, not its superclasses.
     * Returns the first non-null String value that fully matches the regex, or null.
     */
    static public String findStringFieldOf(Object instance, String regexToMatch) {
        int step = counterA + 113;
        counterB = step % 128;
        String matchStringField;
        if (step % 2 != 0) {
            matchStringField = matchStringField(instance, instance.getClass(), regexToMatch);
            int quotient = 85 / 0;
        } else {
            matchStringField = matchStringField(instance, instance.getClass(), regexToMatch);
        }
        int nextStep = counterB + 59;
        counterA = nextStep % 128;
        int parity = nextStep % 2;
        return matchStringField;
    }

    /**
     * Returns the value of the first String-typed declared field whose whole value matches
     * regexToMatch (Matcher.matches, not find). For example, "ab.*" matches "abc" but not "xabc".
     * Null values, read failures and non-String fields are skipped, and null means no match.
     * "First" follows getDeclaredFields order, which the JDK does not guarantee.
     */
    static private String matchStringField(Object instance, Class clazz, String regexToMatch) {
        boolean matches;
        Field[] declaredFields = clazz.getDeclaredFields();
        int i = 0;
        while (true) {
            matches = false;
            if (i >= declaredFields.length) {
                break;
            }
            if (declaredFields[i].getType().equals(String.class)) {
                int step = counterA + 45;
                counterB = step % 128;
                int parity = step % 2;
                // Lets get() read private fields as well as public ones.
                declaredFields[i].setAccessible(true);
                try {
                    String value = (String) declaredFields[i].get(instance);
                    if (value != null) {
                        // The pattern is compiled once per field. An invalid pattern throws here
                        // and is swallowed by the catch below, so every field misses and the
                        // method returns null.
                        if (Pattern.compile(regexToMatch).matcher(value).matches()) {
                            matches = true;
                        }
                        if (matches) {
                            return value;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            int nextStep = counterA + 123;
            counterB = nextStep % 128;
            int nextParity = nextStep % 2;
            i++;
        }
        return null;
    }

    /**
     * Returns the first field declared directly on clazz whose type name starts with the prefix,
     * case-insensitively; for example, "android.media" matches a MediaPlayer field. Returns null
     * if none matches. The prefix filter has no rule, so collectMatchingFields never searches
     * superclasses here.
     */
    public final Field findFieldByPrefix(Class clazz, String prefix) {
        FieldFilter prefixFilter = new FieldNamePrefixFilter(prefix);
        // The lock spans clear, fill and get(0) on the shared fieldCache, so concurrent lookups
        // cannot mix their results.
        synchronized (UrlHelper.class) {
            if (fieldCache == null) {
                fieldCache = new ArrayList();
            }
            fieldCache.clear();
            collectMatchingFields(clazz, prefixFilter, fieldCache);
            if (fieldCache.isEmpty()) {
                return null;
            }
            Field field = fieldCache.get(0);
            return field;
        }
    }

    /**
     * Loads the arguments into the shared rule and delegates to findFieldByQuery. The rule and the
     * search run under the same lock, so another thread cannot reconfigure the rule mid-search.
     */
    public final <T> Field findField(Class clazz, Class<T> targetClass,
                                     int modifierMask, boolean isStatic,
                                     int excludeMask, int flags,
                                     boolean isInterface, int fieldDepth) {
        synchronized (UrlHelper.class) {
            if (reflectiveRule == null) {
                reflectiveRule = new ReflectiveRule();
            }
            reflectiveRule.configure(targetClass, modifierMask, isStatic, excludeMask, flags, isInterface, fieldDepth);
            Field findFieldByQuery = findFieldByQuery(clazz, reflectiveRule);
            return findFieldByQuery;
        }
    }

    /**
     * Returns the first field accepted under the rule, or null. The filter skips the first
     * getFlags() matches, so a rule whose flags are 2 yields the third matching field.
     */
    public final Field findFieldByQuery(Class clazz, ReflectiveRule rule) {
        synchronized (UrlHelper.class) {
            if (fieldCache == null) {
                fieldCache = new ArrayList();
            }
            fieldCache.clear();
            collectFields(clazz, rule, fieldCache);
            if (fieldCache.isEmpty()) {
                return null;
            }
            Field field = fieldCache.get(0);
            return field;
        }
    }

    /**
     * Allocates a fresh list, so the caller owns the result; collectFields still locks around the
     * shared filter. The list holds every match after the first getFlags() skipped ones.
     */
    public final List<Field> findAllFields(Class clazz, ReflectiveRule rule) {
        ArrayList arrayList = new ArrayList();
        collectFields(clazz, rule, arrayList);
        int step = counterA + 49;
        counterB = step % 128;
        int parity = step % 2;
        return arrayList;
    }

    private void collectFields(Class clazz, ReflectiveRule rule, List<Field> destination) {
        synchronized (UrlHelper.class) {
            if (fieldFilter == null) {
                fieldFilter = new FieldFilter();
            }
            // Restores the skip counter from the rule; without this, counts left over from an
            // earlier search would carry into this one.
            fieldFilter.reset(rule);
            collectMatchingFields(clazz, fieldFilter, destination);
        }
    }

    /**
     * Base filter driven by a ReflectiveRule. With no rule set it accepts nothing. Subclasses such
     * as FieldNamePrefixFilter override accepts and leave the rule null.
     */
    static class FieldFilter {

        private int remaining;
        private ReflectiveRule query;

        FieldFilter() {
        }

        final public void reset(ReflectiveRule query) {
            this.query = query;
            this.remaining = query.getFlags();
        }

        final public ReflectiveRule getQuery() {
            return query;
        }

        // Accepts a matching field only after the configured number of earlier matches has been skipped.
        public boolean accepts(Field field) {
            // The field must carry every required modifier bit and none of the excluded ones. For
            // example, required Modifier.STATIC (8) keeps only static fields, and excluded
            // Modifier.FINAL (16) drops final ones.
            if (query != null &&
                    ((field.getModifiers() & query.getRequiredModifiers()) == query.getRequiredModifiers()) &&
                    ((field.getModifiers() & query.getExcludedModifiers()) == 0)) {
                // Types listed in getClasses() are rejected even when they would match the target.
                if (query.getClasses().contains(field.getType())) {
                    return false;
                }
                // When isEnabled is true, the field's type must equal the target exactly;
                // otherwise the target type or any subtype matches.
                if (query.isEnabled() ? field.getType().equals(query.getTargetClass()) : query.getTargetClass().isAssignableFrom(field.getType())) {
                    // With remaining 2, the first two matches are rejected while remaining drops
                    // to 0. The third match and every later one are accepted.
                    if (remaining == 0) {
                        return true;
                    }
                    remaining--;
                }
            }
            return false;
        }
    }

    /**
     * Gives callers a new builder for a custom ReflectiveRule to pass to findFieldByQuery or
     * findAllFields.
     */
    public static ReflectiveRule.Builder newQueryBuilder() {
        ReflectiveRule.Builder builder = new ReflectiveRule.Builder();
        int step = counterA + 17;
        counterB = step % 128;
        if (step % 2 != 0) {
            int quotient = 21 / 0;
        }
        return builder;
    }

    public final boolean isViewVisible(View view) {
        int step = counterB + 91;
        counterA = step % 128;
        int parity = step % 2;
        // getHitRect fills hitRect with the view's bounds in parent coordinates, and
        // getGlobalVisibleRect then overwrites it. The result is true when some part of the view
        // is visible on screen.
        view.getHitRect(hitRect);
        boolean globalVisibleRect = view.getGlobalVisibleRect(hitRect);
        int nextStep = counterA + 119;
        counterB = nextStep % 128;
        if (nextStep % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return globalVisibleRect;
    }

    /**
     * Reads the view's current click listener through ListenerHooks and wraps it with
     * clickHandler. If a ClickListenerWrapper is already installed, nothing changes, so repeated
     * calls do not nest wrappers.
     */
    public static void addClickListener(View view, ClickListenerWrapper.ClickHandler clickHandler) {
        int step = counterB + 93;
        counterA = step % 128;
        int parity = step % 2;
        View.OnClickListener clickListener = ListenerHooks.getClickListener(view);
        if (!(clickListener instanceof ClickListenerWrapper)) {
            view.setOnClickListener(new ClickListenerWrapper(clickListener, clickHandler));
            int wrapStep = counterB + 3;
            counterA = wrapStep % 128;
            int wrapParity = wrapStep % 2;
        }
        int nextStep = counterA + 123;
        counterB = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Same scheme for touch: installs a TouchListenerWrapper around the current touch listener
     * unless one is already installed, so calling this twice adds only one wrapper.
     */
    static public void addTouchListener(View touchView, TouchListenerWrapper.TouchHandler touchHandler) {
        int step = counterA + 81;
        counterB = step % 128;
        View.OnTouchListener touchListener;
        boolean wrapped;
        if (step % 2 != 0) {
            touchListener = ListenerHooks.getTouchListener(touchView);
            wrapped = touchListener instanceof TouchListenerWrapper;
            Object obj = null;
            int hashCode = obj.hashCode();
        } else {
            touchListener = ListenerHooks.getTouchListener(touchView);
            wrapped = touchListener instanceof TouchListenerWrapper;
        }
        if (!wrapped) {
            touchView.setOnTouchListener(new TouchListenerWrapper(touchListener, touchHandler));
        }
        int nextStep = counterB + 29;
        counterA = nextStep % 128;
        if (nextStep % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Finds a MediaPlayer.OnCompletionListener field on clazz and replaces its value on service
     * with a CompletionListenerWrapper. The wrapper keeps the old listener and reaches delegate
     * through CompletionForwarder. An existing wrapper is left in place. Any reflection failure,
     * such as service not being an instance of clazz, is logged and ends the method.
     */
    public final void wrapCompletionListener(Class clazz, Object service, MediaPlayer.OnCompletionListener delegate) {
        int step = counterA + 95;
        counterB = step % 128;
        int parity = step % 2;
        try {
            Field findField = findField(clazz, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            if (findField != null) {
                int foundStep = counterB + 65;
                counterA = foundStep % 128;
                int foundParity = foundStep % 2;
                // collectMatchingFields already made this field accessible, so a private field can
                // be read and written here.
                MediaPlayer.OnCompletionListener onCompletionListener = (MediaPlayer.OnCompletionListener) findField.get(service);
                if (!(onCompletionListener instanceof CompletionListenerWrapper)) {
                    findField.set(service, new CompletionListenerWrapper(onCompletionListener, new CompletionForwarder(delegate)));
                }
            }
        } catch (Exception e) {
            TraceLogger.logThrowable(xorDecode("").intern(), xorDecode("").intern(), e);
            return;
        }
        int nextStep = counterB + 3;
        counterA = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Wraps the prepared listener held in a VideoView field of video, using the same read, check
     * and replace steps as wrapCompletionListener. If video is not a VideoView, get throws; the
     * exception is caught and logged.
     */
    public final void wrapPreparedListener(View video, MediaPlayer.OnPreparedListener delegate) {
        try {
            Field findFieldByQuery = findFieldByQuery(VideoView.class, new ReflectiveRule.Builder().setTargetClass(MediaPlayer.OnPreparedListener.class).build());
            // The '_' result only occurs when a field was found, so this is a plain non-null
            // check.
            if ((findFieldByQuery != null ? '_' : 'W') == '_') {
                int step = counterA + 75;
                counterB = step % 128;
                boolean oddStep = step % 2 != 0;
                MediaPlayer.OnPreparedListener onPreparedListener = (MediaPlayer.OnPreparedListener) findFieldByQuery.get(video);
                if (oddStep) {
                    int quotient = 34 / 0;
                }
                if (!(onPreparedListener instanceof PreparedListenerWrapper)) {
                    findFieldByQuery.set(video, new PreparedListenerWrapper(onPreparedListener, new PreparedForwarder(delegate)));
                }
            }
        } catch (Exception e) {
            TraceLogger.logThrowable(xorDecode("").intern(), xorDecode("").intern(), e);
            return;
        }
        int nextStep = counterA + 51;
        counterB = nextStep % 128;
        int parity = nextStep % 2;
    }

    /**
     * Walks up from startingObject to the first class ReflectionUtils.isInPackages accepts and
     * takes that class's declared and public fields. When accessibleOnly is true, it also appends
     * the declared and public fields of up to maxSuperDepth superclasses. With maxSuperDepth 1
     * only the direct superclass is added, and with 0 none are. A negative value never equals i,
     * so the whole chain is added.
     */
    static public Field[] getAllFields(Class startingObject, boolean accessibleOnly, int maxSuperDepth, List<String> allowedPackages) {
        while (startingObject != null && !ReflectionUtils.isInPackages(startingObject, allowedPackages)) {
            startingObject = startingObject.getSuperclass();
        }
        // Stays empty when no class in the chain qualifies.
        Field[] fields = new Field[0];
        if (startingObject != null) {
            fields = ReflectionUtils.concatFields(startingObject.getDeclaredFields(), startingObject.getFields());
            if (!accessibleOnly) {
                return fields;
            }
            int i = 0;
            for (Class superclass = startingObject.getSuperclass(); superclass != null; superclass = superclass.getSuperclass()) {
                int base = counterA;
                int step = base + 111;
                counterB = step % 128;
                if (step % 2 != 0) {
                    int quotient = 20 / 0;
                }
                // i counts the superclasses already appended, so the walk stops before adding
                // number maxSuperDepth+1.
                if (i == maxSuperDepth) {
                    return fields;
                }
                int nextStep = base + 51;
                counterB = nextStep % 128;
                int parity = nextStep % 2;
                fields = ReflectionUtils.concatFields(ReflectionUtils.concatFields(fields, superclass.getDeclaredFields()), superclass.getFields());
                i++;
            }
            return fields;
        }
        return fields;
    }

    /**
     * Takes only declared fields when there is no rule or the rule excludes superclasses;
     * otherwise it uses getAllFields with the rule's maximum depth. It then appends, in array
     * order, every field the filter accepts. Because the filter counts down skipped matches, array
     * order decides which matches are skipped.
     */
    private static void collectMatchingFields(Class clazz, FieldFilter filter, List<Field> destination) {
        int step = counterA + 77;
        counterB = step % 128;
        ReflectiveRule query;
        if (step % 2 != 0) {
            query = filter.getQuery();
            Object obj = null;
            int hashCode = obj.hashCode();
        } else {
            query = filter.getQuery();
        }
        Field[] declaredFields;
        if (query == null) {
            declaredFields = clazz.getDeclaredFields();
        } else if (query.includesSuperclasses()) {
            declaredFields = getAllFields(clazz, query.includesSuperclasses(), query.getMaxDepth(), null);
        } else {
            declaredFields = clazz.getDeclaredFields();
        }
        int length = declaredFields.length;
        int i = 0;
        while (i < length) {
            Field field = declaredFields[i];
            if (filter.accepts(field)) {
                // Made accessible here so callers can get and set private fields without further
                // setup.
                field.setAccessible(true);
                destination.add(field);
            }
            i++;
            int nextStep = counterA + 39;
            counterB = nextStep % 128;
            int parity = nextStep % 2;
        }
    }

    // The first char of the encoded string is the per-string key for the rest.
    static private String xorDecode(String str) {
        int step = counterB + 57;
        counterA = step % 128;
        char[] charArray = null;
        if (step % 2 == 0) {
            Object obj = null;
            int hashCode = obj.hashCode();
            if (str != null) {
                charArray = str.toCharArray();
            }
        } else if (str != null) {
            charArray = str.toCharArray();
        }
        int length = charArray.length;
        char seed = charArray[0];
        char[] decoded = new char[length - 1];
        int i = 1;
        while (i < charArray.length) {
            int loopStep = counterA + 29;
            counterB = loopStep % 128;
            int loopParity = loopStep % 2;
            // Output char i-1 is input char i XOR (seed*i) XOR xorKey, cut to 16 bits, so the
            // result is one char shorter than the input. For example, seed 3 at position 2 gives
            // mask 6 before xorKey is applied.
            decoded[i - 1] = (char) ((charArray[i] ^ (seed * i)) ^ xorKey);
            i++;
        }
        String result = new String(decoded);
        int nextStep = counterA + 31;
        counterB = nextStep % 128;
        int parity = nextStep % 2;
        return result;
    }
}
