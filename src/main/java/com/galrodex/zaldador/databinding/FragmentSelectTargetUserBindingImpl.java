/*
 * Connects the fragment_select_target_user layout to its typed binding. A static table gives
 * twelve view ids slot numbers. The public constructor has the library collect the root and those
 * views into a 13-slot array, and the private constructor hands slots 1 to 12 to the parent and
 * keeps slot 0 as the FrameLayout root. The layout declares no variables, so the dirty flag is the
 * only state: construction marks it dirty and asks for a rebind, and executeBindings just clears
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentSelectTargetUserBindingImpl extends FragmentSelectTargetUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    static {
        sIncludes = null;
        // Slot numbers are indexes into the array that mapBindings returns, and slot 0 belongs to
        // the root, so numbering starts at 1. For example, R.id.et_search goes to slot 7, which
        // the private constructor casts to SearchEditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 1);
        sViewsWithIds.put(R.id.iv_go_back, 2);
        sViewsWithIds.put(R.id.ll_title, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_select_done, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.rv_select_member, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.rv_member, 11);
        sViewsWithIds.put(R.id.rv_member_search, 12);
    }

    public FragmentSelectTargetUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve mapped ids. It must stay above the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSelectTargetUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each cast
        // must match the view type declared under that id or construction fails with
        // ClassCastException. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (android.view.View) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root once the views have been collected into the array.
        this.rootLayout.setTag(null);

        // Stores this binding on the root view so it can be found again from that view, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        // Comes last, after every field is assigned, so the rebind it asks for works on a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1; with no variables,
                // that bit only means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; it schedules a later pass that ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use, so a change made on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, and true comes back for every
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change here ever starts a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values go into the views; clearing the flags is what makes hasPendingBindings
            // return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
