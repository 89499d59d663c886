/*
 * Connects the about screen's layout to a click handler. The constructor maps the view tree into a
 * slot array and keeps the root, three tagged text views and the included title bar. It also wraps
 * click ids 1 to 3 in listeners. A 64-bit dirty mask records what changed: setters and title-bar
 * changes set bits under the object lock, and executeBindings takes and clears the mask in one
 * locked step. The listeners are attached only on a full refresh, and each click reads the current
 * handler when it fires. Title-bar bindings run after this layout's own.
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

public class ActivityAboutBindingImpl extends ActivityAboutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots match the count passed to mapBindings: 0 is the root, 1 to 3 the tagged text
        // views, 4 the included title bar and 5 to 7 the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The root (slot 0) holds one include of title_bar, whose binding lands in slot 4, which
        // the constructor casts to TitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"title_bar"},
            new int[] {4},
            new int[] {R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_new_version, 5);
        sViewsWithIds.put(R.id.tv_registration_number, 6);
        sViewsWithIds.put(R.id.tv_version, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that one field is the title bar, which
        // onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (com.galrodex.zaldador.databinding.TitleBarBinding) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Makes this binding the container of the title bar, so the title bar's rebind requests
        // are routed through here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Together with mCallback1, ids 1 to 3 select the cases in _internalCallbackOnClick:
        // privacy policy, user agreement and upgrade check.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // Runs after the field initializer has set every dirty bit, narrows the mask to the single
        // 0x4 full-refresh bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit here is set or the title bar still has work; the lock
            // keeps this read consistent with setters on other threads.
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
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.mine.AboutFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.mine.AboutFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 records the change, but no view needs updating because clicks read
            // mClickHandler at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.galrodex.zaldador.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.galrodex.zaldador.databinding.TitleBarBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1; other field ids return false, meaning
        // nothing here needs a rebind.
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
        synchronized(this) {
            // Copying and zeroing under one lock means bits set during this pass survive and
            // trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the mask is 0x4, so the three listeners attach; a later
        // setClickHandler leaves only 0x2, which skips this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
        }
        executeBindingsOn(titleBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the handler once into a local for the null check and the call; a null
        // handler makes the click a no-op.
        switch (sourceId) {
            case 1: {
                com.galrodex.zaldador.ui.mine.AboutFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openPrivacyPolicy();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.mine.AboutFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openUserAgreement();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.mine.AboutFragment.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.checkUpgrade();
                }
                break;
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
