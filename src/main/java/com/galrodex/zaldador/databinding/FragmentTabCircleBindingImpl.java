/*
 * Concrete binding for fragment_tab_circle that locates six views by id in one pass and passes
 * them to the abstract parent, keeping the FrameLayout root privately. Nothing is bound in
 * executeBindings, so mDirtyFlags just tracks whether a rebind was requested since the last run.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentTabCircleBindingImpl extends FragmentTabCircleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array from mapBindings, with slot 0 kept for the root; they need not
    // follow field order, e.g. circle_container is slot 6 while its field is the parent's second
    // argument.
    sViewsWithIds.put(R.id.circle_bg, 1);
    sViewsWithIds.put(R.id.llContent, 2);
    sViewsWithIds.put(R.id.iv_circle_subscribe, 3);
    sViewsWithIds.put(R.id.tv_circle_name, 4);
    sViewsWithIds.put(R.id.ivDynamicSearch, 5);
    sViewsWithIds.put(R.id.circle_container, 6);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentTabCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 equals the six mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentTabCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.LinearLayout) bindings[2]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, so the all-ones start value of mDirtyFlags is replaced by
    // 1 before the first rebind is requested.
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
    // Any variable id is reported as set, though nothing is kept.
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
