/*
 * Holds typed references to the views of fragment_official_recommend and supplies the static
 * inflate and bind factories for that layout. Two of the fields are nested bindings for included
 * item layouts. Because bannerRole and viewWelfare are bindings rather than views, a caller
 * reaches their inner views through them. Each inflate overload funnels into
 * ViewDataBinding.inflateInternal and each bind overload into ViewDataBinding.bind, all keyed on
 * R.layout.fragment_official_recommend. The plain overloads fill in
 * DataBindingUtil.getDefaultComponent() for the component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;
import com.galrodex.zaldador.widget.pullRefresh.VerticalSmartRefreshLayout;

public abstract class FragmentOfficialRecommendBinding extends ViewDataBinding {
  /**
   * Binding of the included banner-and-role item layout; the outer binding drives its
   * invalidation, pending work and lifecycle owner.
   */
  @NonNull
  public final ItemOfficialRecommendBannerAndRoleBinding bannerRole;

  @NonNull
  public final LinearLayout llBgContainer;

  @NonNull
  public final MultiStateContainer mscServerHome;

  @NonNull
  public final NestedScrollView nsvGameInfo;

  @NonNull
  public final FrameLayout rlRoot;

  @NonNull
  public final RecyclerView rvModules;

  @NonNull
  public final VerticalSmartRefreshLayout srl;

  /**
   * Binding of the included welfare item layout, managed by the outer binding the same way as
   * bannerRole.
   */
  @NonNull
  public final ItemOfficialRecommendWelfareBinding viewWelfare;

  /**
   * Parameters are ordered by field name, so they do not follow the slot numbers. The subclass
   * passes slots 2, 1, 0, 5, 6, 7, 4 and 3 in that order, and swapping two of the same type would
   * silently bind the wrong view.
   */
  public FragmentOfficialRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemOfficialRecommendBannerAndRoleBinding bannerRole,
      LinearLayout llBgContainer, MultiStateContainer mscServerHome, NestedScrollView nsvGameInfo,
      FrameLayout rlRoot, RecyclerView rvModules, VerticalSmartRefreshLayout srl,
      ItemOfficialRecommendWelfareBinding viewWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerRole = bannerRole;
    this.llBgContainer = llBgContainer;
    this.mscServerHome = mscServerHome;
    this.nsvGameInfo = nsvGameInfo;
    this.rlRoot = rlRoot;
    this.rvModules = rvModules;
    this.srl = srl;
    this.viewWelfare = viewWelfare;
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialRecommendBinding>inflateInternal(inflater, R.layout.fragment_official_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOfficialRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOfficialRecommendBinding>inflateInternal(inflater, R.layout.fragment_official_recommend, null, false, component);
  }

  /**
   * Wraps a root already inflated from fragment_official_recommend, using the default component.
   */
  public static FragmentOfficialRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOfficialRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOfficialRecommendBinding)bind(component, view, R.layout.fragment_official_recommend);
  }
}
