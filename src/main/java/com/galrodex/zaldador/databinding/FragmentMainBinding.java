/*
 * Holds typed references to the views of the fragment_main layout, and offers static factories
 * that either inflate that layout or bind a view that is already inflated. Each factory without a
 * component argument fetches DataBindingUtil's default component and passes it to the matching
 * deprecated overload, which does the work through ViewDataBinding. The views reach the final
 * fields only through the constructor, so a concrete subclass must look them up first and pass
 * them in the parameter order below.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.leaqi.drawer.SwipeDrawer;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.tabbar.HomeBar;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract because ViewDataBinding leaves the rebinding hooks, such as executeBindings, to a
 * concrete subclass. Callers get an instance through inflate or bind rather than by constructing
 * one.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * The fields follow alphabetical order, not the view tree. The constructor's parameter
   * positions, not the nesting in the layout, decide which view lands in which field.
   */
  @NonNull
  public final FrameLayout flShowDetail;

  @NonNull
  public final HomeBar homeBar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final AppCompatImageView ivRoleManager;

  @NonNull
  public final ScrollView leftDrawer;

  @NonNull
  public final LinearLayout llBindGameRole;

  @NonNull
  public final LinearLayout llCharm;

  @NonNull
  public final LinearLayout llCircle;

  @NonNull
  public final LinearLayout llDynamic;

  @NonNull
  public final LinearLayout llGameNumeric;

  @NonNull
  public final LinearLayout llRole;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ViewPager2 mainViewpager;

  @NonNull
  public final RelativeLayout mask;

  @NonNull
  public final ConstraintLayout rootCl;

  @NonNull
  public final SwipeDrawer rootDrawer;

  @NonNull
  public final RecyclerView rvCircle;

  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final ShapeableImageView sivRole;

  @NonNull
  public final MediumTv tvBalanceValue;

  @NonNull
  public final MediumTv tvBind;

  @NonNull
  public final MediumTv tvCharmValue;

  @NonNull
  public final MediumTv tvCircle;

  @NonNull
  public final MediumTv tvCollect;

  @NonNull
  public final TextView tvDistrictServer;

  @NonNull
  public final MediumTv tvGameNickname;

  @NonNull
  public final MediumTv tvNickname;

  @NonNull
  public final MediumTv tvPublish;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final MediumTv tvToLogin;

  @NonNull
  public final MediumTv tvVisit;

  /**
   * Passes the component, root view and local field count to ViewDataBinding, then stores each
   * view argument as given. Arguments are matched only by position. Swapping two parameters of the
   * same type, such as the two AppCompatImageView ones, would still compile but would wire the
   * wrong view.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flShowDetail, HomeBar homeBar, ImageView ivBg, AppCompatImageView ivGold,
      AppCompatImageView ivRoleManager, ScrollView leftDrawer, LinearLayout llBindGameRole,
      LinearLayout llCharm, LinearLayout llCircle, LinearLayout llDynamic,
      LinearLayout llGameNumeric, LinearLayout llRole, RelativeLayout llRoot,
      ViewPager2 mainViewpager, RelativeLayout mask, ConstraintLayout rootCl,
      SwipeDrawer rootDrawer, RecyclerView rvCircle, ShapeableImageView sivCircle,
      ShapeableImageView sivRole, MediumTv tvBalanceValue, MediumTv tvBind, MediumTv tvCharmValue,
      MediumTv tvCircle, MediumTv tvCollect, TextView tvDistrictServer, MediumTv tvGameNickname,
      MediumTv tvNickname, MediumTv tvPublish, TextView tvRank, TextView tvScan,
      TextView tvShowDetail, MediumTv tvToLogin, MediumTv tvVisit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flShowDetail = flShowDetail;
    this.homeBar = homeBar;
    this.ivBg = ivBg;
    this.ivGold = ivGold;
    this.ivRoleManager = ivRoleManager;
    this.leftDrawer = leftDrawer;
    this.llBindGameRole = llBindGameRole;
    this.llCharm = llCharm;
    this.llCircle = llCircle;
    this.llDynamic = llDynamic;
    this.llGameNumeric = llGameNumeric;
    this.llRole = llRole;
    this.llRoot = llRoot;
    this.mainViewpager = mainViewpager;
    this.mask = mask;
    this.rootCl = rootCl;
    this.rootDrawer = rootDrawer;
    this.rvCircle = rvCircle;
    this.sivCircle = sivCircle;
    this.sivRole = sivRole;
    this.tvBalanceValue = tvBalanceValue;
    this.tvBind = tvBind;
    this.tvCharmValue = tvCharmValue;
    this.tvCircle = tvCircle;
    this.tvCollect = tvCollect;
    this.tvDistrictServer = tvDistrictServer;
    this.tvGameNickname = tvGameNickname;
    this.tvNickname = tvNickname;
    this.tvPublish = tvPublish;
    this.tvRank = tvRank;
    this.tvScan = tvScan;
    this.tvShowDetail = tvShowDetail;
    this.tvToLogin = tvToLogin;
    this.tvVisit = tvVisit;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false makes inflateInternal build a standalone view tree
    // from R.layout.fragment_main.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params, and a null root behaves like the single-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    // Wraps a view already built from fragment_main instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout id, and the cast
    // narrows it to this class for R.layout.fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
