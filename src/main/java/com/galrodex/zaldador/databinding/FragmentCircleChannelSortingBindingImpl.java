/*
 * Connects the channel-sorting layout to FragmentCircleChannelSortingBinding. Static tables place
 * five views into a five-slot array: the LinearLayout root, a FrameLayout that holds the included
 * title bar, the title bar itself, and two views found by id. The private constructor casts these
 * into the superclass fields. The title bar is the single observed child: its changes set bit 0x1,
 * invalidateAll sets 0x2, and executeBindings clears all bits and runs the title bar's bindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentCircleChannelSortingBindingImpl extends FragmentCircleChannelSortingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 the root LinearLayout, 1 the FrameLayout, 2 the title bar, and 3 and 4
        // the id-tagged views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The include is nested inside slot 1 rather than the root, so its binding sits in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sure, 3);
        sViewsWithIds.put(R.id.rlvCircleChannel, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout contentLayout;

    public FragmentCircleChannelSortingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCircleChannelSortingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: bar from slot 2, the RecyclerView
        // from slot 4, and the TextView from slot 3.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        setContainedBinding(this.bar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The FrameLayout has no public field; it is kept privately and its mapping tag is cleared
        // like the root's.
        this.contentLayout = (android.widget.FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites any pending 0x1 bit, because the full-invalidation bit 0x2
                // covers it.
                mDirtyFlags = 0x2L;
        }
        bar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding's bits or the title bar's own state is dirty.
        if (bar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBar(com.galrodex.zaldador.databinding.TitleBarBinding Bar, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // A title bar change sets bit 0x1, and returning true asks the library to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Bits are cleared before delegating, so changes made during the pass are kept for the
            // next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
