/*
 * Declares the binding type for the personal page layout. Forty final fields hold views of that
 * layout, among them an AppBarLayout with a CollapsingToolbarLayout, a Toolbar, a TabLayout, a
 * ViewPager2 and a RecyclerView. The constructor first sets up the base class and then stores each
 * view passed to it into the field of the same name. The static inflate overloads fill in the
 * default component and pass the activity_personal_page layout to inflateInternal, while bind
 * wraps a view that was already inflated from that layout.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityPersonalPageBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView blur;
  @NonNull
  public final LinearLayout bottomBar;
  /**
   * clAvatar and clAvatarSmall are both FrameLayouts, as are flTopBar and flUserStateAbnormal, so
   * only their position in the constructor tells them apart.
   */
  @NonNull
  public final FrameLayout clAvatar;
  @NonNull
  public final FrameLayout clAvatarSmall;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOfficialBadges;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout ctlTopLayout;
  @NonNull
  public final FrameLayout flTopBar;
  @NonNull
  public final FrameLayout flUserStateAbnormal;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCharmLevel;
  @NonNull
  public final ImageView ivClose;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCrown;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCrownSmall;
  @NonNull
  public final ImageView ivLogVip;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMbti;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivOfficialCert;
  @NonNull
  public final ImageView ivRight;
  @NonNull
  public final LinearLayout llGifts;
  @NonNull
  public final LinearLayout llOfficialLayout;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBadges;
  /**
   * sivAvatar and sivAvatarSmall share the ShapeableImageView type and are told apart only by
   * their position in the constructor.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivAvatar;
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivAvatarSmall;
  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  /**
   * The declared widget types of the text fields differ. For example, tvFollowCount is a MediumTv,
   * tvFollowTxt and tvUserId are plain TextViews, and txtName is a ShimmerTextView, so code must
   * use each field's own type.
   */
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvFansCount;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvFansTxt;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvFollowCount;
  @NonNull
  public final TextView tvFollowTxt;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvOfficialDes;
  @NonNull
  public final TextView tvUserId;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvUserStateAbnormal;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv txtAddFriends;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv txtCharm;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv txtIP;
  @NonNull
  public final com.zaldador.utilslib.weight.textView.ShimmerTextView txtName;
  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv txtSendGifts;
  /**
   * viewDivider is typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewDivider;
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 vp2Content;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView zoomImageView;
  /**
   * The parameters follow the field order and many of them share a type, for example the
   * AppCompatImageViews blur, ivCrown and zoomImageView. Swapping two arguments of the same type
   * would still compile but would store the wrong views.
   */
  public ActivityPersonalPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.appcompat.widget.AppCompatImageView blur, LinearLayout bottomBar,
      FrameLayout clAvatar, FrameLayout clAvatarSmall,
      androidx.constraintlayout.widget.ConstraintLayout clOfficialBadges,
      LinearLayout contentLayout, com.google.android.material.appbar.CollapsingToolbarLayout ctlTopLayout,
      FrameLayout flTopBar, FrameLayout flUserStateAbnormal,
      androidx.appcompat.widget.AppCompatImageView ivCharmLevel, ImageView ivClose,
      androidx.appcompat.widget.AppCompatImageView ivCrown,
      androidx.appcompat.widget.AppCompatImageView ivCrownSmall, ImageView ivLogVip,
      androidx.appcompat.widget.AppCompatImageView ivMbti,
      androidx.appcompat.widget.AppCompatImageView ivOfficialCert, ImageView ivRight,
      LinearLayout llGifts, LinearLayout llOfficialLayout,
      androidx.recyclerview.widget.RecyclerView rvBadges,
      com.google.android.material.imageview.ShapeableImageView sivAvatar,
      com.google.android.material.imageview.ShapeableImageView sivAvatarSmall,
      com.google.android.material.tabs.TabLayout tabLayout, androidx.appcompat.widget.Toolbar toolbar,
      com.galrodex.zaldador.widget.textView.MediumTv tvFansCount,
      com.galrodex.zaldador.widget.textView.MediumTv tvFansTxt,
      com.galrodex.zaldador.widget.textView.MediumTv tvFollowCount, TextView tvFollowTxt,
      com.galrodex.zaldador.widget.textView.MediumTv tvOfficialDes, TextView tvUserId,
      com.galrodex.zaldador.widget.textView.MediumTv tvUserStateAbnormal,
      com.galrodex.zaldador.widget.textView.MediumTv txtAddFriends,
      com.galrodex.zaldador.widget.textView.MediumTv txtCharm,
      com.galrodex.zaldador.widget.textView.MediumTv txtIP,
      com.zaldador.utilslib.weight.textView.ShimmerTextView txtName,
      com.galrodex.zaldador.widget.textView.MediumTv txtSendGifts, View viewDivider,
      androidx.viewpager2.widget.ViewPager2 vp2Content,
      androidx.appcompat.widget.AppCompatImageView zoomImageView) {
    // The base class is set up before any view field is assigned, and _localFieldCount is passed
    // through unchanged from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.blur = blur;
    this.bottomBar = bottomBar;
    this.clAvatar = clAvatar;
    this.clAvatarSmall = clAvatarSmall;
    this.clOfficialBadges = clOfficialBadges;
    this.contentLayout = contentLayout;
    this.ctlTopLayout = ctlTopLayout;
    this.flTopBar = flTopBar;
    this.flUserStateAbnormal = flUserStateAbnormal;
    this.ivCharmLevel = ivCharmLevel;
    this.ivClose = ivClose;
    this.ivCrown = ivCrown;
    this.ivCrownSmall = ivCrownSmall;
    this.ivLogVip = ivLogVip;
    this.ivMbti = ivMbti;
    this.ivOfficialCert = ivOfficialCert;
    this.ivRight = ivRight;
    this.llGifts = llGifts;
    this.llOfficialLayout = llOfficialLayout;
    this.rvBadges = rvBadges;
    this.sivAvatar = sivAvatar;
    this.sivAvatarSmall = sivAvatarSmall;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvFansCount = tvFansCount;
    this.tvFansTxt = tvFansTxt;
    this.tvFollowCount = tvFollowCount;
    this.tvFollowTxt = tvFollowTxt;
    this.tvOfficialDes = tvOfficialDes;
    this.tvUserId = tvUserId;
    this.tvUserStateAbnormal = tvUserStateAbnormal;
    this.txtAddFriends = txtAddFriends;
    this.txtCharm = txtCharm;
    this.txtIP = txtIP;
    this.txtName = txtName;
    this.txtSendGifts = txtSendGifts;
    this.viewDivider = viewDivider;
    this.vp2Content = vp2Content;
    this.zoomImageView = zoomImageView;
  }
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal unchanged, so with attachToRoot false
    // the new view is not added to root.
    return androidx.databinding.ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_personal_page, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPersonalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the view itself.
    return androidx.databinding.ViewDataBinding.<ActivityPersonalPageBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_personal_page, null, false, component);
  }
  public static ActivityPersonalPageBinding bind(@NonNull View view) {
    // Passes the default component on to the two-argument bind.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonalPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding found for view and the activity_personal_page layout id is cast to this type, so
    // view must be the root of that layout.
    return (ActivityPersonalPageBinding)bind(component, view, com.galrodex.zaldador.R.layout.activity_personal_page);
  }
}
