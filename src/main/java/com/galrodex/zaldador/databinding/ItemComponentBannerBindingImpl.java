/*
 * Concrete binding for the banner item. The public constructor has the data-binding runtime gather
 * the root and the two id-tagged views into a three-slot array. The private constructor casts them
 * into the parent's banner and title fields and keeps the root LinearLayout itself. No variables
 * or observable fields exist, so the dirty-flag word is the only state. invalidateAll sets it and
 * schedules a rebind, and executeBindings simply clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class ItemComponentBannerBindingImpl extends ItemComponentBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers decide the casts below. tv_title goes to bindings[1] as MediumTv and
        // banner_view to bindings[2] as DkBannerViewPager, with slot 0 kept for the root.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.banner_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemComponentBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemComponentBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DkBannerViewPager) bindings[2]
            , (MediumTv) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so code that holds only the view can look the
        // binding up again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind only schedules executeBindings, so hasPendingBindings keeps reporting true
        // until that pass runs.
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
