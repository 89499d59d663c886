/*
 * Wires the notification settings layout. A click on llPhoneNotifySetting reaches the current
 * ClickHandler's openNotificationSettings, and the included title bar binding is kept in step with
 * this one. The constructor maps six slots, links titleLayout as a contained binding, creates one
 * click callback with source id 1 and marks everything dirty. Dirty bit 0x4 makes executeBindings
 * attach that callback. executeBindings then always runs titleLayout's own pending bindings.
 * Invalidation, pending checks and the lifecycle owner all reach titleLayout as well. Clicks are
 * routed through _internalCallbackOnClick, which ignores them while no handler is set.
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
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class FragmentMessageNotifySettingBindingImpl extends FragmentMessageNotifySettingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six matches the bindings[] length passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The entry at index 0 says the root view holds an include of title_bar under that tag.
        // The include's binding goes to slot 2, and R.layout.title_bar is its layout.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {R.layout.title_bar});
        // Only views with ids and no expressions appear here. llPhoneNotifySetting in slot 1 is
        // not listed, because mapBindings locates it by its binding tag; the constructor clears
        // that tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_set_server_notify, 3);
        sViewsWithIds.put(R.id.rv_notify_setting, 4);
        sViewsWithIds.put(R.id.tv_phone_notify_des, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public FragmentMessageNotifySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMessageNotifySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title layout, which onFieldChange handles as localFieldId
        // 0. The views come from slots 1, 3, 4, 2 and 5 in the base class parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that mapBindings used to find this view.
        this.llPhoneNotifySetting.setTag(null);
        // Makes titleLayout a contained binding of this one so that it is executed as part of this
        // binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which in executeBindings attaches the click listener. The
                // title layout is invalidated separately on the next line.
                mDirtyFlags = 0x4L;
        }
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
        // Bindings also count as pending while the included title bar still has work of its own.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickHandler is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.MessageNotifySettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.MessageNotifySettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 records the new handler, but executeBindings tests only 0x4. For example,
            // with flags at 0 a call here makes them 0x2, and the listener is not attached again.
            // That is enough because mCallback1 reads mClickHandler on each click.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that the clickHandler property changed before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on so that the included title bar follows the same lifecycle.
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
        // Only a change of all the title binding's properties sets bit 0x1 and reports true; a
        // specific fieldId returns false.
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then applies them outside it. A setter that
        // runs meanwhile sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after the constructor or invalidateAll, because both set 0x4; with only 0x1 or 0x2
        // set, the listener is not touched.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llPhoneNotifySetting.setOnClickListener(mCallback1);
        }
        // Runs the title bar's pending bindings every time, whatever this binding's flags were.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Reads the field once into a local so that the null check and the call use the
                // same handler. When no handler has been set, the click does nothing.
                com.galrodex.zaldador.ui.server.MessageNotifySettingFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openNotificationSettings();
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
