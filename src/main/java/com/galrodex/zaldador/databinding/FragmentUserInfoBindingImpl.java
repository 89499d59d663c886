/*
 * Fills the fragment_user_info binding from an inflated view tree. A static table gives each view
 * with an id a slot, mapBindings walks the tree into a 29-slot array, and the constructor hands
 * those slots to the base class in its field order. No variables or expressions are bound, so the
 * dirty-flag methods only record whether a rebind was requested, and executeBindings merely clears
 * that record.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentUserInfoBindingImpl extends FragmentUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slots 1 to 28 are listed here, and
        // slot 0 is kept for the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivHead, 1);
        sViewsWithIds.put(R.id.iv_crown, 2);
        sViewsWithIds.put(R.id.iv_official_cert, 3);
        sViewsWithIds.put(R.id.ll_user_info_layout, 4);
        sViewsWithIds.put(R.id.flName, 5);
        sViewsWithIds.put(R.id.txtName, 6);
        sViewsWithIds.put(R.id.txtNickName, 7);
        sViewsWithIds.put(R.id.llCharmLayout, 8);
        sViewsWithIds.put(R.id.iv_charm_icon, 9);
        sViewsWithIds.put(R.id.txt_charm, 10);
        sViewsWithIds.put(R.id.llIDLayout, 11);
        sViewsWithIds.put(R.id.txtID, 12);
        sViewsWithIds.put(R.id.txtCopy, 13);
        sViewsWithIds.put(R.id.iv_personal_homepage, 14);
        sViewsWithIds.put(R.id.ivMore, 15);
        sViewsWithIds.put(R.id.clContact, 16);
        sViewsWithIds.put(R.id.txtAddFriendOrPrivateLetter, 17);
        sViewsWithIds.put(R.id.txtSendGift, 18);
        sViewsWithIds.put(R.id.clRobotDes, 19);
        sViewsWithIds.put(R.id.txtRobotDes, 20);
        sViewsWithIds.put(R.id.txtRobotAdd, 21);
        sViewsWithIds.put(R.id.txtRobotSendGift, 22);
        sViewsWithIds.put(R.id.txtFunction, 23);
        sViewsWithIds.put(R.id.llFunctionList, 24);
        sViewsWithIds.put(R.id.txtIdentityGroup, 25);
        sViewsWithIds.put(R.id.llIdentityGroup, 26);
        sViewsWithIds.put(R.id.rlvIdentityGroup, 27);
        sViewsWithIds.put(R.id.flManageMembers, 28);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots cover the 28 mapped ids plus the root at index 0; adding an id to the table
        // without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical parameter order, not slot order.
        // For example, clContact comes first and takes bindings[16] because the table maps
        // R.id.clContact to 16, while ivHead takes bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[22]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[18]
            );
        // The NestedScrollView root sits at index 0 because mapBindings stores the root there; it
        // is kept private and not exposed as a public field.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1L is used; setting it and calling requestRebind schedules a pass
                // that runs executeBindings.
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
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change to any field never marks this binding dirty.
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
