/*
 * Concrete binding for the recommend layout. mapBindings fills a two-slot array where slot 0 is
 * the root SmartRefreshLayout and slot 1 is the recycler found by rv_video, and the constructor
 * passes both to the superclass. No variables or observed fields exist, so the rebind cycle only
 * sets and clears one dirty bit.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public class FragmentGameRecommendBindingImpl extends FragmentGameRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only rv_video needs an entry because slot 0 is always the root, which gives an array
        // size of 2.
        sViewsWithIds.put(R.id.rv_video, 1);
    }

    public FragmentGameRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGameRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes rvVideo first, so slot 1 comes before slot 0 here.
        super(bindingComponent, root, 0
            , (VerticalRecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            );
        // The root is stored as srl, so this clears the root's tag before setRootTag attaches this
        // binding to it.
        this.srl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x1 makes hasPendingBindings true until executeBindings runs.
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
        // Accepts any id, stores nothing and reports true.
        boolean variableSet = true;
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
            // Only clears the flag; hasPendingBindings then returns false until invalidateAll sets
            // 0x1 again.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything dirty until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
