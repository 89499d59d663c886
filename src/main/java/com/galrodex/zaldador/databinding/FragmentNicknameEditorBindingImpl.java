/*
 * Concrete binding for fragment_nickname_editor. The constructor maps five slots (root layout,
 * clear icon, included title bar, nickname field, text count), hands them to the parent and
 * registers the title bar as a contained binding. It also builds one click listener that calls
 * back into _internalCallbackOnClick. executeBindings installs that listener on the clear icon
 * only when the invalidate-all bit is set, and the click reads mClickHandler at click time, so a
 * handler replaced later takes effect without reinstalling the listener. Dirty bits are shared
 * under the instance lock, and invalidation, pending checks and the lifecycle owner are forwarded
 * to the title bar binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentNicknameEditorBindingImpl extends FragmentNicknameEditorBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The title_bar include under root slot 0 fills slot 2 with its own binding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {2},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with plain ids fill slots 3 and 4; the clear icon and the root are found through
        // their binding tags instead, at slots 1 and 0.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.et_nickname, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_text_count, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback122;

    public FragmentNicknameEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNicknameEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag that let mapBindings find the clear icon; its click listener is attached
        // later, in executeBindings.
        this.ivClear.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // listeners
        mCallback122 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // This must come after the listener is created, because the rebind it schedules attaches
        // that listener to ivClear; the listener's source id 1 is passed back to
        // _internalCallbackOnClick, which ignores it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate-all bit, dropping any
                // title bar or handler bit, so the next executeBindings sets the listener.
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
        // Id 1 is the click handler; any other id is left unset and reported as false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.NicknameEditFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.NicknameEditFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets bit 0x2 only; executeBindings does not act on it, because the listener already
            // in place reads the new handler when clicked.
            mDirtyFlags |= 0x2L;
        }
        // This is the same id that setVariable maps to the click handler, so observers of that
        // property are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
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
        // Only a whole-object change of the title bar sets bit 0x1 and returns true; specific
        // fields return false.
        if (fieldId == com.galrodex.zaldador.BR._all) {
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
            // The flags are copied and cleared under the lock so that bits set during the view
            // work are kept for the next pass. For example, after construction and setClickHandler
            // the flags are 0x6. This pass sees bit 0x4, installs the listener and leaves 0. A
            // later setClickHandler makes the flags 0x2, and the next pass skips the listener.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClear.setOnClickListener(mCallback122);
        }
        // The title bar's own pending bindings run on every pass, whichever bits were set here.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleLayout);
    }
    // callback impls
    // callback implementation method 1 of 1 (from 122)
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.mine.NicknameEditFragment.ClickHandler clickHandler = mClickHandler;


        boolean clickHandlerJavaLangObjectNull = false;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With no handler set, a click on the clear icon does nothing.
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.clearNickname();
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
