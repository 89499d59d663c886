/*
 * Concrete binding for fragment_dynamic_search, with no included layouts and no observed fields.
 * mapBindings fills an eighteen-slot array: the root ConstraintLayout goes in slot 0 and seventeen
 * views located by id go in slots 1 to 17. The constructor casts each slot into its superclass
 * field. A single dirty bit marks pending work, and executeBindings only clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDynamicSearchBindingImpl extends FragmentDynamicSearchBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so no included-layout table is given.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the constructor; for example R.id.cetSearch goes to
    // slot 13, which is cast to ClearEditText and becomes cetSearch.
    sViewsWithIds.put(R.id.search_panel, 1);
    sViewsWithIds.put(R.id.vp2Content, 2);
    sViewsWithIds.put(R.id.mask_view, 3);
    sViewsWithIds.put(R.id.ll_result_layout, 4);
    sViewsWithIds.put(R.id.nsContent, 5);
    sViewsWithIds.put(R.id.clRecommendSearch, 6);
    sViewsWithIds.put(R.id.tvHistorySearch, 7);
    sViewsWithIds.put(R.id.ivClearHistory, 8);
    sViewsWithIds.put(R.id.rvHistorySearch, 9);
    sViewsWithIds.put(R.id.tvHotSearch, 10);
    sViewsWithIds.put(R.id.rvHotSearch, 11);
    sViewsWithIds.put(R.id.llSearch, 12);
    sViewsWithIds.put(R.id.cetSearch, 13);
    sViewsWithIds.put(R.id.txtCancel, 14);
    sViewsWithIds.put(R.id.ll_tabLayout, 15);
    sViewsWithIds.put(R.id.tabLayout, 16);
    sViewsWithIds.put(R.id.tab_underline, 17);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentDynamicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 18 means the root in slot 0 plus seventeen views by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentDynamicSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 agrees with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.ClearEditText) bindings[13]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.ImageView) bindings[8]
        , (androidx.constraintlayout.widget.Group) bindings[4]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[15]
        , (android.view.View) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[1]
        , (com.google.android.material.tabs.TabLayout) bindings[16]
        , (android.view.View) bindings[17]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
        , (android.widget.TextView) bindings[14]
        , (androidx.viewpager2.widget.ViewPager2) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag attaches this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag 0, the only bit in use, and schedules a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value reports pending work, and there is no child binding to ask.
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
      // Only resets the flags, because nothing is bound into the views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
