/*
 * Concrete binding for the select game circle layout. Two view ids get slots 1 and 2, mapBindings
 * fills a three-slot array from the root view, and the private constructor casts slot 1 to
 * RecyclerView and slot 2 to MediumTv for the base fields. With no variables declared,
 * invalidateAll and executeBindings only set and clear a dirty flag.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySelectGameCircleBindingImpl extends ActivitySelectGameCircleBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_recommend_circle, 1);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_choose, 2);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivitySelectGameCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3 covers slot 0 for the root and the two mapped ids; sIncludes is null because nothing
    // is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivitySelectGameCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
      );
    // The root LinearLayout sits in slot 0. After its tag is cleared, setRootTag ties this binding
    // to it, and invalidateAll schedules the first rebind.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any variable id and returns true without storing anything, since this layout declares
   * no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Clears the flag set by invalidateAll, so hasPendingBindings turns false; no view is touched.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
