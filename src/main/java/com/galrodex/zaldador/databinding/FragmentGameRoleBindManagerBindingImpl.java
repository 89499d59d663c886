/*
 * Concrete binding for the role-bind manager layout, which nests a title_bar layout with its own
 * TitleBarBinding. mapBindings fills six slots: the root LinearLayout, a RelativeLayout, the
 * footer, the included binding, the mobile TextView and the recycler. titleBar is the one observed
 * local field, so changes it reports go through onFieldChange and set bit 0. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * titleBar, so both stay in step.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGameRoleBindManagerBindingImpl extends FragmentGameRoleBindManagerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 6 matches the bindings array. Slot 0, the root, contains the include tagged
        // "title_bar", whose binding goes into slot 3 and is inflated from R.layout.title_bar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {3}, new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1 have no id entries, so mapBindings fills them without this table.
        sViewsWithIds.put(R.id.layout_game_role_bind_manager_footer, 2);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.rlvGameRoleInfo, 5);
    }
    @NonNull
    private final android.widget.LinearLayout boundRoot;
    @NonNull
    private final android.widget.RelativeLayout boundContent;

    public FragmentGameRoleBindManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentGameRoleBindManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observed local field, titleBar, which onFieldChange receives as
        // id 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        // The RelativeLayout in slot 1 has no public field and is kept only here.
        this.boundContent = (android.widget.RelativeLayout) bindings[1];
        this.boundContent.setTag(null);
        // Makes this binding the container of titleBar, so the included binding's rebinds run
        // through this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks a full rebind; titleBar is invalidated too, so both layouts rebind
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in titleBar also counts, so this can return true even when mDirtyFlags is
        // 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to titleBar so the included layout is tied to the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is titleBar; any other id falls through and returns false.
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // 0 stands for "all fields" of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // If titleBar reports field 0 while the flags are 0, they become 0x1 and the
                    // true return requests a rebind. Any other fieldId leaves the flags as they
                    // are and returns false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flags first, then runs any pending bindings in titleBar.
        executeBindingsOn(titleBar);
    }
    // bit 0: titleBar changed, bit 1: full rebind; all bits set until the first executeBindings
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
