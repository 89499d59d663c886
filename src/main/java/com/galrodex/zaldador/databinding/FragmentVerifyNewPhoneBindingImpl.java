/*
 * Connects the fragment_verify_new_phone layout to the fields of its base class. A static table
 * gives each view with an ID a slot number, mapBindings walks the root and fills a 12-slot array,
 * and the private constructor casts each slot into the matching field. The layout declares no
 * variables or observable fields, so one dirty bit alone drives the rebind cycle: invalidateAll
 * sets it and schedules a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentVerifyNewPhoneBindingImpl extends FragmentVerifyNewPhoneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root layout, so IDs start at 1. For example, R.id.et_phone_num maps to
        // 6, and bindings[6] is then passed as etPhoneNum.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_dialog, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_input_area, 4);
        sViewsWithIds.put(R.id.iv_phone, 5);
        sViewsWithIds.put(R.id.et_phone_num, 6);
        sViewsWithIds.put(R.id.iv_code, 7);
        sViewsWithIds.put(R.id.et_verification_code, 8);
        sViewsWithIds.put(R.id.tv_countdown, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentVerifyNewPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root in slot 0 plus the 11 slots from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyNewPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, after the tag on the inner root view has been cleared, so
        // later binding lookups on that view return this object.
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings is true until the first executeBindings.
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
        // With no variables to accept, this returns true for any id and stores nothing.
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
