/*
 * Connects the fragment_home_circle_setting view tree to FragmentHomeCircleSettingBinding.
 * mapBindings fills a six-slot array using the ids in sViewsWithIds. The private constructor casts
 * slots 1 to 5 into the base fields and keeps slot 0, the root LinearLayout, in its own
 * mboundView0. No expressions are bound, so mDirtyFlags is the only state.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentHomeCircleSettingBindingImpl extends FragmentHomeCircleSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_title_back, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
        sViewsWithIds.put(R.id.rv_subscribe, 3);
        sViewsWithIds.put(R.id.tv_recommend_circle, 4);
        sViewsWithIds.put(R.id.rv_recommend, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentHomeCircleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five listed ids, the highest being slot 5 for
        // rv_recommend.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHomeCircleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rvRecommend takes slot 5 and rvSubscribe slot 3, following the table rather than
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[5]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no field in the base class, so it is kept privately; its tag is cleared
        // before setRootTag stores this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing to evaluate; clearing the flag ends the pass, and hasPendingBindings turns false.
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
