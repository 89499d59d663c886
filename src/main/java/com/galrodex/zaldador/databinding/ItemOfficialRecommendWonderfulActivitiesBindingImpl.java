/*
 * Concrete binding for the wonderful-activities layout. Three ids map to slots 1 to 3, and
 * mapBindings fills a four-slot array whose slot 0 is the root ConstraintLayout. The private
 * constructor passes those slots to the parent in its parameter order. With no variables bound,
 * invalidateAll sets the dirty word, hasPendingBindings tests it and executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class ItemOfficialRecommendWonderfulActivitiesBindingImpl extends ItemOfficialRecommendWonderfulActivitiesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_activity_title, 1);
    sViewsWithIds.put(R.id.tv_activity_center, 2);
    sViewsWithIds.put(R.id.rv_activity, 3);
  }

  public ItemOfficialRecommendWonderfulActivitiesBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemOfficialRecommendWonderfulActivitiesBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parent order differs from slot order: the root in slot 0 becomes clActivity, slot 3 the
    // list, slot 2 the center text and slot 1 the title.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (NonInterceptingRecyclerView) bindings[3]
        , (TextView) bindings[2]
        , (MediumTv) bindings[1]
        );
    // The root is reached through clActivity because no separate root field is kept; its layout
    // tag is cleared before setRootTag attaches this binding to it.
    this.clActivity.setTag(null);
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
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
