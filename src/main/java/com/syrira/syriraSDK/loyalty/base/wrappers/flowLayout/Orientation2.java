package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout;

/**
 * Side from which the items of a line are laid out.
 */
public @interface Orientation2 {

  // lines start at the left edge
  int HORIZONTAL = 1;

  // lines start at the right edge
  int VERTICAL = 2;

}
