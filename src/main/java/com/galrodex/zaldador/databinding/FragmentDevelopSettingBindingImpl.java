/*
 * Binds the develop-setting layout, whose root LinearLayout includes the title_bar layout as a
 * nested binding in slot 1 and three TextViews in slots 2–4. It registers the title bar as a
 * contained binding and passes invalidation, pending checks, the lifecycle owner and rebinding on
 * to it, so the two bindings refresh together. Its own dirty bits are 0x1 for a title bar change
 * and 0x2 for a full invalidation. executeBindings clears both bits and then runs the title bar's
 * bindings.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDevelopSettingBindingImpl extends FragmentDevelopSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total (root, include, three TextViews). Index 0 places the include under
        // the root view, and the title_bar tag maps to slot 1 with layout R.layout.title_bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        // The constructor reads these slots in the reverse of table order; for example, tv_info at
        // slot 4 is passed first, as tvInfo.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_webview_version, 2);
        sViewsWithIds.put(R.id.tv_webview_package, 3);
        sViewsWithIds.put(R.id.tv_info, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDevelopSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentDevelopSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for titleLayout, the id onFieldChange
        // checks.
        super(bindingComponent, root, 1
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is not in sViewsWithIds, so it is reached through slot 0 and kept only in this
        // private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding so that its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full invalidation, kept apart from the 0x1 bit set by
                // onChangeTitleLayout.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full refresh reaches the title bar.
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
        // Pending work in the title bar makes this binding pending too, even when its own flags
        // are zero.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the title bar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // fieldId 0 means the whole title bar changed. For example, a report with id 0 sets flags
        // to 0x1 and returns true, while any other id returns false without marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the nested binding follows the same lifecycle as this one.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared, so a change the title bar reports during
        // its own rebind sets fresh flags.
        ViewDataBinding.executeBindingsOn(titleLayout);
    }
}
