/*
 * Holds direct references to the views of a layout whose root is a LinearLayout, with no bound
 * variables or observed fields to drive. The static table assigns seventeen view ids to slots 1
 * through 17. The constructor has mapBindings fill an 18-slot array from the view tree, hands
 * those slots to the superclass constructor and keeps slot 0 as the root. Rebinding is only
 * bookkeeping on mDirtyFlags: invalidateAll marks it dirty and schedules a pass, executeBindings
 * clears it, and hasPendingBindings reports whether a pass is still owed.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGamePushSubscribeBindingImpl extends FragmentGamePushSubscribeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot that mapBindings writes the view to, so it must match the casts
        // in the private constructor; for example tv_role_name goes to slot 10 and reaches the
        // superclass as a MediumTv.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_status_bar, 1);
        sViewsWithIds.put(R.id.iv_title_back, 2);
        sViewsWithIds.put(R.id.tv_title_name, 3);
        sViewsWithIds.put(R.id.ll_bind_container, 4);
        sViewsWithIds.put(R.id.cl_role_avatar, 5);
        sViewsWithIds.put(R.id.siv_role_avatar, 6);
        sViewsWithIds.put(R.id.tv_click_to_bind, 7);
        sViewsWithIds.put(R.id.tv_unbind_role, 8);
        sViewsWithIds.put(R.id.ll_bind_info, 9);
        sViewsWithIds.put(R.id.tv_role_name, 10);
        sViewsWithIds.put(R.id.tv_role_area, 11);
        sViewsWithIds.put(R.id.iv_start_game, 12);
        sViewsWithIds.put(R.id.ll_notify_permission, 13);
        sViewsWithIds.put(R.id.tv_notify_permission, 14);
        sViewsWithIds.put(R.id.tv_push_permission, 15);
        sViewsWithIds.put(R.id.iv_arrow_right, 16);
        sViewsWithIds.put(R.id.rv_setting_list, 17);
    }
    @NonNull
    private final android.widget.LinearLayout boundRoot;

    public FragmentGamePushSubscribeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 18 is one more than the highest slot, 17, which leaves slot 0 for the root
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentGamePushSubscribeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not slot order, so reordering either side puts a view into the wrong field or
        // makes a cast fail.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.boundRoot.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so it replaces the all-ones starting value with
        // 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and the lock keeps it consistent with hasPendingBindings
                // and executeBindings on other threads.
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
            // Accepts any id, stores nothing and reports true.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives values, so a pass only clears the flags, and hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything dirty until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
