/*
 * Concrete binding for the square top layout that wires up twenty views plus one included
 * recommended-topic binding and keeps that nested binding in step with this one. The constructor
 * maps the tree into a 21-slot array and passes the slots to the abstract parent. It then
 * registers the included binding as a child and requests a rebind. Invalidation, pending-binding
 * checks, the lifecycle owner and execution each forward to the nested binding. A change reported
 * by the nested binding sets a dirty bit here, so hasPendingBindings reports true.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public class ViewSquareTopBindingImpl extends ViewSquareTopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, slot 1 the FrameLayout hosting the include, slot 2 the
        // included binding, and slots 3 to 20 the id-tagged views below, giving 21 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"layout_square_recommend_topic"},
            new int[] {2},
            new int[] {R.layout.layout_square_recommend_topic});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_search_square, 3);
        sViewsWithIds.put(R.id.tvSearch, 4);
        sViewsWithIds.put(R.id.cl_play_together, 5);
        sViewsWithIds.put(R.id.tv_play_together_title, 6);
        sViewsWithIds.put(R.id.tv_play_together_more, 7);
        sViewsWithIds.put(R.id.rv_play_together, 8);
        sViewsWithIds.put(R.id.cl_topic_square, 9);
        sViewsWithIds.put(R.id.tv_topic_square_title, 10);
        sViewsWithIds.put(R.id.tv_topic_square_more, 11);
        sViewsWithIds.put(R.id.ll_hot_topic_left, 12);
        sViewsWithIds.put(R.id.tv_hot_topic_title_left, 13);
        sViewsWithIds.put(R.id.tv_hot_topic_discuss_des_left, 14);
        sViewsWithIds.put(R.id.iv_hot_topic_left_top, 15);
        sViewsWithIds.put(R.id.ll_hot_topic_right, 16);
        sViewsWithIds.put(R.id.tv_hot_topic_title_right, 17);
        sViewsWithIds.put(R.id.tv_hot_topic_discuss_des_right, 18);
        sViewsWithIds.put(R.id.iv_hot_topic_right_top, 19);
        sViewsWithIds.put(R.id.view_hot_topic_anchor, 20);
    }

    public ViewSquareTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ViewSquareTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for includeHotTopic, the id that
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[9]
            , (FrameLayout) bindings[1]
            , (LayoutSquareRecommendTopicBinding) bindings[2]
            , (ImageView) bindings[15]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[3]
            , (HorizontalRecyclerView) bindings[8]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (MediumTv) bindings[13]
            , (MediumTv) bindings[17]
            , (TextView) bindings[7]
            , (MediumTv) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[11]
            , (MediumTv) bindings[10]
            , (View) bindings[20]
            );
        this.clTopContent.setTag(null);
        this.flRecommendTopic.setTag(null);
        // Registering the nested binding as contained lets its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.includeHotTopic);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind, and bit 0x1 is kept for changes in the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both refresh in the same pass.
        includeHotTopic.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no dirty bits here, work pending in the included binding keeps this binding
        // pending.
        if (includeHotTopic.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the nested binding observing the same lifecycle as this one.
        includeHotTopic.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeHotTopic((LayoutSquareRecommendTopicBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For example, a notification with fieldId 0 ORs 0x1 into mDirtyFlags and returns true, while
     * fieldId 5 returns false and changes nothing.
     */
    private boolean onChangeIncludeHotTopic(LayoutSquareRecommendTopicBinding IncludeHotTopic, int fieldId) {
        // field id 0 means all fields of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the nested binding runs, so a change
            // reported during that run sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // No expressions are evaluated here, and the pass consists only of running the included
        // binding's pending work.
        executeBindingsOn(includeHotTopic);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHotTopic
        flag 1 (0x2L): null
    flag mapping end*/
}
