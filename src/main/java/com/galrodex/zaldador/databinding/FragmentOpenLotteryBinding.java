/*
 * Holds typed references to the two image views of fragment_open_lottery, ivClose and ivOpImage,
 * and supplies static inflate and bind factories for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal and both bind overloads end in ViewDataBinding.bind, all keyed
 * on R.layout.fragment_open_lottery. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentOpenLotteryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpImage;

  /**
   * The subclass passes ivClose from slot 2 and ivOpImage from slot 1 of its mapped array. Both
   * are ImageViews, so a swapped order would compile yet bind the wrong view.
   */
  public FragmentOpenLotteryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, ImageView ivOpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOpImage = ivOpImage;
  }

  @Deprecated
  @NonNull
  public static FragmentOpenLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenLotteryBinding>inflateInternal(inflater, R.layout.fragment_open_lottery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOpenLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and attachToRoot false, leaving the caller to add the
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOpenLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpenLotteryBinding>inflateInternal(inflater, R.layout.fragment_open_lottery, null, false, component);
  }

  /**
   * For a view already inflated from fragment_open_lottery, using the default component.
   */
  public static FragmentOpenLotteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenLotteryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpenLotteryBinding)bind(component, view, R.layout.fragment_open_lottery);
  }
}
