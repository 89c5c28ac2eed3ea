/*
 * Searches a view hierarchy for views of a given class, optionally filtered by a list of view ids
 * and a class-name prefix, and appends matches to a list the caller supplies. findViews may first
 * search under one view found by id and then searches from the topmost ViewGroup above the
 * activity's content view. findViewsIn searches below a given view without a prefix filter.
 * collectViews does the depth-first walk and uses matchesView to test each child. getActivity
 * walks up from a view and unwraps its context to find the owning Activity.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {

    /**
     * The view found by id is tested only with cls.isInstance and not with prefix or ids. A
     * missing id gives null, which fails that test and is ignored by collectViews.
     */
    public static <E extends View> void  findViews(Activity activity, Class<E> cls, int id, String prefix, boolean first, boolean deep, List<Integer> ids, List<E> views) {
        if (id != -1) {
            View root = activity.findViewById(id);
            if (cls.isInstance(root)) {
                views.add((E) root);
                if (first) return;
            }
            collectViews(root, cls, prefix, first, deep, ids, views);
            if (views.size() > 0 && first) return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            // Climbing past the content view lets the second search cover the whole window tree,
            // not only the layout under content.
            while (root.getParent() != null && root.getParent() instanceof ViewGroup) {
                root = (View) root.getParent();
            }
            collectViews(root, cls, prefix, first, deep, ids, views);
        }
    }

    public static <E extends View> void findViewsIn(View root, Class<E> cls, boolean first, boolean deep, List<Integer> ids, List<E> views) {
        collectViews(root, cls, null, first, deep, ids, views);
    }

    /**
     * Children are visited in order. A matching child is searched inside only when deep is set,
     * while a non-matching child is always searched. When first is set, views.size() also counts
     * items that were in the list before the call.
     */
    public static <E extends View> void collectViews(View parent, Class<E> cls, String prefix, boolean first, boolean deep, List<Integer> ids, List<E> views) {
        if (parent instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) parent;

            for (int i = 0; i < vg.getChildCount(); i++) {
                View child = vg.getChildAt(i);

                if (matchesView(child, cls, prefix, ids)) {
                    views.add((E) child);
                    if (first) return;
                    if (deep) collectViews(child, cls, prefix, first, deep, ids, views);
                } else {
                    collectViews(child, cls, prefix, first, deep, ids, views);
                    if (views != null && views.size() > 0 && first) break;
                }
            }
        }
    }

    /**
     * A null or empty ids list and a null prefix each turn that filter off. The prefix is matched
     * against the fully qualified class name, so "android.widget." matches
     * android.widget.TextView.
     */
    public static <E extends View> boolean matchesView(View child, Class<E> cls, String prefix, List<Integer> ids) {
        return cls.isInstance(child)
                && (isNullOrEmpty(ids) || ids.contains(child.getId()))
                && (prefix == null || child.getClass().getName().startsWith(prefix));
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static Activity getActivity(View view) {
        if (view == null) return null;

        // Stops at the content view or at the first parent that is not a View, such as the top of
        // the window.
        while (view.getId() != android.R.id.content && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }

        Context context = view.getContext();
        // Walks the ContextWrapper chain and returns the first Activity found, or null if the
        // chain ends at a context that is not an Activity.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
};
