/*
 * Connects the bind-role fragment layout's views to typed fields and keeps its included title bar
 * in step with this binding. The two static tables tell mapBindings where each view goes in a
 * 12-slot array: the included title bar goes to slot 1 and the views with ids go to slots 2 to 11.
 * The private constructor reads those same slots, registers the title bar as a contained binding
 * and marks everything dirty. Invalidation, pending checks, the lifecycle owner and
 * executeBindings are all forwarded to the title bar, since this layout has no variables of its
 * own.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentBindRoleBindingImpl extends FragmentBindRoleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 matches the count passed to mapBindings in the public constructor. The
        // include entry is keyed by slot 0, the root LinearLayout, so the title_bar layout sits
        // directly under the root and its binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // Each id is tied to a fixed slot number, and the private constructor reads the same
        // numbers. Changing one side without the other would cast the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_have_role, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_account_query_role, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.nrv_role, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_none_role, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_try_these_method, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_other_method, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_other_method, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_try_these_method, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.nrv_bind_method, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_confirm_bind, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and returns the filled Object[12], which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBindRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields: the title bar, handled as local field 0
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[10]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[4]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag has done its job once mapBindings has found it, so it is cleared.
        this.mboundView0.setTag(null);
        // Links the title bar to this binding so that its rebind requests go through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x2 replaces the initial all-ones value with only the flag that has no
        // variable behind it.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated too, because hasPendingBindings and executeBindings both
        // reach into it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, yet true is returned for any variableId and nothing
        // is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner as this one.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, exists; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only fieldId 0, the whole-object change, sets flag 0x1. Other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, since nothing in this layout depends on
            // them. The only work left is running the title bar's own bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
