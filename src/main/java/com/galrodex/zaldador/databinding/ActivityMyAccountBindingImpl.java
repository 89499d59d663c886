/*
 * Concrete binding for activity_my_account with no bound variables. Construction maps the view
 * tree once, and after that the dirty flags only track whether a rebind is pending. mapBindings
 * fills a 12-slot array from sViewsWithIds, the root FrameLayout takes slot 0, and the private
 * constructor casts each slot to the type its parent field expects. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices follow the layout, not the field order. For example, R.id.iv_title_back maps to
        // 8, and the constructor passes bindings[8] into the ivTitleBack parameter. Eleven ids
        // plus the root give the 12 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_account_top, 1);
        sViewsWithIds.put(R.id.ll_gold_amount, 2);
        sViewsWithIds.put(R.id.iv_coin, 3);
        sViewsWithIds.put(R.id.tv_coin_running, 4);
        sViewsWithIds.put(R.id.rv_coin, 5);
        sViewsWithIds.put(R.id.tv_recharge_instructions1, 6);
        sViewsWithIds.put(R.id.rl_title_bar, 7);
        sViewsWithIds.put(R.id.iv_title_back, 8);
        sViewsWithIds.put(R.id.tv_title_name, 9);
        sViewsWithIds.put(R.id.tv_coin_flow, 10);
        sViewsWithIds.put(R.id.tv_recharge_gold, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMyAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view at that index; if a layout change puts a different view
        // type at an index, construction throws ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
            , (com.galrodex.zaldador.widget.runningNumber.NumberRunningTextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            );
        // The root is kept privately because the parent has no field for it. Its tag is cleared
        // after mapping, and setRootTag then records this binding on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * Nothing is bound, so running bindings only resets the flags to 0 inside the lock, which lets
     * hasPendingBindings turn false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
