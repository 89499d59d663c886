/*
 * Exposes the views of the fragment_strategy_secondary_dynamic layout as typed final fields. It
 * also offers static factories that inflate or bind that layout through the AndroidX data binding
 * library. Every factory ends in either ViewDataBinding.bind or inflateInternal with the same
 * layout resource, and the result is cast to this type. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(), so callers normally need only a LayoutInflater or an
 * already inflated View.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentStrategySecondaryDynamicBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSingle;

  @NonNull
  public final ImageView ivBgBottom;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivMoreCircle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llMulti;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * The views arrive already resolved from the inflated tree and are stored unchanged.
   * _localFieldCount is the number of observable objects the subclass tracks, which is 0 for
   * FragmentStrategySecondaryDynamicBindingImpl.
   */
  public FragmentStrategySecondaryDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSingle, ImageView ivBgBottom, ImageView ivBgTop,
      ImageView ivMoreCircle, ImageView ivTitleBack, LinearLayout llMulti, RelativeLayout rlTitleBar,
      TabLayout tabLayout, TextView tvTitleName, ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flSingle = flSingle;
    this.ivBgBottom = ivBgBottom;
    this.ivBgTop = ivBgTop;
    this.ivMoreCircle = ivMoreCircle;
    this.ivTitleBack = ivTitleBack;
    this.llMulti = llMulti;
    this.rlTitleBar = rlTitleBar;
    this.tabLayout = tabLayout;
    this.tvTitleName = tvTitleName;
    this.vp2Content = vp2Content;
  }

  /**
   * Wraps a View already inflated from fragment_strategy_secondary_dynamic. The view should be the
   * root of that layout so the library can match it to this binding.
   */
  public static FragmentStrategySecondaryDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrategySecondaryDynamicBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout resource id is resolved to the binding class for this
    // layout.
    return (FragmentStrategySecondaryDynamicBinding)bind(component, view, R.layout.fragment_strategy_secondary_dynamic);
  }

  @NonNull
  public static FragmentStrategySecondaryDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new root view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrategySecondaryDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentStrategySecondaryDynamicBinding)inflateInternal(inflater, R.layout.fragment_strategy_secondary_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrategySecondaryDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrategySecondaryDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return (FragmentStrategySecondaryDynamicBinding)inflateInternal(inflater, R.layout.fragment_strategy_secondary_dynamic, null, false, component);
  }
}
