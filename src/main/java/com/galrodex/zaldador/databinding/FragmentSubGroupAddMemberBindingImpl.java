/*
 * Concrete binding for fragment_sub_group_add_member that routes clicks on ivClear and tvComplete
 * to the current click handler. The constructor resolves views into a 13-slot array, creates two
 * click listeners tagged with source ids 1 and 2, and schedules a full rebind. setClickHandler
 * only sets flag 0x1, while executeBindings acts on 0x2. The listeners read mClickHandler at click
 * time, so swapping handlers needs no change to the views. Each click reaches
 * _internalCallbackOnClick, which picks the handler method by source id.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.subgroup.SubGroupAddMemberFragment;

public class FragmentSubGroupAddMemberBindingImpl extends FragmentSubGroupAddMemberBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 (ivClear and tvComplete) are not listed here. Those two views are found by
        // their binding tag rather than by id, which is why their tags are cleared in the
        // constructor. Slot 0 is the root.
        sViewsWithIds.put(R.id.cl_title_layout, 3);
        sViewsWithIds.put(R.id.iv_go_back, 4);
        sViewsWithIds.put(R.id.ll_title, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.rl_search, 7);
        sViewsWithIds.put(R.id.et_search, 8);
        sViewsWithIds.put(R.id.rv_select_member, 9);
        sViewsWithIds.put(R.id.view_divider, 10);
        sViewsWithIds.put(R.id.rv_member, 11);
        sViewsWithIds.put(R.id.rv_member_search, 12);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback124;
    @Nullable
    private final android.view.View.OnClickListener mCallback125;

    public FragmentSubGroupAddMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, two tagged views, and ten ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentSubGroupAddMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
            , (android.view.View) bindings[10]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.ivClear.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvComplete.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback125 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is distinct from the 0x1 that setClickHandler uses,
                // so only this path makes executeBindings set the listeners.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 1 is the id this binding accepts for the clickHandler variable. Any other id returns
        // false and leaves state unchanged.
        if (1 == variableId) {
            setClickHandler((SubGroupAddMemberFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable SubGroupAddMemberFragment.ClickHandler ClickHandler) {
        // The field is written before the flag and the notification, so an observer or rebind that
        // runs afterwards sees the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 full rebind from being lost when the handler is set
            // before the first pass runs.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers with id 1, the same id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so flags set while the pass runs
        // are kept for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached once, on the full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivClear.setOnClickListener(mCallback124);
            this.tvComplete.setOnClickListener(mCallback125);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId comes from the listener built in the constructor. For example, a tap on
        // tvComplete carries 2 and calls onCompleteClick.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.subgroup.SubGroupAddMemberFragment.ClickHandler clickHandler = mClickHandler;
                // With no handler set, the click is ignored.
                if (clickHandler != null) {
                    clickHandler.clearSearch();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.subgroup.SubGroupAddMemberFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onCompleteClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
