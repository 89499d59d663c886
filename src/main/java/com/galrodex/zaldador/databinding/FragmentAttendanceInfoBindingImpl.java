/*
 * Connects the attendance-info screen's views to a binding object that has no variables or
 * observable fields. The static table gives each of 19 view ids a slot from 1 to 19, and slot 0
 * holds the root NestedScrollView. mapBindings fills a 20-slot array from that table, and the
 * private constructor casts the slots into the superclass's view fields. The dirty-flag cycle
 * still runs: invalidateAll sets a single bit and asks for a rebind, and executeBindings only
 * clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentAttendanceInfoBindingImpl extends FragmentAttendanceInfoBinding {

    /**
     * Null because this layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each put pairs a view id with its slot in the bindings array; slot 0 is left for the
        // root, so the numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.ivAttendanceBg, 2);
        sViewsWithIds.put(R.id.txtAttendanceScore, 3);
        sViewsWithIds.put(R.id.txtAttendanceScoreUnit, 4);
        sViewsWithIds.put(R.id.txtAward, 5);
        sViewsWithIds.put(R.id.llStoreScore, 6);
        sViewsWithIds.put(R.id.txtStoreScore, 7);
        sViewsWithIds.put(R.id.llScoreFunction, 8);
        sViewsWithIds.put(R.id.llRankingNumLayout, 9);
        sViewsWithIds.put(R.id.txtRankingNum, 10);
        sViewsWithIds.put(R.id.txtRankingNumUnit, 11);
        sViewsWithIds.put(R.id.llTotalClockinDay, 12);
        sViewsWithIds.put(R.id.txtTotalClockinDay, 13);
        sViewsWithIds.put(R.id.txtTotalClockinDayUnit, 14);
        sViewsWithIds.put(R.id.llContinuousClockinDay, 15);
        sViewsWithIds.put(R.id.txtContinuousClockinDay, 16);
        sViewsWithIds.put(R.id.txtContinuousClockinDayUnit, 17);
        sViewsWithIds.put(R.id.llTodayAttendance, 18);
        sViewsWithIds.put(R.id.txtTodayAttendance, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentAttendanceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 20 is the root slot plus the 19 id slots, so every index in sViewsWithIds (at
        // most 19) fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example ivAttendanceBg is slot 2 but comes first. The 0 means no observable local fields
        // are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving 0x1 as the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending; the read is made under the same lock
            // that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, since the class has no variable fields to
        // assign.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change notification ever leads to a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so executing a pass consists only of clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
