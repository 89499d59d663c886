/*
 * Connects the dynamic detail screen's views to a click-handler object. The constructor unpacks
 * the view array that ViewDataBinding.mapBindings builds from the root: it hands most slots to the
 * superclass, keeps the Group in slot 11 itself, and creates fourteen OnClickListener objects,
 * each carrying a source id. The state these methods share is the dirty-flag word mDirtyFlags.
 * invalidateAll sets bit 0x2 and setClickHandler sets bit 0x1; executeBindings, scheduled by
 * requestRebind, clears the word and attaches the listeners to their views only when bit 0x2 was
 * set. _internalCallbackOnClick switches on the same source ids. It reads mClickHandler at click
 * time, so replacing the handler never requires re-attaching listeners.
 */
package com.galrodex.zaldador.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that one method, _internalCallbackOnClick, can serve
 * every wired view, told apart by the integer source id each listener was built with.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout has no included bindings to resolve, and it is passed as such
     * to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the array that mapBindings returns, for views the
     * constructor reads by position rather than through an included layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The Group in slot 11 is kept here because none of the superclass constructor arguments is a
     * Group, yet it still needs its listener with source id 11.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView11;
    /**
     * Each listener field is assigned exactly once in the constructor and never replaced, so
     * executeBindings can attach the same objects on every full rebind.
     */
    @Nullable
    private final View.OnClickListener mIvBackClickListener;
    @Nullable
    private final View.OnClickListener mIvShareClickListener;
    @Nullable
    private final View.OnClickListener mLlCollectionTipLayoutClickListener;
    @Nullable
    private final View.OnClickListener mGroupViewClickListener;
    @Nullable
    private final View.OnClickListener mSivAvatarClickListener;
    @Nullable
    private final View.OnClickListener mSivPureTextAvatarClickListener;
    @Nullable
    private final View.OnClickListener mTvAddCommentClickListener;
    @Nullable
    private final View.OnClickListener mTvAskSameClickListener;
    @Nullable
    private final View.OnClickListener mTvCollectionClickListener;
    @Nullable
    private final View.OnClickListener mTvCommentClickListener;
    @Nullable
    private final View.OnClickListener mTvNicknameClickListener;
    @Nullable
    private final View.OnClickListener mTvPraiseClickListener;
    @Nullable
    private final View.OnClickListener mTvPureTextNicknameClickListener;
    @Nullable
    private final View.OnClickListener mViewTransparentClickListener;

    static {
        // A null value tells mapBindings there are no included layouts to bind as nested bindings.
        sIncludes = null;

        // Slots run from 15 to 89 here. Together with slots 0 to 14, which the constructor also
        // reads, the array needs 90 entries, which is the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rlContent, 15);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_title, 16);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_avatar, 17);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_crown, 18);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_official_cert, 19);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_nickname_badge, 20);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_mbti_tag, 21);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_log_vip, 22);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_pure_text_circle, 23);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.title_line, 24);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.srl, 25);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.di_ll_bottom, 26);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_bottom, 27);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.scroll, 28);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llDynamicContent, 29);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_pure_text_avatar_nickname, 30);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.siv_dy_skin, 31);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_pure_text_crown, 32);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_pure_text_official_cert, 33);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_pure_text_nickname, 34);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_pure_mbti_tag, 35);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_pure_log_vip, 36);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_combat_power, 37);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivEssence, 38);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_follow, 39);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_lottery_layout, 40);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_lottery_tag, 41);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_lottery_status, 42);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_lottery_title, 43);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_lottery_method, 44);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_lottery_end_time, 45);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_title_content, 46);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_dynamic_title, 47);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_dynamic_content, 48);
        // Slot 89 is the highest, so the size 90 given to mapBindings must stay one above it.
        // Adding a view with an id means adding an entry here and raising that size to match.
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_media_content, 49);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_img_grid, 50);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cv_media, 51);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_video, 52);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.detail_player, 53);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_video_play, 54);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_video_time, 55);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_speaker, 56);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.current_progress, 57);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.vote_layout, 58);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.webDynamic, 59);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rl_web_hide_elements, 60);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.layout_topic, 61);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ll_operate, 62);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.txt_location_address, 63);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_publish_time, 64);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llFromServerLayout, 65);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.sivServerAvatar, 66);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tvServerName, 67);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_info, 68);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.view_like_di, 69);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llBottomContent, 70);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_like_count, 71);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rv_likes, 72);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.view_comment_di, 73);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_comment_layout, 74);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_count, 75);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_sort, 76);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_comment_permission, 77);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.fl_comment, 78);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.clFallProp, 79);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tvFallPropTitle, 80);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.ivFallPropIcon, 81);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tvFallPropDes, 82);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.cl_empty, 83);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.iv_empty, 84);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.rlLoading, 85);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tv_loading, 86);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tvCollectionDes, 87);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.tvCollectionGoSee, 88);
        sViewsWithIds.put(com.galrodex.zaldador.R.id.llGifts, 89);
    }

    public ActivityDynamicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 90-slot array: views listed in
        // sViewsWithIds go to their mapped slots, and it uses the null include table as well. The
        // private constructor then unpacks that array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }

    /**
     * Private, so callers must go through the public constructor, which builds the bindings array
     * first. The 0 passed upward means no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private ActivityDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the real view type at its slot, or construction throws
        // ClassCastException. The argument order must follow the superclass constructor's
        // parameter order exactly, because a swap would hand a view to the wrong field whenever
        // the types happen to agree.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
                , (android.widget.ProgressBar) bindings[57]
                , (androidx.cardview.widget.CardView) bindings[51]
                , (com.galrodex.zaldador.widget.GameRecommendVideoPlayer) bindings[53]
                , (android.view.View) bindings[26]
                , (android.widget.FrameLayout) bindings[78]
                , (android.widget.FrameLayout) bindings[74]
                , (android.widget.FrameLayout) bindings[52]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[84]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[81]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[41]
                , (android.widget.ImageView) bindings[21]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[19]
                , (android.widget.ImageView) bindings[36]
                , (android.widget.ImageView) bindings[35]
                , (android.widget.ImageView) bindings[32]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[33]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[56]
                , (android.widget.ImageView) bindings[54]
                , (com.galrodex.zaldador.widget.TopicStaticListLayout) bindings[61]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[70]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[65]
                , (android.widget.LinearLayout) bindings[89]
                , (android.widget.LinearLayout) bindings[49]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[62]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (android.widget.LinearLayout) bindings[34]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[46]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[85]
                , (android.widget.RelativeLayout) bindings[60]
                , (androidx.recyclerview.widget.RecyclerView) bindings[50]
                , (androidx.recyclerview.widget.RecyclerView) bindings[72]
                , (androidx.core.widget.NestedScrollView) bindings[28]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
                , (android.widget.ImageView) bindings[31]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[66]
                , (com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout) bindings[25]
                , (android.view.View) bindings[24]
                , (android.widget.TextView) bindings[5]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[9]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[6]
                , (android.widget.TextView) bindings[87]
                , (android.widget.TextView) bindings[88]
                , (android.widget.TextView) bindings[37]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[7]
                , (android.widget.TextView) bindings[75]
                , (android.widget.TextView) bindings[77]
                , (android.widget.TextView) bindings[76]
                , (android.widget.TextView) bindings[48]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[47]
                , (android.widget.TextView) bindings[82]
                , (android.widget.TextView) bindings[80]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[39]
                , (android.widget.TextView) bindings[68]
                , (android.widget.TextView) bindings[71]
                , (android.widget.TextView) bindings[86]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[42]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[43]
                , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[3]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[8]
                , (android.widget.TextView) bindings[64]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[23]
                , (com.zaldador.utilslib.weight.textView.ShimmerTextView) bindings[12]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[67]
                , (com.galrodex.zaldador.widget.textView.MediumTv) bindings[55]
                , (android.widget.TextView) bindings[63]
                , (android.view.View) bindings[73]
                , (android.view.View) bindings[69]
                , (android.view.View) bindings[13]
                , (com.galrodex.zaldador.widget.vote.VoteLayout) bindings[58]
                , (android.webkit.WebView) bindings[59]
        );
        // Clears the tag the layout left on each bound view, which mapBindings used to locate it,
        // so these views can hold ordinary tags afterwards.
        this.ivBack.setTag(null);
        this.ivShare.setTag(null);
        this.llCollectionTipLayout.setTag(null);
        this.llRoot.setTag(null);
        // Read from the array directly, since this Group is not among the views passed to the
        // superclass.
        this.mboundView11 = (androidx.constraintlayout.widget.Group) bindings[11];
        this.mboundView11.setTag(null);
        this.sivAvatar.setTag(null);
        this.sivPureTextAvatar.setTag(null);
        this.tvAddComment.setTag(null);
        this.tvAskSame.setTag(null);
        this.tvCollection.setTag(null);
        this.tvComment.setTag(null);
        this.tvNickname.setTag(null);
        this.tvPraise.setTag(null);
        this.tvPureTextNickname.setTag(null);
        this.viewTransparent.setTag(null);
        // Associates the root view with this binding, so the binding can later be found from the
        // view.
        setRootTag(root);
        // listeners
        mGroupViewClickListener = new OnClickListener(this, 11);
        mLlCollectionTipLayoutClickListener = new OnClickListener(this, 14);
        mTvPureTextNicknameClickListener = new OnClickListener(this, 12);
        mTvAskSameClickListener = new OnClickListener(this, 9);
        mTvPraiseClickListener = new OnClickListener(this, 8);
        mSivPureTextAvatarClickListener = new OnClickListener(this, 10);
        mTvNicknameClickListener = new OnClickListener(this, 3);
        mTvCollectionClickListener = new OnClickListener(this, 6);
        mTvCommentClickListener = new OnClickListener(this, 7);
        mViewTransparentClickListener = new OnClickListener(this, 13);
        mIvBackClickListener = new OnClickListener(this, 1);
        mIvShareClickListener = new OnClickListener(this, 4);
        mSivAvatarClickListener = new OnClickListener(this, 2);
        mTvAddCommentClickListener = new OnClickListener(this, 5);
        // Runs after every listener field is assigned. It replaces the all-ones initial value of
        // mDirtyFlags with 0x2 and schedules the first executeBindings, which attaches the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so a pending 0x1 bit is dropped. Nothing is
                // lost, because executeBindings only acts on bit 0x2. The lock guards against
                // writes from other threads racing with executeBindings reading and clearing the
                // word.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from any invalidateAll or setClickHandler call until executeBindings
            // next clears the flags. There are no nested bindings that also need checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click-handler variable, the same id this binding passes to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false. A
        // value of the wrong type for id 1 fails at the cast with ClassCastException.
        if (1 == variableId) {
            setClickHandler((com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler ClickHandler) {
        // Null is accepted, and then every click is ignored by the null checks in
        // _internalCallbackOnClick. Example: called right after construction, the flags become 0x2
        // | 0x1 = 0x3, and the next executeBindings sees bit 0x2 and attaches all listeners.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that variable 1 changed, before the
        // rebind is requested.
        notifyPropertyChanged(1);
        // Schedules executeBindings rather than running it now, so several changes in a row
        // collapse into one binding pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed upward is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock, so a flag set while this pass runs
            // survives for the next pass instead of being wiped. Example: after setClickHandler on
            // an already-bound instance, the copy is 0x1 and the word becomes 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2, from invalidateAll, attaches listeners. With the earlier example copy of
        // 0x1, 0x1 & 0x2 is 0 and nothing is redone. That is enough, because each listener looks
        // up mClickHandler when clicked rather than when attached.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mIvBackClickListener);
            this.ivShare.setOnClickListener(mIvShareClickListener);
            this.llCollectionTipLayout.setOnClickListener(mLlCollectionTipLayoutClickListener);
            this.mboundView11.setOnClickListener(mGroupViewClickListener);
            this.sivAvatar.setOnClickListener(mSivAvatarClickListener);
            this.sivPureTextAvatar.setOnClickListener(mSivPureTextAvatarClickListener);
            this.tvAddComment.setOnClickListener(mTvAddCommentClickListener);
            this.tvAskSame.setOnClickListener(mTvAskSameClickListener);
            this.tvCollection.setOnClickListener(mTvCollectionClickListener);
            this.tvComment.setOnClickListener(mTvCommentClickListener);
            this.tvNickname.setOnClickListener(mTvNicknameClickListener);
            this.tvPraise.setOnClickListener(mTvPraiseClickListener);
            this.tvPureTextNickname.setOnClickListener(mTvPureTextNicknameClickListener);
            this.viewTransparent.setOnClickListener(mViewTransparentClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Maps source ids to handler calls. Ids 2, 3, 10, 11 and 12 (both avatars, both nicknames
        // and the Group) all open the author profile, ids 5 and 7 both start a comment, and each
        // other id has its own method. An id with no case falls through the switch and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                // If no handler is set yet, or it was set to null, the click is silently dropped
                // rather than throwing.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onBackClick();
                }
                break;
            }
            // Source id 11 belongs to the Group mboundView11, which shares the author-profile
            // action with the avatar and nickname views.
            case 11: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openAuthorProfile();
                }
                break;
            }
            // Source id 2 comes from sivAvatar.
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openAuthorProfile();
                }
                break;
            }
            // Source id 12 comes from tvPureTextNickname, the nickname shown in the pure-text
            // layout variant.
            case 12: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openAuthorProfile();
                }
                break;
            }
            // Source id 10 comes from sivPureTextAvatar.
            case 10: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openAuthorProfile();
                }
                break;
            }
            // Source id 3 comes from tvNickname, the fifth view routed to openAuthorProfile.
            case 3: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openAuthorProfile();
                }
                break;
            }
            // Source id 9 comes from tvAskSame.
            case 9: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onAskSameClick();
                }
                break;
            }
            // Source id 6 comes from tvCollection.
            case 6: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onCollectClick();
                }
                break;
            }
            // Source id 7 comes from tvComment. tvAddComment, with id 5, reaches the same
            // onCommentClick call.
            case 7: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onCommentClick();
                }
                break;
            }
            // Source id 14 comes from llCollectionTipLayout.
            case 14: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openCollectedMoments();
                }
                break;
            }
            // Source id 8 comes from tvPraise.
            case 8: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onPraiseClick();
                }
                break;
            }
            // Source id 13 comes from viewTransparent, and its click starts video playback.
            case 13: {
                // localize variables for thread safety
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.playVideo();
                }
                break;
            }
            // Source id 4 comes from ivShare.
            case 4: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.onShareClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;
                // clickHandler
                com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment.ClickHandler clickHandler = mClickHandler;


                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    // Same call as source id 7, so tvAddComment and tvComment behave identically.
                    clickHandler.onCommentClick();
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
