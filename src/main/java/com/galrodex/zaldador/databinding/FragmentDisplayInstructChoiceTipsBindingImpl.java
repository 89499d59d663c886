/*
 * Concrete binding for fragment_display_instruct_choice_tips: it fills two view slots and tracks a
 * single dirty flag, and there is no variable to bind. The public constructor lets mapBindings
 * place the root LinearLayout in slot 0 and txt_known in slot 1, and the private constructor
 * passes slot 1 up as txtKnown. invalidateAll sets the flag and schedules a rebind, and
 * hasPendingBindings reports it until executeBindings clears it under the same lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDisplayInstructChoiceTipsBindingImpl extends FragmentDisplayInstructChoiceTipsBinding {

  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final  SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // txt_known goes to slot 1; slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.txt_known, 1);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDisplayInstructChoiceTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus the one mapped id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentDisplayInstructChoiceTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag before setRootTag records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value here counts as a pending binding.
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
      // With no expressions in the layout, executing bindings only resets the flags.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so the binding is pending from construction until the first
   * executeBindings.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
