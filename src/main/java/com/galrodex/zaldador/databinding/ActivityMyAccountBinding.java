/*
 * Exposes the eleven views of the activity_my_account layout as public final fields, among them a
 * RecyclerView, a NumberRunningTextView and several image and text views. The static inflate and
 * bind methods create an instance through ViewDataBinding for that layout, and a concrete subclass
 * supplies the views through the constructor. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.runningNumber.NumberRunningTextView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityMyAccountBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivBgAccountTop;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final LinearLayout llGoldAmount;

  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final RecyclerView rvCoin;

  @NonNull
  public final MediumTv tvCoinFlow;

  @NonNull
  public final NumberRunningTextView tvCoinRunning;

  @NonNull
  public final TextView tvRechargeGold;

  @NonNull
  public final TextView tvRechargeInstructions1;

  @NonNull
  public final MediumTv tvTitleName;

  /**
   * The parameters follow the field order, not the order of the layout's ids, so a subclass must
   * pass each view in exactly this position. Several parameters share a type: three
   * AppCompatImageViews, two MediumTvs and two TextViews. A swap among them would still compile
   * and would bind the wrong view.
   */
  public ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBgAccountTop, AppCompatImageView ivCoin, AppCompatImageView ivTitleBack,
      LinearLayout llGoldAmount, RelativeLayout rlTitleBar, RecyclerView rvCoin,
      MediumTv tvCoinFlow, NumberRunningTextView tvCoinRunning, TextView tvRechargeGold,
      TextView tvRechargeInstructions1, MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgAccountTop = ivBgAccountTop;
    this.ivCoin = ivCoin;
    this.ivTitleBack = ivTitleBack;
    this.llGoldAmount = llGoldAmount;
    this.rlTitleBar = rlTitleBar;
    this.rvCoin = rvCoin;
    this.tvCoinFlow = tvCoinFlow;
    this.tvCoinRunning = tvCoinRunning;
    this.tvRechargeGold = tvRechargeGold;
    this.tvRechargeInstructions1 = tvRechargeInstructions1;
    this.tvTitleName = tvTitleName;
  }

  /**
   * root supplies the parent for layout params, and attachToRoot decides whether the new view is
   * also added to that parent.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from activity_my_account rather than inflating
   * a new one.
   */
  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }
}
