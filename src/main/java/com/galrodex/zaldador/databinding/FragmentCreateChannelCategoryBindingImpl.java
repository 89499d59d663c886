/*
 * Binds the channel-category layout to typed view fields in four slots: the root LinearLayout, the
 * included title bar, the name field and its count text. The private constructor receives the
 * slots from mapBindings and passes them up in the parent's parameter order. The title bar is a
 * nested binding, so invalidation, pending checks, the lifecycle owner and execution all reach it
 * too. A long of dirty bits, guarded by synchronized(this), marks a title-bar change (0x1) or a
 * full rebind (0x2).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentCreateChannelCategoryBindingImpl extends FragmentCreateChannelCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the slot count passed to mapBindings: slot 0 is the root, slot 1 the
        // title bar include, and slots 2 and 3 hold the two id-mapped views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must not collide with the include slot 1, or the title bar binding
        // would be overwritten.
        sViewsWithIds.put(R.id.et_category_name, 2);
        sViewsWithIds.put(R.id.tv_category_name_count, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCreateChannelCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCreateChannelCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title layout, which onFieldChange handles as id 0. The
        // arguments are slot 2, then 1, then 3, matching the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar as a child binding, so its changes reach onFieldChange.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets every flag at construction, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit discards a pending title-bar bit, which the full
                // rebind already covers.
                mDirtyFlags = 0x2l;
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
        // Reports pending work from the nested title bar even when this binding has none of its
        // own.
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
        // Gives the included title bar the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only the whole-object change id 0 marks bit 0x1 and returns true. Other field ids change
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change raised while the nested binding runs sets its
            // bit again and is kept for the next pass.
            mDirtyFlags = 0;
        }
        // Executing the title bar binding is the only work, since this layout evaluates no
        // expressions.
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
