/*
 * Binds the day-welfare layout by looking up its views and holding them in typed fields. A static
 * table maps 21 view ids to slots 1–21 of a 22-slot array, and mapBindings fills that array by
 * walking the root view. The private constructor then casts each slot to its widget type and hands
 * it to the superclass, with slot 0 as the root FrameLayout. The layout has no variables or
 * observed fields, so the only state is a dirty flag: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, all under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDayWelfareBindingImpl extends FragmentDayWelfareBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null and fills only plain views.
        sIncludes = null;
        // Each entry gives a view id its slot in the bindings array, and these numbers must match
        // the indexes the private constructor reads. For example, R.id.iv_close lands in slot 21,
        // which is the image view passed right after the three FrameLayouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_welfare, 1);
        sViewsWithIds.put(R.id.tv_day, 2);
        sViewsWithIds.put(R.id.iv_desc_day_welfare, 3);
        sViewsWithIds.put(R.id.tv_role, 4);
        sViewsWithIds.put(R.id.day_welfare_item_1, 5);
        sViewsWithIds.put(R.id.day_welfare_item_2, 6);
        sViewsWithIds.put(R.id.day_welfare_item_3, 7);
        sViewsWithIds.put(R.id.day_welfare_item_4, 8);
        sViewsWithIds.put(R.id.day_welfare_item_5, 9);
        sViewsWithIds.put(R.id.day_welfare_item_6, 10);
        sViewsWithIds.put(R.id.day_welfare_item_7, 11);
        sViewsWithIds.put(R.id.tv_get, 12);
        sViewsWithIds.put(R.id.iv_notice, 13);
        sViewsWithIds.put(R.id.tv_tips, 14);
        sViewsWithIds.put(R.id.fl_video, 15);
        sViewsWithIds.put(R.id.iv_watch_video, 16);
        sViewsWithIds.put(R.id.tv_video_remain_time, 17);
        sViewsWithIds.put(R.id.rv_video_welfare, 18);
        sViewsWithIds.put(R.id.iv_video_welfare_get, 19);
        sViewsWithIds.put(R.id.fl_connect_dot, 20);
        sViewsWithIds.put(R.id.iv_close, 21);
    }
    /**
     * Starting at -1L sets every bit, so the binding reads as pending until invalidateAll narrows
     * it to 0x1 and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public FragmentDayWelfareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: slot 0 for the root plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentDayWelfareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[5]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[6]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[7]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[8]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[9]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[10]
            , (com.galrodex.zaldador.widget.dayWelfare.DayWelfareItem) bindings[11]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the root's tag now that mapping is done; setRootTag then records this binding on
        // the root view.
        this.flRoot.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and asks for a rebind, so the first pass goes through
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this layout uses, so assigning it marks everything dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables; any id returns true and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and changes are never
        // reported.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expressions bind to these views.
            mDirtyFlags = 0;
        }
    }
}
