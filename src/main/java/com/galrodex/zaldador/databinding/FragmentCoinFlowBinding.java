/*
 * Gives typed access to the views of the fragment_coin_flow layout so callers can use them without
 * searching the view tree. Each static inflate and bind overload ends in a ViewDataBinding helper
 * together with R.layout.fragment_coin_flow. Overloads called without a component fill in
 * DataBindingUtil's default component. A subclass locates the views and passes them to the
 * constructor, which stores each one once in a public final field. No field changes after
 * construction.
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

public abstract class FragmentCoinFlowBinding extends ViewDataBinding {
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
  public final RecyclerView rvFlow;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final NumberRunningTextView tvCoinRunning;

  @NonNull
  public final MediumTv tvTitleName;

  /**
   * Views arrive as already-cast parameters, so the caller must give them in this exact order.
   * _localFieldCount tells ViewDataBinding how many observable objects it must track listeners
   * for. FragmentCoinFlowBindingImpl passes 0 here.
   */
  public FragmentCoinFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBgAccountTop, AppCompatImageView ivCoin,
      AppCompatImageView ivTitleBack, LinearLayout llGoldAmount, RelativeLayout rlTitleBar,
      RecyclerView rvFlow, TextView tvBottom, NumberRunningTextView tvCoinRunning,
      MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBgAccountTop = ivBgAccountTop;
    this.ivCoin = ivCoin;
    this.ivTitleBack = ivTitleBack;
    this.llGoldAmount = llGoldAmount;
    this.rlTitleBar = rlTitleBar;
    this.rvFlow = rvFlow;
    this.tvBottom = tvBottom;
    this.tvCoinRunning = tvCoinRunning;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static FragmentCoinFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the deprecated two-argument overload, which inflates with a null parent.
    // The resulting root is not attached to anything and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCoinFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the root should pick up layout params from a parent, for example
    // inside a fragment's onCreateView with attachToRoot false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCoinFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_coin_flow into root when attachToRoot is true. It
    // returns the binding that belongs to that layout, and the cast to this type depends on that
    // layout id.
    return ViewDataBinding.<FragmentCoinFlowBinding>inflateInternal(inflater, R.layout.fragment_coin_flow, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCoinFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the parent never adds the view and applies no
    // parent LayoutParams.
    return ViewDataBinding.<FragmentCoinFlowBinding>inflateInternal(inflater, R.layout.fragment_coin_flow, null, false, component);
  }

  public static FragmentCoinFlowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoinFlowBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an existing view hierarchy instead of inflating a new one, and the result is cast
    // to this type. The view should therefore come from inflating fragment_coin_flow.
    return (FragmentCoinFlowBinding)bind(component, view, R.layout.fragment_coin_flow);
  }
}
