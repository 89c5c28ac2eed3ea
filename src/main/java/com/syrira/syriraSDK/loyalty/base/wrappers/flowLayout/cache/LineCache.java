package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout.cache;

import android.graphics.Point;
import android.util.SparseArray;

/**
 * Holds info for lines that have been laid out.
 *
 */
public final class LineCache {

  /**
   * The maximum number of items per line (0 or less for no limit).
   */
  final int maxItemsPerLine;
  /**
   * The total width allowed for each row.
   */
  public int maxWidth;

  /**
   * Items' sizes keyed to their adapter position.
   */
  public SparseArray<Point> itemSizes;

  /**
   * Lines keyed to their line number.
   */
  public SparseArray<Line> lines;

  /**
   * Whether the lines are locked against re-layout and invalidation.
   */
  public boolean frozen = false;

  public LineCache(int maxItemsPerLine, int maxWidth) {
    this.maxItemsPerLine = maxItemsPerLine;
    this.maxWidth = maxWidth;
    itemSizes = new SparseArray<>();
    lines = new SparseArray<>();
  }

  /**
   * Iterates to find the first item that hasn't been laid out and returns the index.
   *
   * @return the 0-based index of the first item to lay out, or -1 if every
   * item is already laid out.
   */
  private int getFirstUnlaidOutIndex() {
    // Lines are read by keys 0..n-1, so line keys must stay contiguous from 0.
    int startIndex = 0;
    int index;
    for (index = 0; index < lines.size(); index++) {
      Line line = lines.get(index);
      startIndex += line.itemCount;
    }
    // Compared against the number of stored sizes, so sizes are expected under keys 0..n-1; e.g.
    // lines of 4 and 8 items with 12 sizes give -1.
    if (startIndex >= itemSizes.size()) {
      return -1;
    }
    return startIndex;
  }

  private static void addToLine(Line line, Point size, int position) {
    line.itemCount++;
    line.totalWidth += size.x;
    line.maxHeight = size.y > line.maxHeight ? size.y : line.maxHeight;
    // Ties also move the index, so the last of equal heights wins; heights 40, 60, 60 at positions
    // 0 to 2 give index 2.
    if (size.y == line.maxHeight) {
      line.maxHeightIndex = position;
    }
  }

  private Line getLineOf(int anchor) {
    if (!hasWidth()) {
      return null;
    }
    int lineIndex = getLineIndexOf(anchor);
    return getLine(lineIndex);
  }

  /**
   * @param anchor the absolute index of an item in the data set
   * @return the line number corresponding to the {@code anchor},
   * or {@code -1} if no sizes have been set yet.
   */
  public final int getLineIndexOf(int anchor) {
    if (!hasWidth()) {
      return -1;
    }
    int searchCount = 0;
    for (int line = 0; line < lines.size(); line++) {
      searchCount += lines.get(line).itemCount;
      if (searchCount >= (anchor + 1)) {
        return line;
      }
    }
    return -1;
  }

  public final int clampCount(int startIndex, int itemCount) {
    // Trims the count to the stored sizes; e.g. 10 sizes, start 8, count 5 gives 2.
    return (startIndex + itemCount > itemSizes.size()) ? (itemSizes.size() - startIndex) : itemCount;
  }

  /**
   * @param lineIndex the line to fetch
   * @return the cached line
   */
  public final Line getLine(int lineIndex) {
    if (!hasWidth()) {
      return null;
    }
    return lines.get(lineIndex, null);
  }

  /**
   * Lays out all remaining items that have not yet been laid out.
   */
  public final void layoutLines() {
    if (!hasWidth()) {
      return;
    }
    if (frozen) {
      return;
    }

    int index = getFirstUnlaidOutIndex();
    Point dimensions = itemSizes.get(index, null);

    int lineNumber = lines.size();
    int newWidth = 0;
    int sequence = 0;

    // Get the last line, we might need to go back and add more items to it
    Line line = getLineOf(index);
    if (line == null) {
      line = new Line();
    } else {
      lineNumber = getLineIndexOf(index);
    }

    // The line might already have some room to fill in width, get it
    newWidth += line.totalWidth;

    while (dimensions != null) {
      newWidth += dimensions.x;
      sequence++;

      // An item closes the line when it would pass maxWidth or exceed maxItemsPerLine; widths 120,
      // 120, 100 with maxWidth 300 put the third item on a new line.
      boolean fitsInLine = newWidth <= maxWidth;
      boolean hasItemRoom = maxItemsPerLine <= 0 || sequence <= maxItemsPerLine;

      if (fitsInLine && hasItemRoom) {
        addToLine(line, dimensions, index);
      } else {
        // Store the finished line
        lines.put(lineNumber, line);

        // Start a new line with this item
        line = new Line();
        addToLine(line, dimensions, index);

        newWidth = dimensions.x;
        sequence = 1;
        lineNumber++;
      }
      dimensions = itemSizes.get(++index, null);
    }

    if (line.itemCount > 0) {
      lines.append(lineNumber, line);
    }
  }

  /**
   * Re-calculates the lines with the given maxWidth.
   *
   * @param maxWidth the new maxWidth
   */
  public final void setMaxWidth(int maxWidth) {
    this.maxWidth = maxWidth;
    // Clearing first makes layoutLines start again from item 0 with the new width.
    lines.clear();
    layoutLines();
  }

  /**
   * Removes items and re-lays out the lines.
   *
   * @param startIndex the index to start removing
   * @param itemCount  the count of items to remove
   */
  public final void removeItems(int startIndex, int itemCount) {
    if (!hasWidth()) {
      return;
    }

    // Our algorithm will treat all later lines as unfilled starting at the first
    // line broken by the removals, so we have to invalidate the lines here.
    invalidateLinesFrom(startIndex);

    // Now we're safe to nuke the items
    int count = clampCount(startIndex, itemCount);
    // Positions above the removed range are renumbered down by the removed count.
    for (int i = 0; i < count; i++) {
      itemSizes.remove(startIndex + i);
    }
    SparseArray<Point> shifted = new SparseArray<>();
    for (int i = 0; i < itemSizes.size(); i++) {
      int key = itemSizes.keyAt(i);
      shifted.put(key >= startIndex + count ? key - count : key, itemSizes.valueAt(i));
    }
    itemSizes.clear();
    for (int i = 0; i < shifted.size(); i++) {
      itemSizes.put(shifted.keyAt(i), shifted.valueAt(i));
    }
    // Re-draw the lines invalidated from the start index
    layoutLines();
  }

  /**
   * Sets an item's size and re-lays out the lines if it changed.
   *
   * @param pos  the adapter position
   * @param size the size to set the item to
   */
  public final void setItemSize(int pos, Point size) {
    if (!hasWidth()) {
      return;
    }

    // Only a new or changed size invalidates and re-lays out; an equal Point leaves the lines
    // untouched.
    if (itemSizes.get(pos, null) != null) {
      if (!itemSizes.get(pos).equals(size)) {
        invalidateLinesFrom(pos);
        itemSizes.put(pos, size);
        layoutLines();
      }
    } else {
      invalidateLinesFrom(pos);
      itemSizes.put(pos, size);
      layoutLines();
    }
  }

  public final boolean hasWidth() {
    return maxWidth > 0;
  }

  /**
   * @param lineNumber the number of the line in question
   * @return the absolute adapter index where the line starts at.
   */
  public final int getLineStartIndex(int lineNumber) {
    if (!hasWidth()) {
      return -1;
    }
    int index = 0;
    for (int position = 0; position < lineNumber; position++) {
      Line line = lines.get(position);
      index += line.itemCount;
    }
    return index;
  }

  /**
   * Invalidates (removes) the line at the given anchor and subsequent lines.
   *
   * @param anchor the anchor at which to invalidate lines
   */
  public final void invalidateLinesFrom(int anchor) {
    // While frozen, no lines are removed, and layoutLines also does nothing.
    if (frozen) {
      return;
    }
    int line = getLineIndexOf(anchor);

    Line theLine = lines.get(line, null);
    // When the anchor lies past every laid-out item, only the last line is dropped so that it can
    // be refilled.
    if (theLine == null && lines.size() > 0) {
      lines.remove(lines.size() - 1);
    }

    // Remove entire lines from the line number forward
    while (theLine != null) {
      lines.remove(line);
      theLine = lines.get(++line, null);
    }
  }

}
