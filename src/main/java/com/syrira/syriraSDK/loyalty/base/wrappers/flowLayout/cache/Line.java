package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout.cache;

/**
 * Line info structure.
 *
 */
public final class Line {

  /**
   * This is a shared instance with public mutable fields, so writing to it changes it for every
   * user.
   */
  public static final Line EMPTY = new Line();

  /**
   * Item count on the line.
   */
  public int itemCount = 0;

  /**
   * Total calculated width (sum of widths of all items on the line).
   */
  public int totalWidth = 0;

  /**
   * Max height (largest of all item heights on the line).
   */
  public int maxHeight = 0;

  /**
   * Index of the item with max height (last one, in case of several items with same height).
   */
  public int maxHeightIndex = -1;

  public Line() {
  }

  @Override
  public Object clone() {
    // Copies all four fields into a fresh Line rather than calling super.clone().
    Line line = new Line();
    line.itemCount = this.itemCount;
    line.totalWidth = this.totalWidth;
    line.maxHeight = this.maxHeight;
    line.maxHeightIndex = this.maxHeightIndex;
    return line;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Line line = (Line) o;

    if (itemCount != line.itemCount) {
      return false;
    }
    if (totalWidth != line.totalWidth) {
      return false;
    }
    if (maxHeight != line.maxHeight) {
      return false;
    }
    return maxHeightIndex == line.maxHeightIndex;

  }

  @Override
  public int hashCode() {
    // Combines the same four fields that equals compares, so equal lines hash equally.
    int result = itemCount;
    result = 31 * result + totalWidth;
    result = 31 * result + maxHeight;
    result = 31 * result + maxHeightIndex;
    return result;
  }

  @Override
  public String toString() {
    return "Line{" +
            "itemCount=" + itemCount +
            ", totalWidth=" + totalWidth +
            ", maxHeight=" + maxHeight +
            ", maxHeightIndex=" + maxHeightIndex +
            '}';
  }
}
