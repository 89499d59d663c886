/*
 * Builds a FragmentQaCommentBinding from an inflated root. mapBindings fills a three-slot array in
 * which slot 0 is the root LinearLayout and slots 1 and 2 come from sViewsWithIds. Because the
 * root is itself a public field, it is kept there rather than in a separate private view. A single
 * dirty flag is set by the constructor and cleared by executeBindings, which is all the binding
 * work there is.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentQaCommentBindingImpl extends FragmentQaCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps R.id.nrv_dynamic to slot 1 and R.id.flEmptyLayout to slot 2; the root has no entry
   * because it always takes slot 0.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.nrv_dynamic, 1);
    sViewsWithIds.put(R.id.flEmptyLayout, 2);
  }

  public FragmentQaCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentQaCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes llRootLayout, so the root is passed to the superclass like any other view.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
    // Clears the root's tag through its public field after mapping has read it; setRootTag then
    // links this binding to root.
    this.llRootLayout.setTag(null);
    setRootTag(root);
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
      return false;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns true for any id and keeps nothing, because this layout defines no variables.
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the whole binding step here; afterwards hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
