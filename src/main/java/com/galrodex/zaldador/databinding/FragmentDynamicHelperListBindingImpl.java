/*
 * Binds fragment_dynamic_helper_list and keeps the included title bar binding in step with it. The
 * constructor locates the views, registering the title bar include as slot 1 under the root. It
 * also registers that nested binding as contained. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the title bar binding, so the outer
 * binding is treated as one unit. A change reported by the nested binding sets dirty bit 0x1. The
 * layout uses no expressions of its own, so a rebind only clears the flags and then runs the title
 * bar's bindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;

public class FragmentDynamicHelperListBindingImpl extends FragmentDynamicHelperListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in all. Under the root at slot 0, one layout named title_bar is included, and
        // its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDynamicHelperListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root linear layout, 1 title bar binding, 2 refresh layout, 3 list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicHelperListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the title bar binding is watched as local field 0, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding so changes in it reach onFieldChange and trigger a rebind
        // of this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit. The nested binding is invalidated as well, so both refresh
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        // Without this call the title bar would keep its old values after a full invalidation of
        // this binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is clickHandler. Other ids return false, and a value of the wrong type fails the
        // cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicHelperListFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicHelperListFragment.ClickHandler ClickHandler) {
        // Only stores the handler. No dirty bit is set and no rebind is requested, so no view is
        // updated by this call.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the title bar's LiveData expressions follow the same
        // lifecycle as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar binding. Any other id returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Field id 0 is the catch-all property id. A change to the whole title binding sets bit
        // 0x1, and returning true makes the base class schedule a rebind.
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
            // Nothing in this layout reads the flags, so they are simply cleared.
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in the same pass, so the nested views update when
        // this binding does.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 2 (0x4L): null
    flag mapping end*/
}
