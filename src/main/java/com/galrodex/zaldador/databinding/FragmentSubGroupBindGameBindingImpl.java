/*
 * Concrete binding for fragment_sub_group_bind_game that owns an included title_bar binding and
 * keeps it in step with itself. mapBindings fills a six-slot array from two tables: the include
 * table puts the title binding at slot 2 inside the LinearLayout at slot 1, and the id table
 * supplies slots 3 to 5. Invalidation, the pending check, the lifecycle owner and binding
 * execution are each forwarded to titleLayout, so the parent and the include rebind together. The
 * layout has no variables of its own.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentSubGroupBindGameBindingImpl extends FragmentSubGroupBindGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: root 0, LinearLayout 1, title include 2, and three id views 3 to 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // Index 1 is the container that holds the include. The include tagged title_bar is placed
        // in slot 2 and inflated from R.layout.title_bar.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvGameTitle, 3);
        sViewsWithIds.put(R.id.rv_game, 4);
        sViewsWithIds.put(R.id.tv_complete, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentSubGroupBindGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSubGroupBindGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves one observed object, the title binding, which onFieldChange
        // sees as local field 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Marks titleLayout as contained, so its rebind requests are routed through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x1 is set only when the title binding reports a
                // change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too; otherwise it would not rebind on a full invalidation of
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
        // Pending work in the include counts as pending for this binding.
        if (titleLayout.hasPendingBindings()) {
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
        // Passes the owner on so the include uses the same lifecycle owner.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title binding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Field id 0 is the catch-all change id. A change reported by the title binding sets 0x1
        // and returns true, so a pass is scheduled.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions depend on the flags, so they are simply cleared.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        executeBindingsOn(titleLayout);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
