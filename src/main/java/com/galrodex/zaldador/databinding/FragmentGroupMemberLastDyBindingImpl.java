/*
 * Binds the member last dy layout by locating its views only. It maps six ids to slots 1 to 6,
 * takes slot 0 as the root LinearLayout, and passes all seven to the superclass. There are no
 * variables or observed fields, so the dirty flag only tracks whether a first executeBindings has
 * run.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGroupMemberLastDyBindingImpl extends FragmentGroupMemberLastDyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dvp_last_dy, 1);
        sViewsWithIds.put(R.id.llMemberAvatarLayout, 2);
        sViewsWithIds.put(R.id.fl_member_avatar, 3);
        sViewsWithIds.put(R.id.tv_member_count, 4);
        sViewsWithIds.put(R.id.ll_open_or_close, 5);
        sViewsWithIds.put(R.id.tv_open_or_close, 6);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id even though nothing is stored, because the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    public FragmentGroupMemberLastDyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentGroupMemberLastDyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            );
        // llRootView is slot 0, the root itself. Its tag is cleared before setRootTag tags the
        // root with this binding.
        this.llRootView.setTag(null);
        setRootTag(root);
        // Sets 0x1 so hasPendingBindings reports true until the first executeBindings.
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
            // mDirtyFlags starts with all bits set, so this is true even before invalidateAll
            // overwrites it with 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // With no bound expressions there is nothing to apply; clearing the flags just lets
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
