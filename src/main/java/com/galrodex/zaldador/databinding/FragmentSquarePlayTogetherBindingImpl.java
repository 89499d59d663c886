/*
 * Concrete binding for fragment_square_play_together, with an included title bar bound as a child.
 * The include sits directly under the root LinearLayout at slot 0, its TitleBarBinding takes slot
 * 1, and the SmartRefreshLayout and VerticalRecyclerView take slots 2 and 3 of a four-slot array.
 * Dirty bit 0x2 marks this binding and bit 0x1 marks a whole change of the child. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to titleLayout.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSquarePlayTogetherBindingImpl extends FragmentSquarePlayTogetherBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root, the title bar binding and two views with ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // Parent index 0 means the include's parent is the root itself; its binding goes to slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // These slot numbers must match the indexes the private constructor casts from.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.srl, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rlvDynamic, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSquarePlayTogetherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSquarePlayTogetherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange, which handles titleLayout.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            );
        // The root LinearLayout is not in the id table, so it is kept privately rather than
        // exposed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the title bar's binding as nested in this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only this layout's bit; 0x1 is left for onChangeTitleLayout. The child is
                // also invalidated so it schedules its own pass.
                mDirtyFlags = 0x2L;
        }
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
        // A clean parent still reports pending work while the title bar binding is dirty.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the title bar observes with the same owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because field 0 is only ever the title bar binding.
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a 0x2 that is already set; returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids from the title bar are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, so a change the child raises during this call sets a new
        // bit instead of being lost.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
