package com.galrodex.mvvm.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 改写StateListDrawable
 */
public class ProxyDrawable extends StateListDrawable {

  /**
   * The last drawable added under the single-0 state set; it stays null until one is added, and a
   * later one replaces it.
   */
  public Drawable defaultDrawable;

  /**
   * Adds a new image and associated StateSet to this StateListDrawable.
   */
  @Override
  public void addState(int[] stateSet, Drawable drawable) {
    // a state set holding only 0 marks the default drawable
    if (stateSet != null && stateSet.length == 1 && stateSet[0] == 0) {
      defaultDrawable = drawable;
    }
    // Every state, including the default one, is still registered with the parent class.
    super.addState(stateSet, drawable);
  }
}
