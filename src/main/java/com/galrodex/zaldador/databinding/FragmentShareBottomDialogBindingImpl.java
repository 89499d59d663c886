/*
 * Concrete binding for fragment_share_bottom_dialog, built from one pass over the inflated tree
 * into a nine-slot array. The layout has no includes and no observed fields. The dirty flag
 * therefore only records whether a rebind was requested, and executeBindings clears it without
 * setting any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentShareBottomDialogBindingImpl extends FragmentShareBottomDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags, so the include table is null.
    sIncludes = null;
    // Slots 1 to 8 are assigned by view id, with slot 0 being the root; for example R.id.rlvOpeate
    // maps to 4, which the constructor passes as rlvOpeate.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.flHeadContent, 1);
    sViewsWithIds.put(R.id.rlvContacts, 2);
    sViewsWithIds.put(R.id.rlvShare, 3);
    sViewsWithIds.put(R.id.rlvOpeate, 4);
    sViewsWithIds.put(R.id.view_line, 5);
    sViewsWithIds.put(R.id.tv_share_to_channel, 6);
    sViewsWithIds.put(R.id.rv_circle_channel, 7);
    sViewsWithIds.put(R.id.circle_channel_footer, 8);
  }
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * The slot count of 9 is the root plus the eight views that carry ids.
   */
  public FragmentShareBottomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Local field count 0 means nothing is observed; the root's tag is cleared, setRootTag marks the
   * root with this binding, and invalidateAll overwrites the all-ones initial flags with 0x1.
   */
  private FragmentShareBottomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[8]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets the single flag bit and schedules a rebind; there is no nested binding to invalidate.
   */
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
    return variableSet;
  }

  /**
   * Always false, because no local fields are registered for observation.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flags, so hasPendingBindings returns false afterwards.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
