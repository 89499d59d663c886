/*
 * Holds direct references to the views of a layout whose root is a MultiStateContainer, with no
 * bound variables or expressions. The static id table tells mapBindings which descendants of the
 * root go into which array slot. The public constructor builds that 57-slot array, and the private
 * one casts each slot to its view type and hands them, in a fixed order, to the superclass. After
 * construction, the dirty-flag cycle does almost nothing: invalidateAll raises flag 0x1 and asks
 * for a rebind, and executeBindings only clears it, because there is nothing to copy into the
 * views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentServerHomeBindingImpl extends FragmentServerHomeBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each resource id to its array slot for every view field. Slot 0 is left to the root, so
     * the slots run from 1 to 56 and the array needs 57 entries. A new view field needs both an
     * entry here and a matching cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlRoot, 1);
        sViewsWithIds.put(R.id.ll_bg_container, 2);
        sViewsWithIds.put(R.id.ll_still_title, 3);
        sViewsWithIds.put(R.id.ll_bind_container, 4);
        sViewsWithIds.put(R.id.cl_role_avatar, 5);
        sViewsWithIds.put(R.id.siv_role_avatar, 6);
        sViewsWithIds.put(R.id.iv_click_to_bind, 7);
        sViewsWithIds.put(R.id.iv_switch_role, 8);
        sViewsWithIds.put(R.id.tv_unbind_role, 9);
        sViewsWithIds.put(R.id.ll_bind_info, 10);
        sViewsWithIds.put(R.id.tv_role_name, 11);
        sViewsWithIds.put(R.id.iv_role_name_arrow, 12);
        sViewsWithIds.put(R.id.tv_role_area, 13);
        sViewsWithIds.put(R.id.iv_start_game, 14);
        sViewsWithIds.put(R.id.ll_behind_undocked, 15);
        sViewsWithIds.put(R.id.siv_circle, 16);
        sViewsWithIds.put(R.id.tv_circle_base_member, 17);
        sViewsWithIds.put(R.id.nsv_game_info, 18);
        sViewsWithIds.put(R.id.ll_bg_content, 19);
        sViewsWithIds.put(R.id.ll_behind_docked, 20);
        sViewsWithIds.put(R.id.ll_welfare_refresh_time, 21);
        sViewsWithIds.put(R.id.tv_welfare_refresh_time, 22);
        sViewsWithIds.put(R.id.iv_expand_welfare, 23);
        sViewsWithIds.put(R.id.iv_expand_welfare_arrow, 24);
        sViewsWithIds.put(R.id.cl_welfare_container, 25);
        sViewsWithIds.put(R.id.member_gift_level, 26);
        sViewsWithIds.put(R.id.tv_more_welfare, 27);
        sViewsWithIds.put(R.id.rv_welfare, 28);
        sViewsWithIds.put(R.id.behind_banner_container, 29);
        sViewsWithIds.put(R.id.behind_banner, 30);
        sViewsWithIds.put(R.id.chatroomCl, 31);
        sViewsWithIds.put(R.id.txtChatRoom, 32);
        sViewsWithIds.put(R.id.llChatingLayout, 33);
        sViewsWithIds.put(R.id.fl_participant, 34);
        sViewsWithIds.put(R.id.room_member_count, 35);
        sViewsWithIds.put(R.id.txtGoChat, 36);
        sViewsWithIds.put(R.id.txtUnReadTotalNum, 37);
        sViewsWithIds.put(R.id.viewUnReadTips, 38);
        sViewsWithIds.put(R.id.v_chatroom_line, 39);
        sViewsWithIds.put(R.id.rlvChatRoom, 40);
        sViewsWithIds.put(R.id.ll_top_container, 41);
        sViewsWithIds.put(R.id.ll_quick_area, 42);
        sViewsWithIds.put(R.id.vp2Fun, 43);
        sViewsWithIds.put(R.id.ll_function, 44);
        sViewsWithIds.put(R.id.indicator_view, 45);
        sViewsWithIds.put(R.id.mv_top, 46);
        sViewsWithIds.put(R.id.ll_channel, 47);
        sViewsWithIds.put(R.id.tabLayout, 48);
        sViewsWithIds.put(R.id.tv_dynamic_sort, 49);
        sViewsWithIds.put(R.id.vp2Content, 50);
        sViewsWithIds.put(R.id.ivFloating, 51);
        sViewsWithIds.put(R.id.llBottom, 52);
        sViewsWithIds.put(R.id.ivRefresh, 53);
        sViewsWithIds.put(R.id.ivToTop, 54);
        sViewsWithIds.put(R.id.ivAdd, 55);
        sViewsWithIds.put(R.id.aiMateFloating, 56);
    }

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 0x1. Any nonzero value makes hasPendingBindings return true, and it is only read or written
     * under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FragmentServerHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must run before this() so the array exists for the super call. The 57 must
        // equal the highest slot in sViewsWithIds plus one, or the last view would fall outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentServerHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields, since nothing in this layout is watched for
        // changes. Each cast must match the view type in the layout, and its position must match
        // the superclass parameter order. For example, bindings[56] is the first view argument,
        // and bindings[0], the root, sits between the MediumTv from slot 26 and the MarqueeView
        // from slot 46.
        super(bindingComponent, root, 0
            , (com.galrodex.zaldador.widget.aiMate.AiMateFloating) bindings[56]
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[30]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[34]
            , (com.zhpan.indicator.IndicatorView) bindings[45]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[21]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[26]
            , (com.galrodex.zaldador.lib_multistatepage.MultiStateContainer) bindings[0]
            , (com.galrodex.zaldador.widget.marqueeview.MarqueeView) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (android.widget.TextView) bindings[35]
            , (com.galrodex.zaldador.widget.recyclerView.HorizonScrollRecyclerView) bindings[28]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[16]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.galrodex.zaldador.widget.HomeTabLayout) bindings[48]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[17]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[22]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[38]
            , (androidx.viewpager2.widget.ViewPager2) bindings[50]
            , (androidx.viewpager2.widget.ViewPager2) bindings[43]
            );
        // Clears the tag that mapBindings read from the root view. setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mscServerHome.setTag(null);
        setRootTag(root);
        // Must come last, after every field is set, because it schedules the first executeBindings
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing works here because 0x1 is the only flag this binding has.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags matter; it has no included layouts whose pending state
            // would need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout, so nothing is stored and true is reported for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty and the result is
        // always false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does. With no expressions there are no view
        // setters to run, yet hasPendingBindings turns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
