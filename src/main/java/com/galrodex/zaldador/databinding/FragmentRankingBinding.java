/*
 * Gives typed access to the five views of the fragment_ranking layout, including a TabLayout and a
 * ViewPager2. It creates the binding either by inflating that layout or by attaching to a view
 * already inflated from it. The one-argument and three-argument inflate forms add
 * DataBindingUtil's default component and delegate to deprecated overloads, which pass
 * R.layout.fragment_ranking to ViewDataBinding. No bindable variables are declared, so the binding
 * only hands out view references set once in the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRankingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTopBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * _localFieldCount is passed through to size ViewDataBinding's table of observed fields.
   */
  public FragmentRankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTopBar, ImageView ivClose, LinearLayout llContentLayout, TabLayout tabLayout,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTopBar = flTopBar;
    this.ivClose = ivClose;
    this.llContentLayout = llContentLayout;
    this.tabLayout = tabLayout;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect when root is non-null.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no layout params from a parent.
    return ViewDataBinding.<FragmentRankingBinding>inflateInternal(inflater, R.layout.fragment_ranking, null, false, component);
  }

  public static FragmentRankingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRankingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_ranking.
    return (FragmentRankingBinding)bind(component, view, R.layout.fragment_ranking);
  }
}
