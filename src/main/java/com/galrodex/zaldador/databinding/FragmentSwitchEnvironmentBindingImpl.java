/*
 * Concrete binding for fragment_switch_environment that finds the layout's views once, through a
 * table from view id to array slot, and hands them to the abstract parent. No variable is stored
 * and no field change is handled, so mDirtyFlags only records a requested rebind: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentSwitchEnvironmentBindingImpl extends FragmentSwitchEnvironmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewHandle, 1);
    sViewsWithIds.put(R.id.tv_current, 2);
    sViewsWithIds.put(R.id.rlv_environment, 3);
    sViewsWithIds.put(R.id.tv_Sure, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSwitchEnvironmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 5 slots, slot 0 for the root and one per id in sViewsWithIds; the view
    // with id tv_current lands in bindings[2].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentSwitchEnvironmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order, 3, 2, 4, 1; the 0 means no observable
    // fields are tracked.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.BottomSheetDialogRecyclerView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
        , (android.view.View) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones start value of mDirtyFlags with 1 and schedules a rebind.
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
    // Reports any variable id as set while storing nothing.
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
