/*
 * Fills the circle filter holder from the inflated tree. Three ids map to slots 1 to 3 of the
 * four-slot array from mapBindings, and the root LinearLayout takes slot 0. With no variables,
 * observed fields or included layouts, the dirty flag only marks that the first bind is pending
 * until executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public class FragmentSelectCollectCircleFilterBindingImpl extends FragmentSelectCollectCircleFilterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers fix where mapBindings stores each view, and the constructor below must cast the
    // same slots.
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.rlv_game, 2);
    sViewsWithIds.put(R.id.txtCancel, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentSelectCollectCircleFilterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSelectCollectCircleFilterBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // For example, slot 2, found by id rlv_game, becomes rlvGame, and slot 1 is passed as the
    // plain view.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[3]
        , (android.view.View) bindings[1]
        );
    // Slot 0 is the root; the cast fails if the layout's root is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, once every field is set.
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
    // Returns true for any id without storing the value.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag; nothing is applied to the views.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
