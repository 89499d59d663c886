/*
 * Binds fragment_dynamic_comment_at_member and routes taps on its complete text to the current
 * click handler. On construction it finds the seven views in a single mapBindings pass and clears
 * their binding tags. It then creates one click callback and marks a full rebind. executeBindings
 * attaches that callback only on a full rebind. The callback looks up mClickHandler at click time,
 * so swapping handlers later needs no re-attachment. mDirtyFlags is shared between the UI thread
 * and any setter thread, and every access to it holds the binding's monitor.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public class FragmentDynamicCommentAtMemberBindingImpl extends FragmentDynamicCommentAtMemberBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root and slot 1 is
        // the complete text, which are found by binding tag rather than by id, so they are absent
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 2);
        sViewsWithIds.put(R.id.iv_go_back, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.fl_at_member_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback127;

    public FragmentDynamicCommentAtMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root frame, 1 tvComplete, 2 title layout, 3 back icon, 4 title row, 5
        // title text, 6 container, matching the indices cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDynamicCommentAtMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, so onFieldChange is never
        // needed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags were only markers for mapBindings; clearing them leaves the views' tag slots
        // free for other code.
        this.mboundView0.setTag(null);
        this.tvComplete.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback127 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial flags with the full-rebind bit so the first
        // executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit. Bit 0x1 for the handler is left clear because
                // attaching the listener does not depend on which handler is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x1 from setClickHandler, counts as pending even though
            // executeBindings acts only on 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the clickHandler variable, the same id sent to notifyPropertyChanged. Any other
        // id returns false to show it was not taken. A value of the wrong type fails the cast.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicCommentAtMemberActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicCommentAtMemberActivity.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Marks the handler as changed. executeBindings ignores this bit because the click
            // callback reads mClickHandler afresh on each tap.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered through addOnPropertyChangedCallback that property 1 changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind attaches the listener. Setting a handler alone (0x1) skips this, and
        // 0x3 still attaches it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvComplete.setOnClickListener(mCallback127);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the field once into a local so that the null test and the call see the same
        // handler even if setClickHandler runs between them.
        com.galrodex.zaldador.ui.dynamic.DynamicCommentAtMemberActivity.ClickHandler clickHandler = mClickHandler;
        boolean clickHandlerJavaLangObjectNull;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // A tap before any handler is set, or after it is set to null, does nothing.
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onComplete();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
