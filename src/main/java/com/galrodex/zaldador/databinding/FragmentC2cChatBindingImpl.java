/*
 * Wires the chat fragment layout by resolving its 26 views into the base class fields and
 * connecting the back button to the click handler. mapBindings fills a 26-slot array. Slots 0 (the
 * root ConstraintLayout) and 1 (the back button) are found by tag, and slots 2 to 25 come from the
 * id table. The private constructor hands these over in field order, creates one click callback
 * with source id 1 and invalidates. executeBindings attaches that callback to ivGoBack whenever
 * flag 0x2 is set, and each click goes through _internalCallbackOnClick, which reads mClickHandler
 * at click time, so a handler set later still takes effect.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentC2cChatBindingImpl extends FragmentC2cChatBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here, so mapBindings needs only the id table.
        sIncludes = null;
        // Slots 0 and 1 are absent because those two views are found by their tags. The
        // constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_game_partner_bg, 2);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.bg_game_partner, 3);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_title_layout, 4);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_title, 5);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_c2c_title, 6);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_spark, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_spark, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_spark_status, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_more, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_add_friend_layout, 11);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_follow, 12);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.chat_layout, 13);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llGifts, 14);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_co_raising, 15);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.bg_co_raising_card, 16);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_co_raising_1, 17);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_co_raising_2, 18);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_co_raising_operate, 19);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.btn_co_raising_left, 20);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.btn_co_raising_right, 21);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.btn_co_raising_center, 22);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.group_co_raising_left_right, 23);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.group_co_raising_center, 24);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.draggable_pet, 25);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback117;

    public FragmentC2cChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 covers slots 0 through 25: the two tagged views plus the 24 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentC2cChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[3]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[22]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[20]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[21]
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.galrodex.zaldador.widget.draggable.DraggableFloatPAGImageView) bindings[25]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[6]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[12]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
            );
        // The tags were only needed to locate these views during mapping, so they are cleared.
        this.clRoot.setTag(null);
        this.ivGoBack.setTag(null);
        setRootTag(root);
        // listeners
        mCallback117 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag with no variable behind it, and it is the one executeBindings
                // checks before attaching the back-button listener.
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
        // Id 1 is the clickHandler property, the same id passed to notifyPropertyChanged. Any
        // other id stores nothing and returns false.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Flag 0x1 is set here but never tested by executeBindings, because the click callback
            // reads mClickHandler on each click.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that clickHandler changed, then schedules a rebind.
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
        // Copying and clearing the flags under the lock means a setter running concurrently marks
        // new work for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set by invalidateAll, so the listener is attached on the first pass and after
        // any later invalidateAll. A setClickHandler call alone (0x1) does not reattach it.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivGoBack.setOnClickListener(mCallback117);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment.ClickHandler clickHandler = mClickHandler;



        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.goBack();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
