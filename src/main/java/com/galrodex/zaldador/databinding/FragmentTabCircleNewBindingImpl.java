/*
 * Concrete binding for fragment_tab_circle_new: one mapBindings pass over the root fills a 13-slot
 * array through a view-id table, and the constructor distributes those slots to the parent's
 * twelve fields, keeping the FrameLayout root itself. With no variables kept and no field changes
 * handled, mDirtyFlags just tells whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings resets it to 0.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentTabCircleNewBindingImpl extends FragmentTabCircleNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id maps to a slot in the bindings array; slot 0 is reserved for the root, which is why
    // the highest slot, 12 for ivFloating, gives a length of 13.
    sViewsWithIds.put(R.id.cl_root, 1);
    sViewsWithIds.put(R.id.cl_title, 2);
    sViewsWithIds.put(R.id.iv_title_bg, 3);
    sViewsWithIds.put(R.id.iv_title_bg_mask, 4);
    sViewsWithIds.put(R.id.iv_burger, 5);
    sViewsWithIds.put(R.id.ll_right_menu, 6);
    sViewsWithIds.put(R.id.iv_search, 7);
    sViewsWithIds.put(R.id.iv_pencil, 8);
    sViewsWithIds.put(R.id.tabCircleNewLayout, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
    sViewsWithIds.put(R.id.aiMateFloating, 11);
    sViewsWithIds.put(R.id.ivFloating, 12);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentTabCircleNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentTabCircleNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the parent's parameter order, not slot order: aiMateFloating comes from slot
    // 11, clRoot from 1, viewPager from 10.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.aiMate.AiMateFloating) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[9]
        , (androidx.viewpager2.widget.ViewPager2) bindings[10]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    // Returns false for every field id; the constructor passed a local field count of 0, so no
    // observable field is registered.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is updated.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
