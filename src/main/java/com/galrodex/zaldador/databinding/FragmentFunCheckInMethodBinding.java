/*
 * Declares typed handles for the check-in method layout: a banner pager, three MediumTv text views
 * and the binding of an included title bar. The bind and inflate overloads all reach
 * ViewDataBinding with R.layout.fragment_fun_check_in_method, filling in DataBindingUtil's default
 * component when none is passed. The concrete subclass finds the views and keeps the included
 * binding in step.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.DkBannerViewPager;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentFunCheckInMethodBinding extends ViewDataBinding {
  @NonNull
  public final DkBannerViewPager methodBanner;

  /**
   * A binding rather than a View, because title_bar is an included layout; reach its views through
   * this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MediumTv tvDes;

  @NonNull
  public final MediumTv tvGoPhoto;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Arguments are positional and three share the MediumTv type, so the subclass must pass them in
   * exactly this alphabetical order or texts land in the wrong fields.
   */
  public FragmentFunCheckInMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DkBannerViewPager methodBanner, TitleBarBinding titleBar,
      MediumTv tvDes, MediumTv tvGoPhoto, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.methodBanner = methodBanner;
    this.titleBar = titleBar;
    this.tvDes = tvDes;
    this.tvGoPhoto = tvGoPhoto;
    this.tvTitle = tvTitle;
  }

  /**
   * Attaches to an already inflated view with the default component.
   */
  public static FragmentFunCheckInMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFunCheckInMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFunCheckInMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast is valid only for a view inflated from fragment_fun_check_in_method.
    return (FragmentFunCheckInMethodBinding)bind(component, view, R.layout.fragment_fun_check_in_method);
  }

  @NonNull
  @Deprecated
  public static FragmentFunCheckInMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses whether the tree is added to root or only sized from its layout params.
    return ViewDataBinding.<FragmentFunCheckInMethodBinding>inflateInternal(inflater, R.layout.fragment_fun_check_in_method, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFunCheckInMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFunCheckInMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentFunCheckInMethodBinding>inflateInternal(inflater, R.layout.fragment_fun_check_in_method, null, false, component);
  }
}
