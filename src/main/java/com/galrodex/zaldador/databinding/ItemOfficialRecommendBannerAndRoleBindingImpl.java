/*
 * Binds item_official_recommend_banner_and_role to its sixteen typed fields. Each view id in
 * sViewsWithIds takes a slot from 1 to 16, mapBindings fills a 17-entry array with the root at
 * index 0, and the private constructor casts each slot in order for the superclass. The root
 * LinearLayout is kept privately, and the binding tags itself on the root. Its rebind cycle only
 * sets and clears one dirty bit, since no variables exist.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;

public class ItemOfficialRecommendBannerAndRoleBindingImpl extends ItemOfficialRecommendBannerAndRoleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the superclass fields. For example, R.id.iv_switch_role maps
        // to 7, so bindings[7] is cast to ImageView and becomes ivSwitchRole.
        sViewsWithIds.put(R.id.behind_banner, 1);
        sViewsWithIds.put(R.id.behind_banner_container, 2);
        sViewsWithIds.put(R.id.cl_role_avatar, 3);
        sViewsWithIds.put(R.id.iv_bind_game, 4);
        sViewsWithIds.put(R.id.iv_role_name_arrow, 5);
        sViewsWithIds.put(R.id.iv_start_game, 6);
        sViewsWithIds.put(R.id.iv_switch_role, 7);
        sViewsWithIds.put(R.id.ll_behind_undocked, 8);
        sViewsWithIds.put(R.id.ll_bind_info, 9);
        sViewsWithIds.put(R.id.ll_new_circle_bind_container, 10);
        sViewsWithIds.put(R.id.siv_circle, 11);
        sViewsWithIds.put(R.id.siv_role_avatar, 12);
        sViewsWithIds.put(R.id.tv_circle_base_member, 13);
        sViewsWithIds.put(R.id.tv_role_area, 14);
        sViewsWithIds.put(R.id.tv_role_name, 15);
        sViewsWithIds.put(R.id.tv_unbind_role, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOfficialRecommendBannerAndRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 equals sixteen mapped ids plus the root at slot 0. Adding an id means raising this
        // count and extending the cast list below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemOfficialRecommendBannerAndRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type declared in the layout for that id, or the cast fails
        // while the binding is built.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the binding itself can be stored on root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 and then schedules the pass that
                // calls executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and keeps nothing, since the binding defines no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so external changes never request a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to the sixteen views; clearing the flags ends the pending pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
