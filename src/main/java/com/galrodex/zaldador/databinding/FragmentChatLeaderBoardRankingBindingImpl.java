/*
 * Connects the root LinearLayout and 23 id'd views to the parent binding's fields: rank
 * containers, avatar backgrounds and images, a list, a refresh layout and text views. This binding
 * has no variables or observed fields. Construction fills a 24-slot array and passes slots 1 to 23
 * to the superclass in id-table order, then tags the root and schedules a first pass. Each
 * executeBindings only resets the dirty word, so the views' content is set elsewhere.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;

public class FragmentChatLeaderBoardRankingBindingImpl extends FragmentChatLeaderBoardRankingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the ids fill 1 to 23 in the order listed. For example, R.id.srl
        // maps to 13, and bindings[13] is cast to VerticalSmartRefreshLayout and passed as the
        // thirteenth view argument. The table and the constructor's argument list must stay
        // aligned.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_rank1, 1);
        sViewsWithIds.put(R.id.cl_rank2, 2);
        sViewsWithIds.put(R.id.cl_rank3, 3);
        sViewsWithIds.put(R.id.cl_send_gift_layout, 4);
        sViewsWithIds.put(R.id.iv_avatar1_bg, 5);
        sViewsWithIds.put(R.id.iv_avatar2_bg, 6);
        sViewsWithIds.put(R.id.iv_avatar3_bg, 7);
        sViewsWithIds.put(R.id.nrv_list, 8);
        sViewsWithIds.put(R.id.siv_avatar, 9);
        sViewsWithIds.put(R.id.siv_avatar1, 10);
        sViewsWithIds.put(R.id.siv_avatar2, 11);
        sViewsWithIds.put(R.id.siv_avatar3, 12);
        sViewsWithIds.put(R.id.srl, 13);
        sViewsWithIds.put(R.id.tv_guard_num, 14);
        sViewsWithIds.put(R.id.tv_guard_num_title, 15);
        sViewsWithIds.put(R.id.tv_moods_title1, 16);
        sViewsWithIds.put(R.id.tv_moods_title2, 17);
        sViewsWithIds.put(R.id.tv_moods_title3, 18);
        sViewsWithIds.put(R.id.tv_myself_name, 19);
        sViewsWithIds.put(R.id.tv_rank_on, 20);
        sViewsWithIds.put(R.id.tv_rank_title1, 21);
        sViewsWithIds.put(R.id.tv_rank_title2, 22);
        sViewsWithIds.put(R.id.tv_rank_title3, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChatLeaderBoardRankingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 24 must equal the root plus the 23 ids, or slots at the end would be missing
        // when read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentChatLeaderBoardRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields are registered. A cast that does not match the layout's view
        // class throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Frees the root's layout tag after mapping; setRootTag then records this binding on the
        // root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Kept last so the scheduled first pass runs on a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; assigning it replaces the initial all-ones value.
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
            // Returns true for any id without storing anything; executeBindings reads no variable.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, leaving hasPendingBindings false until invalidated
            // again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
