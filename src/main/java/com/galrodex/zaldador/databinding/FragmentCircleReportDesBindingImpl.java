/*
 * Connects the report-description layout to FragmentCircleReportDesBinding. Static tables place
 * the ConstraintLayout root, the included title bar and nine id-tagged views into an eleven-slot
 * array. The private constructor casts them into the superclass fields. setVariable sends ids 1
 * and 3 to the two variable setters. The title bar is the one observed child: its changes set bit
 * 0x1, invalidateAll sets 0x8, and executeBindings clears the bits and runs the title bar's
 * bindings.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentCircleReportDesBindingImpl extends FragmentCircleReportDesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slots are: 0 the root ConstraintLayout, 1 the title bar included directly under it,
        // and 2 through 10 the id-tagged views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_des_title, 2);
        sViewsWithIds.put(R.id.cl_des_layout, 3);
        sViewsWithIds.put(R.id.tv_add_img_title, 4);
        sViewsWithIds.put(R.id.tv_add_img_num, 5);
        sViewsWithIds.put(R.id.gv_img_list, 6);
        sViewsWithIds.put(R.id.tv_add_des_title, 7);
        sViewsWithIds.put(R.id.cl_circle_name_layout, 8);
        sViewsWithIds.put(R.id.tv_des_count, 9);
        sViewsWithIds.put(R.id.et_des, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCircleReportDesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCircleReportDesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order; for example the EditText comes from
        // slot 10 and the image grid from slot 6.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (com.galrodex.zaldador.widget.GridViewForScrollView) bindings[6]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as the child tracked as observed field id 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full invalidation; nothing in this class sets 0x2 or 0x4.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported if either this binding's bits or the title bar is dirty.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Example: setVariable(3, vm) stores vm through setViewmodel and returns true, while
        // setVariable(2, x) stores nothing and returns false.
        boolean variableSet = true;
        // 1: clickHandler, 3: viewmodel
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.CircleReportDesFragment.ClickHandler) variable);
        }
        else if (3 == variableId) {
            setViewmodel((com.galrodex.zaldador.ui.server.CircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.CircleReportDesFragment.ClickHandler ClickHandler) {
        // Only assigns the field; no dirty bit is set and no rebind is requested, so bound views
        // do not change because of this call.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public void setViewmodel(@Nullable com.galrodex.zaldador.ui.server.CircleViewModel Viewmodel) {
        // Same as setClickHandler: the value is stored and nothing is marked for rebinding.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner, so its observations follow the same
        // lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field id 0, the title bar, is handled; other ids return false.
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // field id 0 stands for any change of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a title bar change; returning true lets the library schedule
                    // a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock first means a change that arrives during the pass sets bits
            // for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
