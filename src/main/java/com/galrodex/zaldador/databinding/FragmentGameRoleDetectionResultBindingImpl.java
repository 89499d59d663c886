/*
 * Builds the binding for the game role detection result layout. A static table gives each view id
 * an index, mapBindings walks the inflated tree to fill an array at those indexes, and the private
 * constructor casts each slot into the matching field of the abstract parent. No values are
 * written into the views during binding. The rebind cycle only keeps a dirty flag: invalidateAll
 * raises it and executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentGameRoleDetectionResultBindingImpl extends FragmentGameRoleDetectionResultBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Index 0 is not listed because it always
     * holds the root view, so the 21 entries fill slots 1 to 21.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_result_title, 1);
        sViewsWithIds.put(R.id.tv_game_name, 2);
        sViewsWithIds.put(R.id.tv_game_area, 3);
        sViewsWithIds.put(R.id.tv_game_nickname, 4);
        sViewsWithIds.put(R.id.tv_game_role_id, 5);
        sViewsWithIds.put(R.id.tv_game_phone, 6);
        sViewsWithIds.put(R.id.ll_bind_mys, 7);
        sViewsWithIds.put(R.id.tv_bind_mys_nickname, 8);
        sViewsWithIds.put(R.id.tv_bind_mys_id, 9);
        sViewsWithIds.put(R.id.tv_bind_mys_phone, 10);
        sViewsWithIds.put(R.id.ll_current_mys, 11);
        sViewsWithIds.put(R.id.tv_current_mys_nickname, 12);
        sViewsWithIds.put(R.id.tv_current_mys_id, 13);
        sViewsWithIds.put(R.id.tv_current_mys_phone, 14);
        sViewsWithIds.put(R.id.ll_detection_warn, 15);
        sViewsWithIds.put(R.id.ll_not_disturb, 16);
        sViewsWithIds.put(R.id.iv_not_disturb, 17);
        sViewsWithIds.put(R.id.tv_get_can_not_bind, 18);
        sViewsWithIds.put(R.id.ll_bind_option, 19);
        sViewsWithIds.put(R.id.tv_cancel, 20);
        sViewsWithIds.put(R.id.tv_bind_now, 21);
    }

    public FragmentGameRoleDetectionResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array length: the root at index 0 plus the 21 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGameRoleDetectionResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the index order. For
        // example, ivNotDisturb takes slot 17 and tvResultTitle takes slot 1. Adding or moving a
        // view means changing both the id table and this list.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[21]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[1]
            );
        // Clears the root's tag now that mapBindings has read the tree. setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.flRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used. The lock is the same one taken in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, which is from invalidateAll until the next
        // executeBindings.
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

    /**
     * No observable fields are registered (the local field count is 0), so no field change ever
     * triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into the views, so a pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so the binding counts as pending. The constructor's call to
     * invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
