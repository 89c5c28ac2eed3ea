package com.syrira.syriraSDK.loyalty.base.wrappers.flowLayout;

/**
 * Side from which the items of a line are laid out.
 */
public @interface Alignment {

  // lines start at the left edge
  int LEFT = 1;

  // lines start at the right edge
  int RIGHT = 2;

}
