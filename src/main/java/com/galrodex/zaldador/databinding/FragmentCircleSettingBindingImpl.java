/*
 * Turns taps on three views of the circle settings layout into calls on the fragment's
 * ClickHandler. The constructor maps the view tree into nine slots, then creates three click
 * listeners tagged with source ids 1 to 3 that call back into _internalCallbackOnClick, and
 * finally requests the first bind. executeBindings attaches those listeners only when the
 * full-refresh bit 0x4 is set. The handler is read at click time rather than captured, so a
 * handler passed to setClickHandler applies to the next click without rewiring any listener. Dirty
 * bits are kept in mDirtyFlags under a lock on this.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentCircleSettingBindingImpl extends FragmentCircleSettingBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 are the two clickable rows, 3 is the channel icon, 4
        // is the included title bar, and 5 to 8 are the views with ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root in slot 0 includes title_bar, and its binding goes into slot 4.
        sIncludes.setIncludes(0, new String[] {"title_bar"}, new int[] {4}, new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_circle_name, 5);
        sViewsWithIds.put(R.id.tv_circle_id, 6);
        sViewsWithIds.put(R.id.llChannelManager, 7);
        sViewsWithIds.put(R.id.circleChannelList, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback82;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;
    @Nullable
    private final android.view.View.OnClickListener mCallback81;
    /**
     * Bit 0x1 marks a title bar change, 0x2 a new click handler, and 0x4 a full refresh. The
     * initial -1L keeps every bit set until the first bind.
     */
    private long mDirtyFlags = -1L;

    public FragmentCircleSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCircleSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 8 is the channel list, 3 the channel icon, 7 the manager
        // row, 4 the title bar, 6 the id text and 5 the name text.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ivCircleChannel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback81 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback82 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Called after the listener fields are assigned, so the first executeBindings attaches
        // real listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with the full-refresh bit alone, the only bit
                // executeBindings tests before attaching listeners.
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
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.circle.CircleSettingFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.circle.CircleSettingFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 records the change and notifyPropertyChanged(1) tells observers of the
            // bindable property. executeBindings does not test 0x2, so this rebind only clears the
            // flags and refreshes the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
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
            // The mask is copied and cleared under the lock, so changes arriving during the bind
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full refresh. Rebinds caused by bits 0x1 or 0x2 leave
        // them in place, which is enough because each click reads mClickHandler afresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivCircleChannel.setOnClickListener(mCallback82);
            this.mboundView1.setOnClickListener(mCallback80);
            this.mboundView2.setOnClickListener(mCallback81);
        }
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case first copies mClickHandler into a local. For example, tapping mboundView2
        // fires mCallback81, whose source id 2 leads to copyCircleId.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.server.circle.CircleSettingFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // With no handler set, the click is ignored instead of throwing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onChannelMore();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.server.circle.CircleSettingFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onSetCircleName();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.server.circle.CircleSettingFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.copyCircleId();
                }
                break;
            }
        }
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that the included title bar observes with the same lifecycle.
        this.titleLayout.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): TitleLayout
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
