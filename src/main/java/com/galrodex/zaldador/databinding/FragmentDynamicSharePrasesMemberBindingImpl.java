/*
 * Concrete binding for the member-picking layout. The constructor fills twelve view slots: slot 0
 * is the root LinearLayout, slot 1 is the clear icon, and slots 2 to 11 come by id from
 * sViewsWithIds. It passes them to the base class and creates one click callback. Rebinds are
 * driven by the bitmask mDirtyFlags: 0x1 marks a new click handler and 0x2 marks a full
 * invalidation. executeBindings attaches the clear icon's listener only on a full invalidation. A
 * click then flows through _internalCallbackOnClick to the current handler's resetSearch.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;

public class FragmentDynamicSharePrasesMemberBindingImpl extends FragmentDynamicSharePrasesMemberBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes 2 through 11. The root and the clear icon are not listed
        // because they carry bindings and are placed in slots 0 and 1 by the mapping step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 2);
        sViewsWithIds.put(R.id.iv_go_back, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rl_search, 6);
        sViewsWithIds.put(R.id.et_search, 7);
        sViewsWithIds.put(R.id.rv_member, 8);
        sViewsWithIds.put(R.id.fastIndexView, 9);
        sViewsWithIds.put(R.id.flSendContent, 10);
        sViewsWithIds.put(R.id.rv_member_search, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    /**
     * Starts with every bit set, so a binding is pending from construction. The invalidateAll call
     * in the constructor then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentDynamicSharePrasesMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is the root, the clear icon and the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicSharePrasesMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.galrodex.zaldador.widget.SearchEditText) bindings[7]
            , (com.galrodex.zaldador.ui.share.item.FastSideBar) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            );
        // Once the bound views are located, their tags are cleared.
        this.ivClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback123 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the clear icon's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, which is the bit executeBindings tests
                // before attaching the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether the handler bit or the full-invalidation bit, counts as pending
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the click handler, the same id sent to notifyPropertyChanged in
        // setClickHandler. Any other id returns false to tell the caller the variable does not
        // belong to this layout.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.share.ui.DynamicSharePhrasesMemberActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.share.ui.DynamicSharePhrasesMemberActivity.ClickHandler ClickHandler) {
        // The field is assigned before the flag and notification, so observers and the next click
        // already see the new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings. With only 0x1 set, that pass attaches nothing.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields (local field count 0), so every call returns
        // false and no rebind is triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A change that arrives while binding runs sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor, dirtyFlags is 0x2 and the listener is attached. After
        // only setClickHandler, it is 0x1 and nothing is rebound, because the callback reads
        // mClickHandler when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClear.setOnClickListener(mCallback123);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.galrodex.zaldador.ui.share.ui.DynamicSharePhrasesMemberActivity.ClickHandler clickHandler = mClickHandler;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // With a null handler the click is silently dropped.
            clickHandler.resetSearch();
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
