/*
 * Connects the personal-info screen layout to a click handler. The constructor reads the inflated
 * view tree into a 12-slot array, gives the named views and the included title bar to the base
 * class, and creates four click listeners, each with a fixed source id. mDirtyFlags is a bit mask
 * of pending work: invalidateAll and setClickHandler set bits and request a rebind, and
 * executeBindings reads and clears the mask under the lock before acting on it. Clicks reach
 * _internalCallbackOnClick, which reads the current handler and calls the method that matches the
 * source id. The included title bar is invalidated, rebound and given the lifecycle owner along
 * with this binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPersonalInfoBindingImpl extends ActivityPersonalInfoBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 12 is the size of the bindings array. Slots 0 to 4 hold the root and four
        // containers, slot 5 holds the included title bar, and slots 6 to 11 hold the views with
        // ids listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        // The title_bar layout is included inside the view at slot 0, and its binding is placed in
        // slot 5 of the array.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {5},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to the array slot that the constructor later casts, so the two must
        // agree. For example, siv_avatar goes to slot 6, which the constructor casts to
        // ShapeableImageView.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_avatar, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_nickname, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_background, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_badge_count, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_gender, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_gender, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mGoToNicknameEditorCallback;
    /**
     * Each listener is created once in the constructor with its own source id, and it sends its
     * clicks back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mChangeAvatarCallback;
    @Nullable
    private final android.view.View.OnClickListener mGoToBgEditorCallback;
    @Nullable
    private final android.view.View.OnClickListener mOpenBadgesManagerCallback;

    public ActivityPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 12-slot array from sIncludes and
        // sViewsWithIds before the private constructor reads it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Field 0 is the title bar binding, which
        // onFieldChange handles as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each container's tag is cleared once the view has been found, so no tag from the layout
        // stays on it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers the included title bar as a child binding of this one.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mGoToNicknameEditorCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mChangeAvatarCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mGoToBgEditorCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mOpenBadgesManagerCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        // Sets bit 0x4, so the first executeBindings attaches the four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the starting value of -1 with the single bit
                // 0x4, which executeBindings reads as a full refresh.
                mDirtyFlags = 0x4L;
        }
        // The title bar keeps its own pending state, so it is invalidated as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending: 0x1 from a title bar change, 0x2 from a new handler
            // or 0x4 from a full refresh.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, so this returns true even when this binding's
        // own mask is zero.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 1 is recognised. Any other id leaves the binding unchanged and returns
        // false.
        boolean variableSet = true;
        // variable id 1 is the click handler
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler ClickHandler) {
        // The click callbacks read mClickHandler at the moment of the click, so a new handler
        // takes effect on the next click without a rebind.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed. executeBindings acts only on 0x4, so setting
            // this bit alone does not re-attach the listeners.
            mDirtyFlags |= 0x2L;
        }
        // The property id 1 matches the variable id that setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The title bar gets the same lifecycle owner as this binding.
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(com.galrodex.zaldador.databinding.TitleBarBinding TitleLayout, int fieldId) {
        // Only field id 0 of the title bar sets bit 0x1 and reports a change. Other field ids are
        // ignored.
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
        // The mask is copied and cleared in one locked step. A bit set by another thread during
        // the rebind therefore survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when bit 0x4 is set. For example, after setClickHandler
        // alone the mask is 0x2, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mChangeAvatarCallback);
            this.mboundView2.setOnClickListener(mGoToNicknameEditorCallback);
            this.mboundView3.setOnClickListener(mGoToBgEditorCallback);
            this.mboundView4.setOnClickListener(mOpenBadgesManagerCallback);
        }
        // The title bar is rebound on every pass, whatever bits were set.
        executeBindingsOn(titleLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. An id outside 1 to 4
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler clickHandler = mClickHandler;
                // Each case copies the handler into a local and calls it only when it is not null.
                // A click before setClickHandler, or after the handler is set to null, is
                // therefore ignored.
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.changeAvatar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.goToNicknameEditor();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.goToBgEditor();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment.ClickHandler clickHandler = mClickHandler;
                boolean clickHandlerJavaLangObjectNull = false;
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openBadgesManager();
                }
                break;
            }
        }
    }
}
