/*
 * Binds the left-list fragment layout to typed view references for the androidx data binding
 * library, with no variables or expressions to evaluate. The public constructor lets mapBindings
 * walk the inflated tree into a four-slot array, with slot 0 for the root LinearLayout and slots 1
 * to 3 for the ids in sViewsWithIds. The private constructor then passes those views to the
 * superclass. State is a single dirty-flag word guarded by the instance lock: invalidateAll sets
 * it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentLeftListBindingImpl extends FragmentLeftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array, and each slot number must match
        // the index the private constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.private_msg_entrance, 1);
        sViewsWithIds.put(R.id.rv_circle, 2);
        sViewsWithIds.put(R.id.iv_add_circle, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentLeftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentLeftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.galrodex.zaldador.widget.leftPanel.PrivateMsgEntrance) bindings[1]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried so that mapBindings could find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing else to track, and any nonzero value
                // makes hasPendingBindings report true.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, since there are no expressions to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
