/*
 * Wires the fragment_shortcuts_tips views into FragmentShortcutsTipsBinding. mapBindings fills a
 * 3-slot array laid out by sViewsWithIds, and the private constructor casts the slots into txtKnow
 * and viewHandle. One dirty-flag word tracks pending work: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without changing any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentShortcutsTipsBindingImpl extends FragmentShortcutsTipsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so viewHandle takes slot 1 and txtKnow slot 2.
        sViewsWithIds.put(R.id.viewHandle, 1);
        sViewsWithIds.put(R.id.txtKnow, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentShortcutsTipsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the root plus the two mapped views; sIncludes is null, so no included layouts are
        // resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentShortcutsTipsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts txtKnow first, so it reads bindings[2] before viewHandle reads
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Removes the matching tag from the root; setRootTag then stores this binding there for
        // later lookup.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value is reported as pending by hasPendingBindings.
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
            // Returns true for any id, although no variable is stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the entire rebind, since no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
