/*
 * Wires the prohibition layout from its inflated tree. Slot 0 holds the root LinearLayout, and
 * slot 2 holds the RecyclerView. Slot 1 holds the included title_bar layout, bound as a nested
 * TitleBarBinding. Invalidation, pending checks, the lifecycle owner and execution are each
 * forwarded to the nested binding, so it stays in step with this one. Dirty bit 0x1 records a
 * change reported by the title bar, and bit 0x2 records a full invalidation.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public class FragmentProhibitionBindingImpl extends FragmentProhibitionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The include table has three entries to match the binding array. The "title_bar" include
    // inside the root view at index 0 is inflated from R.layout.title_bar into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"title_bar"},
      new int[] {1},
      new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rv_prohibition, 2);
  }
  @NonNull
  private final LinearLayout rootLayout;

  public FragmentProhibitionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 3 covers the root, the included title bar and the RecyclerView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentProhibitionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 makes the title bar observed field 0, the only case onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[2]
        , (TitleBarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the nested binding as a child before the root tag is set and the first
    // invalidation runs.
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2, kept apart from the 0x1 that title-bar changes set.
        mDirtyFlags = 0x2L;
    }
    // Invalidates the title bar too, so a full refresh reaches the nested views.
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
    // Pending work in the title bar counts even when this binding's own flags are clear.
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
    // Gives the nested binding the same lifecycle owner as this one.
    titleLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears flags, then runs the title bar's pending bindings.
    executeBindingsOn(titleLayout);
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title bar, and any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleLayout((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(TitleBarBinding TitleLayout, int fieldId) {
    switch (fieldId) {
      // Only field id 0 marks bit 0x1 and requests a rebind by returning true. Every other field
      // id is ignored.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): null
    flag mapping end*/
}
