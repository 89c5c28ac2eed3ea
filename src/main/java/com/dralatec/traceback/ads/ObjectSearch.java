/*
 * Finds, by reflection, a value reachable from a root object that satisfies a ClientProbeTarget,
 * and returns an Accessor chain that leads from the root to it. searchWithConfig first replays a
 * FieldPath cached for the selector and root type, and checks the result against the target again.
 * If the cached path fails, it drops the entry and runs a depth-first searchGraph. That search
 * reads declared fields, descends into objects whose class is in the selector's packages, and
 * expands Collections and Maps into their elements. A SearchState carries the visited set, the
 * results and the FieldPath, which is pushed before each visit and popped after, so on success it
 * holds the route to the match.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ObjectSearch {
    // Field paths found earlier, keyed by selector and root type
    private Map<Selector.Settings2, FieldPath> cache = new HashMap<Selector.Settings2, FieldPath>();

    /**
     * firstChance goes to setNoLast on the builder; target, filter, packages and maxSpan go into
     * the built Selector, and the work is delegated to searchWithConfig.
     */
    public <T> Accessor<T> search(Object root, ClientProbeTarget target, FieldFilter filter, List<String> packages, int maxSpan, boolean firstChance) {
        Selector settings = new Selector.Builder()
                .setNoLast(firstChance)
                .buildWith(target, filter, packages, maxSpan);

        return searchWithConfig(root, settings);
    }

    public <T> Accessor<T> searchWithConfig(Object root, Selector config) {
        final long start = System.currentTimeMillis();
        // The key pairs the selector with the runtime class of root, so one selector used on two
        // root types caches two separate paths; a null root fails here.
        final Selector.Settings2 key = config.withType(root.getClass());
        final FieldPath cached = cache.get(key);

        if (cached != null) {
            Accessor<T> ref = searchRoot(root, cached);

            // A cached path can lead to a different value than before, so the target is tested
            // again before the result is trusted.
            if (ref != null && testMatcher(config.getTarget(), ref)) {
                logResult(ref, root, decodeString(0, (char) 23438, 19).intern() + (System.currentTimeMillis() - start) + decodeString(19, (char) 0, 2).intern());
                return ref;
            }

            Logger.warn(decodeString(21, (char) 65420, 12).intern(), root + decodeString(33, (char) 0, 11).intern());
            cache.remove(key);
        }

        // Each full search gets a fresh state, so objects visited in an earlier search are not
        // skipped.
        final SearchState<T> state = new SearchState<T>(config);
        Accessor<T> ref = searchGraph(root, state, 0, null);

        if (ref != null) {
            logResult(ref, root, decodeString(44, (char) 25837, 9).intern() + (System.currentTimeMillis() - start) + decodeString(53, (char) 0, 4).intern() + state.getVisited().size() + decodeString(57, (char) 51355, 15).intern());
            // The path object is stored as it stood at the match: searchGraph and visitMatch
            // return early without popping it.
            cache.put(key, state.getPath());

            return ref;
        } else {
            logResult(null, root, decodeString(72, (char) 0, 13).intern() + (System.currentTimeMillis() - start) + decodeString(53, (char) 0, 4).intern() + state.getVisited().size() + decodeString(57, (char) 51355, 15).intern());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> Accessor<T> searchRoot(Object root, FieldPath cached) {
        try {
            final Accessor<?> base = walkFields(root, (List<Field>) cached.getLevels().get(0), null);

            return searchLevel(base, cached, 1);
        } catch (Exception e) {
            Logger.error(decodeString(21, (char) 65420, 12).intern(), decodeString(85, (char) 0, 35).intern(), e);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private <T> Accessor<T> searchLevel(final Accessor<?> base, final FieldPath cached, int level) {
        if (level < cached.getLevels().size()) {
            final List<Field> fields = (List<Field>) cached.getLevels().get(level);
            final Object container = base.get();
            // Both kinds are enabled here, so the depth and span limits of the original search do
            // not apply during replay.
            final List<Object> items = flatten(container, true, true);

            if (items == null) {
                Logger.warn(decodeString(21, (char) 65420, 12).intern(), decodeString(120, (char) 0, 37).intern() + container.getClass());
                return null;
            }

            for (Object item : items) {
                try {
                    final Accessor<?> ref = walkFields(item, fields, childRef(container, item, (Accessor<Object>) base));

                    if (ref != null) {
                        return searchLevel(ref, cached, level + 1);
                    }
                } catch (Exception e) {
                    // items whose fields cannot be read are skipped
                }
            }

            return null;
        } else {
            // Past the last level, base is the accessor for the final value.
            return (Accessor<T>) base;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> Accessor<T> walkFields(Object item, List<Field> fields, Accessor<Object> containerRef) throws IllegalAccessException {
        Object child;
        Accessor<?> field;
        Accessor<T> ref = null;

        for (Field array : fields) {
            if (WeakReference.class.isAssignableFrom(array.getType())) {
                child = ((WeakReference<?>) array.get(item)).get();
            } else {
                child = array.get(item);
            }

            // The accessor holds the object that owns the field, not the child, so it can read the
            // field again later.
            field = new ReflectiveAccessor(array, item, containerRef);
            item = child;
            containerRef = (Accessor<Object>)field;
        }

        ref = (Accessor<T>) containerRef;
        return ref;
    }

    @SuppressWarnings("unchecked")
    private <T> Accessor<T> searchGraph(Object root, SearchState<T> state, int level, Accessor<?> container) {
        if (level == state.getConfig().getCount() || (root == null)) {
            return null;
        }

        if (state.getVisited().contains(root)) {
            return null;
        }

        if (level > 0 && root instanceof Activity) {
            return null;
        }

        state.getVisited().add(root);

        try {
            Field[] fields;

            // Without a handler, fields come from the class and its superclasses, up to
            // getLimit(level) classes counted from the root's own class: a limit of 2 covers the
            // class and its direct superclass, and 0 gives only the class's own fields.
            if (state.getConfig().getHandler() == null) {
                final Class<?> clazz = root.getClass();
                final int limit = state.getConfig().getLimit(level);
                int count = 0;

                fields = clazz.getDeclaredFields();
                Class<?> superClass = clazz;

                while (superClass != null && count != limit) {
                    fields = ReflectionUtils.concatFields(fields, superClass.getDeclaredFields());
                    superClass = superClass.getSuperclass();
                    ++count;
                }
            } else {
                fields = state.getConfig().getHandler().getFields(root);
            }

            final FieldPath path = state.getPath();

            for (Field field : fields) {
                // This makes private fields readable, both here and later, when walkFields replays
                // the cached path.
                field.setAccessible(true);
                // The field is pushed before the visit; it is popped only when the search goes on,
                // so an early return leaves the route to the match in place.
                path.addField(field);

                final Accessor<T> ref = new ReflectiveAccessor<T>(field, root, (Accessor<Object>) container);
                final Accessor<T> match = visitMatch(ref, state, level);

                if (match != null && !state.isExhaustive()) {
                    return match;
                }

                path.removeField(field);
            }

            return null;
        } catch (Throwable t) {
            Logger.error(decodeString(21, (char) 65420, 12).intern(), decodeString(157, (char) 42949, 25).intern(), t);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private Accessor visitMatch(Accessor ref, SearchState state, int level) {
        final Object obj = ref.get();
        Accessor match = null;

        // The results check stops exhaustive mode from recording the same value twice.
        if (state.getVisited().contains(obj) || state.getResults().contains(obj)) {
            return match;
        }

        if (state.getConfig().isWithinFirst(level) && testMatcher(state.getConfig().getTarget(), ref)) {
            // In exhaustive mode the match is recorded, and the caller goes on to the next field
            // because it returns early only when the search is not exhaustive.
            if (state.isExhaustive()) {
                state.addResult(obj);
            }
            return ref;
        }

        // For a WeakReference with a live referent, the search descends into the referent one
        // level deeper, with ref as its container.
        if (obj instanceof WeakReference) {
            WeakReference<Object> sub = (WeakReference<Object>) obj;

            if (sub.get() != null && state.getConfig().isWithinLast(level)) {
                if (matchesType(sub.get(), state.getConfig().getNames())) {
                    return searchGraph(sub.get(), state, level + 1, ref);
                }
            }
        }

        if (matchesType(obj, state.getConfig().getNames())) {
            return searchGraph(obj, state, level + 1, ref);
        }

        // Strict mode marks values it does not descend into as visited, so they are not expanded
        // again elsewhere.
        if (state.getConfig().isStrict() && obj != null) {
            state.getVisited().add(obj);
        }

        Selector config = state.getConfig();
        boolean nextDepth = config.isWithinDepth(level);
        boolean nextSpan = config.isWithinSpan(level);
        // Null means the value is neither a Collection nor a Map, or that kind is switched off at
        // this level, which ends this branch.
        List<Object> probe = flatten(obj, nextDepth, nextSpan);

        if (probe == null) {
            return match;
        }

        FieldPath path = (FieldPath) state.getPath();

        for (Object item : probe) {
            // Elements stay at the same level, so nesting in collections does not use up depth.
            Accessor<Object> itemRef = childRef(obj, item, ref);

            // enterItem and exitItem bracket each element, just as addField and removeField
            // bracket each field.
            path.enterItem();
            match = visitMatch(itemRef, state, level);

            if (match != null && !state.isExhaustive()) {
                return match;
            }

            path.exitItem();
        }

        return match;
    }

    /**
     * The target accepts any String value and the state is exhaustive, so every reachable String
     * is collected; the list comes from a HashSet, so its order is not defined.
     */
    public List<String> collectPaths(Object root, List<String> packages, int maxDepth) {
        final ClientProbeTarget target = new ClientProbeTarget() {
            @Override
            public <T> boolean matches(Accessor<T> ref) {
                return ref.get() instanceof String;
            }
        };
        final Selector config = new Selector.Builder().setNoDepth(true).setNoSpan(true).setLimit(-1).build(target, packages, maxDepth);
        final SearchState<String> state = new SearchState<String>(config);

        state.markExhaustive();
        searchGraph(root, state, 0, null);

        return new ArrayList<String>(state.getResults());
    }

    /**
     * A matcher that throws counts as no match, so it cannot abort the search.
     */
    private static <T> boolean testMatcher(ClientProbeTarget target, Accessor<T> ref) {
        try {
            return target.matches(ref);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Null never matches.
     */
    private static boolean matchesType(Object obj, List<String> names) {

        if ( obj != null )  {
            return ReflectionUtils.isInPackages(obj.getClass(), names);
        }

        return false;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> flatten(Object container, boolean includeLists, boolean includeMaps) {
        final List<Object> ret;

        if (container instanceof Collection && includeLists) {
            ret = new ArrayList<Object>((Collection<Object>)container);
        } else if (container instanceof Map && includeMaps) {
            Map<Object, Object> map = (Map<Object, Object>) container;

            ret = new ArrayList<Object>(map.values());
            ret.addAll(map.keySet());
        } else {
            ret = null;
        }

        return ret;
    }

    @SuppressWarnings("unchecked")
    private static <T> Accessor<T> childRef(Object container, Object child, Accessor<?> containerRef) {

        if (container instanceof Collection) {
            return new ReflectiveAccessor<T>((Collection<Object>) container, child, (Accessor<Object>)containerRef);
        } else if (container instanceof Map) {
            return new ReflectiveAccessor<T>((Map<Object, Object>) container, child, (Accessor<Object>)containerRef);
        }

        return null;
    }

    /**
     * With a result, the found value is added to the message.
     */
    private static void logResult(Accessor<?> ref, Object context, String desc) {

        if (ref == null) {
            Logger.debug(decodeString(21, (char) 65420, 12).intern(), context + decodeString(182, (char) 50417, 2).intern() + desc);
        } else {
            Logger.debug(decodeString(21, (char) 65420, 12).intern(), context + decodeString(182, (char) 50417, 2).intern() + desc + decodeString(184, (char) 5299, 8).intern() + ref.get());
        }

    }

    /**
     * Builds a one-step accessor with no parent, reading field from root.
     */
    public static <T> Accessor<T> ofField(Field field, Object root) {

        return new ReflectiveAccessor<T>(field, root, null);
    }

    private static char[] keyTable = {};
    private static long keySeed = 1103474006206582028L;

    // Decodes a string stored in keyTable
    private static String decodeString(int offset, char modifier, int length) {
        char[] chars= new char[length];
        int i = 0;
        while (i < length) {
            // Each char is the XOR of modifier, the low 16 bits of keySeed times i, and the table
            // entry at offset plus i, so offset plus length must stay within keyTable.
            chars[i] = (char)(modifier ^ keySeed * i ^ keyTable[offset + i]);
            i++;
        }
        return new String(chars);
    }

}
