/*
 * Builds the search-screen binding from an inflated view tree. A static table maps the four view
 * ids to slots 1 to 4 of the array that mapBindings fills, and slot 0 holds the root
 * ConstraintLayout. The private constructor casts each slot into the matching parent field. The
 * layout declares no variables or observed fields, so the dirty flag only records whether a rebind
 * is pending. executeBindings clears that flag without touching any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;

public class FragmentPersonalDynamicSearchBindingImpl extends FragmentPersonalDynamicSearchBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each number here is an array slot, and the constructor casts by it. For example, cetSearch
    // is put at 3 and read as bindings[3]. A slot changed here without changing its cast would
    // hand the wrong view to a field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flSearchContainer, 1);
    sViewsWithIds.put(R.id.llSearch, 2);
    sViewsWithIds.put(R.id.cetSearch, 3);
    sViewsWithIds.put(R.id.txtCancel, 4);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentPersonalDynamicSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 5 is the root in slot 0 plus the four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPersonalDynamicSearchBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ClearEditText) bindings[3]
        , (FrameLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // setRootTag then ties this binding to the root view, so the root's own tag must not carry a
    // stale value.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Starting invalidated schedules a first binding pass through requestRebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is assigned, not ORed, because the one bit stands for the whole layout.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Returns true from construction until executeBindings runs, because the field starts with
      // every bit set and invalidateAll sets 0x1.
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
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so no field change can make this binding
    // dirty.
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
