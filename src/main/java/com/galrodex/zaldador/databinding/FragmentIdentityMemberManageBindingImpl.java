/*
 * Implements the member-manage binding by mapping the view tree into seven slots. It puts one
 * click listener on tvAddMember, and clicks are forwarded to the handler's openAddMember. The
 * mDirtyFlags bit set, guarded by synchronizing on this, records a handler change as 0x1 and the
 * full first binding as 0x2. setClickHandler and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears them, attaching the listener only for 0x2. The listener reads
 * mClickHandler when clicked, so replacing the handler needs no rebinding of views.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentIdentityMemberManageBindingImpl extends FragmentIdentityMemberManageBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 is absent from this map because tvAddMember is located by its tag, like the root
        // in slot 0, which is why its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.tv_all_members_tips, 2);
        sViewsWithIds.put(R.id.ll_member, 3);
        sViewsWithIds.put(R.id.tv_current_member_count, 4);
        sViewsWithIds.put(R.id.rv_member, 5);
        sViewsWithIds.put(R.id.ll_empty, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    public FragmentIdentityMemberManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must cover slots 0 to 6 used in the map and the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityMemberManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds, for example llEmpty reads slot 6 because R.id.ll_empty was
        // mapped to 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.tvAddMember.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value with only the full-binding
                // bit 0x2.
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
        // Variable id 1 is the only one accepted; other ids return false, and a value of the wrong
        // type fails the cast with ClassCastException.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityMemberManageFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityMemberManageFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // OR keeps 0x2 if the first binding has not run yet; notifyPropertyChanged then
            // signals property 1 before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit set after this point for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A handler change alone (0x1) does nothing here, because the click reads mClickHandler
        // directly.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvAddMember.setOnClickListener(mCallback91);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityMemberManageFragment.ClickHandler clickHandler = mClickHandler;



        // A null handler makes the click a no-op; sourceId and the view are unused because only
        // one callback exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.openAddMember();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
