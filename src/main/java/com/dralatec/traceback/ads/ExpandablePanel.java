/*
 * Builds a floating overlay with a header, a list of CacheEntry items and a toolbar, stacked
 * inside an inner container anchored to the bottom end of its parent. Entries come in through
 * addItem and are removed through clearItems or the toolbar's erase button, and a click on a row
 * is handed to the Config given to the constructor. The toolbar's minimize and maximize callbacks
 * animate the container's width between the full width recorded in onSizeChanged and a fixed 80dp
 * width, and this class listens to its own ValueAnimator. A DragListener on the toolbar moves the
 * whole panel vertically within its parent.
 */
package com.dralatec.traceback.ads;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Panel listing incoming <code>CacheEntry</code> items.
 * It can be minimized to a narrow width and dragged vertically by its toolbar.
 * 
 */
public final class ExpandablePanel extends RelativeLayout implements Animator.AnimatorListener,
        ValueAnimator.AnimatorUpdateListener, MinimizeListener {

    private static int stateA  = 1;
    private static int stateB;
    private static boolean byteFlag  = true;
    private static boolean tableFlag  = true;
    private static char []charTable  = {};
    private static int decodeOffset  = 7;

    private RelativeLayout container;
    private TracebackToolbar toolbar;
    private EventListAdapter adapter;
    private TextView header;
    private ListView list;

    /**
     * Backing list handed to the adapter; addItem and clearItems change it, and the click handler
     * indexes it by row position.
     */
    private List<CacheEntry> items;

    /**
     * Collapsed container width in pixels, computed once in the constructor.
     */
    private int minimizedWidth;
    /**
     * Panel width from the last onSizeChanged; this is the target when maximizing.
     */
    private int width;
    /**
     * True between onMinimize and onMaximize; onAnimationEnd and onSizeChanged read it to decide
     * how the header, the list and the container width should look.
     */
    private boolean minimized;

    /**
     * Builds the view tree in code. The header sits at the top of the container, the list below it
     * and the toolbar below the list, so the vertical order comes from the BELOW rules, not from
     * the order the children are added.
     */
    public ExpandablePanel(Context context, final Config config) {
        super(context);
        setTag(decode(127, null, null, "").intern());
        // generateViewId needs API 17; on older releases the hash code serves as the id.
        setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? View.generateViewId() : this.hashCode());
        setClickable(true);
        // Fills the parent's width and wraps its content height, pinned to the bottom end;
        // DragListener later casts these params back to FrameLayout.LayoutParams.
        setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));

        items = new ArrayList<>(20); // initial capacity of 20

        // 80dp rounded to whole pixels: at density 2.0 this is 80*2+0.5 = 160.5, truncated to 160.
        minimizedWidth =  (int) (80 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // 4dp of header padding on every side, rounded the same way.
        int padding = (int) (4 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        header = new TextView(getContext());
        // The header needs a usable id because the list's BELOW rule refers to it.
        header.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? View.generateViewId() : header.hashCode());
        header.setLayoutParams(params);
        header.setGravity(Gravity.CENTER);
        header.setPadding(padding, padding, padding, padding);
        header.setBackgroundColor(0xAA656565);
        header.setTextColor(Color.WHITE);
        header.setShadowLayer(1, 0, 0, Color.BLACK);
        header.setText(decode(127, null, null, "").intern());
        header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        list = new ListView(getContext());
        list.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? View.generateViewId() : list.hashCode());
        // The list height is 30% of the full screen height in pixels, taken from the system
        // resources; a 1920 px tall screen gives 576 px.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)(Resources.getSystem().getDisplayMetrics().heightPixels * 0.3));
        relativeParams.addRule(RelativeLayout.BELOW, header.getId());
        list.setLayoutParams(relativeParams);

        // The adapter gets the same items list that addItem and clearItems change, and those
        // methods call notifyDataSetChanged after each change.
        adapter = new EventListAdapter(getContext(), items);
        list.setAdapter(adapter);

        final ExpandablePanel panel = this;

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The clicked position is used directly as an index into items.
                CacheEntry entry = panel.items.get(position);
                config.onEntryClicked(entry);
            }
        });

        toolbar = new TracebackToolbar(getContext());
        toolbar.setId(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                ? View.generateViewId() : toolbar.hashCode());
 
        toolbar.setBackgroundColor(0xAA656565);
        // The toolbar is 56dp tall and is placed under the list by a BELOW rule on the list's id.
        RelativeLayout.LayoutParams paramsBottom =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                                                (int)(56 * getContext().getResources().getDisplayMetrics().density + 0.5f));

        paramsBottom.addRule(RelativeLayout.BELOW, list.getId());
        toolbar.setLayoutParams(paramsBottom);
        // The panel receives the toolbar's minimize and maximize callbacks, and DragListener turns
        // touches on the toolbar into vertical moves of the whole panel.
        toolbar.setOnMinimizeListener(this);
        toolbar.setOnTouchListener(new DragListener());
        toolbar.setOnEraseButtonClicked(new OnClickListener() {
            @Override
            public void onClick(View view) {
                panel.clearItems();
            }
        });

        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.END | Gravity.BOTTOM;
        // The container wraps its content. It is pinned to the end side on API 17 and later, where
        // ALIGN_PARENT_END exists; older releases get ALIGN_PARENT_BOTTOM instead.
        RelativeLayout.LayoutParams relativeContainerParams = new RelativeLayout.LayoutParams(
                containerParams);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            relativeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        } else {
            relativeContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }

        container = new RelativeLayout(getContext());
        container.setLayoutParams(relativeContainerParams);
        container.setBackgroundColor(0xEE757575);
        container.addView(toolbar);
        container.addView(header);
        container.addView(list);
        container.setSaveEnabled(true);

        addView(container);
    }

    /**
     * Appends an entry to the shared list and refreshes the adapter; it is synchronized on the
     * panel, as clearItems is, so an add and a clear do not interleave.
     */
    public synchronized void addItem(CacheEntry event) {
        int stateAAA = stateB + 25;
        stateA = stateAAA%128;
        if (stateAAA%2 != 0){
            items.add(event);
            adapter.notifyDataSetChanged();
        } else {
        items.add(event);
        adapter.notifyDataSetChanged();
        Object[] objectArray = null;
        int n = objectArray.length;
        }
        stateAAA = stateB + 99;
        stateA = stateAAA % 128;
    }

    /**
     * Empties the shared list and refreshes the adapter; the toolbar's erase button also calls
     * this.
     */
    public synchronized void clearItems() {
        int stateAAA = stateB + 9;
        stateA = stateAAA % 128;
        if (stateAAA % 2 != 0){
            items.clear();
            adapter.notifyDataSetChanged();
        } else {
        items.clear();
        adapter.notifyDataSetChanged();
        Object[] objectArray = null;
        int n = objectArray.length;
        }
       
    }

    /**
     * Animates the container width from start to end over 200 ms. This panel is both the update
     * listener, which applies each intermediate width, and the lifecycle listener, whose
     * onAnimationEnd sets the header and list visibility.
     */
    private void animateWidth(int start, int end) {
        int stateAAA = stateA + 57;
        stateB = stateAAA % 128;
        ValueAnimator animator = (stateAAA % 2 != 0)
                ? ValueAnimator.ofInt(start, end, 0)
                : ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(this);
        animator.addListener(this);
        animator.setDuration(200);
        animator.start();
        stateAAA = stateA + 117;
        stateB = stateAAA % 128;
    }

    /*
     * *** ANIMATOR METHODS ***
     */
    @Override
    public void onAnimationStart(Animator animator) {
        int stateAAA = stateA + 63;
        stateB = stateAAA%128;
        if (stateAAA%2!=0){
            Object[] objectArray = null;
            int n = objectArray.length;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int headerVisibility;
        // A maximized panel shows its header and list (visibility 0) only once the width animation
        // has finished, because onMaximize leaves them hidden while the container is still
        // widening.
        if (minimized) {
            int stateAAA = stateA + 17;
            stateB = stateAAA % 128;
            headerVisibility = stateAAA % 2 == 0 ? 8 : 14;
        } else {
            headerVisibility = 0;
        }
        header.setVisibility(headerVisibility);
        int listVisibility = 8;
        if (minimized) {
            int stateAAA = stateB + 27;
            stateA = stateAAA % 128;
            if (stateAAA % 2 == 0) {
                listVisibility = 99;
            }
        } else {
            listVisibility = 0;
        }
        list.setVisibility(listVisibility);
        int stateAAA = stateB + 59;
        stateA = stateAAA % 128;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        int stateAAA = stateB + 111;
        stateA = stateAAA % 128;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        int stateAAA = stateB + 61;
        stateA = stateAAA % 128;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        int stateAAA = stateB + 77;
        stateA = stateAAA % 128;
        // On each frame the animated int becomes the container's width, and updateViewLayout
        // relayouts the container with it. Minimizing from 1080 px steps through decreasing widths
        // down to minimizedWidth.
        int value = (Integer) animator.getAnimatedValue();
        ViewGroup.LayoutParams layout = container.getLayoutParams();
        layout.width = value;
        container.setLayoutParams(layout);
        updateViewLayout(container, layout);

        // After each width change, the toolbar is passed the container's current x position.
        toolbar.updateVisibility(container.getX());
        stateAAA = stateA + 59;
        stateB = stateAAA % 128;
        if (stateAAA % 2 != 0) {
            Object[] objectArray = null;
            int n = objectArray.length;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The new width is stored even while the panel is minimized, so a later onMaximize widens
        // to the current size.
        width = w;

        // A minimized container keeps its collapsed width; otherwise it is stretched to the new
        // panel width.
        if (!minimized) {
            int stateAAA = stateB + 115;
            stateA = stateAAA % 128;
            ViewGroup.LayoutParams layout = container.getLayoutParams();
            layout.width = width;
            container.setLayoutParams(layout);
            updateViewLayout(container, layout);
            if (stateAAA % 2 == 0) {
                Object[] objectArray = null;
                int n = objectArray.length;
            }
            stateAAA = stateB + 3;
            stateA = stateAAA % 128;
        }

        final ExpandablePanel panel = this;
        // The layout request is posted, so it runs after the current layout pass instead of during
        // it.
        post(new Runnable() {
            @Override
            public void run() {
                panel.requestLayout();
            }
        });

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // Recomputes the list height from the new screen height; after rotating to a landscape
        // screen 1080 px tall, the list becomes 324 px.
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                (int)(Resources.getSystem().getDisplayMetrics().heightPixels * 0.3));
        relativeParams.addRule(RelativeLayout.BELOW, header.getId());
        list.setLayoutParams(relativeParams);
        super.onConfigurationChanged(newConfig);
        int stateAAA = stateA + 105;
        stateB = stateAAA % 128;
        if (stateAAA % 2 != 0) {
            Object[] objectArray = null;
            int n = objectArray.length;
        }
    }

    /*
     * *** MOVING AROUND ***
     */
    public final class DragListener implements View.OnTouchListener {

        private ExpandablePanel owner;
        /**
         * Distance from the panel's Y to the finger's raw Y at ACTION_DOWN; it stays the same for
         * the whole drag.
         */
        private float dragOffset = 0f;
        /**
         * Set only at ACTION_DOWN, so the direction of a move is judged against where the drag
         * started.
         */
        private float lastRawY = 0f;
        /**
         * Taken from getTop on every event. setY changes only the translation, so this stays at
         * the laid-out position, which is the lowest Y the drag allows.
         */
        private float topLimit = 0f;

        public DragListener() {
            owner = ExpandablePanel.this;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            ExpandablePanel panel = owner;
            topLimit = panel.getTop();

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // With the panel at Y 800 and the finger at raw Y 1000, the offset is -200, so
                    // a finger later at 900 puts the panel at 700.
                    dragOffset = panel.getY() - motionEvent.getRawY();
                    lastRawY = motionEvent.getRawY();
                    owner.setPressed(true);
                    // Returning false on down and move passes the event on to the toolbar's own
                    // touch handling.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float y = panel.getY();
                    // At or above the top edge with the finger at or above its start point: snap
                    // back to 0 if past it, and ignore the move.
                    if (y <= 0 && lastRawY >= motionEvent.getRawY()) {
                        if (y < 0) {
                            panel.setY(0);
                        }
                        return false;
                    } else if (y >= topLimit && lastRawY <= motionEvent.getRawY()) {
                        if (y > topLimit) {
                            panel.setY(topLimit);
                        }
                        return false;
                    }

                    panel.setY(motionEvent.getRawY() + dragOffset);
                    // Sets the existing params again to request a relayout; the cast requires the
                    // parent to have given the panel FrameLayout params.
                    panel.setLayoutParams((FrameLayout.LayoutParams)panel.getLayoutParams());
                    panel.invalidate();
                    return false;
                case MotionEvent.ACTION_UP:
                    // ACTION_UP clears the pressed state and consumes the event; other actions
                    // also return true.
                    owner.setPressed(false);
                    return true;
                default:
            }
            return true;
        }
    }

    /*
     * *** MINIMIZE ***
     */
    @Override
    public void onMinimize() {
        int stateAAA = stateA + 59;
        stateB = stateAAA % 128;
        // The header and list are hidden at once, before the container starts shrinking to
        // minimizedWidth, so they are never drawn inside the narrow width.
        minimized = true;
        header.setVisibility(GONE);
        list.setVisibility(GONE);
        animateWidth(width, minimizedWidth);
        stateAAA = stateB + 43;
        stateA = stateAAA % 128;
    }

    @Override
    public void onMaximize() {
        int stateAAA = stateB + 111;
        stateA = stateAAA % 128;
        // Widens from minimizedWidth back to the width last recorded by onSizeChanged; the header
        // and list stay hidden until onAnimationEnd.
        minimized = false;
        animateWidth(minimizedWidth, width);
        stateAAA = stateA + 83;
        stateB = stateAAA % 128;
        if (stateAAA % 2 != 0) {
            Object[] objectArray = null;
            int n = objectArray.length;
        }
    }

    /**
     * Decodes a string by reverse lookup in charTable.
     * @param shift index shift into charTable
     * @param codes encoded text as codes, used when both flags are off
     * @param chars encoded text as chars, used when only tableFlag is set
     * @param encoded encoded text as bytes, used when byteFlag is set
     * @return decoded String
     */
    private static String decode(int shift, int[] codes, String chars, String encoded){
        try {
            Object e = chars;
            byte[] bytes = (byte[]) ((encoded != null) ? encoded.getBytes("") : encoded);
            int start = 0;
            if (chars != null) {
                int stateAAA = stateA + 111;
                stateB = stateAAA % 128;
                e = chars.toCharArray();
                if (stateAAA % 2 != 0) {
                    int n = 22 / 0;
                }
            }
            char[] text = (char[]) e;
            char[] table = charTable;
            int offset = decodeOffset;
            char[] temp;
            if (byteFlag) {
                int stateAAA = stateA + 71;
                stateB = stateAAA % 128;
                int length = bytes.length;
                temp = new char[length];
                if (stateAAA % 2 != 0) {
                    start = 1;
                }
                // The output is built in reverse: character h comes from input position
                // length-1-h, looked up in charTable at an index moved by shift, then lowered by
                // decodeOffset.
                for (int h = start; h < length; h++) {
                    temp[h] = (char)((table[bytes[(length-1)-h]+shift])-offset);
                }
                return new String(temp);
            }
            if (tableFlag) {
                int length = text.length;
                temp = new char[length];
                int stateAAA = stateB + 83;
                stateA = stateAAA % 128;
                for (int h = 0; h < length; h++) {
                    temp[h] = (char)((table[text[(length-1)-h]-shift])-offset);
                }
                return new String(temp);
            }
            int length = codes.length;
            temp = new char[length];
            for (int h = 0; h < length; h++) {
                int stateAAA = stateB + 97;
                stateA = stateAAA % 128;
                temp[h] = (char)((table[codes[(length-1)-h]-shift])-offset);
                stateAAA = stateA + 41;
                stateB = stateAAA % 128;
            }
            return new String(temp);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is rethrown as-is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions unchanged without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
  
}
