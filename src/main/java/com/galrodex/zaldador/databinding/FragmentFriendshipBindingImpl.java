/*
 * Binds the friendship layout's views to typed fields. The constructor has mapBindings walk the
 * root into a six-slot array, casts each slot to its widget type and hands them to the superclass.
 * It then marks the binding dirty and requests a rebind. No variables or observable fields are
 * bound, so the dirty flag only records whether a rebind is pending, and executeBindings just
 * clears it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFriendshipBindingImpl extends FragmentFriendshipBinding {

    /**
     * No included layouts, so only the id table below guides mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, which the
        // constructor passes on as the refresh layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llSearch, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cetSearch, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.txtCancel, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.vrv_follow, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.vrv_search, 5);
    }

    public FragmentFriendshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFriendshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched; argument order must follow the slot table,
        // e.g. cetSearch is slot 2 and becomes the ClearEditText argument.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.ClearEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[4]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[5]
            );
        // Clears the tag mapBindings used to find the root.
        this.srlFollow.setTag(null);
        setRootTag(root);
        // Starting dirty makes the first rebind run executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; setting it means a rebind is outstanding.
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
        // With zero watched fields no id can match, so false is returned and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values are written here; clearing the flag makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
