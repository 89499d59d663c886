/*
 * Concrete binding for fragment_no_chat_default. The constructor maps five slots (the root at 0,
 * the back icon at 1 and the views with ids at 2 to 4), passes them to the parent and creates a
 * click listener that routes to _internalCallbackOnClick. executeBindings attaches that listener
 * to ivTitleBack only when the invalidate-all bit 0x2 is set, and each click calls
 * switchToFirstContent on whatever handler is current at that moment. There are no includes or
 * observed fields, so dirty tracking covers just the handler bit and the invalidate-all bit, both
 * accessed under the instance lock.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNoChatDefaultBindingImpl extends FragmentNoChatDefaultBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; views with ids are mapped to fixed slots below, while the
        // back icon and root are found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_title_bar, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_title_name, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_content_layout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public FragmentNoChatDefaultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNoChatDefaultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, which matches onFieldChange handling nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Removes the marker tag used to locate the back icon; its listener is set during
        // executeBindings.
        this.ivTitleBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback71 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // This must follow creation of the listener so the scheduled rebind can attach it; the
        // listener's source id 1 comes back to _internalCallbackOnClick, which does not branch on
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value, so the first pass sees only bit 0x2 plus
                // any handler bit set afterwards.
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
        // Only id 1 is accepted; any other id returns false without storing anything.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.centerPanel.NoChatDefaultFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.centerPanel.NoChatDefaultFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so a new handler needs no listener rebind;
            // clicks read mClickHandler directly.
            mDirtyFlags |= 0x1L;
        }
        // Uses the id that setVariable maps to the click handler.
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
            // The copy and the clear happen together under the lock. For example, construction
            // plus setClickHandler leaves 0x3, and this pass sees bit 0x2 and sets the listener. A
            // later handler change yields 0x1, which sets nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivTitleBack.setOnClickListener(mCallback71);
        }
    }
    // callback impls
    // callback implementation method 1 of 1 (from 71)
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.server.centerPanel.NoChatDefaultFragment.ClickHandler clickHandler = mClickHandler;


        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A click before any handler is set, or after it is set to null, is ignored.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.switchToFirstContent();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
