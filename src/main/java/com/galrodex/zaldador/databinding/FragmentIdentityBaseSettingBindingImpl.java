/*
 * Concrete base-setting binding. The constructor has mapBindings fill seven slots, slot 0 for the
 * ScrollView root and slots 1 to 6 from sViewsWithIds, and casts them into the superclass fields.
 * There are no variables, observed fields or includes, so executeBindings only clears the single
 * full-rebind flag that invalidateAll sets.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public class FragmentIdentityBaseSettingBindingImpl extends FragmentIdentityBaseSettingBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers per view id; they must match the indexes cast in the private constructor,
        // where slot 4 is read as the ShapeableImageView and slot 6 as the delete TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_identity_group_name, 1);
        sViewsWithIds.put(R.id.tv_identity_group_name, 2);
        sViewsWithIds.put(R.id.iv_arrow_name, 3);
        sViewsWithIds.put(R.id.siv_color, 4);
        sViewsWithIds.put(R.id.iv_arrow_color, 5);
        sViewsWithIds.put(R.id.tv_delete, 6);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentIdentityBaseSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are the root plus the six mapped views; a shorter array would make the cast
        // of bindings[6] fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityBaseSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so onFieldChange has no cases and returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (ShapeableImageView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag mapBindings used to locate the root once it has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value, so only the full-rebind bit remains after
                // construction.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound; resetting the flag is what makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
