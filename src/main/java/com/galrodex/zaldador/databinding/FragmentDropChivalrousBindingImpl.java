/*
 * Concrete binding for fragment_drop_chivalrous. mapBindings fills five slots, with the root
 * FrameLayout in slot 0 and the four ids from sViewsWithIds in slots 1 to 4, and the private
 * constructor hands them to the abstract parent in its argument order. No separate root field is
 * kept because the parent already stores the root as flRoot. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings under the instance lock, and there are no
 * variables to bind.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDropChivalrousBindingImpl extends FragmentDropChivalrousBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to slots 1 to 4; slot 0 is the root.
    sViewsWithIds.put(R.id.iv_drop_light, 1);
    sViewsWithIds.put(R.id.iv_drop_gift, 2);
    sViewsWithIds.put(R.id.tv_gift, 3);
    sViewsWithIds.put(R.id.tv_gift_desc, 4);
  }

  public FragmentDropChivalrousBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: the root plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDropChivalrousBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 becomes ivDropGift and slot 1 ivDropLight, matching the parent's parameter order
    // rather than the slot order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // flRoot is the root view, so its tag is cleared here before setRootTag stores this binding on
    // root.
    this.flRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; any non-zero value makes a binding pending.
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
      // No expressions exist for this layout, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so the binding reads as pending until executeBindings first runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
