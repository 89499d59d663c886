/*
 * Binds the search-result header layout. The public constructor has the data-binding runtime
 * collect the root and five id-tagged views into a six-slot array, and the private constructor
 * casts each slot into the typed view fields of the parent class. The layout declares no variables
 * or observable fields, so the only state is the dirty-flag word: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class HeaderSearchDynamicResultBindingImpl extends HeaderSearchDynamicResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is kept for the root. For
        // example, rv_wiki lands in bindings[4] and is cast to HorizontalRecyclerView in the
        // constructor below.
        sViewsWithIds.put(R.id.cl_wiki, 1);
        sViewsWithIds.put(R.id.tv_related_wiki, 2);
        sViewsWithIds.put(R.id.tv_more_wiki, 3);
        sViewsWithIds.put(R.id.rv_wiki, 4);
        sViewsWithIds.put(R.id.tv_related_dynamic, 5);
    }

    public HeaderSearchDynamicResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the slot count: the root plus the five ids registered above. It must grow if
        // another id is added to the map, or the new index falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HeaderSearchDynamicResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (HorizontalRecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (MediumTv) bindings[5]
            , (MediumTv) bindings[2]
            );
        // Drops the tag the runtime used to find the root, now that the root is held in a field.
        this.llSearchDynamicResultHeader.setTag(null);
        setRootTag(root);
        // Queues a first pass; with no variables, that pass only resets the dirty flag to zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
