/*
 * Concrete binding for fragment_silence_time. Its id table maps six view ids to slots 1–6 of a
 * seven-slot array, with the root at slot 0, and the private constructor hands those slots to the
 * parent's fields. A single dirty bit records whether a binding pass is pending. The layout has no
 * variables and no observed fields, so a pass only clears that bit.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentSilenceTimeBindingImpl extends FragmentSilenceTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers chosen here are the array indexes the private constructor casts from,
        // so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewHandle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.txtSure, 3);
        sViewsWithIds.put(R.id.wheelDay, 4);
        sViewsWithIds.put(R.id.wheelHour, 5);
        sViewsWithIds.put(R.id.wheelMin, 6);
    }

    public FragmentSilenceTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: the root at index 0 plus the six ids above. sIncludes is null
        // because the layout has no includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentSilenceTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.galrodex.zaldador.widget.InterceptWheelView) bindings[4]
            , (com.galrodex.zaldador.widget.InterceptWheelView) bindings[5]
            , (com.galrodex.zaldador.widget.InterceptWheelView) bindings[6]
            );
        // The tag on the index-0 view is cleared, setRootTag ties root to this binding, and
        // invalidateAll schedules the first pass.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines; once set, hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings use when
            // writing them.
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
        // No field ids are handled, so every change is reported as not needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so executing only marks the binding
            // clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
