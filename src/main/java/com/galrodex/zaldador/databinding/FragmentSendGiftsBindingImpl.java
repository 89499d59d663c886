/*
 * Builds the concrete binding for fragment_send_gifts. Fifteen view ids are mapped to slots 1 to
 * 15 of a 16-slot array that the library fills from the inflated tree. The private constructor
 * casts those slots into the parent's fields and keeps slot 0 as a LinearLayout root. The layout
 * has no variables and no observed fields, so the lifecycle is only the dirty flag: construction
 * marks it dirty and asks for a rebind, and executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentSendGiftsBindingImpl extends FragmentSendGiftsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are array indexes, not view ids; slot 0 is taken by the root.
        sViewsWithIds.put(R.id.ivGiftDes, 1);
        sViewsWithIds.put(R.id.ll_header_user, 2);
        sViewsWithIds.put(R.id.txtToName, 3);
        sViewsWithIds.put(R.id.txtCharmValue, 4);
        sViewsWithIds.put(R.id.ll_header_group, 5);
        sViewsWithIds.put(R.id.tv_user_count, 6);
        sViewsWithIds.put(R.id.rv_user, 7);
        sViewsWithIds.put(R.id.tv_select_recipient, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.vpGifts, 11);
        sViewsWithIds.put(R.id.llSendGift, 12);
        sViewsWithIds.put(R.id.txtFastNum, 13);
        // flRecharge sits in slot 14 but is passed first to the parent, because it is the parent's
        // first view parameter; slot order and parameter order differ throughout.
        sViewsWithIds.put(R.id.flRecharge, 14);
        sViewsWithIds.put(R.id.txtBalance, 15);
    }

    public FragmentSendGiftsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus the fifteen mapped ids; a new entry in sViewsWithIds needs this size
        // raised to cover its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentSendGiftsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout under that id; a mismatch fails with
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // The root is expected to be a LinearLayout; a different root type in the layout would
        // fail at this cast.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called only after every final field is set, so the rebind it schedules works on a
        // finished object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single pending bit is enough because no variables exist to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the all-ones starting value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared: nothing is stored, and every id still returns true.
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
            // Only the flags are reset; there are no expressions to evaluate against the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
