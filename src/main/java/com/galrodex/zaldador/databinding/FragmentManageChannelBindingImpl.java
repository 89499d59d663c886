/*
 * Binds the five clickable views of the manage-channel layout to a ClickHandler. The constructor
 * maps 10 binding slots, stores the views, clears their tags and creates five listeners with
 * source ids 1 to 5. A dirty-flag mask guarded by this object's lock tracks pending work:
 * invalidateAll assigns 0x2 and setClickHandler adds 0x1. executeBindings takes and clears the
 * mask, then attaches the listeners only when 0x2 is set. Clicks land in _internalCallbackOnClick,
 * which dispatches by id to the handler current at that moment. There are no observed fields, so
 * onFieldChange returns false.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentManageChannelBindingImpl extends FragmentManageChannelBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 6 to 9 hold views with ids but no expressions. With the tagged slots 0 to 5, that
        // makes the 10 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rl_normal_title_layout, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rl_sort_title_layout, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_sort_title, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_channel, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Source ids: mCallback52 is 1 (mboundView1), mCallback53 is 2 (ivChannelAdd), mCallback54 is
     * 3 (ivChannelSort), mCallback55 is 4 (tvCancleSort) and mCallback56 is 5 (tvSureSort).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;

    public FragmentManageChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentManageChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so no field change ever marks this
        // binding dirty.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        // These fields are assigned inside super, so their tags can only be cleared after it
        // returns.
        this.ivChannelAdd.setTag(null);
        this.ivChannelSort.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvCancleSort.setTag(null);
        this.tvSureSort.setTag(null);
        setRootTag(root);
        // listeners
        mCallback56 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback55 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback52 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback53 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings pass attaches all five
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning it discards any pending 0x1 bit, since a
                // full pass covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The layout has no includes, so only this binding's own mask is checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler. Other ids return false and leave state unchanged.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment.ClickHandler ClickHandler) {
        // Listeners read mClickHandler at click time, so swapping the handler needs no listener
        // reattachment.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock, so bits set during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh, because they read the handler lazily.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivChannelAdd.setOnClickListener(mCallback53);
            this.ivChannelSort.setOnClickListener(mCallback54);
            this.mboundView1.setOnClickListener(mCallback52);
            this.tvCancleSort.setOnClickListener(mCallback55);
            this.tvSureSort.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.circle.server.channel.ManageChannelFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // Read once into a local. When the handler is null, a click is silently dropped.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // Example: tapping tvSureSort fires mCallback56 with source id 5, which calls
            // confirmSort. Id 1, from mboundView1, calls back.
            switch(sourceId) {
                case 1: {
                    clickHandler.back();
                    break;
                }
                case 2: {
                    clickHandler.showAddChannelDlg();
                    break;
                }
                case 3: {
                    clickHandler.showSortDlg();
                    break;
                }
                case 4: {
                    clickHandler.cancelSort();
                    break;
                }
                case 5: {
                    clickHandler.confirmSort();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
