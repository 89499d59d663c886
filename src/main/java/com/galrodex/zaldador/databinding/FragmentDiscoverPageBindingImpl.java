/*
 * Looks up the discover-page views and passes them to the superclass as typed fields. A static
 * table maps 15 view ids to slots 1–15, and mapBindings fills a 16-slot array by walking the root
 * view, with the root ConstraintLayout at slot 0. The private constructor casts each slot and
 * passes them in the superclass's field order. No variables or observables exist, so the only
 * state is the dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings
 * clears under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDiscoverPageBindingImpl extends FragmentDiscoverPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes, so mapBindings needs no include table.
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor; for example,
        // R.id.bg_animation at 7 becomes the first argument, and R.id.vp2Content at 2 becomes the
        // last.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_layout, 1);
        sViewsWithIds.put(R.id.vp2Content, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.iv_square_activity, 4);
        sViewsWithIds.put(R.id.iv_square_publish, 5);
        sViewsWithIds.put(R.id.fl_square_welcome, 6);
        sViewsWithIds.put(R.id.bg_animation, 7);
        sViewsWithIds.put(R.id.shake_animation, 8);
        sViewsWithIds.put(R.id.iv_square_welcome_enter, 9);
        sViewsWithIds.put(R.id.iv_square_welcome_close, 10);
        sViewsWithIds.put(R.id.iv_square_welcome_desc, 11);
        sViewsWithIds.put(R.id.fl_square_fireworks, 12);
        sViewsWithIds.put(R.id.iv_receive_it, 13);
        sViewsWithIds.put(R.id.bg_fireworks_animation, 14);
        sViewsWithIds.put(R.id.fireworks_animation, 15);
    }
    /**
     * All bits are set at first, so the binding counts as pending before invalidateAll sets it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDiscoverPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus 15 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDiscoverPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Clears the tag on the root view now that mapping is done, before setRootTag records this
        // binding on it.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Schedules the first rebind, which just clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit in use, so assignment covers every case.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including -1L, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist; any id returns true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions bind to these views, so resetting the flags completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
