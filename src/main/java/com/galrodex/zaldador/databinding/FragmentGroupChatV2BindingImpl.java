/*
 * Connects the group chat screen's layout to a click handler. The static table maps view ids to
 * slots in the array that mapBindings fills, and the constructor passes those slots to the
 * superclass fields. The constructor also creates four click listeners tagged 1 to 4, which
 * executeBindings attaches to the back icon, unread count text, ranking icon and member list icon.
 * Every click returns through _internalCallbackOnClick, which reads mClickHandler when the click
 * happens, so the handler can be set after binding. mDirtyFlags, guarded by synchronized(this),
 * records what the next rebind must do.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2;

public class FragmentGroupChatV2BindingImpl extends FragmentGroupChatV2Binding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 5 to 25 are views found only by id; slots 0 to 4 are absent here, and those are
        // the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title_layout, 5);
        sViewsWithIds.put(R.id.ll_sub_group_title, 6);
        sViewsWithIds.put(R.id.tv_sub_group_title, 7);
        sViewsWithIds.put(R.id.tv_sub_group_member_num, 8);
        sViewsWithIds.put(R.id.ll_group_title_layout, 9);
        sViewsWithIds.put(R.id.sev_circle_avatar, 10);
        sViewsWithIds.put(R.id.tv_group_title, 11);
        sViewsWithIds.put(R.id.view_top_line, 12);
        sViewsWithIds.put(R.id.chat_layout, 13);
        sViewsWithIds.put(R.id.ll_top_layout, 14);
        sViewsWithIds.put(R.id.fl_member_last_dy, 15);
        sViewsWithIds.put(R.id.cl_top_message_layout, 16);
        sViewsWithIds.put(R.id.view_top_left_line, 17);
        sViewsWithIds.put(R.id.tv_top_author, 18);
        sViewsWithIds.put(R.id.tv_top_des, 19);
        sViewsWithIds.put(R.id.iv_close_top, 20);
        sViewsWithIds.put(R.id.cl_bottom_layout, 21);
        sViewsWithIds.put(R.id.view_line, 22);
        sViewsWithIds.put(R.id.tv_tips, 23);
        sViewsWithIds.put(R.id.tv_join_group, 24);
        sViewsWithIds.put(R.id.llGifts, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Final and made once in the constructor; the source ids match this way: 93 is 1, 94 is 2, 95
     * is 3, 96 is 4.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // can tell the variable belongs elsewhere.
        if (1 == variableId) {
            setClickHandler((GroupChatFragmentV2.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable GroupChatFragmentV2.ClickHandler ClickHandler) {
        // Only stores the handler and sets bit 0x1, and executeBindings never acts on 0x1 alone.
        // No listener is re-attached; clicks see the new handler because they read mClickHandler
        // when they fire.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public FragmentGroupChatV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the bindings array size, slots 0 through 25, the highest slot in sViewsWithIds
        // being 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentGroupChatV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's field order, not slot order. The 0 is the
        // number of observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[12]
            );
        this.ivChannelMemberList.setTag(null);
        this.ivGoBack.setTag(null);
        this.ivRankingList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUnReadNum.setTag(null);
        // Runs after the child tags are cleared, tagging the root so the binding can be found from
        // it later.
        setRootTag(root);
        // listeners
        mCallback96 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        mCallback95 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        // The full invalidate makes the first executeBindings attach all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; 0x2 alone is enough for
                // executeBindings to attach every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this is true even before the constructor's
            // invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a flag set while bindings run schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor sets 0x2, a later setClickHandler ORs 0x1 for 0x3, and this
        // test passes once. A handler change by itself (0x1) skips the block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivChannelMemberList.setOnClickListener(mCallback96);
            this.ivGoBack.setOnClickListener(mCallback93);
            this.ivRankingList.setOnClickListener(mCallback95);
            this.tvUnReadNum.setOnClickListener(mCallback94);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is the back icon, 2 the unread count, 3 ranking and 4 the member list. Id 2 shares
        // case 1, so tapping the unread count also calls goBack. With a null handler every click
        // does nothing.
        switch(sourceId) {
            case 1:
            case 2: {
                // Copied into a local so the null check and the call see the same handler even if
                // setClickHandler runs in between.
                GroupChatFragmentV2.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.goBack();
                }
                break;
            }
            case 3: {
                GroupChatFragmentV2.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openLeaderBoard();
                }
                break;
            }
            case 4: {
                GroupChatFragmentV2.ClickHandler clickHandler = mClickHandler;
                if (clickHandler != null) {
                    clickHandler.openSearchOrChannelManage();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
