/*
 * Concrete binding for R.layout.fragment_mine that turns the inflated view tree into the typed
 * fields of FragmentMineBinding and runs the binding cycle for a layout with no variables or
 * expressions. sViewsWithIds gives each view id a slot, mapBindings fills a 51-slot array from the
 * root, and the private constructor casts the slots into the superclass fields. The only shared
 * state is mDirtyFlags, guarded by synchronized(this): invalidateAll sets it and schedules a
 * rebind, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 through 50; slot 0 holds the root, which is why mapBindings
     * is asked for 51 slots. A view given a new id needs an entry here, a matching cast in the
     * private constructor and a field in FragmentMineBinding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_root_layout, 1);
        sViewsWithIds.put(R.id.nestScrollView, 2);
        sViewsWithIds.put(R.id.flBackground, 3);
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.ll_my, 5);
        sViewsWithIds.put(R.id.ll_info_layout, 6);
        sViewsWithIds.put(R.id.cl_avatar, 7);
        sViewsWithIds.put(R.id.siv_avatar, 8);
        sViewsWithIds.put(R.id.iv_crown, 9);
        sViewsWithIds.put(R.id.tv_nickname, 10);
        sViewsWithIds.put(R.id.tv_user_id, 11);
        sViewsWithIds.put(R.id.ll_official_layout, 12);
        sViewsWithIds.put(R.id.iv_official_cert, 13);
        sViewsWithIds.put(R.id.tv_official_des, 14);
        sViewsWithIds.put(R.id.rlvMenu, 15);
        sViewsWithIds.put(R.id.ll_vip_content, 16);
        sViewsWithIds.put(R.id.llOpenVip, 17);
        sViewsWithIds.put(R.id.cl_vip_level, 18);
        sViewsWithIds.put(R.id.iv_bg_vip, 19);
        sViewsWithIds.put(R.id.tv_my_vip, 20);
        sViewsWithIds.put(R.id.iv_vip_icon, 21);
        sViewsWithIds.put(R.id.iv_vip_arrow, 22);
        sViewsWithIds.put(R.id.siv_all_package, 23);
        sViewsWithIds.put(R.id.cl_game_role, 24);
        sViewsWithIds.put(R.id.siv_game_avatar, 25);
        sViewsWithIds.put(R.id.iv_change_role, 26);
        sViewsWithIds.put(R.id.tv_game_name, 27);
        sViewsWithIds.put(R.id.tv_game_role_name, 28);
        sViewsWithIds.put(R.id.iv_change_game, 29);
        sViewsWithIds.put(R.id.tv_change_game, 30);
        sViewsWithIds.put(R.id.fl_long_vip_layout, 31);
        sViewsWithIds.put(R.id.ll_vip_empty, 32);
        sViewsWithIds.put(R.id.tv_see_all_inviolable, 33);
        sViewsWithIds.put(R.id.cl_long_vip_layout, 34);
        sViewsWithIds.put(R.id.view_divider, 35);
        sViewsWithIds.put(R.id.tv_long_vip_des, 36);
        sViewsWithIds.put(R.id.tv_see_inviolable, 37);
        sViewsWithIds.put(R.id.siv_new_inviolable, 38);
        sViewsWithIds.put(R.id.ivArrow, 39);
        sViewsWithIds.put(R.id.rlvInviolable, 40);
        sViewsWithIds.put(R.id.tv_get_inviolable, 41);
        sViewsWithIds.put(R.id.siv_receive_dot, 42);
        sViewsWithIds.put(R.id.tv_wait_num_des, 43);
        sViewsWithIds.put(R.id.flVipBanner, 44);
        sViewsWithIds.put(R.id.behind_banner, 45);
        sViewsWithIds.put(R.id.fl_title_bar_holder, 46);
        sViewsWithIds.put(R.id.clTitleLayout, 47);
        sViewsWithIds.put(R.id.tv_title_nickname, 48);
        sViewsWithIds.put(R.id.iv_setting, 49);
        sViewsWithIds.put(R.id.siv_new_version, 50);
    }

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Java allows no statement before super, so the view array is built by mapBindings in this
        // call and then passed to the private constructor. Example: R.id.siv_avatar is put at 8,
        // so bindings[8] becomes sivAvatar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must name the type of the view actually in that slot, or it fails at runtime
        // with ClassCastException; slot 0 is the root MultiStateContainer.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[44]
            , (android.widget.ImageView) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[32]
            , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[23]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[38]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[50]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[42]
            , (android.widget.TextView) bindings[30]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[27]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[28]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[41]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[36]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[20]
            , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[10]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[14]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[33]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[35]
            );
        // Clears the tag that mapBindings read from the root, then setRootTag records this binding
        // on the root view so it can be found from that view later.
        this.mscMine.setTag(null);
        setRootTag(root);
        // Runs after super returned, when the field initializer of mDirtyFlags has already set
        // every bit, and narrows the flags to 0x1 before scheduling the first pass.
        invalidateAll();
    }

    /**
     * Sets the flags to the single bit 0x1, the only one this binding uses; requestRebind
     * schedules executeBindings rather than running it on the spot.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set: after construction the value 0x1 gives true, and once
     * executeBindings writes 0 it gives false until invalidateAll runs again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and stores nothing, so a true result says nothing about the id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The local field count passed up is 0, so no observed field can mark the binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to evaluate, so a binding pass only clears the flags, which ends the
     * pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits start set, so the binding counts as pending from the moment this field is
     * initialized.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
