/*
 * Binds the group notice layout by locating its views. Thirteen ids map to slots 1 to 13, and the
 * root LinearLayout sits at slot 0, kept in mboundView0 because the superclass has no field for
 * it. The layout has no variables or observed fields, so binding only clears the dirty flag that
 * the constructor sets.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGroupNoticeBindingImpl extends FragmentGroupNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings fills. Slot 0 is absent, so the root is
        // handled apart from this table.
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_title_name, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
        sViewsWithIds.put(R.id.tv_complete, 4);
        sViewsWithIds.put(R.id.cl_publish_info, 5);
        sViewsWithIds.put(R.id.cl_avatar, 6);
        sViewsWithIds.put(R.id.siv_publisher, 7);
        sViewsWithIds.put(R.id.iv_tag, 8);
        sViewsWithIds.put(R.id.tv_publisher, 9);
        sViewsWithIds.put(R.id.tv_publish_time, 10);
        sViewsWithIds.put(R.id.tv_notice_content, 11);
        sViewsWithIds.put(R.id.et_notice_content, 12);
        sViewsWithIds.put(R.id.ll_group_notice_edit_limit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id but nothing is stored, since this layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    public FragmentGroupNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: root at 0 plus the thirteen ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentGroupNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order. For example, clAvatar comes
        // first but is slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            );
        // The root's tag is cleared before setRootTag tags it with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets 0x1 so hasPendingBindings stays true until the first executeBindings.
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
            // mDirtyFlags starts with all bits set, so this reports pending work even before the
            // constructor's invalidateAll sets it to 0x1.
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
        // There is nothing to apply; resetting the flags is the only effect and makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
