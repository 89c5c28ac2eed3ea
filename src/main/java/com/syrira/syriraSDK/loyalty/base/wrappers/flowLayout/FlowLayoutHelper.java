package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout;

import android.graphics.Point;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A helper class for laying out items in lines.
 *
 */
public final class FlowLayoutHelper {

  RecyclerView.LayoutManager layoutManager;
  RecyclerView recyclerView;

  public FlowLayoutHelper(RecyclerView.LayoutManager layoutManager, RecyclerView recyclerView) {
    this.layoutManager = layoutManager;
    this.recyclerView = recyclerView;
  }

  /**
   * Determine if a wrap occurred at this point.
   *
   */
  public static boolean needsWrap(int anchorSize, final int itemSize, final int minEdge, final int maxEdge, Anchor anchor) {
    // A positive count forces a wrap once the anchor index reaches it, before any size is checked.
    if (hasItems(anchor.state) && anchor.index == anchor.state.count) {
      return true;
    }
    switch (anchor.state.alignment) {
      // Going RTL
      case Alignment.RIGHT:
        // Lines grow leftward here; e.g. anchor 50, item 80, minEdge 0 wraps because 50 - 80 = -30
        // < 0.
        return (anchorSize - itemSize) < minEdge;
      // Going LTR
      default:
        // Lines grow rightward; e.g. anchor 300, item 80, maxEdge 360 wraps because 380 > 360.
        return (anchorSize + itemSize) > maxEdge;
    }
  }

  public static boolean hasItems(LayoutPosition layoutPosition) {
    return layoutPosition.count > 0;
  }

  private int getRightEdge() {
    return layoutManager.getWidth() - layoutManager.getPaddingRight();
  }

  /**
   * @return the space left until the end of the visible RecyclerView area.
   */
  public final int getAvailableWidth() {
    // Width minus the layout manager's right padding and the RecyclerView's left padding, e.g. 400
    // - 16 - 16 = 368.
    return getRightEdge() - recyclerView.getPaddingLeft();
  }


  /**
   * Determines whether a line starts at the right edge or at the left padding,
   * depending on the alignment of the anchor's state.
   *
   * @param anchor the flow layout position and item position
   * @return the start point of the line.
   */
  public final Point getStartPoint(Anchor anchor) {
    switch (anchor.state.alignment) {
      // Going RTL
      case Alignment.RIGHT:
        return new Point(getRightEdge(), layoutManager.getPaddingTop());
      // Going LTR
      default:
        return new Point(recyclerView.getPaddingLeft(), layoutManager.getPaddingTop());
    }
  }
}
