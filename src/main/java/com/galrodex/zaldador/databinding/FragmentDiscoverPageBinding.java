/*
 * Holds typed references to sixteen views of the discover-page layout, as final fields set once in
 * the constructor. They are two ConstraintLayouts, two FrameLayouts, eight image views, two Lottie
 * animation views, a TabLayout and a ViewPager2. Callers obtain an instance with bind for an
 * already-inflated view, or with inflate. Every overload ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.fragment_discover_page. The forms without a component parameter
 * supply DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentDiscoverPageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgAnimation;

  @NonNull
  public final LottieAnimationView bgFireworksAnimation;

  /**
   * The layout's root; the implementation passes slot 0 here.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView fireworksAnimation;

  @NonNull
  public final FrameLayout flSquareFireworks;

  @NonNull
  public final FrameLayout flSquareWelcome;

  @NonNull
  public final AppCompatImageView ivReceiveIt;

  @NonNull
  public final ImageView ivSquareActivity;

  @NonNull
  public final ImageView ivSquarePublish;

  @NonNull
  public final AppCompatImageView ivSquareWelcomeClose;

  @NonNull
  public final AppCompatImageView ivSquareWelcomeDesc;

  @NonNull
  public final AppCompatImageView ivSquareWelcomeEnter;

  /**
   * A separate ConstraintLayout from clRoot, with its own id; only clRoot is the root.
   */
  @NonNull
  public final ConstraintLayout llRootLayout;

  @NonNull
  public final LottieAnimationView shakeAnimation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Parameters arrive in alphabetical field order, not layout order, and the implementation picks
   * each one from its slot; for example, bgAnimation comes from slot 7 and vp2Content from slot 2.
   */
  public FragmentDiscoverPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgAnimation, LottieAnimationView bgFireworksAnimation,
      ConstraintLayout clRoot, AppCompatImageView fireworksAnimation,
      FrameLayout flSquareFireworks, FrameLayout flSquareWelcome, AppCompatImageView ivReceiveIt,
      ImageView ivSquareActivity, ImageView ivSquarePublish,
      AppCompatImageView ivSquareWelcomeClose, AppCompatImageView ivSquareWelcomeDesc,
      AppCompatImageView ivSquareWelcomeEnter, ConstraintLayout llRootLayout,
      LottieAnimationView shakeAnimation, TabLayout tabLayout, ViewPager2 vp2Content) {
    // The implementation passes 0, since this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgAnimation = bgAnimation;
    this.bgFireworksAnimation = bgFireworksAnimation;
    this.clRoot = clRoot;
    this.fireworksAnimation = fireworksAnimation;
    this.flSquareFireworks = flSquareFireworks;
    this.flSquareWelcome = flSquareWelcome;
    this.ivReceiveIt = ivReceiveIt;
    this.ivSquareActivity = ivSquareActivity;
    this.ivSquarePublish = ivSquarePublish;
    this.ivSquareWelcomeClose = ivSquareWelcomeClose;
    this.ivSquareWelcomeDesc = ivSquareWelcomeDesc;
    this.ivSquareWelcomeEnter = ivSquareWelcomeEnter;
    this.llRootLayout = llRootLayout;
    this.shakeAnimation = shakeAnimation;
    this.tabLayout = tabLayout;
    this.vp2Content = vp2Content;
  }

  /**
   * Binds an inflated view using the default component.
   */
  public static FragmentDiscoverPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscoverPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's root came from fragment_discover_page.
    return (FragmentDiscoverPageBinding)bind(component, view, R.layout.fragment_discover_page);
  }

  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached and the parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the discover-page layout and returns its binding, attaching the root to root only
    // if attachToRoot is true.
    return ViewDataBinding.<FragmentDiscoverPageBinding>inflateInternal(inflater, R.layout.fragment_discover_page, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDiscoverPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return ViewDataBinding.<FragmentDiscoverPageBinding>inflateInternal(inflater, R.layout.fragment_discover_page, null, false, component);
  }
}
