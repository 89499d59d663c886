/*
 * Binds the publish-menu dialog layout to its four views and keeps a one-bit dirty state with
 * nothing to compute. The public constructor has mapBindings walk the root and fill a four-slot
 * array, with slot 0 for the root ConstraintLayout and slots 1 to 3 for the views listed in
 * sViewsWithIds. The private constructor then passes those slots to the superclass in its
 * parameter order. invalidateAll marks the binding dirty and schedules a rebind, executeBindings
 * only clears the flag, and hasPendingBindings reports whether that flag is set.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DlgPublishDynamicMenuBindingImpl extends DlgPublishDynamicMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each ID maps to a slot in the bindings array; slot 0 is kept for the root, so numbering
        // starts at 1.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_menu, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.menu_ask_question, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.menu_dynamic, 3);
    }

    public DlgPublishDynamicMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is one slot for the root plus the three IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DlgPublishDynamicMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.clPublishMenu.setTag(null);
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
