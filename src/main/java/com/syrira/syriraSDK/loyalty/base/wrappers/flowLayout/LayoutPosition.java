package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout;

/**
 * A helper class used to hold the current state of a layout manager.
 *
 */
public final class LayoutPosition {

  // always start with the lines aligned left
  @Alignment
  public int alignment = Alignment.LEFT;

  // when positive, the number of items after which a line wraps
  public int count = 0;

  public LayoutPosition() {
  }

  /**
   * Creates a copy, since the class is mutable.
   */
  public static LayoutPosition copyOf(LayoutPosition other) {
    // Copies both fields into a new object, so later changes to the copy never reach the original
    // state.
    LayoutPosition layoutPosition = new LayoutPosition();
    layoutPosition.alignment = other.alignment;
    layoutPosition.count = other.count;
    return layoutPosition;
  }

}
