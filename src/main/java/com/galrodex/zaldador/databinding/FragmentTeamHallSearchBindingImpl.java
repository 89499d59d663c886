/*
 * Concrete binding for fragment_team_hall_search that finds its three views by id in one pass and
 * hands them to the abstract parent, keeping the LinearLayout root privately. executeBindings
 * writes nothing, so mDirtyFlags only marks a requested rebind between invalidateAll and the next
 * execution.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentTeamHallSearchBindingImpl extends FragmentTeamHallSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 index the mapBindings array; slot 0 is the root, giving the length of 4 used
    // below.
    sViewsWithIds.put(R.id.cetSearch, 1);
    sViewsWithIds.put(R.id.txtCancel, 2);
    sViewsWithIds.put(R.id.fl_search_content, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTeamHallSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentTeamHallSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // fl_search_content sits in slot 3 yet is the second argument, matching the parent's parameter
    // order.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.ClearEditText) bindings[1]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs after the field initializer, replacing the all-ones dirty value with 1 and requesting
    // the first rebind.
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
    // True for every id; nothing is stored.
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
