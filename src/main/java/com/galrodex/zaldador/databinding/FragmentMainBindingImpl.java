/*
 * Concrete binding for fragment_main that finds every view once, at construction, and then has
 * nothing to keep in sync. mapBindings walks the root view and fills a 34-slot array, using
 * sViewsWithIds for views found by resource id. The private constructor then casts each slot into
 * the parent's fields. The layout declares no variables or observed fields, so the dirty flag is
 * the only state: invalidateAll raises it, requestRebind schedules executeBindings, and
 * executeBindings clears it.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to array slots; for example, R.id.mask goes to slot 33, which the
     * constructor reads back as bindings[33]. Slots 0 and 1 have no entry. They hold the root
     * SwipeDrawer and the LinearLayout exposed as llGameNumeric, which mapBindings finds through
     * their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.leftDrawer, 2);
        sViewsWithIds.put(R.id.tv_to_login, 3);
        sViewsWithIds.put(R.id.tv_nickname, 4);
        sViewsWithIds.put(R.id.tv_scan, 5);
        sViewsWithIds.put(R.id.ll_charm, 6);
        sViewsWithIds.put(R.id.tv_charm_value, 7);
        sViewsWithIds.put(R.id.iv_gold, 8);
        sViewsWithIds.put(R.id.tv_balance_value, 9);
        sViewsWithIds.put(R.id.siv_circle, 10);
        sViewsWithIds.put(R.id.tv_circle, 11);
        sViewsWithIds.put(R.id.ll_bind_game_role, 12);
        sViewsWithIds.put(R.id.tv_bind, 13);
        sViewsWithIds.put(R.id.ll_role, 14);
        sViewsWithIds.put(R.id.rootCl, 15);
        sViewsWithIds.put(R.id.iv_bg, 16);
        sViewsWithIds.put(R.id.siv_role, 17);
        sViewsWithIds.put(R.id.tv_game_nickname, 18);
        sViewsWithIds.put(R.id.iv_role_manager, 19);
        sViewsWithIds.put(R.id.tv_district_server, 20);
        sViewsWithIds.put(R.id.tv_rank, 21);
        sViewsWithIds.put(R.id.fl_show_detail, 22);
        sViewsWithIds.put(R.id.tv_show_detail, 23);
        sViewsWithIds.put(R.id.ll_circle, 24);
        sViewsWithIds.put(R.id.rv_circle, 25);
        sViewsWithIds.put(R.id.ll_dynamic, 26);
        sViewsWithIds.put(R.id.tv_publish, 27);
        sViewsWithIds.put(R.id.tv_collect, 28);
        sViewsWithIds.put(R.id.tv_visit, 29);
        sViewsWithIds.put(R.id.ll_root, 30);
        sViewsWithIds.put(R.id.mainViewpager, 31);
        sViewsWithIds.put(R.id.home_bar, 32);
        sViewsWithIds.put(R.id.mask, 33);
    }

    public FragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is one more than the highest slot used, 33, so every index read below fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (com.galrodex.zaldador.widget.tabbar.HomeBar) bindings[32]
            , (android.widget.ImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[30]
            , (androidx.viewpager2.widget.ViewPager2) bindings[31]
            , (android.widget.RelativeLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (cn.leaqi.drawer.SwipeDrawer) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[17]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[13]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[29]
            );
        // These two views carried binding tags so mapBindings could find them. Clearing the tags
        // afterwards removes that lookup marker from the views.
        this.llGameNumeric.setTag(null);
        this.rootDrawer.setTag(null);
        // Records this binding on the root view, so a later bind call on the same root can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 replaces the all-bits value the
                // field starts with.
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
        // No variables exist in this layout, so the id and value are ignored and true is returned
        // for any input.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound from data, so executing only marks the binding clean.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
