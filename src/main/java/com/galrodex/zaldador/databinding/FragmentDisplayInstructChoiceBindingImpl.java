/*
 * Concrete binding for fragment_display_instruct_choice that finds its views and keeps a
 * dirty-flag word, with no variables or expressions to evaluate. The public constructor has
 * mapBindings fill four slots: slot 0 is the root LinearLayout and slots 1 to 3 come from
 * sViewsWithIds. The private constructor hands those slots to the abstract parent in that parent's
 * argument order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the instance lock, so a requested rebind counts as pending until executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDisplayInstructChoiceBindingImpl extends FragmentDisplayInstructChoiceBinding {

  /**
   * With no included layouts, mapBindings only looks for the ids listed below.
   */
  private static final  ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final  SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is kept for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtGuide, 1);
    sViewsWithIds.put(R.id.rlv_instructions, 2);
    sViewsWithIds.put(R.id.txtCancel, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentDisplayInstructChoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the slot count: the root plus the three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentDisplayInstructChoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 3 and 1 feed the list, the cancel text and the guide image, in the parent
    // constructor's order.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on root so a later bind of the
    // same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit used; any non-zero value makes hasPendingBindings return true.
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
      // Nothing is bound from variables here, so a rebind only clears the flags.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with every bit set, so the binding counts as pending even before the constructor's
   * invalidateAll sets 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
