/*
 * Binds the common-settings layout. The inflated views are gathered into a bindings array; three
 * of them (a switch, the included title bar and a text view) go to the base class, and this class
 * keeps the root plus two clickable rows. Two click listeners send taps on those rows through
 * _internalCallbackOnClick to whatever ClickHandler is current. A long of dirty bits, guarded by
 * synchronizing on this, records what must be rebound. executeBindings consumes those bits,
 * attaches the listeners on a full rebind and always forwards to the title-bar binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityCommonSettingBindingImpl extends ActivityCommonSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in the bindings array. Slot 3 receives the binding of the title_bar layout
        // included under the root view at index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // These views are found by id rather than by binding tag: the switch goes to slot 5 and
        // the cache-size text to slot 4. Slots 0 to 2 are the tagged views kept in this class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.sb_wifi_play, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_cache_size, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Listener with source id 1, set on mboundView1 during a full rebind; taps reach
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback128;
    @Nullable
    private final android.view.View.OnClickListener mCallback129;

    public ActivityCommonSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a six-element array using sIncludes and sViewsWithIds;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the title bar, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.kyleduo.switchbutton.SwitchButton) bindings[5]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the title bar as a child binding so its changes propagate to this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback128 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mCallback129 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // Runs after the all-ones initializer of mDirtyFlags and replaces it with 0x4, so the
        // first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x4, which is the bit executeBindings
                // checks before setting listeners.
                mDirtyFlags = 0x4L;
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
        // Pending work in the included title bar counts too, so a clean parent with a dirty child
        // still reports true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted and routed to setClickHandler; any other id returns false
        // and changes nothing.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.CommonSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.CommonSettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings never tests it: the click callbacks read
            // mClickHandler at tap time, so a new handler, or null, takes effect without
            // re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false.
     */
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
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
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind (bit 0x4), because the same two listener
        // objects are used for the life of the binding.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback128);
            this.mboundView2.setOnClickListener(mCallback129);
        }
        // Runs on every pass so the title bar's own pending bindings are flushed.
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.mine.CommonSettingFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // mClickHandler was copied to a local so the null check and the call see the same
                // reference even if setClickHandler runs concurrently. With no handler the tap is
                // ignored.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.goClearAllChatHistory();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.mine.CommonSettingFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // The same pattern for source id 2 (mboundView2), which calls goClearAllCache.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.goClearAllCache();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is also passed to the included title bar so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
