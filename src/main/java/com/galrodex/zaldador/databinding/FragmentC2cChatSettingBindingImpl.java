/*
 * Binds the layout's root LinearLayout, eleven views found by id and an included title bar that
 * has its own binding, and keeps both bindings' refresh state in step. Construction maps 13 slots,
 * links the title bar to this binding and marks both dirty. Invalidation, pending checks and the
 * lifecycle owner are all forwarded to the title bar, and each pass clears this binding's flags
 * before running the title bar's pass. Title-bar changes reported through onFieldChange set flag
 * 0x1, but only when the whole binding changed.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;

public class FragmentC2cChatSettingBindingImpl extends FragmentC2cChatSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Declares that the root view in slot 0 holds one include tagged title_bar, whose binding
        // takes slot 1 and uses R.layout.title_bar. Because slot 1 is taken by the include, the id
        // table starts at 2.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {1},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_gender, 2);
        sViewsWithIds.put(R.id.iv_spark_status, 3);
        sViewsWithIds.put(R.id.ll_chat_top, 4);
        sViewsWithIds.put(R.id.ll_continuous_chat_co_raising, 5);
        sViewsWithIds.put(R.id.ll_person_info, 6);
        sViewsWithIds.put(R.id.sb_chat_top, 7);
        sViewsWithIds.put(R.id.sb_show_spark_pet, 8);
        sViewsWithIds.put(R.id.siv_avatar, 9);
        sViewsWithIds.put(R.id.tv_ip, 10);
        sViewsWithIds.put(R.id.tv_nickname, 11);
        sViewsWithIds.put(R.id.tv_spark_status, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentC2cChatSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 must match the IncludedLayouts size: the root, one include and eleven
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentC2cChatSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable field count, and the bindings[1] argument arrives as a
        // TitleBarBinding rather than a plain view.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[7]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links titleBar to this binding as its container before the first invalidation, so the
        // included layout's refresh goes through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is this binding's own refresh flag; 0x1 stays reserved for title-bar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // A full refresh also invalidates the title bar, so both bindings get a fresh pass.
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
        // A pass pending in the title bar counts as pending here too, even when this binding's own
        // flags are clear.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner down so the included layout observes with the same lifecycle as
        // this one.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the title bar; any other id falls through and returns false.
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only BR._all, meaning the whole title bar changed, sets bit 0x1 and returns true to ask
        // for a rebind. For example, flags of 0 become 0x1 and hasPendingBindings turns true. Any
        // other field id is ignored.
        if (fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        // This layout has nothing of its own to apply, so after clearing its flags the pass lets
        // the title bar run its pending bindings.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
