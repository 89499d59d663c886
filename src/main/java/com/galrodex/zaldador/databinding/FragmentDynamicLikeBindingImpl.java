/*
 * Concrete binding for fragment_dynamic_like, where an included title_bar layout becomes a child
 * binding. Two static tables tell mapBindings how to fill a three-slot array. Slot 0 is the root
 * LinearLayout, slot 1 is the title bar binding and slot 2 is the RecyclerView found by id. Dirty
 * state is one long of bit flags, read and written under synchronized(this). invalidateAll and
 * onChangeTitleLayout set bits, and executeBindings clears them and runs the title bar's pending
 * bindings.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;

public class FragmentDynamicLikeBindingImpl extends FragmentDynamicLikeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 3 to match the three binding slots; the include under slot 0 puts tag "title_bar" into
    // slot 1 with R.layout.title_bar.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    // nrv_dynamic is looked up by id into slot 2, the slot cast to RecyclerView below.
    sViewsWithIds.put(R.id.nrv_dynamic, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDynamicLikeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentDynamicLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observed field 0, which onFieldChange routes to
    // titleLayout.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag before setRootTag attaches this binding to root.
    this.mboundView0.setTag(null);
    // Registers the title bar binding as contained in this one.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so flag 1 replaces a pending flag 0; the title bar is
        // invalidated separately just after.
        mDirtyFlags = 0x2L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included title bar counts even when this binding's own flags are zero.
    if (titleLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Hands the same owner to the title bar so both bindings observe one lifecycle.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the only observed slot; any other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
    // field id 0 means every field of the included binding changed
    if (fieldId == 0) {
      synchronized(this) {
              // ORs in flag 0 so a pending flag 1 survives; returning true reports that a rebind
              // is needed.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Flags are cleared before the child runs, so a change arriving during execution sets a bit
      // again.
      mDirtyFlags = 0;
    }
    // This binding's only work is the title bar's pending bindings.
    executeBindingsOn(titleLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
