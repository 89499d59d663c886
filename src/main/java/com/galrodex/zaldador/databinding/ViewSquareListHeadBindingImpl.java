/*
 * Builds a ViewSquareListHeadBinding from an inflated root. It assigns twelve view ids to slots 1
 * through 12 of a thirteen-slot array, and slot 0 holds the root LinearLayout. The private
 * constructor then casts each slot into the superclass field of matching type. The layout has no
 * variables or observed fields, so the only state is a dirty flag that the constructor sets and
 * executeBindings clears.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ViewSquareListHeadBindingImpl extends ViewSquareListHeadBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    // Slot numbers follow this table, not field order. For example, sort_placeholder1 is slot 2
    // while sort_placeholder is slot 12, so the two placeholder views cannot be told apart by
    // their order in the constructor.
    sViewsWithIds.put(R.id.behind_banner, 1);
    sViewsWithIds.put(R.id.sort_placeholder1, 2);
    sViewsWithIds.put(R.id.flTodayRecommend, 3);
    sViewsWithIds.put(R.id.clTodayRecommend, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_go_join, 6);
    sViewsWithIds.put(R.id.tv_topic_title, 7);
    sViewsWithIds.put(R.id.llJoiningLayout, 8);
    sViewsWithIds.put(R.id.fl_participant, 9);
    sViewsWithIds.put(R.id.tv_join_desc, 10);
    sViewsWithIds.put(R.id.rv_recommend_topic, 11);
    sViewsWithIds.put(R.id.sort_placeholder, 12);
  }

  public ViewSquareListHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots: the root at 0 plus the twelve ids mapped above, so the count must change
    // together with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private ViewSquareListHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the superclass parameter order and read scattered slots. For example,
    // flParticipant comes from bindings[9] and flTodayRecommend from bindings[3]; pairing a cast
    // with the wrong index would place one view in another view's field.
    super(bindingComponent, root, 0
        , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.view.View) bindings[12]
        , (android.view.View) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[10]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
        );
    // Clears the root's tag through its public field after mapping; setRootTag then associates
    // this binding with root.
    this.llDynamicHeader.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and requests a rebind, so hasPendingBindings is true until
    // executeBindings has run.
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
    // Returns true for every id without storing anything, since this layout has no variables.
    return variableSet;
  }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because no expressions exist to evaluate against the thirteen views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
