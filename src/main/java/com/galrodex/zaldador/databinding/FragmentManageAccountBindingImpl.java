/*
 * Connects the manage-account layout to a ClickHandler object. The constructor maps the view tree
 * into a 9-slot array, keeps three clickable views, and creates three click listeners, each
 * carrying a source id. A dirty-flag bitmask, guarded by this object's lock, records pending work:
 * invalidateAll and setClickHandler set bits and request a rebind. executeBindings takes and
 * clears the mask and attaches the listeners when the full-refresh bit is set. A click reaches
 * _internalCallbackOnClick, which reads the current handler and dispatches by source id. The
 * included title bar binding is invalidated, checked, rebound and given the lifecycle owner
 * together with this binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class FragmentManageAccountBindingImpl extends FragmentManageAccountBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Size 9 matches the count given to mapBindings. The root at slot 0 holds a single
        // include, the title_bar layout, which is placed in binding slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {com.galrodex.zaldador.R.layout.title_bar});
        // Views that have ids but no binding expressions get slots 5 to 8, so the constructor can
        // hand them to the base class fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_phone_num, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_real_name, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_login_password, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_password_status, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Each listener forwards to _internalCallbackOnClick with its own source id: mCallback119
     * carries 1, mCallback120 carries 2 and mCallback121 carries 3. The numbers in the names do
     * not follow the id order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback120;
    @Nullable
    private final android.view.View.OnClickListener mCallback121;
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public FragmentManageAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array from the root using both static tables. The private
        // constructor then reads views out of it by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentManageAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title bar is the single observed field, handled as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[7]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its layout tag cleared once it is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Registers the included title bar as contained in this binding, so its changes are routed
        // back through onFieldChange.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback120 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback121 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback119 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass attaches the three click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Assigning it, rather than OR-ing it in, replaces
                // any pending bits, and this bit alone drives the listener setup.
                mDirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so it redraws in the same rebind.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when any bit of this binding's own mask is set, or when the
            // title bar still has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click handler. Any other id returns false and changes nothing.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.accountManager.AccountManagerFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.accountManager.AccountManagerFragment.ClickHandler ClickHandler) {
        // Clicks read mClickHandler at click time, so a new handler takes effect on the next tap
        // without reattaching listeners.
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
        // Forwards the lifecycle owner to the included title bar, so both bindings observe the
        // same owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title bar, the only field counted in the base constructor. Any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change. Any other field id of the title bar
        // is ignored.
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
        // The mask is copied and cleared under the lock. Bits set by another thread during binding
        // then survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only on a full refresh. Trace: mboundView1 gets mCallback119 (id 1), mboundView2
        // gets mCallback120 (id 2), mboundView3 gets mCallback121 (id 3).
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback119);
            this.mboundView2.setOnClickListener(mCallback120);
            this.mboundView3.setOnClickListener(mCallback121);
        }
        // Runs any pending bindings of the title bar in this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.mine.accountManager.AccountManagerFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // The handler is read once into a local, so a concurrent setClickHandler cannot switch it
        // mid-dispatch. A null handler makes every click do nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            // Example: tapping mboundView3 fires mCallback121 with source id 3, which calls
            // openCancelAccount.
            switch(sourceId) {
                case 1: {
                    clickHandler.showChangeBindDialog();
                    break;
                }
                case 2: {
                    clickHandler.onRealNameAuthClick();
                    break;
                }
                case 3: {
                    clickHandler.openCancelAccount();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
