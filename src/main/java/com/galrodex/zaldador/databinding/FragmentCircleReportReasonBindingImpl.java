/*
 * Binds the report-reason fragment's layout. The constructor maps the inflated view tree into a
 * four-slot array, passes the reason list, the included title bar binding and the title text view
 * to the parent class, and registers the title bar as a contained binding. Dirty state lives in
 * one mDirtyFlags bitmask, guarded by locking on this: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it and forwards to the title bar. The click handler and view
 * model are stored but never read by executeBindings, so setting them neither marks the binding
 * dirty nor requests a rebind.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentCircleReportReasonBindingImpl extends FragmentCircleReportReasonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots, one per entry of the bindings array; index 0 says the root view includes
        // title_bar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {1}, new int[] {R.layout.title_bar});
        // Puts the reason title in slot 2 and the reason list in slot 3. The constructor casts by
        // these same indices, so the tables and the casts must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reason_title, 2);
        sViewsWithIds.put(R.id.rv_reason_list, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding reports pending work until the first executeBindings. Bit
     * 0x1 marks a title bar change and 0x8 marks a full refresh.
     */
    private long mDirtyFlags = -1L;

    public FragmentCircleReportReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the length of the bindings array, matching slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCircleReportReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field 0 is the title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the title bar as a child lets executeBindingsOn and hasPendingBindings reach
        // its own bindings.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment resets the mask to the full-refresh bit, dropping any other
                // bits, before the title bar is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty bit or the included title bar
            // still has pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to the click handler and id 3 to the view model; any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.CircleReportReasonFragment.ClickHandler) variable);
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
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.CircleReportReasonFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
    }
    @Override
    public void setViewmodel(@Nullable com.galrodex.zaldador.ui.server.CircleViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only fieldId 0, a change of the whole title bar object, sets bit 0x1 and returns true;
        // any other property id is ignored.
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
            // The flags are cleared without being read, because no view in this layout depends on
            // them; only the title bar's bindings run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleLayout);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included title bar also observes with the same
        // lifecycle.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): TitleLayout
        flag 3 (0x8L): null
    flag mapping end*/
}
