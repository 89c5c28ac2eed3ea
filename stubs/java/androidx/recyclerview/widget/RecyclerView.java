package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview's RecyclerView (an AAR that Maven Central does not serve): it
 * makes and binds a view holder for every item of its adapter and lays them out in a row, a column
 * or a grid, as its layout manager says, with the item decorations' offsets. It does not scroll or
 * recycle.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();
    private final State state = new State();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        // A null manager throws here, whereas the library accepts null to detach the current one.
        layout.recyclerView = this;
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // A null adapter throws here, whereas the library accepts null and removes the items.
        adapter.recyclerView = this;
        populate();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        // Listeners are stored but never called here, unlike the library, which calls them as the
        // view scrolls.
        scrollListeners.add(listener);
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    /** Drops the current rows and makes and binds one holder for each item of the adapter. */
    @SuppressWarnings("unchecked")
    void populate() {
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
            adapter.onViewRecycled(holder);
        }
        holders.clear();
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            holders.add(holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
        requestLayout();
    }

    private Rect offsets(View child) {
        Rect total = new Rect();
        Rect rect = new Rect();
        for (ItemDecoration decoration : decorations) {
            rect.setEmpty();
            decoration.getItemOffsets(rect, child, this, state);
            total.left += rect.left;
            total.top += rect.top;
            total.right += rect.right;
            total.bottom += rect.bottom;
        }
        return total;
    }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
    }

    private int spans() {
        return layoutManager == null ? 1 : layoutManager.spanCount;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        int height = MeasureSpec.getSize(heightSpec);
        int along = 0;
        int across = 0;
        int spans = spans();
        int cell = (width - getPaddingLeft() - getPaddingRight()) / spans;
        int rowExtent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offset = offsets(child);
            LayoutParams lp = child.getLayoutParams();
            if (horizontal()) {
                child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                        getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom() + offset.top + offset.bottom, lp.height));
                along += child.getMeasuredWidth() + offset.left + offset.right;
                across = Math.max(across, child.getMeasuredHeight() + offset.top + offset.bottom);
            } else {
                // Each item is forced to its cell width, ignoring lp.width, unlike the library's
                // layout managers, which measure it against lp.width.
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cell - offset.left - offset.right), MeasureSpec.EXACTLY),
                        getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height));
                rowExtent = Math.max(rowExtent, child.getMeasuredHeight() + offset.top + offset.bottom);
                if (i % spans == spans - 1 || i == getChildCount() - 1) {
                    along += rowExtent;
                    rowExtent = 0;
                }
            }
        }
        if (horizontal()) {
            setMeasuredDimension(resolveSize(along + getPaddingLeft() + getPaddingRight(), widthSpec),
                    resolveSize(across + getPaddingTop() + getPaddingBottom(), heightSpec));
        } else {
            setMeasuredDimension(width, resolveSize(along + getPaddingTop() + getPaddingBottom(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int spans = spans();
        int cell = (r - l - getPaddingLeft() - getPaddingRight()) / spans;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowExtent = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            Rect offset = offsets(child);
            if (horizontal()) {
                child.layout(x + offset.left, y + offset.top, x + offset.left + child.getMeasuredWidth(),
                        y + offset.top + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + offset.left + offset.right;
            } else {
                int cx = getPaddingLeft() + (i % spans) * cell + offset.left;
                child.layout(cx, y + offset.top, cx + child.getMeasuredWidth(), y + offset.top + child.getMeasuredHeight());
                rowExtent = Math.max(rowExtent, child.getMeasuredHeight() + offset.top + offset.bottom);
                if (i % spans == spans - 1) {
                    y += rowExtent;
                    rowExtent = 0;
                }
            }
        }
    }

    /** Supplies the item views of a RecyclerView and binds its data to them. */
    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_POSITION;
        }

        public void onViewRecycled(VH holder) {
        }

        /**
         * Rebuilds every holder at once, whereas the library only marks the data changed and
         * rebinds on its next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.populate();
            }
        }
    }

    /** One item's view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final void setIsRecyclable(boolean recyclable) {
        }
    }

    /** Adds offsets around item views. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    /** Placement of the item views: a row or a column of spanCount items abreast. */
    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL;
        int spanCount = 1;
        RecyclerView recyclerView;

        public int getWidth() {
            return recyclerView == null ? 0 : recyclerView.getWidth();
        }

        public int getPaddingRight() {
            return recyclerView == null ? 0 : recyclerView.getPaddingRight();
        }

        public int getPaddingTop() {
            return recyclerView == null ? 0 : recyclerView.getPaddingTop();
        }
    }

    /** Receives scroll events. */
    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    /** The state handed to item decorations. */
    public static class State {
    }
}
