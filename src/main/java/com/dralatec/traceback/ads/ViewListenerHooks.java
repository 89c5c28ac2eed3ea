/*
 * Locates fields by reflection and replaces View, VideoView and media completion listeners with
 * wrappers that keep the original listener and also notify a supplied handler. Field searches go
 * through FieldFilter: collectFields configures one reused filter with SearchOptions,
 * collectMatching gathers the fields it accepts from a class or its superclass chain, and the
 * findField methods return the first hit. The instance's filter, config and cachedFields are
 * reused across calls, so each search that touches them holds the ReflectionLock class monitor.
 * The listener hooks check for an existing wrapper first, so calling them again does not nest
 * wrappers.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds fields through reflection and wraps View and MediaPlayer listeners
 * so that their callbacks can be observed.
 */
public final class ViewListenerHooks {

    /**
     * configure must be called before accepts, because an unconfigured filter rejects every field.
     */
    static class FieldFilter {
        private SearchOptions config;
        /**
         * Matches still to skip. configure resets it and accepts decrements it, so the filter's
         * answer depends on how many fields it has already seen.
         */
        private int remaining;

        /** Evaluate an arbitrary field against the configuration. */
        public boolean accepts(Field field) {
            if (config == null) return false;

            // Every required modifier bit must be set. With required PRIVATE|STATIC, a private
            // non-static field yields PRIVATE, which differs from the mask, so the field fails.
            int required = field.getModifiers() & config.getRequiredModifiers();
            if (required != config.getRequiredModifiers()) return false;

            // Any single excluded bit set on the field rejects it.
            int excluded = field.getModifiers() & config.getExcludedModifiers();
            if (excluded != 0) return false;

            // Done with the modifier checks, now let's compare the type
            Collection<?> classSet = config.getClasses();
            Class<?> currentType = field.getType();

            // Types listed in the configured class collection are rejected outright.
            if (classSet.contains(currentType)) return false;

            // When enabled, the field type must equal the target exactly. Otherwise any subtype
            // passes, so a target of Object.class accepts every non-primitive field.
            if (config.isEnabled()) {
                if (!field.getType().equals(config.getTargetClass())) return false;
            } else {
                if (!config.getTargetClass().isAssignableFrom(field.getType())) return false;
            }

            // With a skip count of 2, the first two fields that pass are rejected. The third and
            // every later one is accepted, because remaining stays at zero.
            if (remaining == 0) {
                return true;
            }

            remaining--;

            return false;
        }

        /** Assign a configuration and reset the number of matches still to skip. */
        public void configure(SearchOptions cfg) {
            config = cfg;
            remaining = cfg.getSkipCount();
        }

        public SearchOptions getConfig() { return this.config; }
    }

    public static SearchOptions.Builder newConfigBuilder() {
        return new SearchOptions.Builder();
    }

    // Keys of the string decoder
    private static char xorKeyC = '\u4a1f';
    private static int xorKeyB;
    private static long xorKeyA;

    /**
     * Reused across searches. collectFields reconfigures it each time, which also resets its skip
     * counter.
     */
    private FieldFilter filter;
    private SearchOptions config;
    /**
     * Result buffer shared by findFieldByTypeName and findFieldByConfig. It is cleared at the
     * start of each call under the lock, and callers only ever receive one Field from it.
     */
    private List<Field> cachedFields;
    private Rect hitRect = new Rect();

    /**
     * Hook to a View click event listener.
     *
     * @param view      the View to listen for clicks on
     * @param listener2 a delegate notified of clicks
     */
    public static void hookClickListener(final View view, ViewEvent.ClickHandler listener2) {
        OnClickListener onClickListener = ViewListeners.getOnClickListener(view);
        // If the current listener is already a ViewEvent wrapper, the view is left alone.
        // Otherwise the previous listener, possibly null, is handed to the new wrapper.
        if (!(onClickListener instanceof ViewEvent)) {
            ViewEvent listener = new ViewEvent(onClickListener, listener2);
            view.setOnClickListener(listener);
        }
    }

    /**
     * Hook to a View event touch listener.
     *
     * @param view      the View to listen for touches on
     * @param listener2 a delegate notified of touches
     */
    public static void hookTouchListener(final View view, TouchEvent.TouchHandler listener2) {
        TouchEvent listener = null;
        OnTouchListener onTouchListener = ViewListeners.getOnTouchListener(view);
        // Same guard as the click hook: an existing TouchEvent wrapper is kept as it is.
        if (!(onTouchListener instanceof TouchEvent)) {
            listener = new TouchEvent(onTouchListener, listener2);
            view.setOnTouchListener(listener);
        }
    }

    /** Returns whether any part of the view is visible on screen. */
    public final boolean isVisibleOnScreen(View view) {
        // getGlobalVisibleRect overwrites the hit rect with the visible area in screen
        // coordinates. It returns false when the view is fully clipped or off screen.
        view.getHitRect(hitRect);
        return view.getGlobalVisibleRect(hitRect);
    }

    public static String findStringField(Class<?> cls, String pattern) {
        // A null receiver means only static String fields can be read; reading an instance field
        // throws, and that field is skipped.
        return matchStringField(null, cls, pattern);
    }

    public static String findStringFieldOn(Object obj, String pattern) {
        // Only fields declared by the object's runtime class are read; fields declared by
        // superclasses are not.
        return matchStringField(obj, obj.getClass(), pattern);
    }

    private static String matchStringField(Object object,
                                           Class<?> cls,
                                           String pattern) {
        Field[] fields = cls.getDeclaredFields();
        String returnValue = null;

        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getType().equals(String.class)) {
                fields[i].setAccessible(true);

                String val;
                try {
                    val = (String) fields[i].get(object);
                    if (val == null) continue;

                    // The whole value must match the pattern: "ab.*" matches "abc", but "b" does
                    // not. An invalid pattern throws inside the try for every field, so null is
                    // returned.
                    Pattern inner = Pattern.compile(pattern);
                    Matcher m = inner.matcher(val);
                    if (m.matches()) {
                        returnValue = val;
                        break;
                    }
                } catch (Exception e) {
                    // Unreadable fields and invalid patterns are skipped
                }
            }
        }

        return returnValue;
    }

    /**
     * Returns the first declared field whose type name starts with the given
     * prefix, ignoring case, or null if there is none.
     */
    public final Field findFieldByTypeName(Class<?> cls, String name) {
        // The class-level lock guards cachedFields and the filter state against concurrent
        // searches.
        synchronized (ReflectionLock.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList<Field>();
            }

            cachedFields.clear();

            // TypePrefixFilter carries no SearchOptions, so collectMatching scans only the fields
            // declared directly on cls.
            FieldFilter fieldPredicate = new TypePrefixFilter(name);
            collectMatching(cls, fieldPredicate, cachedFields);

            // Only the first match is returned, in the order getDeclaredFields reports the fields.
            return cachedFields.isEmpty() ? null : cachedFields.get(0);
        }
    }

    /**
     * Configures the shared search options with the given values and returns
     * the first matching field, or null if there is none.
     */
    public final <T> Field findFieldByQuery(Class<?> cls,
                                            Class<T> classType,
                                            int required,
                                            boolean targetOnly,
                                            int excluded,
                                            int limit,
                                            boolean recursive,
                                            int classes) {
        synchronized (ReflectionLock.class) {
            // One SearchOptions instance is created lazily and reconfigured on every query, so
            // options set by a previous call are replaced.
            if (config == null) {
                config = new SearchOptions();
            }

            config.configure(classType,
                            required,
                            targetOnly,
                            excluded,
                            limit,
                            recursive,
                            classes);

            // findFieldByConfig takes the same lock again, which is allowed because Java monitors
            // are reentrant.
            return findFieldByConfig(cls, config);
        }
    }

    public final Field findFieldByConfig(Class<?> cls, SearchOptions options) {
        synchronized (ReflectionLock.class) {
            if (cachedFields == null) {
                cachedFields = new ArrayList<Field>();
            }

            cachedFields.clear();
            collectFields(cls, options, cachedFields);
            
            return cachedFields.isEmpty() ? null : cachedFields.get(0);
        }
    }

    /**
     * Unlike findFieldByConfig, this returns every accepted field in a new list that the caller
     * owns.
     */
    public final List<Field> listFields(Class<?> cls, SearchOptions config) {
        ArrayList<Field> list = new ArrayList<Field>();
        collectFields(cls, config, list);
        return list;
    }

    private void collectFields(Class<?> cls, SearchOptions cfg, List<Field> collected) {
        synchronized (ReflectionLock.class) {
            if (filter == null) {
                filter = new FieldFilter();
            }

            // configure must come before collectMatching so that the skip counter starts from this
            // search's skip count.
            filter.configure(cfg);
            collectMatching(cls, filter, collected);
        }
    }

    private static void collectMatching(Class<?> cls, FieldFilter predicate, List<Field> collected) {
        Field[] fields;
        SearchOptions cfg = predicate.getConfig();
        // Filter-less or non-recursive searches see only the fields declared on cls itself.
        if (cfg == null || !cfg.isRecursive()) {
            fields = cls.getDeclaredFields();
        } else {
            // No package list is passed, so the starting class is chosen by
            // ReflectionHelper.isInPackages with a null list.
            fields = collectHierarchyFields(cls, cfg.isRecursive(), cfg.getLimit(), null);
        }

        for (Field field : fields) {
            if (predicate.accepts(field)) {
                // Accepted fields are made accessible so that callers can get and set private
                // values directly.
                field.setAccessible(true);
                collected.add(field);
            }
        }
    }

    public static Field[] collectHierarchyFields(Class<?> cls,
                                                 boolean doHierarchy,
                                                 int limit,
                                                 List<String> excludePackages) {
        // Walk up the hierarchy until a class passes the package check
        Class<?> excludedRoot = cls;
        // Moves up from cls until ReflectionHelper.isInPackages reports true for a class. If no
        // class in the chain passes, an empty array is returned.
        while(excludedRoot != null && !ReflectionHelper.isInPackages(excludedRoot, excludePackages)) {
            excludedRoot = excludedRoot.getSuperclass();
        }

        if (excludedRoot == null) {
            return new Field[0];
        }

        // Public fields from getFields include inherited public ones, alongside every field
        // declared on this class.
        Field[] allFields = ReflectionHelper.concatFields(excludedRoot.getDeclaredFields(), excludedRoot.getFields());

        // If not doing more, return
        if (!doHierarchy) {
            return allFields;
        }

        // Go up the superclass chain, at most limit levels, and append fields
        Class<?> nextClass = excludedRoot.getSuperclass();
        int depth = 0;
        // depth is compared with !=, so limit 0 adds no superclasses, limit 2 adds two levels, and
        // a negative limit walks the whole chain.
        while(nextClass != null && depth != limit) {
            allFields = ReflectionHelper.concatFields(ReflectionHelper.concatFields(allFields, nextClass.getDeclaredFields()), nextClass.getFields());
            nextClass = nextClass.getSuperclass();
            depth++;
        }

        return allFields;
    }

    public final void hookPreparedListener(View view, OnPreparedListener override) {
        try {
            // The field is looked up on VideoView, with only the target type set, and then read
            // from view. A view of another class makes get or set throw, and the exception is
            // logged.
            Field field = findFieldByConfig(
                    VideoView.class,
                    ViewListenerHooks.newConfigBuilder()
                            .setTarget(OnPreparedListener.class)
                            .build()
            );

            if (field == null) {
                return;
            }

            OnPreparedListener original = (OnPreparedListener) field.get(view);
            // An existing wrapper means the hook is already in place.
            if (original instanceof PreparedListenerWrapper) {
                return;
            }

            // The wrapper holds the original listener and a forwarder to override, and it is
            // written back into the same field.
            PreparedListenerWrapper handler = new PreparedListenerWrapper(original, new PreparedForwarder(override));
            field.set(view, handler);
        } catch (Exception e) {
            // Failures are logged and not rethrown, so a missing field or an access error leaves
            // the listener unchanged.
            TracebackLogger.logQuietly(decodeText("", "\0\0\0\0", 1884236848,
                    "", '\0').intern(),
                    decodeText("",
                    "\0\0\0\0", -677849879, "", '\u6b32').intern(), e);
        }
    }

    public final void hookCompletionListener(Class<?> targetClass,
                                                    Object object,
                                                    OnCompletionListener override) {
        try {
            // Query: exact OnCompletionListener type, no required or excluded modifiers, limit 16,
            // recursive false, class flags 0.
            Field field = findFieldByQuery(
                    targetClass,
                    OnCompletionListener.class,
                    0,
                    true,
                    0,
                    16,
                    false,
                    0
            );

            if (field == null)
                return;

            // We have located a listener to capture...
            OnCompletionListener original = (OnCompletionListener) field.get(object);
            if (original instanceof CompletionListenerWrapper) {
                return;
            }

            CompletionListenerWrapper handler = new CompletionListenerWrapper(original, new CompletionForwarder(override));
            field.set(object, handler);
        } catch (Exception e) {
            TracebackLogger.logQuietly(decodeText("", "\0\0\0\0", 1884236848,
                    "", '\0').intern(),
                    decodeText("",
                    "\0\0\0\0", -412716931, "", '\u6597').intern(), e);
        }
    }

    /** Decodes an encrypted string constant. */
    private static String decodeText(String first, String second, int constant, String tail, char keyC) {
        // The output has one char per char of first. Each char is XORed with a char from the mixed
        // key arrays and with the three static key fields.
        char[] firstChars = tail != null ? tail.toCharArray() : null;
        char[] keyA = second != null ? second.toCharArray() : null;
        char[] cipherData = first != null ? first.toCharArray() : null;
        char[] ksA = firstChars.clone();
        char[] ksB = keyA.clone();

        ksA[0] = (char) (keyC ^ ksA[0]);
        // Only the third char of the copied second array is offset by constant, so second needs at
        // least three chars.
        ksB[2] += (char) constant;

        char[] out = new char[cipherData.length];
        for (int i = 0; i < out.length; i++) {
            // mixKeys runs with the position before each key char is taken. The key index cycles
            // 3, 0, 1, 2 as i goes 0 to 3.
            StringUtil.mixKeys(ksA, ksB, i);
            int keyword = ksA[(i + 3) % 4];
            out[i] = (char) (cipherData[i] ^ keyword ^ xorKeyA ^ xorKeyB ^ xorKeyC);
        }
        return new String(out);
    }
}
