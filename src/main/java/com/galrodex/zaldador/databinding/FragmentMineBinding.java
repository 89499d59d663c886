/*
 * Holds typed, final references to the views of R.layout.fragment_mine so callers can reach them
 * without findViewById, and offers static inflate and bind entry points that hand that layout id
 * to ViewDataBinding. The class is abstract and looks nothing up itself: its constructor only
 * stores the views that FragmentMineBindingImpl passes in after mapping the inflated tree. The
 * inflate and bind overloads without a component pass DataBindingUtil's default component, while
 * the deprecated ones let the caller supply one as a plain Object. Inflation always goes through
 * inflateInternal with R.layout.fragment_mine, and bind wraps a root of that layout that is
 * already inflated.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldador.utilslib.weight.textView.ShimmerTextView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Each field is final and set once by the constructor from a slot of the view array mapped in
   * FragmentMineBindingImpl; for example, behindBanner comes from bindings[45].
   */
  @NonNull
  public final DkBannerViewPager behindBanner;

  @NonNull
  public final ConstraintLayout clAvatar;

  @NonNull
  public final ConstraintLayout clGameRole;

  @NonNull
  public final ConstraintLayout clLongVipLayout;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ConstraintLayout clVipLevel;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flLongVipLayout;

  @NonNull
  public final FrameLayout flRootLayout;

  @NonNull
  public final FrameLayout flTitleBarHolder;

  @NonNull
  public final FrameLayout flVipBanner;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final ShapeableImageView ivBgVip;

  @NonNull
  public final ImageView ivChangeGame;

  @NonNull
  public final ImageView ivChangeRole;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final ImageView ivOfficialCert;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivVipArrow;

  @NonNull
  public final AppCompatImageView ivVipIcon;

  @NonNull
  public final LinearLayout llInfoLayout;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llOfficialLayout;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llVipContent;

  @NonNull
  public final LinearLayout llVipEmpty;

  /**
   * Filled from bindings[0], the layout's root view, which has no entry in the id table, so this
   * container encloses every other field's view; FragmentMineBindingImpl clears its tag after
   * mapping.
   */
  @NonNull
  public final MultiStateContainer mscMine;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rlvInviolable;

  @NonNull
  public final RecyclerView rlvMenu;

  @NonNull
  public final ShapeableImageView sivAllPackage;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivGameAvatar;

  @NonNull
  public final ShapeableImageView sivNewInviolable;

  @NonNull
  public final ShapeableImageView sivNewVersion;

  @NonNull
  public final ShapeableImageView sivReceiveDot;

  @NonNull
  public final TextView tvChangeGame;

  @NonNull
  public final MediumTv tvGameName;

  @NonNull
  public final MediumTv tvGameRoleName;

  @NonNull
  public final MediumTv tvGetInviolable;

  @NonNull
  public final MediumTv tvLongVipDes;

  @NonNull
  public final MediumTv tvMyVip;

  @NonNull
  public final ShimmerTextView tvNickname;

  @NonNull
  public final MediumTv tvOfficialDes;

  @NonNull
  public final MediumTv tvSeeAllInviolable;

  @NonNull
  public final TextView tvSeeInviolable;

  @NonNull
  public final TextView tvTitleNickname;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvWaitNumDes;

  @NonNull
  public final View viewDivider;

  /**
   * Takes the views in field-name order, not in the order of their slots in the mapped array, so a
   * subclass must cast each slot to the matching parameter; swapping two slots of the same type,
   * such as two ConstraintLayout ones, still compiles but wires the wrong view.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DkBannerViewPager behindBanner, ConstraintLayout clAvatar, ConstraintLayout clGameRole,
      ConstraintLayout clLongVipLayout, ConstraintLayout clTitleLayout,
      ConstraintLayout clVipLevel, FrameLayout flBackground, FrameLayout flLongVipLayout,
      FrameLayout flRootLayout, FrameLayout flTitleBarHolder, FrameLayout flVipBanner,
      ImageView ivArrow, AppCompatImageView ivBackground, ShapeableImageView ivBgVip,
      ImageView ivChangeGame, ImageView ivChangeRole, ImageView ivCrown, ImageView ivOfficialCert,
      ImageView ivSetting, AppCompatImageView ivVipArrow, AppCompatImageView ivVipIcon,
      LinearLayout llInfoLayout, LinearLayout llMy, LinearLayout llOfficialLayout,
      LinearLayout llOpenVip, LinearLayout llVipContent, LinearLayout llVipEmpty,
      MultiStateContainer mscMine, NestedScrollView nestScrollView, RecyclerView rlvInviolable,
      RecyclerView rlvMenu, ShapeableImageView sivAllPackage, ShapeableImageView sivAvatar,
      ShapeableImageView sivGameAvatar, ShapeableImageView sivNewInviolable,
      ShapeableImageView sivNewVersion, ShapeableImageView sivReceiveDot, TextView tvChangeGame,
      MediumTv tvGameName, MediumTv tvGameRoleName, MediumTv tvGetInviolable,
      MediumTv tvLongVipDes, MediumTv tvMyVip, ShimmerTextView tvNickname, MediumTv tvOfficialDes,
      MediumTv tvSeeAllInviolable, TextView tvSeeInviolable, TextView tvTitleNickname,
      TextView tvUserId, TextView tvWaitNumDes, View viewDivider) {
    // The base class gets the component, the root and the count of observed local fields before
    // any view field is assigned; FragmentMineBindingImpl passes 0 for that count because the
    // layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.behindBanner = behindBanner;
    this.clAvatar = clAvatar;
    this.clGameRole = clGameRole;
    this.clLongVipLayout = clLongVipLayout;
    this.clTitleLayout = clTitleLayout;
    this.clVipLevel = clVipLevel;
    this.flBackground = flBackground;
    this.flLongVipLayout = flLongVipLayout;
    this.flRootLayout = flRootLayout;
    this.flTitleBarHolder = flTitleBarHolder;
    this.flVipBanner = flVipBanner;
    this.ivArrow = ivArrow;
    this.ivBackground = ivBackground;
    this.ivBgVip = ivBgVip;
    this.ivChangeGame = ivChangeGame;
    this.ivChangeRole = ivChangeRole;
    this.ivCrown = ivCrown;
    this.ivOfficialCert = ivOfficialCert;
    this.ivSetting = ivSetting;
    this.ivVipArrow = ivVipArrow;
    this.ivVipIcon = ivVipIcon;
    this.llInfoLayout = llInfoLayout;
    this.llMy = llMy;
    this.llOfficialLayout = llOfficialLayout;
    this.llOpenVip = llOpenVip;
    this.llVipContent = llVipContent;
    this.llVipEmpty = llVipEmpty;
    this.mscMine = mscMine;
    this.nestScrollView = nestScrollView;
    this.rlvInviolable = rlvInviolable;
    this.rlvMenu = rlvMenu;
    this.sivAllPackage = sivAllPackage;
    this.sivAvatar = sivAvatar;
    this.sivGameAvatar = sivGameAvatar;
    this.sivNewInviolable = sivNewInviolable;
    this.sivNewVersion = sivNewVersion;
    this.sivReceiveDot = sivReceiveDot;
    this.tvChangeGame = tvChangeGame;
    this.tvGameName = tvGameName;
    this.tvGameRoleName = tvGameRoleName;
    this.tvGetInviolable = tvGetInviolable;
    this.tvLongVipDes = tvLongVipDes;
    this.tvMyVip = tvMyVip;
    this.tvNickname = tvNickname;
    this.tvOfficialDes = tvOfficialDes;
    this.tvSeeAllInviolable = tvSeeAllInviolable;
    this.tvSeeInviolable = tvSeeInviolable;
    this.tvTitleNickname = tvTitleNickname;
    this.tvUserId = tvUserId;
    this.tvWaitNumDes = tvWaitNumDes;
    this.viewDivider = viewDivider;
  }

  /**
   * Inflates under the given parent with DataBindingUtil's default component; with attachToRoot
   * false the parent only supplies layout params, and with true the inflated view is also added to
   * it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component arrives as a plain Object and is handed to inflateInternal together with the
   * fixed R.layout.fragment_mine, so no other layout can be inflated through this entry.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes have no parent
   * to be resolved against; callers that need them use the overload that takes a ViewGroup.
   */
  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Shorthand for the parentless, unattached form above with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, using the default component; the view must be the root
   * of a fragment_mine layout, because the overload below casts the result to this binding type.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
