/*
 * Connects the fragment_follow_friend view tree to FragmentFollowFriendBinding. A static table
 * gives four view ids fixed slots, mapBindings fills a five-slot array from the root, and the
 * private constructor casts each slot to its field. A single dirty flag tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and setVariable accepts
 * only variable id 1, the click handler.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentFollowFriendBindingImpl extends FragmentFollowFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view; for example R.id.srl maps to
        // 2, so bindings[2] is cast to SmartRefreshLayout and becomes srl.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.ll_friends, 3);
        sViewsWithIds.put(R.id.rv_friend, 4);
    }

    public FragmentFollowFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root plus the four ids registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentFollowFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, matching onFieldChange,
        // which returns false for every change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        // The root LinearLayout from slot 0 becomes rllvLayout; its tag is cleared before
        // setRootTag tags the root with this binding.
        this.rllvLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set; the lock keeps this write ordered with the reads
                // in hasPendingBindings and the clear in executeBindings.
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
        // Any id other than 1 leaves the handler unchanged and is reported to the caller as false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.message.friend.FollowFriendFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.message.friend.FollowFriendFragment.ClickHandler ClickHandler) {
        // Stores the handler without setting a dirty bit or requesting a rebind.
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: no view is written, and hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
