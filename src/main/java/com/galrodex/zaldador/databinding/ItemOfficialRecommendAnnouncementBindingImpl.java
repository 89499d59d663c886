/*
 * Binds item_official_recommend_announcement. Here the root is a CardView in slot 0 that goes
 * straight to the superclass, not into a private field. mapBindings fills five slots: the root
 * plus four child views from sViewsWithIds. The construction and rebind cycle match the other
 * bindings: tag the root, set a single dirty bit, and clear it in executeBindings without touching
 * any view.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;

public class ItemOfficialRecommendAnnouncementBindingImpl extends ItemOfficialRecommendAnnouncementBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_announcement, 1);
        sViewsWithIds.put(R.id.rv_announcement, 2);
        sViewsWithIds.put(R.id.tv_announcement, 3);
        // Four child ids take slots 1 to 4, which is why mapBindings below is asked for 5 slots.
        sViewsWithIds.put(R.id.tv_announcement_more, 4);
    }
    // views

    public ItemOfficialRecommendAnnouncementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array from mapBindings is built before the private constructor runs, so the
        // superclass receives views that already exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOfficialRecommendAnnouncementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root CardView and is passed as the first view argument. bindings[2]
        // must be the app's NonInterceptingRecyclerView, or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.galrodex.zaldador.widget.recyclerView.NonInterceptingRecyclerView) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on the root card held by the superclass as announcement, then stores this
        // binding on root.
        this.announcement.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because bit 0 is the only flag defined.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and no field changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so the result is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The whole rebind pass is this reset; no view property is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
