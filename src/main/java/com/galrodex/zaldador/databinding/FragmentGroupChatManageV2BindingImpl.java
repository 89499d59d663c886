/*
 * Concrete binding for fragment_group_chat_manage_v2 with no variables; its one observed field is
 * the included title bar binding. Static tables tell mapBindings where each view goes in a 15-slot
 * array, and the private constructor hands those slots to the parent's fields. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each forward to titleBar as well. Each
 * access to mDirtyFlags inside the methods runs under synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentGroupChatManageV2BindingImpl extends FragmentGroupChatManageV2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, and its include list places the title_bar layout's binding in slot
        // 1. The id map then fills slots 2 through 14, which gives 15 slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txtName, 2);
        sViewsWithIds.put(R.id.txtDesc, 3);
        sViewsWithIds.put(R.id.txtSearch, 4);
        sViewsWithIds.put(R.id.txtNoti, 5);
        sViewsWithIds.put(R.id.txtInvite, 6);
        sViewsWithIds.put(R.id.txtSetting, 7);
        sViewsWithIds.put(R.id.ll_group_notice, 8);
        sViewsWithIds.put(R.id.tv_group_notice, 9);
        sViewsWithIds.put(R.id.tv_no_group_notice, 10);
        sViewsWithIds.put(R.id.ll_follow_chat_room, 11);
        sViewsWithIds.put(R.id.sb_follow_chat_room, 12);
        sViewsWithIds.put(R.id.ll_clear_chat_history, 13);
        sViewsWithIds.put(R.id.rlvMember, 14);
    }

    public FragmentGroupChatManageV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, R.id.ll_clear_chat_history maps to 13, so bindings[13] is the LinearLayout
        // passed as llClearChatHistory, while slot 0, the root, becomes llContentLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentGroupChatManageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; it reserves field id 0 for observing titleBar, which
        // onFieldChange expects.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[12]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the root content layout before setRootTag ties the root to this
        // binding.
        this.llContentLayout.setTag(null);
        // Registers titleBar as a child, so its rebinding is driven through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-everything flag, set beside titleBar's own 0x1 bit. The
                // child is invalidated too, so both rebind together.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // zero.
        if (titleBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes the same lifecycle as this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Only this whole-object change sets flag 0x1; any other field id returns
                    // false and schedules no rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change raised while titleBar binds sets a
        // new flag instead of being wiped.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
    flag mapping end*/
}
