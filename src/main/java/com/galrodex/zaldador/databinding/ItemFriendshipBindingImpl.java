/*
 * Creates the friendship item binding for an inflated root. mapBindings fills a seven-slot array
 * following the static id-to-slot table, and the private constructor passes six of those views up
 * in the parent's parameter order. The ConstraintLayout root in slot 0 stays private. The layout
 * has no variables, so invalidateAll, hasPendingBindings and executeBindings only set, read and
 * clear a single dirty bit.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class ItemFriendshipBindingImpl extends ItemFriendshipBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Registration numbers become array indexes. Slot 0 is the root, so the six ids take 1 to
        // 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_avatar, 1);
        sViewsWithIds.put(R.id.iv_crown, 2);
        sViewsWithIds.put(R.id.tv_nickname, 3);
        sViewsWithIds.put(R.id.tv_follow_back, 4);
        sViewsWithIds.put(R.id.tv_followed, 5);
        sViewsWithIds.put(R.id.tv_mutual_follow, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundView0;

    public ItemFriendshipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the root slot plus the six registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemFriendshipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The avatar is slot 1 but is the parent's second argument, after the crown from slot 2.
        // The nickname, slot 3, is passed last because the parent orders its parameters by name.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            );
        // Clearing the root tag and then calling setRootTag attaches this binding to the root
        // view. invalidateAll comes last so the queued rebind sees every field assigned.
        this.boundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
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
        // No variable is stored, and every id gets true back.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole binding step, because no expressions tie data to views.
        // After this, hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
