/*
 * Concrete binding for view_dynamic_list_head: it finds its views once, when it is built, and
 * afterwards tracks only a dirty flag, because setVariable and onFieldChange act on nothing. The
 * public constructor maps the view tree into a five-slot array. The private constructor hands the
 * slots to the parent's fields and then marks the binding dirty, which schedules a rebind.
 * executeBindings only clears the flag, so a rebind changes no view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ViewDynamicListHeadBindingImpl extends ViewDynamicListHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to a slot in the bindings array. Slot 0 is taken by the root view, so the
   * highest slot here, 4, makes the array size 5 that is passed to mapBindings.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rv_component_list, 1);
    sViewsWithIds.put(R.id.rv_sorting, 2);
    sViewsWithIds.put(R.id.common_question_layout, 3);
    sViewsWithIds.put(R.id.sort_placeholder, 4);
  }

  public ViewDynamicListHeadBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ViewDynamicListHeadBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root LinearLayout, so it becomes llDynamicHeader. A local field count of zero
    // means no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.question.CommonQuestionLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.view.View) bindings[4]
        );
    // Clears the tag on the root once mapping is done; setRootTag then records this binding on the
    // root view.
    this.llDynamicHeader.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the flag to the single bit 0x1, not all ones. Any nonzero value makes
        // hasPendingBindings return true until executeBindings runs.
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
    // Returns true for every variable id and keeps no value.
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
