package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout;

/**
 * A helper class used to keep track of the layout position and the items of the current line.
 *
 */
public final class Anchor {

  // compared against the state's count to force a wrap
  public int index;

  // the layout state this anchor belongs to
  public LayoutPosition state;

  public Anchor() {
  }

  /**
   * Creates an anchor for the given layout state.
   */
  public static Anchor forState(LayoutPosition position) {
    Anchor anchor = new Anchor();
    // The state is shared, not copied, so changes made through it are seen by every holder of the
    // same object.
    anchor.state = position;
    return anchor;
  }

}
