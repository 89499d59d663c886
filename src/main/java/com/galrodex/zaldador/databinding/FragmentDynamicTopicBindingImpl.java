/*
 * Concrete binding for the topic layout. The constructor maps twenty-six slots and passes them to
 * the base class in its parameter order: slot 0 is the root ConstraintLayout and slots 1 to 25
 * come by id from sViewsWithIds. The layout has no variables and no binding expressions, so the
 * dirty-flag bitmask only records that a first pass is pending, and executeBindings just clears
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentDynamicTopicBindingImpl extends FragmentDynamicTopicBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot from 1 to 25, and slot 0 is reserved for the root. Changing a
        // slot number means changing the matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.blur_view, 2);
        sViewsWithIds.put(R.id.backIv, 3);
        sViewsWithIds.put(R.id.tittleTv, 4);
        sViewsWithIds.put(R.id.slidingMenu, 5);
        sViewsWithIds.put(R.id.childOne, 6);
        sViewsWithIds.put(R.id.cl_top, 7);
        sViewsWithIds.put(R.id.txtTopic, 8);
        sViewsWithIds.put(R.id.txtJoinTopicNum, 9);
        sViewsWithIds.put(R.id.txtDynamicNum, 10);
        sViewsWithIds.put(R.id.txtDesc, 11);
        sViewsWithIds.put(R.id.behind_banner, 12);
        sViewsWithIds.put(R.id.tv_hot, 13);
        sViewsWithIds.put(R.id.tv_new, 14);
        sViewsWithIds.put(R.id.cl_essence, 15);
        sViewsWithIds.put(R.id.tv_essence, 16);
        sViewsWithIds.put(R.id.iv_essence_badge, 17);
        sViewsWithIds.put(R.id.ll_new_sort, 18);
        sViewsWithIds.put(R.id.rg_dynamic_new_sort, 19);
        sViewsWithIds.put(R.id.rb_new_reply, 20);
        sViewsWithIds.put(R.id.rb_new_publish, 21);
        sViewsWithIds.put(R.id.srl, 22);
        sViewsWithIds.put(R.id.flSearchContent, 23);
        sViewsWithIds.put(R.id.txtPublishTopic, 24);
        sViewsWithIds.put(R.id.iv_to_top, 25);
    }
    /**
     * All bits start set, so hasPendingBindings reports true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDynamicTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root plus the twenty-five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.galrodex.zaldador.widget.DkBannerViewPager) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (net.center.blurview.ShapeBlurView) bindings[2]
            , (com.galrodex.zaldador.widget.MaxScrollView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioGroup) bindings[19]
            , (com.galrodex.zaldador.widget.ServerHomeScrollView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[24]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
            );
        // Only the root carries a tag to clear. No other view has a binding expression.
        this.llContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout defines.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true only between an invalidation and the executeBindings that clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding has no observable fields (local field count 0), so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. No view depends on them, so the pass ends
        // there.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
