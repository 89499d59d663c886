/*
 * Concrete binding for fragment_dynamic_list, with no included layouts and no observed fields.
 * mapBindings fills an eight-slot array: the root FrameLayout goes in slot 0 and seven views found
 * by id go in slots 1 to 7. The constructor casts these slots into the superclass fields. One
 * dirty bit tracks pending state, and executeBindings only clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDynamicListBindingImpl extends FragmentDynamicListBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so mapBindings receives null here.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number must match a cast in the constructor; for example R.id.srl_dynamic maps to
    // slot 1, which becomes srlDynamic.
    sViewsWithIds.put(R.id.srl_dynamic, 1);
    sViewsWithIds.put(R.id.vrv_dynamic, 2);
    sViewsWithIds.put(R.id.fl_search, 3);
    sViewsWithIds.put(R.id.ll_search, 4);
    sViewsWithIds.put(R.id.flBottomTools, 5);
    sViewsWithIds.put(R.id.ivRefresh, 6);
    sViewsWithIds.put(R.id.ivToTop, 7);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentDynamicListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // An array size of 8 means the root plus seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentDynamicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 matches onFieldChange, which ignores every notification.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's tag so setRootTag can attach this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Flag 0 is the only bit in use.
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
      // Clearing the flags is the whole pass, since no values are written into views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
