/*
 * Binds the left panel layout for the androidx data binding library, without variables or
 * expressions. mapBindings fills a four-slot array. Slot 0 is the root, which here is the
 * MultiStateContainer exposed as mscServerHome, and slots 1 to 3 are the content, list and
 * fragment containers from sViewsWithIds. A dirty-flag word under the instance lock tracks whether
 * a rebind is pending: the constructor sets it through invalidateAll, and executeBindings clears
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentLeftPanelBindingImpl extends FragmentLeftPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must line up with the indexes the private constructor casts; for example,
        // list_container goes to slot 2, which becomes listContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.list_container, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    public FragmentLeftPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLeftPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[0]
            );
        // The root doubles as mscServerHome, so its tag is cleared through that field rather than
        // through a separate root field.
        this.mscServerHome.setTag(null);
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
