/*
 * Concrete binding for fragment_square that wires in a nested binding for an included layout. Its
 * static tables place the root at slot 0, the include's parent LinearLayout at slot 1, the
 * included binding at slot 2 and nine views with ids at slots 3–11. The private constructor casts
 * those slots into the parent's fields. The included binding is the one observed field.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to it, and
 * a change it reports with field id 0 sets dirty bit 0x1 here.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentSquareBindingImpl extends FragmentSquareBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 slots: the root, the include's parent, the include itself and the nine ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // Declares that the view at slot 1 holds one include of layout_square_recommend_topic
        // whose binding goes to slot 2. The name, slot and layout arrays are parallel and must
        // stay the same length.
        sIncludes.setIncludes(1, 
            new String[] {"layout_square_recommend_topic"},
            new int[] {2},
            new int[] {com.galrodex.zaldador.R.layout.layout_square_recommend_topic});
        // These slot numbers are the indexes the private constructor casts from, so the two must
        // change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.srl, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rlvDynamic, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_sticky_layout, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.stickyHeader, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.flMbtiSet, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivMbtiSet, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.flBottomTools, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivRefresh, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivToTop, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentSquareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSquareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single case in onFieldChange, which handles the included
        // binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (com.galrodex.zaldador.databinding.LayoutSquareRecommendTopicBinding) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.galrodex.zaldador.widget.recyclerView.HorizontalRecyclerView) bindings[6]
            );
        // Tags on the include's parent and the root frame are cleared. setContainedBinding marks
        // the child binding as nested in this one.
        this.flRecommendTopicSticky.setTag(null);
        setContainedBinding(this.includeHotTopicSticky);
        // The root FrameLayout is not in the id table, so it gets no public field and is kept here
        // instead.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this layout's own flag; 0x1 is left for onChangeIncludeHotTopicSticky.
                // The child is invalidated as well, so it schedules its own pass.
                mDirtyFlags = 0x2L;
        }
        includeHotTopicSticky.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the included binding is dirty.
        if (includeHotTopicSticky.hasPendingBindings()) {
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
        // Forwarded so the included binding observes with the same owner as this one.
        includeHotTopicSticky.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because field 0 is only ever the included binding.
                return onChangeIncludeHotTopicSticky((com.galrodex.zaldador.databinding.LayoutSquareRecommendTopicBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeHotTopicSticky(com.galrodex.zaldador.databinding.LayoutSquareRecommendTopicBinding IncludeHotTopicSticky, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a 0x2 that is already set. Returning true tells the caller a rebind
                    // is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Other field ids from the child are ignored and cause no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs. A change the child raises during its
            // pass then sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeHotTopicSticky);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeHotTopicSticky
        flag 1 (0x2L): null
    flag mapping end*/
}
