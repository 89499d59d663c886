/*
 * Gives typed, public final access to twelve views of the fragment_tab_circle_new layout, among
 * them a TabLayout, a ViewPager2 and an AiMateFloating, and offers static factories to inflate the
 * layout or bind a view that already holds it. Component-free factories look up DataBindingUtil's
 * default component and delegate to deprecated overloads, the only ones that give
 * R.layout.fragment_tab_circle_new to ViewDataBinding. The implementation class in this package
 * locates the views and calls the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.aiMate.AiMateFloating;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentTabCircleNewBinding extends ViewDataBinding {
  @NonNull
  public final AiMateFloating aiMateFloating;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView ivBurger;

  @NonNull
  public final ImageView ivFloating;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTitleBg;

  @NonNull
  public final ImageView ivTitleBgMask;

  @NonNull
  public final LinearLayout llRightMenu;

  @NonNull
  public final TabLayout tabCircleNewLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Six parameters are ImageView and two are ConstraintLayout, so argument order alone decides
   * which view lands in which field; the implementation relies on this order, e.g. ivBurger takes
   * slot 5 and ivFloating slot 12.
   */
  public FragmentTabCircleNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiMateFloating aiMateFloating, ConstraintLayout clRoot, ConstraintLayout clTitle,
      ImageView ivBurger, ImageView ivFloating, ImageView ivPencil, ImageView ivSearch,
      ImageView ivTitleBg, ImageView ivTitleBgMask, LinearLayout llRightMenu,
      TabLayout tabCircleNewLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiMateFloating = aiMateFloating;
    this.clRoot = clRoot;
    this.clTitle = clTitle;
    this.ivBurger = ivBurger;
    this.ivFloating = ivFloating;
    this.ivPencil = ivPencil;
    this.ivSearch = ivSearch;
    this.ivTitleBg = ivTitleBg;
    this.ivTitleBgMask = ivTitleBgMask;
    this.llRightMenu = llRightMenu;
    this.tabCircleNewLayout = tabCircleNewLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentTabCircleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: forwards to the deprecated two-argument form with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabCircleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabCircleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into the optional parent; a null parent makes attachToParent irrelevant.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tab_circle_new, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabCircleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout, inflated with a null parent and attaching disabled.
    return ViewDataBinding.<FragmentTabCircleNewBinding>inflateInternal(inflater, R.layout.fragment_tab_circle_new, null, false, component);
  }

  public static FragmentTabCircleNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabCircleNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_tab_circle_new layout.
    return (FragmentTabCircleNewBinding)bind(component, view, R.layout.fragment_tab_circle_new);
  }
}
