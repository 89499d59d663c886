/*
 * Binds the check-in method layout, which includes a title_bar sub-layout. sIncludes tells
 * mapBindings to put that child's binding in slot 1; the constructor registers it as a contained
 * binding watched as field 0. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to it. Two dirty bits exist: 0x1 is set when the title bar reports
 * a change, and 0x2 by a full invalidation. executeBindings clears both and then runs the title
 * bar's pending bindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentFunCheckInMethodBindingImpl extends FragmentFunCheckInMethodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for six slots; entry 0 says the root (index 0) holds one include tagged title_bar,
        // built from R.layout.title_bar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // Named views take slots 2 to 5, after the include's slot 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_title, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_des, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.method_banner, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_go_photo, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFunCheckInMethodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: root, the include, and four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentFunCheckInMethodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the watched-field count: the included title bar is field 0, which case 0 in
        // onFieldChange matches.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[4]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            );
        // Slot 0 is the root LinearLayout; it has no id, so it is kept privately instead of as a
        // public field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleBar as a child so its changes call onFieldChange here and its rebinding
        // runs with this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, separate from the 0x1 bit the title bar sets.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so both are rebound in the same pass.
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
        // The parent still counts as pending while the included title bar has work, even when this
        // binding's own flags are zero.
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
        // Passes the same owner down so the included binding can observe LiveData too.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the title bar registered in the constructor; any other id
                // returns false.
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        // Sets bit 0x1; returning true asks for a rebind, while other field ids
                        // return false and are ignored.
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
            // Flags are cleared under the lock before the pass, so a change arriving during it
            // sets them again.
            mDirtyFlags = 0;
        }
        // This binding writes nothing to its own views; its only work is running the included
        // title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
