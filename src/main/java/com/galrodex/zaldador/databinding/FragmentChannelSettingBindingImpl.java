/*
 * Binds the channel-setting layout to a click handler. Construction maps the view tree into an
 * 8-slot array, registers the included title bar as a child binding, and builds two click
 * listeners tagged with source ids 1 and 2. The first rebind attaches those listeners. A click
 * then reaches _internalCallbackOnClick, which reads whatever handler is current at that moment,
 * so the handler can be set before or after the listeners go on. Setters, child callbacks and
 * executeBindings coordinate through the mDirtyFlags bits, always under synchronized(this).
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.galrodex.zaldador.R;

public class FragmentChannelSettingBindingImpl extends FragmentChannelSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes the title_bar layout into slot 3. The constructor casts
        // bindings[3] to TitleBarBinding on the strength of this entry.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {3},
            new int[] {R.layout.title_bar});
        // Maps view ids to slots 4–7. The constructor reads those exact indices, so a slot changed
        // here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_other_setting, 4);
        sViewsWithIds.put(R.id.ll_forbidden_model, 5);
        sViewsWithIds.put(R.id.tv_slow_model_title, 6);
        sViewsWithIds.put(R.id.tv_setting_module_status, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * mCallback46 carries source id 1 and goes on sbForbidden, leading to toggleSlowMode.
     * mCallback47 carries id 2 and goes on llSlowModel, leading to showSlowModeDialog.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback46;

    public FragmentChannelSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array: 8 slots covering the root, two tagged
        // views, the include and the four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentChannelSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the title bar binding;
        // onFieldChange dispatches on that id.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.llSlowModel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbForbidden.setTag(null);
        // Registers titleLayout as a contained binding, so its property changes come back through
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback47 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, the only bit executeBindings tests before attaching the listeners. Without
        // this call the views would have no click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, so bits 0x1 and 0x2 are dropped here; executeBindings
                // does not test them anyway.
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
        // Bindings are still pending while the child has pending work, even when this object's own
        // flags are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler. Any other id is ignored and reported back as false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment.ClickHandler ClickHandler) {
        // Only stores the handler and marks 0x2; no view is touched. Clicks read mClickHandler at
        // click time, so the new value takes effect immediately.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Only fieldId 0 marks bit 0x1 and reports the change as handled; every other field id
        // returns false.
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
        synchronized(this) {
            // Copies and clears the bits under the lock, so changes that arrive during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction flags are 0x4, so both listeners are attached. After a
        // later setClickHandler alone, flags are 0x2, and 0x2 & 0x4 = 0, so the listeners stay as
        // they are.
        if ((dirtyFlags & 0x4L) != 0) {
            this.llSlowModel.setOnClickListener(mCallback47);
            this.sbForbidden.setOnClickListener(mCallback46);
        }
        // The child title bar is rebound on every pass, whichever bits were set.
        executeBindingsOn(titleLayout);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment.ClickHandler clickHandler = mClickHandler;
        // The handler is read into a local once. If it is null, the click does nothing.
        boolean clickHandlerJavaLangObjectNull = clickHandler != null ? true : false;

        switch(sourceId) {
            case 2: {
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.showSlowModeDialog();
                }
                break;
            }
            case 1: {
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.toggleSlowMode();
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
