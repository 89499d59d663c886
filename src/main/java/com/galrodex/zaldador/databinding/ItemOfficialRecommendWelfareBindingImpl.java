/*
 * Concrete binding for the welfare item layout. Its static table maps four view ids to slots 1 to
 * 4, and mapBindings fills a five-slot array whose slot 0 is the root LinearLayout. The private
 * constructor hands those slots to the abstract parent. The layout binds no variables, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a dirty word
 * without touching any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.NonScrollableRecyclerView;

public class ItemOfficialRecommendWelfareBindingImpl extends ItemOfficialRecommendWelfareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here are the indexes read back in the private constructor; for example
    // rv_day_and_video_welfare lands in slot 4 and becomes rvDayAndVideoWelfare.
    sViewsWithIds.put(R.id.cv_meeting_welfare, 1);
    sViewsWithIds.put(R.id.iv_meeting_bg, 2);
    sViewsWithIds.put(R.id.rv_meeting_welfare, 3);
    sViewsWithIds.put(R.id.rv_day_and_video_welfare, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemOfficialRecommendWelfareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the slot count: one root plus the four ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemOfficialRecommendWelfareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[4]
        , (NonScrollableRecyclerView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The dirty word starts as all ones from its initializer, which runs after the super call;
    // this call replaces it with 0x1 and schedules a rebind.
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
