/*
 * Binds the stranger chat list layout and routes taps on the back icon to the fragment's click
 * handler. The root LinearLayout and the back ImageView sit in slots 0 and 1 with no id entries,
 * and the other seven views are found by id in slots 2 to 8. Construction wires a click callback
 * with source id 1 and calls invalidateAll, and the next executeBindings attaches that callback to
 * the back icon. Setting the handler only marks flag 0x1, since the callback reads mClickHandler
 * at tap time.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment;

public class FragmentStrangeChatListBindingImpl extends FragmentStrangeChatListBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 2);
        sViewsWithIds.put(R.id.fl_title, 3);
        sViewsWithIds.put(R.id.tv_c2c_title, 4);
        sViewsWithIds.put(R.id.iv_clear_strange_chat, 5);
        sViewsWithIds.put(R.id.rv_private_letter, 6);
        sViewsWithIds.put(R.id.rl_empty, 7);
        sViewsWithIds.put(R.id.iv_empty, 8);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentStrangeChatListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentStrangeChatListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[4]
            );
        // Clears the tags on the two views placed without id entries.
        this.ivGoBack.setTag(null);
        this.rllvLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh flag that executeBindings checks before attaching the
                // click listener; 0x1 tracks only the handler.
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
        // variable id 1 is clickHandler
        if (1 == variableId) {
            // A value that is not a ClickHandler throws ClassCastException; null is accepted and
            // clears the handler.
            setClickHandler((com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id used in setVariable.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation reattaches the listener. For example, the constructor sets 0x2,
        // so the first pass attaches mCallback1. A later setClickHandler sets only 0x1, so this
        // test fails and the existing listener stays, reading the new handler on the next tap.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivGoBack.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackView) {
        // copy to a local so a concurrent setClickHandler cannot null it between check and call
        StrangeChatListFragment.ClickHandler clickHandler = mClickHandler;
        // With no handler set, a tap on the back icon does nothing; sourceId is not checked
        // because 1 is the only callback.
        if (clickHandler != null) {
            clickHandler.back();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
