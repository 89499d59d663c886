/*
 * Concrete binding for the clearance share card layout, with no variables and no observed fields.
 * The root LinearLayout is kept as the public llRootView field rather than a private one, so there
 * are five slots: the root at 0 and the four id-bearing views at 1 to 4. The only state is a
 * single dirty bit that invalidateAll sets and executeBindings clears.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentClearanceShareCardBindingImpl extends FragmentClearanceShareCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No include tag exists in this layout.
        sIncludes = null;
        // Puts the level name, attack, skins and gems views in slots 1 to 4, while the root takes
        // slot 0. The constructor casts by these indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLevelName, 1);
        sViewsWithIds.put(R.id.tvAttack, 2);
        sViewsWithIds.put(R.id.rvSkins, 3);
        sViewsWithIds.put(R.id.rvGems, 4);
    }
    private long mDirtyFlags = -1L;

    public FragmentClearanceShareCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the length of the bindings array, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentClearanceShareCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.galrodex.zaldador.widget.textView.ClearanceShareTv) bindings[2]
            , (com.galrodex.zaldador.widget.textView.ClearanceShareTv) bindings[1]
            );
        this.llRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, a full refresh; the initial -1L already makes the binding
                // report pending work.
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
        // With no observed fields there are no cases, and any change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to a view, so clearing the flag ends the pass and
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
