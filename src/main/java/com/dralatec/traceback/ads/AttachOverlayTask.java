/*
 * Main-thread task, posted by TouchOverlay.attachOverlay, that adds a touch layer to its parent
 * group and hooks the layout listener onto that group.
 */
package com.dralatec.traceback.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.dralatec.traceback.SafeRunnable;

final class AttachOverlayTask extends SafeRunnable {
  private ViewGroup parent;
  private RelativeLayout overlay;
  private View.OnLayoutChangeListener listener;

  AttachOverlayTask(ViewGroup parent, RelativeLayout overlay, View.OnLayoutChangeListener listener) {
    this.parent = parent;
    this.overlay = overlay;
    this.listener = listener;
  }

  @Override
  public final void safeRun() {
    // Adds the overlay full size and makes sure the layout listener is registered only once.
    this.parent.addView(this.overlay, new ViewGroup.LayoutParams(-1, -1));
    // Removing first does nothing when the listener is not yet registered, and it avoids a
    // duplicate when this task runs again for the same parent.
    this.parent.removeOnLayoutChangeListener(this.listener);
    this.parent.addOnLayoutChangeListener(this.listener);
  }
}
