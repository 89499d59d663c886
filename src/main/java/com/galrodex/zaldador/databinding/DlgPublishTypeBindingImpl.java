/*
 * Maps the publish-type dialog layout's seventeen identified views, plus its root LinearLayout,
 * into the fields of DlgPublishTypeBinding. mapBindings fills an eighteen-slot array using the
 * ID-to-slot table built in the static block. The private constructor reorders those slots into
 * the superclass's parameter order. After construction the binding is marked dirty and a rebind is
 * requested, but executeBindings has no expressions to evaluate and only clears the flag, so
 * hasPendingBindings turns false after the first pass.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgPublishTypeBindingImpl extends DlgPublishTypeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow this table, not the field order: iv_1 sits in slot 3, so the constructor
        // passes bindings[3] as its first view argument, iv1.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.v_left, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_1, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_1, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_1, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.v_1, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_2, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_2, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_2, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.v_2, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_3, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_3, 11);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_3, 12);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.v_3, 13);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_4, 14);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_4, 15);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_4, 16);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.v_right, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DlgPublishTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: index 0 for the root plus the 17 IDs above, the highest being 17 for v_right.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DlgPublishTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[16]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[17]
            );
        // The root LinearLayout has no entry in the table, so it is held only here from slot 0 and
        // is not exposed through the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root hold this binding in place of
        // the layout tag that mapBindings matched.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; the field starts at all ones, so the binding counts as
                // pending even before invalidateAll runs.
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
        // The lock is the same one invalidateAll and hasPendingBindings use, so a reader never
        // sees a half-updated flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
