/*
 * Implements the mini-program description binding, whose root LinearLayout contains an included
 * title_bar layout plus eight id-mapped text views. mapBindings fills 10 slots: the root at 0, the
 * title binding at 1, and the views at 2 to 9. The constructor casts the slots into the superclass
 * fields and registers the title binding as contained. The invalidation, pending-check, lifecycle
 * and execution calls forward to that child. Bit 0x1 records a change reported by the title, and
 * bit 0x2 records a full invalidation.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentBindMiniProgramDescBindingImpl extends FragmentBindMiniProgramDescBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the bindings array. Slot 0 holds the title_bar include, whose
        // binding goes in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // Ids map to slots 2 through 9; slots 0 and 1 are already taken by the root and the
        // included title binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_share_to_wechat, 2);
        sViewsWithIds.put(R.id.tv_title_1, 3);
        sViewsWithIds.put(R.id.tv_title_2, 4);
        sViewsWithIds.put(R.id.tv_content_2, 5);
        sViewsWithIds.put(R.id.tv_title_3, 6);
        sViewsWithIds.put(R.id.tv_content_3, 7);
        sViewsWithIds.put(R.id.tv_title_4, 8);
        sViewsWithIds.put(R.id.tv_content_4, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindMiniProgramDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBindMiniProgramDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: tvContent2 is slot 5 but comes second.
        // The 1 makes room to observe the title binding as local field 0.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Without this registration the title binding would not be linked to this one as its
        // container.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment drops any pending 0x1 bit and sets only the full-invalidation
                // bit 0x2.
                mDirtyFlags = 0x2L;
        }
        // The child keeps separate flags and must be invalidated on its own.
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
        // Also reports pending work when only the included title bar still needs binding.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything; there is no variable field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner so that both observe together.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the title binding sets bit 0x1 and returns true, which asks for a
            // rebind.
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
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change arriving during the pass sets a
        // fresh bit.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
