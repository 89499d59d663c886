/*
 * Binds the server settings layout by locating its views, wiring its four text entries to click
 * listeners and keeping the included title bar binding in step with this one. A bitmask in
 * mDirtyFlags records what must be rebound. invalidateAll and setClickHandler set bits and request
 * a rebind, and executeBindings takes and clears the mask under the object lock before applying
 * it. Each click listener carries a source id that _internalCallbackOnClick switches on to call
 * one ClickHandler method, reading mClickHandler only at click time.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class FragmentServerSettingBindingImpl extends FragmentServerSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots match the bindings array. The root at index 0 holds the include tagged
        // title_bar, whose binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // Views that have ids but no expressions are placed at indices 6 to 10, after the four
        // expression text views at indices 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ll_base_info, 7);
        sViewsWithIds.put(R.id.ll_server_info, 8);
        sViewsWithIds.put(R.id.ll_channel_manager, 9);
        sViewsWithIds.put(R.id.ll_member_manager, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The constructor creates these with source ids 3, 1, 2 and 4 for mCallback89, mCallback87,
     * mCallback88 and mCallback90 respectively.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    public FragmentServerSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's hierarchy and fills an 11-slot array using the include and
        // id tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentServerSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the included title bar, watched as local field 0 in
        // onFieldChange. The array indices are rearranged into the base constructor's alphabetical
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[6]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that layout processing left on views carrying expressions. setRootTag
        // then stores this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the title bar binding.
        setContainedBinding(this.titleLayout);
        this.tvChannelSetting.setTag(null);
        this.tvForbiddenSpeechManager.setTag(null);
        this.tvPermissionIdGroupManager.setTag(null);
        this.tvServerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 3);
        mCallback87 = new OnClickListener(this, 1);
        mCallback88 = new OnClickListener(this, 2);
        mCallback90 = new OnClickListener(this, 4);
        // Sets bit 0x4 so the first executeBindings installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit, including the all-ones initial value, with 0x4, the only
                // bit executeBindings checks for its own views.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included title bar, so the whole screen rebinds.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, even when this binding's own mask is
        // zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id 1: clickHandler
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 records the change, but executeBindings reinstalls listeners only on 0x4.
            // The listeners read mClickHandler when clicked, so the new handler still takes effect
            // on the next click.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the clickHandler variable id accepted by setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes the same lifecycle.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // field id 0: any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change in the title bar sets bit 0x1 and returns true, so a rebind is
                    // requested.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means changes made during the pass
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation installs the listeners. The listener objects never change, so
        // setting them once is enough.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvChannelSetting.setOnClickListener(mCallback88);
            this.tvForbiddenSpeechManager.setOnClickListener(mCallback90);
            this.tvPermissionIdGroupManager.setOnClickListener(mCallback89);
            this.tvServerName.setOnClickListener(mCallback87);
        }
        // Runs the title bar's pending bindings after this binding's own.
        executeBindingsOn(titleLayout);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source id 1 comes from tvServerName. Copying the field into a local means the null
            // check and the call see the same handler, and with no handler the click is ignored.
            case 1: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler = mClickHandler;
                // clickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;



                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.openServerInfo();
                }
                break;
            }
            // Source id 2 comes from tvChannelSetting.
            case 2: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler = mClickHandler;
                // clickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;



                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.openChannelManager();
                }
                break;
            }
            // Source id 3 comes from tvPermissionIdGroupManager.
            case 3: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler = mClickHandler;
                // clickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;



                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.openIdentityGroupManager();
                }
                break;
            }
            // Source id 4 comes from tvForbiddenSpeechManager.
            case 4: {
                com.galrodex.zaldador.ui.circle.server.ServerSettingFragment.ClickHandler ClickHandler = mClickHandler;
                // clickHandler != null
                boolean ClickHandlerJavaLangObjectNull = false;



                ClickHandlerJavaLangObjectNull = (ClickHandler) != (null);
                if (ClickHandlerJavaLangObjectNull) {


                    ClickHandler.openProhibition();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
