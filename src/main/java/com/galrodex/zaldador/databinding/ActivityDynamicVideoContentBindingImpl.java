/*
 * Concrete binding that finds the layout's views, attaches six click listeners and sends each
 * click to the current ClickHandler. The constructor maps the view tree into a 35-slot array.
 * Slots 7 to 34 come from view ids through sViewsWithIds, and slots 0 to 6 from tagged views,
 * whose tags it then clears. It hands the slots to the parent and creates one callback per
 * clickable view, each carrying a source id from 1 to 6. mDirtyFlags, guarded by
 * synchronized(this), records pending work: 0x1 for a handler change, 0x2 for a full rebind.
 * executeBindings attaches listeners only under 0x2. The click dispatcher reads mClickHandler at
 * click time, so replacing the handler needs no re-attachment.
 */
package com.galrodex.zaldador.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDynamicVideoContentBindingImpl extends ActivityDynamicVideoContentBinding implements com.galrodex.zaldador.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, cl_avatar goes to slot
        // 9, which the constructor casts to ConstraintLayout for clAvatar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rlContent, 7);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_title, 8);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_avatar, 9);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_crown, 10);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_official_cert, 11);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_nickname_badge, 12);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_name, 13);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_log_vip, 14);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_combat_power, 15);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_add_comment_layout, 16);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_top_comment_count, 17);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_top_comment_sort, 18);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.scroll, 19);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llDynamicContent, 20);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_title_content, 21);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_dynamic_content, 22);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.layout_topic, 23);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rl_web_hide_elements, 24);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.view_like_di, 25);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llBottomContent, 26);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_like_count, 27);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_likes, 28);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.view_comment_di, 29);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_comment_layout, 30);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_count, 31);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_sort, 32);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_permission, 33);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_comment, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mIvRichPicCallback;
    @Nullable
    private final android.view.View.OnClickListener mSivAvatarCallback;
    @Nullable
    private final android.view.View.OnClickListener mTvNicknameCallback;
    @Nullable
    private final android.view.View.OnClickListener mIvRichEmojiCallback;
    @Nullable
    private final android.view.View.OnClickListener mTvAddCommentCallback;
    @Nullable
    private final android.view.View.OnClickListener mIvRichAtCallback;

    public ActivityDynamicVideoContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is one slot per index from 0 to 34, covering both the id-mapped views and the tagged
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicVideoContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange has nothing to observe. Each index
        // must match the slot the view was mapped to, e.g. sivAvatar is slot 1 and tvNickname is
        // slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.galrodex.zaldador.widget.TopicStaticListLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[27]
            , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[2]
            , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[25]
            );
        // These tagged views received their tags only for slot lookup, so the tags are cleared
        // after mapping.
        this.ivRichAt.setTag(null);
        this.ivRichEmoji.setTag(null);
        this.ivRichPic.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sivAvatar.setTag(null);
        this.tvAddComment.setTag(null);
        this.tvNickname.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mIvRichPicCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 6);
        mIvRichAtCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 4);
        mSivAvatarCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 1);
        mIvRichEmojiCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 5);
        mTvAddCommentCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 3);
        mTvNicknameCallback = new com.galrodex.zaldador.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 so the first executeBindings attaches all six listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which also replaces the all-ones initial value.
                // Dropping 0x1 loses nothing, because executeBindings checks only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x1 left by setClickHandler.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the clickHandler variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false to tell the caller this layout has no such variable.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler ClickHandler) {
        // The field is written before the flag is set, so a rebind or click that follows sees the
        // new handler.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // ORed so that a pending 0x2 full rebind is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1, the clickHandler variable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made while the bindings run stay
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind. A handler change alone (0x1) attaches
        // nothing, because the callbacks read the handler when clicked.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivRichAt.setOnClickListener(mIvRichAtCallback);
            this.ivRichEmoji.setOnClickListener(mIvRichEmojiCallback);
            this.ivRichPic.setOnClickListener(mIvRichPicCallback);
            this.sivAvatar.setOnClickListener(mSivAvatarCallback);
            this.tvAddComment.setOnClickListener(mTvAddCommentCallback);
            this.tvNickname.setOnClickListener(mTvNicknameCallback);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.galrodex.zaldador.ui.dynamic.video.DynamicVideoContentFragment.ClickHandler clickHandler = mClickHandler;
        // clickHandler != null, one flag per source view
        boolean avatarHandlerSet = false;
        boolean emojiHandlerSet = false;
        boolean atHandlerSet = false;
        boolean picHandlerSet = false;
        boolean nicknameHandlerSet = false;
        boolean addCommentHandlerSet = false;


        // An unknown sourceId matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // A click arriving while no handler is set is dropped silently. The same null
                // check guards every case below.
                avatarHandlerSet = (clickHandler) != (null);
                if (avatarHandlerSet) {




                    // The avatar and nickname (case 2) both open the user profile.
                    clickHandler.openUserProfile();
                }
                break;
            }
            case 2: {
                nicknameHandlerSet = (clickHandler) != (null);
                if (nicknameHandlerSet) {




                    clickHandler.openUserProfile();
                }
                break;
            }
            case 3: {
                addCommentHandlerSet = (clickHandler) != (null);
                if (addCommentHandlerSet) {




                    // The add-comment view always opens the comment dialog with the argument 0.
                    clickHandler.showCommentDialog(0);
                }
                break;
            }
            case 4: {
                atHandlerSet = (clickHandler) != (null);
                if (atHandlerSet) {




                    // The at view (source 4) calls showCommentDialogDefault.
                    clickHandler.showCommentDialogDefault();
                }
                break;
            }
            case 5: {
                emojiHandlerSet = (clickHandler) != (null);
                if (emojiHandlerSet) {




                    // The emoji view (source 5) calls showCommentDialogImage.
                    clickHandler.showCommentDialogImage();
                }
                break;
            }
            case 6: {
                picHandlerSet = (clickHandler) != (null);
                if (picHandlerSet) {




                    // The picture view (source 6) calls showCommentDialogVideo.
                    clickHandler.showCommentDialogVideo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
