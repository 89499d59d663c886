/*
 * Concrete binding for the scanner add-friend layout. A static table maps six view ids to slots 1
 * to 6, mapBindings fills a seven-slot array from the inflated root, and the private constructor
 * casts each slot into the matching base class field. The layout declares no variables or observed
 * fields, so the dirty flag only tracks whether executeBindings has run since the last
 * invalidateAll.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityScannerAddFriendBindingImpl extends ActivityScannerAddFriendBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.scanner_view, 1);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.viewfinder_content, 2);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_title_back, 3);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_title_name, 4);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_bg, 5);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_my_qr_code, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityScannerAddFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 7 is the six id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityScannerAddFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked per parameter. ivMyQrCode, first in the base constructor, is taken from
    // bindings[6] because R.id.iv_my_qr_code maps to 6, while scannerView comes from bindings[1].
    // A slot holding a view of another class fails the cast.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[3]
      , (android.view.SurfaceView) bindings[1]
      , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
      , (android.widget.TextView) bindings[4]
      , (com.google.zxing.view.ViewfinderView) bindings[2]
      );
    // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag links this binding to
    // the root and invalidateAll schedules the first rebind.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
