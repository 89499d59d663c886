/*
 * Concrete binding for fragment_collect_dynamic. A six-slot array is filled by mapBindings using
 * the id table, and all six slots, root included, go straight to the base class fields. The root
 * becomes llContentLayout, so there is no separate root field. With nothing observed and no
 * variables, the single dirty bit only marks whether a bind pass is pending, and executeBindings
 * clears it without updating any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentCollectDynamicBindingImpl extends FragmentCollectDynamicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must agree with the casts in the private constructor, for example tvCircleSort
    // in slot 4 is cast to TextView.
    sViewsWithIds.put(R.id.cetSearch, 1);
    sViewsWithIds.put(R.id.txtCancel, 2);
    sViewsWithIds.put(R.id.tabLayout, 3);
    sViewsWithIds.put(R.id.tvCircleSort, 4);
    sViewsWithIds.put(R.id.vp2Content, 5);
  }

  public FragmentCollectDynamicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: ids 1 to 5 plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentCollectDynamicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0], the root found by mapBindings, is passed as llContentLayout.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.ClearEditText) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.llContentLayout.setTag(null);
    // Registers this binding on the root view so it can be found from the view later.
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
    // Every variable id is accepted, and nothing is stored.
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
