/*
 * Holds typed references to the 25 views of the fragment_vip_center layout, so fragment code can
 * reach them as fields without looking them up by id. The constructor only stores the views it is
 * handed, after the base class has taken the root and the binding component. The static bind and
 * inflate methods are the entry points. Each passes the layout id and a component to the data
 * binding library's bind or inflateInternal and casts the result to this type. The shorter
 * overloads fill in DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentVipCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final ConstraintLayout clTotalChargePackage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivVipKf;

  @NonNull
  public final LinearLayout llCircleInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llInterestList;

  @NonNull
  public final LinearLayout llVipCenterContent;

  @NonNull
  public final LinearLayout llVipLevel;

  @NonNull
  public final LinearLayout llWhiteListTip;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final RecyclerView rvPackageList;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MediumTv tvChargeInterest;

  @NonNull
  public final MediumTv tvCircleName;

  @NonNull
  public final MediumTv tvGetPackage;

  @NonNull
  public final TextView tvPackageEmpty;

  @NonNull
  public final MediumTv tvPlayerInfo;

  @NonNull
  public final MediumTv tvPlayerLevel;

  @NonNull
  public final MediumTv tvTotalCharge;

  @NonNull
  public final MediumTv tvTotalChargePackage;

  @NonNull
  public final DkBannerViewPager vipBanner;

  @NonNull
  public final ViewPager2 vpVips;

  /**
   * Stores each view in its matching field once the base class has recorded the root and the
   * component. _localFieldCount sizes the base class's table of observed fields; the concrete
   * subclass passes 0 here. Parameters follow field order, which is why the subclass's casts do
   * not run in slot order.
   */
  public FragmentVipCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView circleBg, ConstraintLayout clTotalChargePackage, ImageView ivBack,
      ImageView ivVipKf, LinearLayout llCircleInfo, LinearLayout llContent,
      LinearLayout llInterestList, LinearLayout llVipCenterContent, LinearLayout llVipLevel,
      LinearLayout llWhiteListTip, NestedScrollView nestScrollView, RecyclerView rvPackageList,
      ShapeableImageView sivAvatar, ShapeableImageView sivCircle, TabLayout tabLayout,
      MediumTv tvChargeInterest, MediumTv tvCircleName, MediumTv tvGetPackage,
      TextView tvPackageEmpty, MediumTv tvPlayerInfo, MediumTv tvPlayerLevel,
      MediumTv tvTotalCharge, MediumTv tvTotalChargePackage, DkBannerViewPager vipBanner,
      ViewPager2 vpVips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleBg = circleBg;
    this.clTotalChargePackage = clTotalChargePackage;
    this.ivBack = ivBack;
    this.ivVipKf = ivVipKf;
    this.llCircleInfo = llCircleInfo;
    this.llContent = llContent;
    this.llInterestList = llInterestList;
    this.llVipCenterContent = llVipCenterContent;
    this.llVipLevel = llVipLevel;
    this.llWhiteListTip = llWhiteListTip;
    this.nestScrollView = nestScrollView;
    this.rvPackageList = rvPackageList;
    this.sivAvatar = sivAvatar;
    this.sivCircle = sivCircle;
    this.tabLayout = tabLayout;
    this.tvChargeInterest = tvChargeInterest;
    this.tvCircleName = tvCircleName;
    this.tvGetPackage = tvGetPackage;
    this.tvPackageEmpty = tvPackageEmpty;
    this.tvPlayerInfo = tvPlayerInfo;
    this.tvPlayerLevel = tvPlayerLevel;
    this.tvTotalCharge = tvTotalCharge;
    this.tvTotalChargePackage = tvTotalChargePackage;
    this.vipBanner = vipBanner;
    this.vpVips = vpVips;
  }

  /**
   * Binds an already inflated tree that must have come from fragment_vip_center, using the default
   * component.
   */
  @NonNull
  public static FragmentVipCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
   * to a parent itself. This is the usual case in a fragment's onCreateView.
   */
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the view up against this layout id and downcasts the result. The cast holds only if
    // the view really is a fragment_vip_center tree.
    return (FragmentVipCenterBinding)bind(component, view, R.layout.fragment_vip_center);
  }

  @Deprecated
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and maps its views in one call, so every field is already set on the
    // returned object.
    return (FragmentVipCenterBinding)inflateInternal(inflater, R.layout.fragment_vip_center, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view carries no parent layout parameters until something
   * adds it.
   */
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the caller alone decides where the root view
    // goes.
    return (FragmentVipCenterBinding)inflateInternal(inflater, R.layout.fragment_vip_center, null, false, component);
  }
}
