/*
 * Implements the group-manage binding by mapping the inflated view tree into an eight-slot array.
 * It puts one click listener on the inner ConstraintLayout, and clicks are forwarded to the
 * handler's editAllIdentityGroup. Pending work is kept in the mDirtyFlags bit set, read and
 * written while synchronized on this. Bit 0x1 marks a handler change and bit 0x2 marks the full
 * first binding. invalidateAll and setClickHandler set bits and request a rebind; executeBindings
 * later takes and clears the bits and attaches the listener only when 0x2 was set. The listener
 * reads mClickHandler at click time, so a handler set after binding still takes effect.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentIdentityGroupManageBindingImpl extends FragmentIdentityGroupManageBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id-bearing view gets its slot in the bindings array; slots 0 and 1 hold the root
        // LinearLayout and the ConstraintLayout, which carry no id here and are found by their
        // tags.
        sViewsWithIds.put(R.id.iv_title_back, 2);
        sViewsWithIds.put(R.id.iv_add, 3);
        sViewsWithIds.put(R.id.nrv_identity, 4);
        sViewsWithIds.put(R.id.iv_id_group_all, 5);
        sViewsWithIds.put(R.id.iv_all_arrow, 6);
        sViewsWithIds.put(R.id.tv_all, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback126;

    public FragmentIdentityGroupManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover every slot from 0 to 7 used in sViewsWithIds and in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityGroupManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow sViewsWithIds, for example ivAdd reads slot 3 because R.id.iv_add was
        // mapped to 3; a mismatch here would cast the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.galrodex.zaldador.widget.nested.NestedRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the two tag-located views removes the markers mapBindings used to
        // find them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value, leaving only the
                // full-binding bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, for example right after setClickHandler sets 0x1, until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false and changes nothing,
        // and a value of another type fails the cast with ClassCastException.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityGroupManageFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityGroupManageFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // OR rather than assignment keeps 0x2 if the first binding has not run yet.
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
            // Copying and clearing under the lock means a bit set after this point survives for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-binding bit attaches the listener; a handler change alone (0x1) needs no
        // work here, since the click reads mClickHandler directly.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback126);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.galrodex.zaldador.ui.circle.server.identityGroup.IdentityGroupManageFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler set the click is silently ignored; sourceId and the clicked view are
        // unused because only one callback exists.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.editAllIdentityGroup();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
