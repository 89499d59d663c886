/*
 * Concrete binding for the prohibit-speech layout. sViewsWithIds gives four view ids the slots 1
 * to 4, mapBindings fills a five-slot array from the inflated tree, and the private constructor
 * casts those slots into the base class fields. The dirty flag is set in the constructor and
 * cleared by executeBindings, which updates no view because the layout declares no variables.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityProhibitSpeechBindingImpl extends ActivityProhibitSpeechBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_title_back, 1);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.tvContent, 2);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.txtSure, 3);
    sViewsWithIds.put(com.galrodex.zaldador.R.id.rlvTimes, 4);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityProhibitSpeechBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityProhibitSpeechBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the base constructor order ivTitleBack, rlvTimes, tvContent, txtSure,
    // so the slots used are 1, 4, 2, 3 rather than 1 to 4 in sequence. For example, rlvTimes comes
    // from slot 4, which sViewsWithIds assigns to R.id.rlvTimes.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[3]
      );
    // Slot 0 is the root ConstraintLayout, which has no entry in the id table; its tag is cleared
    // before setRootTag links this binding to it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
