/*
 * Concrete binding for the role-bind layout. mapBindings fills a five-slot array with the root
 * NestedScrollView in slot 0 and four views found by id in slots 1 to 4, and the constructor
 * passes them to the superclass. With no variables or observed fields, rebinding only sets one
 * dirty bit in invalidateAll and clears it in executeBindings.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentGameRoleBindBindingImpl extends FragmentGameRoleBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide where each view lands; the highest is 4, so mapBindings is asked
        // for 5 slots.
        sViewsWithIds.put(R.id.v_top_placeholder, 1);
        sViewsWithIds.put(R.id.rl_bind_game_role, 2);
        sViewsWithIds.put(R.id.tv_bind_role_des, 3);
        sViewsWithIds.put(R.id.rlvGameRoleInfo, 4);
    }

    public FragmentGameRoleBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGameRoleBindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass parameter order means slots are read as 0, 2, 4, 3, 1; a slot number that
        // changes above must change here too.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.view.View) bindings[1]
            );
        // nestedScrollView is the root in slot 0, so this clears the root's tag before setRootTag
        // attaches this binding to it.
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is 0x1, which stays set until executeBindings runs.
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
            // No view receives values, so a pass just clears the flag.
            mDirtyFlags = 0;
        }
    }
    // all bits set: everything dirty until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
