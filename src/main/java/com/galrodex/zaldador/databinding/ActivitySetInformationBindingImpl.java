/*
 * Concrete binding for activity_set_information that turns clicks on six views into calls on the
 * ClickHandler variable. The constructor maps eight slots: the root, a TextView at slot 1, ivBoy,
 * ivDice, ivGirl, sivAvatar, tvSure, and etNickname found by id. It creates one OnClickListener
 * per source id 1 to 6, then invalidates. executeBindings attaches those listeners only on a full
 * invalidation (bit 0x2). Each click looks up mClickHandler at that moment through
 * _internalCallbackOnClick, so replacing the handler needs no reattachment.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.BR;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.generated.callback.OnClickListener;

public class ActivitySetInformationBindingImpl extends ActivitySetInformationBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the nickname field is found by id, and it goes to slot 7. Slots 1 to 6 hold views
        // located by their binding tags.
        sViewsWithIds.put(R.id.et_nickname, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback6;

    public ActivitySetInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySetInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags that mapping used to find these views. etNickname was found by id, so it
        // is left as it is.
        this.ivDice.setTag(null);
        this.ivBoy.setTag(null);
        this.ivGirl.setTag(null);
        this.sivAvatar.setTag(null);
        this.tvSure.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each listener carries its source id, and _internalCallbackOnClick switches on that id.
        // Ids 1 to 6 must stay in step with the cases there.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; executeBindings attaches the six listeners only when
                // this bit is set.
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
        // Only BR.clickHandler is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.clickHandler == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests. A handler change therefore triggers a
            // rebind pass but does not reattach listeners.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding react to the clickHandler change.
        notifyPropertyChanged(BR.clickHandler);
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
            // Copies and clears the flags under the lock, then works on the copy outside it.
            // Example: if setClickHandler runs before the first pass, the copy is 0x2 | 0x1 = 0x3.
            // Since 0x3 & 0x2 is non-zero, all six listeners are set. A later copy of 0x1 skips
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs each view with a source id: 1 to mboundView1, 2 to ivDice, 3 to ivBoy, 4 to
            // ivGirl, 5 to sivAvatar, 6 to tvSure. The source id decides which handler method
            // runs.
            this.mboundView1.setOnClickListener(mCallback1);
            this.ivDice.setOnClickListener(mCallback2);
            this.ivBoy.setOnClickListener(mCallback3);
            this.ivGirl.setOnClickListener(mCallback4);
            this.sivAvatar.setOnClickListener(mCallback5);
            this.tvSure.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mClickHandler into a local on every click. A handler swapped in after binding is
        // used on the next click, and a null handler turns the click into a no-op.
        switch (sourceId) {
            case 1: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onBackClick();
                }
                break;
            }
            case 2: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onDiceClick();
                }
                break;
            }
            case 3: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onBoyClick();
                }
                break;
            }
            case 4: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onGirlClick();
                }
                break;
            }
            case 5: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    // Source 5 comes from sivAvatar, the avatar image.
                    clickHandler.uploadAvatar();
                }
                break;
            }
            case 6: {
                com.galrodex.zaldador.ui.loginRegister.SetInformationActivity.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.onSubmitClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
