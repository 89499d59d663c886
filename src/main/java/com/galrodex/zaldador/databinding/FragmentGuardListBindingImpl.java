/*
 * Connects the fragment_guard_list view tree to the typed fields of FragmentGuardListBinding. The
 * public constructor has mapBindings walk the root and fill a 39-slot array, placing each view at
 * the slot that sViewsWithIds gives its id. The private constructor then casts those slots into
 * the base constructor's parameters and marks the binding dirty. The layout binds no expressions,
 * so the dirty flag is the only state, and executeBindings just clears it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGuardListBindingImpl extends FragmentGuardListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is not listed and holds the
     * root, which the private constructor reads as bindings[0] for clRootLayout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 1);
        sViewsWithIds.put(R.id.tv_guard_top_title, 2);
        sViewsWithIds.put(R.id.tv_guard_top_more, 3);
        sViewsWithIds.put(R.id.cl_user_layout, 4);
        sViewsWithIds.put(R.id.cl_user_info, 5);
        sViewsWithIds.put(R.id.siv_avatar, 6);
        sViewsWithIds.put(R.id.iv_gender, 7);
        sViewsWithIds.put(R.id.cl_other_user_layout, 8);
        sViewsWithIds.put(R.id.tv_other_user_name, 9);
        sViewsWithIds.put(R.id.tv_guard_num, 10);
        sViewsWithIds.put(R.id.tv_guard_num_title, 11);
        sViewsWithIds.put(R.id.ll_go_guard_layout, 12);
        sViewsWithIds.put(R.id.cl_rank_2, 13);
        sViewsWithIds.put(R.id.siv_avatar_2, 14);
        sViewsWithIds.put(R.id.siv_avatar_2_bg, 15);
        sViewsWithIds.put(R.id.tv_rank_title_2, 16);
        sViewsWithIds.put(R.id.tv_moods_title_2, 17);
        sViewsWithIds.put(R.id.tv_moods_title_2_des, 18);
        sViewsWithIds.put(R.id.cl_rank_1, 19);
        sViewsWithIds.put(R.id.siv_avatar_1, 20);
        sViewsWithIds.put(R.id.siv_avatar_1_bg, 21);
        sViewsWithIds.put(R.id.tv_rank_title_1, 22);
        sViewsWithIds.put(R.id.tv_moods_title_1, 23);
        sViewsWithIds.put(R.id.tv_moods_title_1_des, 24);
        sViewsWithIds.put(R.id.cl_rank_3, 25);
        sViewsWithIds.put(R.id.siv_avatar_3, 26);
        sViewsWithIds.put(R.id.siv_avatar_3_bg, 27);
        sViewsWithIds.put(R.id.tv_rank_title_3, 28);
        sViewsWithIds.put(R.id.tv_moods_title_3, 29);
        sViewsWithIds.put(R.id.tv_moods_title_3_des, 30);
        sViewsWithIds.put(R.id.ll_switch_content, 31);
        sViewsWithIds.put(R.id.fl_recently_received_gift, 32);
        sViewsWithIds.put(R.id.iv_recently_received_gift, 33);
        sViewsWithIds.put(R.id.tv_recently_received_gift, 34);
        sViewsWithIds.put(R.id.fl_gift_wall, 35);
        sViewsWithIds.put(R.id.iv_gift_wall, 36);
        sViewsWithIds.put(R.id.tv_gift_wall, 37);
        sViewsWithIds.put(R.id.contentContainer, 38);
    }

    public FragmentGuardListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the highest slot (38, for contentContainer) plus one, so every slot fits; a new id
        // added to the table needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentGuardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order:
        // clOtherUserLayout comes from slot 8 because the table maps cl_other_user_layout to 8.
        // The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[20]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[21]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[26]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            );
        // Clears the tag that mapBindings read on the root.
        this.clRootLayout.setTag(null);
        // Stores this binding on the root view, so later lookups on the same view return it.
        setRootTag(root);
        // Replaces the all-ones initial flag with 1 and requests the first binding pass.
        invalidateAll();
    }

    /**
     * The flag is written under the object lock, and requestRebind runs after the lock is released
     * to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, no change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate: clearing the flag is the whole pass, so hasPendingBindings stays false
     * until invalidateAll runs again.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
