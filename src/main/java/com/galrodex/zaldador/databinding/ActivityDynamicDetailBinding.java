/*
 * Holds typed references to the views of the activity_dynamic_detail layout, plus one bindable
 * click-handler property, so callers reach views through fields instead of looking them up by id.
 * The static inflate and bind methods are the entry points: each hands the fixed layout id to
 * ViewDataBinding helpers, which return an instance of a concrete subclass. That subclass's
 * constructor passes the views it found up to this class, which fills its final fields in one
 * pass. Callers then set the click handler through the abstract setter, and the subclass decides
 * how that handler reaches the views. The view fields never change after construction; the handler
 * is the only mutable state.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldador.utilslib.weight.textView.ShimmerTextView;
import com.galrodex.zaldador.ui.dynamic.DynamicDetailFragment;
import com.galrodex.zaldador.widget.GameRecommendVideoPlayer;
import com.galrodex.zaldador.widget.TopicStaticListLayout;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.galrodex.zaldador.widget.vote.VoteLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because setClickHandler has no body here. An instance only exists as a concrete
 * subclass, which must call the single constructor below and so supply every view reference at
 * once.
 */
public abstract class ActivityDynamicDetailBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null, so callers dereference them without checks.
   * The constructor stores its arguments unchecked, so that non-null promise rests entirely on
   * whoever constructs the subclass.
   */
  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clFallProp;

  @NonNull
  public final ConstraintLayout clLotteryLayout;

  @NonNull
  public final ProgressBar currentProgress;

  @NonNull
  public final CardView cvMedia;

  @NonNull
  public final GameRecommendVideoPlayer detailPlayer;

  /**
   * Typed as a plain View, so only View methods such as visibility and layout params are available
   * on it without a cast.
   */
  @NonNull
  public final View diLlBottom;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final FrameLayout flCommentLayout;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivEssence;

  @NonNull
  public final ImageView ivFallPropIcon;

  @NonNull
  public final ImageView ivLogVip;

  @NonNull
  public final ImageView ivLotteryTag;

  @NonNull
  public final ImageView ivMbtiTag;

  @NonNull
  public final ShapeableImageView ivOfficialCert;

  @NonNull
  public final ImageView ivPureLogVip;

  @NonNull
  public final ImageView ivPureMbtiTag;

  @NonNull
  public final ImageView ivPureTextCrown;

  @NonNull
  public final ShapeableImageView ivPureTextOfficialCert;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final TopicStaticListLayout layoutTopic;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottomContent;

  @NonNull
  public final LinearLayout llCollectionTipLayout;

  @NonNull
  public final LinearLayout llDynamicContent;

  /**
   * Typed as ConstraintLayout despite the ll prefix that the LinearLayout fields use. A cast to
   * LinearLayout would fail at runtime.
   */
  @NonNull
  public final ConstraintLayout llFromServerLayout;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llMediaContent;

  @NonNull
  public final LinearLayout llNicknameBadge;

  @NonNull
  public final LinearLayout llOperate;

  /**
   * Also a ConstraintLayout despite its ll prefix.
   */
  @NonNull
  public final ConstraintLayout llPureTextAvatarNickname;

  @NonNull
  public final LinearLayout llPureTextNickname;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Also a ConstraintLayout despite its ll prefix.
   */
  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final LinearLayout llTitleContent;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RelativeLayout rlWebHideElements;

  @NonNull
  public final RecyclerView rvImgGrid;

  @NonNull
  public final RecyclerView rvLikes;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ShapeableImageView sivAvatar;

  /**
   * A plain ImageView, unlike the other siv fields, which are ShapeableImageView, so
   * shape-appearance calls are not available on it.
   */
  @NonNull
  public final ImageView sivDySkin;

  @NonNull
  public final ShapeableImageView sivPureTextAvatar;

  @NonNull
  public final ShapeableImageView sivServerAvatar;

  @NonNull
  public final VerticalSmartRefreshLayout srl;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvAddComment;

  @NonNull
  public final MediumTv tvAskSame;

  @NonNull
  public final MediumTv tvCollection;

  @NonNull
  public final TextView tvCollectionDes;

  @NonNull
  public final TextView tvCollectionGoSee;

  @NonNull
  public final TextView tvCombatPower;

  @NonNull
  public final MediumTv tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentPermission;

  @NonNull
  public final TextView tvCommentSort;

  @NonNull
  public final TextView tvDynamicContent;

  @NonNull
  public final MediumTv tvDynamicTitle;

  @NonNull
  public final TextView tvFallPropDes;

  @NonNull
  public final TextView tvFallPropTitle;

  @NonNull
  public final MediumTv tvFollow;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLotteryEndTime;

  @NonNull
  public final TextView tvLotteryMethod;

  @NonNull
  public final TextView tvLotteryStatus;

  @NonNull
  public final MediumTv tvLotteryTitle;

  @NonNull
  public final ShimmerTextView tvNickname;

  @NonNull
  public final MediumTv tvPraise;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final MediumTv tvPureTextCircle;

  @NonNull
  public final ShimmerTextView tvPureTextNickname;

  @NonNull
  public final MediumTv tvServerName;

  @NonNull
  public final MediumTv tvVideoTime;

  @NonNull
  public final TextView txtLocationAddress;

  @NonNull
  public final View viewCommentDi;

  @NonNull
  public final View viewLikeDi;

  @NonNull
  public final View viewTransparent;

  @NonNull
  public final VoteLayout voteLayout;

  @NonNull
  public final WebView webDynamic;

  @Bindable
  protected DynamicDetailFragment.ClickHandler mClickHandler;

  /**
   * Takes the binding component, the root view and the count of locally observed fields, then one
   * argument per view field in the same order as the field declarations. Swapping two arguments of
   * the same type, for example two ImageViews or two MediumTvs, would still compile and silently
   * point fields at the wrong views.
   */
  public ActivityDynamicDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAvatar, ConstraintLayout clEmpty, ConstraintLayout clFallProp,
      ConstraintLayout clLotteryLayout, ProgressBar currentProgress, CardView cvMedia,
      GameRecommendVideoPlayer detailPlayer, View diLlBottom, FrameLayout flComment,
      FrameLayout flCommentLayout, FrameLayout flVideo, ImageView ivBack, ImageView ivCrown,
      ImageView ivEmpty, ImageView ivEssence, ImageView ivFallPropIcon, ImageView ivLogVip,
      ImageView ivLotteryTag, ImageView ivMbtiTag, ShapeableImageView ivOfficialCert,
      ImageView ivPureLogVip, ImageView ivPureMbtiTag, ImageView ivPureTextCrown,
      ShapeableImageView ivPureTextOfficialCert, ImageView ivShare, ImageView ivSpeaker,
      ImageView ivVideoPlay, TopicStaticListLayout layoutTopic, LinearLayout llBottom,
      LinearLayout llBottomContent, LinearLayout llCollectionTipLayout,
      LinearLayout llDynamicContent, ConstraintLayout llFromServerLayout, LinearLayout llGifts,
      LinearLayout llMediaContent, LinearLayout llNicknameBadge, LinearLayout llOperate,
      ConstraintLayout llPureTextAvatarNickname, LinearLayout llPureTextNickname,
      LinearLayout llRoot, ConstraintLayout llTitle, LinearLayout llTitleContent,
      RelativeLayout rlContent, RelativeLayout rlLoading, RelativeLayout rlWebHideElements,
      RecyclerView rvImgGrid, RecyclerView rvLikes, NestedScrollView scroll,
      ShapeableImageView sivAvatar, ImageView sivDySkin, ShapeableImageView sivPureTextAvatar,
      ShapeableImageView sivServerAvatar, VerticalSmartRefreshLayout srl, View titleLine,
      TextView tvAddComment, MediumTv tvAskSame, MediumTv tvCollection, TextView tvCollectionDes,
      TextView tvCollectionGoSee, TextView tvCombatPower, MediumTv tvComment,
      TextView tvCommentCount, TextView tvCommentPermission, TextView tvCommentSort,
      TextView tvDynamicContent, MediumTv tvDynamicTitle, TextView tvFallPropDes,
      TextView tvFallPropTitle, MediumTv tvFollow, TextView tvInfo, TextView tvLikeCount,
      TextView tvLoading, TextView tvLotteryEndTime, TextView tvLotteryMethod,
      TextView tvLotteryStatus, MediumTv tvLotteryTitle, ShimmerTextView tvNickname,
      MediumTv tvPraise, TextView tvPublishTime, MediumTv tvPureTextCircle,
      ShimmerTextView tvPureTextNickname, MediumTv tvServerName, MediumTv tvVideoTime,
      TextView txtLocationAddress, View viewCommentDi, View viewLikeDi, View viewTransparent,
      VoteLayout voteLayout, WebView webDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies one argument into its matching final field. These are the only
    // writes, so the references stay fixed for the binding's lifetime.
    this.clAvatar = clAvatar;
    this.clEmpty = clEmpty;
    this.clFallProp = clFallProp;
    this.clLotteryLayout = clLotteryLayout;
    this.currentProgress = currentProgress;
    this.cvMedia = cvMedia;
    this.detailPlayer = detailPlayer;
    this.diLlBottom = diLlBottom;
    this.flComment = flComment;
    this.flCommentLayout = flCommentLayout;
    this.flVideo = flVideo;
    this.ivBack = ivBack;
    this.ivCrown = ivCrown;
    this.ivEmpty = ivEmpty;
    this.ivEssence = ivEssence;
    this.ivFallPropIcon = ivFallPropIcon;
    this.ivLogVip = ivLogVip;
    this.ivLotteryTag = ivLotteryTag;
    this.ivMbtiTag = ivMbtiTag;
    this.ivOfficialCert = ivOfficialCert;
    this.ivPureLogVip = ivPureLogVip;
    this.ivPureMbtiTag = ivPureMbtiTag;
    this.ivPureTextCrown = ivPureTextCrown;
    this.ivPureTextOfficialCert = ivPureTextOfficialCert;
    this.ivShare = ivShare;
    this.ivSpeaker = ivSpeaker;
    this.ivVideoPlay = ivVideoPlay;
    this.layoutTopic = layoutTopic;
    this.llBottom = llBottom;
    this.llBottomContent = llBottomContent;
    this.llCollectionTipLayout = llCollectionTipLayout;
    this.llDynamicContent = llDynamicContent;
    this.llFromServerLayout = llFromServerLayout;
    this.llGifts = llGifts;
    this.llMediaContent = llMediaContent;
    this.llNicknameBadge = llNicknameBadge;
    this.llOperate = llOperate;
    this.llPureTextAvatarNickname = llPureTextAvatarNickname;
    this.llPureTextNickname = llPureTextNickname;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.llTitleContent = llTitleContent;
    this.rlContent = rlContent;
    this.rlLoading = rlLoading;
    this.rlWebHideElements = rlWebHideElements;
    this.rvImgGrid = rvImgGrid;
    this.rvLikes = rvLikes;
    this.scroll = scroll;
    this.sivAvatar = sivAvatar;
    this.sivDySkin = sivDySkin;
    this.sivPureTextAvatar = sivPureTextAvatar;
    this.sivServerAvatar = sivServerAvatar;
    this.srl = srl;
    this.titleLine = titleLine;
    this.tvAddComment = tvAddComment;
    this.tvAskSame = tvAskSame;
    this.tvCollection = tvCollection;
    this.tvCollectionDes = tvCollectionDes;
    this.tvCollectionGoSee = tvCollectionGoSee;
    this.tvCombatPower = tvCombatPower;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentPermission = tvCommentPermission;
    this.tvCommentSort = tvCommentSort;
    this.tvDynamicContent = tvDynamicContent;
    this.tvDynamicTitle = tvDynamicTitle;
    this.tvFallPropDes = tvFallPropDes;
    this.tvFallPropTitle = tvFallPropTitle;
    this.tvFollow = tvFollow;
    this.tvInfo = tvInfo;
    this.tvLikeCount = tvLikeCount;
    this.tvLoading = tvLoading;
    this.tvLotteryEndTime = tvLotteryEndTime;
    this.tvLotteryMethod = tvLotteryMethod;
    this.tvLotteryStatus = tvLotteryStatus;
    this.tvLotteryTitle = tvLotteryTitle;
    this.tvNickname = tvNickname;
    this.tvPraise = tvPraise;
    this.tvPublishTime = tvPublishTime;
    this.tvPureTextCircle = tvPureTextCircle;
    this.tvPureTextNickname = tvPureTextNickname;
    this.tvServerName = tvServerName;
    this.tvVideoTime = tvVideoTime;
    this.txtLocationAddress = txtLocationAddress;
    this.viewCommentDi = viewCommentDi;
    this.viewLikeDi = viewLikeDi;
    this.viewTransparent = viewTransparent;
    this.voteLayout = voteLayout;
    this.webDynamic = webDynamic;
  }

  /**
   * No body here, so the concrete subclass implements it. It accepts null, so code reading the
   * handler back through getClickHandler must expect null.
   */
  public abstract void setClickHandler(@Nullable DynamicDetailFragment.ClickHandler clickHandler);

  @Nullable
  public DynamicDetailFragment.ClickHandler getClickHandler() {
    // Returns whatever the subclass last stored in mClickHandler, or null if nothing has been
    // stored yet.
    return mClickHandler;
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut to the two-argument overload that passes DataBindingUtil's process-wide default
    // binding component. That component is null unless one was installed with setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Despite its name, viewModel is not bound as a layout variable. It is forwarded in the
   * binding-component slot of inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object viewModel) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is detached.
    // Its root layout_ attributes have no parent to supply layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_dynamic_detail, null, false, viewModel);
  }

  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach flag through unchanged. A non-null root supplies
    // layout params for the inflated root view, and attachToRoot true also adds the view to it as
    // a child. With a null root the attach flag has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewModel) {
    // Follows the same path as the parent-less overload, with the layout id fixed to
    // activity_dynamic_detail so callers cannot pair this binding type with a different layout.
    return ViewDataBinding.<ActivityDynamicDetailBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_dynamic_detail, root, attachToRoot, viewModel);
  }

  public static ActivityDynamicDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component. Unlike the inflate methods, its
    // return value carries no non-null annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the data binding mapper can pick the concrete class for
    // activity_dynamic_detail. The cast then narrows the general ViewDataBinding result, which
    // assumes the view is the root of that layout.
    return (ActivityDynamicDetailBinding)bind(component, view, com.galrodex.zaldador.R.layout.activity_dynamic_detail);
  }
}
