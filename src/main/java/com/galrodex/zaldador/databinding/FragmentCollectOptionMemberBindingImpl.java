/*
 * Concrete binding for fragment_collect_option_member that also drives the included title_bar
 * layout. mapBindings fills five slots: the root LinearLayout in 0, the included TitleBarBinding
 * in 1, and the search field and two lists in 2 to 4. The title bar is registered as contained
 * local field 0. Its invalidation, pending state, lifecycle owner and execution all pass through
 * to the nested binding. A field-0 change from the title bar sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings clears both bits and then runs the title bar's pending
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

public class FragmentCollectOptionMemberBindingImpl extends FragmentCollectOptionMemberBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // IncludedLayouts(5) must be as large as the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // This means the child of view 0 tagged title_bar is an include of R.layout.title_bar, and its
    // binding goes into slot 1.
    sIncludes.setIncludes(0, 
        new String[] {"title_bar"},
        new int[] {1},
        new int[] {R.layout.title_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cetSearch, 2);
    sViewsWithIds.put(R.id.rv_member, 3);
    sViewsWithIds.put(R.id.rv_search, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentCollectOptionMemberBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentCollectOptionMemberBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for titleBar, which onFieldChange sends to
    // onChangeTitleBar.
    super(bindingComponent, root, 1
        , (com.galrodex.zaldador.widget.ClearEditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the parent of titleBar, so the title bar's bind passes can be driven from
    // here.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the full-invalidate bit. Bit 0x1 is set only by onChangeTitleBar.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the parent alone would leave the included title bar's values stale.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Even when this binding is clean, pending work in the included title bar still counts.
    if (titleBar.hasPendingBindings()) {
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
    // Forwards the same owner so the nested binding's lifecycle-aware observers start and stop
    // with this one.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local field 0 is the title bar, and other local ids are not handled.
      case 0 :
        return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
    }
    return false;
  }
  // field id 0 means every field of the included title bar changed
  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // Returning true tells ViewDataBinding the change matters and a rebind is requested. Any other
    // fieldId returns false and leaves the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after this binding's own flags are cleared, and flushes the title bar's pending
    // bindings.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
