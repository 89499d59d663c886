/*
 * Holds typed, final references to the views of the fragment_guard_list layout, so callers reach
 * them without looking views up by id. The inflate overloads build the view tree from that layout
 * resource through ViewDataBinding.inflateInternal. The bind overloads wrap a tree that already
 * exists. Each overload without a component argument first fetches
 * DataBindingUtil.getDefaultComponent() and then delegates to a deprecated overload that takes
 * one. Whichever path is used, the constructor receives each view reference once, and the fields
 * never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract: a subclass maps the inflated views onto the constructor parameters, so callers hold
 * this type rather than the subclass.
 */
public abstract class FragmentGuardListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clOtherUserLayout;

  @NonNull
  public final ConstraintLayout clRank1;

  @NonNull
  public final ConstraintLayout clRank2;

  @NonNull
  public final ConstraintLayout clRank3;

  @NonNull
  public final FrameLayout clRootLayout;

  @NonNull
  public final ConstraintLayout clUserInfo;

  @NonNull
  public final LinearLayout clUserLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout flGiftWall;

  @NonNull
  public final FrameLayout flRecentlyReceivedGift;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivGiftWall;

  @NonNull
  public final ImageView ivRecentlyReceivedGift;

  @NonNull
  public final LinearLayout llGoGuardLayout;

  @NonNull
  public final LinearLayout llSwitchContent;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivAvatar1;

  @NonNull
  public final ShapeableImageView sivAvatar1Bg;

  @NonNull
  public final ShapeableImageView sivAvatar2;

  @NonNull
  public final ShapeableImageView sivAvatar2Bg;

  @NonNull
  public final ShapeableImageView sivAvatar3;

  @NonNull
  public final ShapeableImageView sivAvatar3Bg;

  @NonNull
  public final TextView tvGiftWall;

  @NonNull
  public final TextView tvGuardNum;

  @NonNull
  public final TextView tvGuardNumTitle;

  @NonNull
  public final MediumTv tvGuardTopMore;

  @NonNull
  public final MediumTv tvGuardTopTitle;

  @NonNull
  public final TextView tvMoodsTitle1;

  @NonNull
  public final TextView tvMoodsTitle1Des;

  @NonNull
  public final TextView tvMoodsTitle2;

  @NonNull
  public final TextView tvMoodsTitle2Des;

  @NonNull
  public final TextView tvMoodsTitle3;

  @NonNull
  public final TextView tvMoodsTitle3Des;

  @NonNull
  public final MediumTv tvOtherUserName;

  @NonNull
  public final TextView tvRankTitle1;

  @NonNull
  public final TextView tvRankTitle2;

  @NonNull
  public final TextView tvRankTitle3;

  @NonNull
  public final TextView tvRecentlyReceivedGift;

  /**
   * Parameter order must match the order in which the subclass passes the entries of its bindings
   * array. Swapping two parameters of the same type, such as the three ConstraintLayout rank
   * containers, still compiles but wires the wrong views.
   */
  public FragmentGuardListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clOtherUserLayout, ConstraintLayout clRank1, ConstraintLayout clRank2,
      ConstraintLayout clRank3, FrameLayout clRootLayout, ConstraintLayout clUserInfo,
      LinearLayout clUserLayout, FrameLayout contentContainer, FrameLayout flGiftWall,
      FrameLayout flRecentlyReceivedGift, ImageView ivGender, ImageView ivGiftWall,
      ImageView ivRecentlyReceivedGift, LinearLayout llGoGuardLayout, LinearLayout llSwitchContent,
      NestedScrollView nestedScrollView, ShapeableImageView sivAvatar, ShapeableImageView sivAvatar1,
      ShapeableImageView sivAvatar1Bg, ShapeableImageView sivAvatar2, ShapeableImageView sivAvatar2Bg,
      ShapeableImageView sivAvatar3, ShapeableImageView sivAvatar3Bg, TextView tvGiftWall,
      TextView tvGuardNum, TextView tvGuardNumTitle, MediumTv tvGuardTopMore,
      MediumTv tvGuardTopTitle, TextView tvMoodsTitle1, TextView tvMoodsTitle1Des,
      TextView tvMoodsTitle2, TextView tvMoodsTitle2Des, TextView tvMoodsTitle3,
      TextView tvMoodsTitle3Des, MediumTv tvOtherUserName, TextView tvRankTitle1,
      TextView tvRankTitle2, TextView tvRankTitle3, TextView tvRecentlyReceivedGift) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track; the base
    // class also records the binding component and the root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.clOtherUserLayout = clOtherUserLayout;
    this.clRank1 = clRank1;
    this.clRank2 = clRank2;
    this.clRank3 = clRank3;
    this.clRootLayout = clRootLayout;
    this.clUserInfo = clUserInfo;
    this.clUserLayout = clUserLayout;
    this.contentContainer = contentContainer;
    this.flGiftWall = flGiftWall;
    this.flRecentlyReceivedGift = flRecentlyReceivedGift;
    this.ivGender = ivGender;
    this.ivGiftWall = ivGiftWall;
    this.ivRecentlyReceivedGift = ivRecentlyReceivedGift;
    this.llGoGuardLayout = llGoGuardLayout;
    this.llSwitchContent = llSwitchContent;
    this.nestedScrollView = nestedScrollView;
    this.sivAvatar = sivAvatar;
    this.sivAvatar1 = sivAvatar1;
    this.sivAvatar1Bg = sivAvatar1Bg;
    this.sivAvatar2 = sivAvatar2;
    this.sivAvatar2Bg = sivAvatar2Bg;
    this.sivAvatar3 = sivAvatar3;
    this.sivAvatar3Bg = sivAvatar3Bg;
    this.tvGiftWall = tvGiftWall;
    this.tvGuardNum = tvGuardNum;
    this.tvGuardNumTitle = tvGuardNumTitle;
    this.tvGuardTopMore = tvGuardTopMore;
    this.tvGuardTopTitle = tvGuardTopTitle;
    this.tvMoodsTitle1 = tvMoodsTitle1;
    this.tvMoodsTitle1Des = tvMoodsTitle1Des;
    this.tvMoodsTitle2 = tvMoodsTitle2;
    this.tvMoodsTitle2Des = tvMoodsTitle2Des;
    this.tvMoodsTitle3 = tvMoodsTitle3;
    this.tvMoodsTitle3Des = tvMoodsTitle3Des;
    this.tvOtherUserName = tvOtherUserName;
    this.tvRankTitle1 = tvRankTitle1;
    this.tvRankTitle2 = tvRankTitle2;
    this.tvRankTitle3 = tvRankTitle3;
    this.tvRecentlyReceivedGift = tvRecentlyReceivedGift;
  }

  /**
   * Inflates with no parent and without attaching, using the default component from
   * DataBindingUtil, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the overload above: inflateInternal inflates R.layout.fragment_guard_list
   * with a null root and attachToRoot false, then returns the binding created for that layout.
   */
  @NonNull
  @Deprecated
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGuardListBinding>inflateInternal(inflater, R.layout.fragment_guard_list, null, false, component);
  }

  /**
   * Passing a parent lets the root's layout params be built for that parent; with attachToRoot
   * true, the inflated root is also added to it.
   */
  @NonNull
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Target of the three-argument overload; passes root and attachToRoot unchanged to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentGuardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGuardListBinding>inflateInternal(inflater, R.layout.fragment_guard_list, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static FragmentGuardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGuardListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding registered for this layout id; view is expected to
    // be the root of a tree inflated from fragment_guard_list before the result is cast to this
    // type.
    return (FragmentGuardListBinding)bind(component, view, R.layout.fragment_guard_list);
  }
}
