/*
 * Concrete binding for fragment_coin_flow. A static table gives each view id a slot index, and
 * mapBindings walks the inflated tree to fill a 10-slot array. The private constructor passes
 * slots 1 to 9 to the base fields and keeps slot 0, the root FrameLayout, for itself. setVariable
 * stores nothing and onFieldChange reacts to nothing, so the one dirty bit only records whether a
 * bind pass is still pending. invalidateAll sets that bit and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentCoinFlowBindingImpl extends FragmentCoinFlowBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers here must match the bindings indexes cast in the private constructor. For
    // example, tv_coin_running goes into slot 4, which is cast to NumberRunningTextView. Slot 0 is
    // left for the root view.
    sViewsWithIds.put(R.id.iv_bg_account_top, 1);
    sViewsWithIds.put(R.id.ll_gold_amount, 2);
    sViewsWithIds.put(R.id.iv_coin, 3);
    sViewsWithIds.put(R.id.tv_coin_running, 4);
    sViewsWithIds.put(R.id.rv_flow, 5);
    sViewsWithIds.put(R.id.tv_bottom, 6);
    sViewsWithIds.put(R.id.rl_title_bar, 7);
    sViewsWithIds.put(R.id.iv_title_back, 8);
    sViewsWithIds.put(R.id.tv_title_name, 9);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentCoinFlowBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 10 is the highest slot, 9, plus one for index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentCoinFlowBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 0 because this layout observes no objects.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.galrodex.zaldador.widget.runningNumber.NumberRunningTextView) bindings[4]
        , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // setRootTag stores this binding on the root view, where DataBindingUtil can later find it
    // again from the view.
    setRootTag(root);
    // This sets the dirty bit so that the first scheduled pass runs executeBindings.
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
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
