/*
 * Fills FragmentAddDynamicTopicBinding from a six-slot array built by mapBindings. The static
 * table places each identified view, and slot 0 holds the root LinearLayout. The constructor marks
 * the binding dirty and requests a rebind; executeBindings only resets the flag because there are
 * no expressions to evaluate.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentAddDynamicTopicBindingImpl extends FragmentAddDynamicTopicBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow table order: tv_sure is 2, so tvSure receives bindings[2] even though it is
        // the last view argument of the constructor.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_close, 1);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_sure, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_hint, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_selected_topic, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_hot_topic, 5);
    }

    public FragmentAddDynamicTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 = one root slot plus the five IDs above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAddDynamicTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            );
        // llRoot is the root view, so its tag is cleared and then setRootTag leaves this binding
        // stored on it.
        this.llRoot.setTag(null);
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
        // Accepts any variable ID without keeping the value; no binding here reads one.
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
