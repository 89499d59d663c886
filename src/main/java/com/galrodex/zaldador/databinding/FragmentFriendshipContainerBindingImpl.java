/*
 * Binds the friendship container layout. mapBindings fills a five-slot array from the root and the
 * id table; the constructor casts each slot into the superclass's fields, then invalidates to
 * schedule a first rebind. Nothing is observed or bound, so the single dirty bit only tracks
 * whether a rebind is pending.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFriendshipContainerBindingImpl extends FragmentFriendshipContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the named views; slot 0 is the root LinearLayout, which becomes
        // llContentLayout.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.flTopBar, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivClose, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tabLayout, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.vp2Content, 4);
    }

    public FragmentFriendshipContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFriendshipContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields; casts follow the slot table, e.g. slot 3 is the TabLayout and
        // slot 4 the ViewPager2.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Removes the marker tag used to locate the root during mapping.
        this.llContentLayout.setTag(null);
        setRootTag(root);
        // Marks dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag; nonzero means a rebind is owed.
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
        // No variables exist, so any id is accepted and the value dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is watched, so every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the pending flag; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
