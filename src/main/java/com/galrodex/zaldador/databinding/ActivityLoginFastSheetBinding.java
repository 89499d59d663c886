/*
 * Gives typed access to the four views of the activity_login_fast_sheet layout: two ImageViews and
 * two MediumTv text views. The static inflate and bind methods create an instance through
 * ViewDataBinding for that layout, and the constructor stores the views that a concrete subclass
 * hands up. The overloads without a component argument fill in DataBindingUtil's default component
 * and forward to the deprecated overloads that take one. The public final fields are set once and
 * keep the same views for the life of the binding.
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
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityLoginFastSheetBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final MediumTv txtOperator;

  @NonNull
  public final MediumTv txtPhoneLogin;

  /**
   * Only reachable through a subclass's super call, since the class is abstract; _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public ActivityLoginFastSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivLogoText, MediumTv txtOperator, MediumTv txtPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivLogoText = ivLogoText;
    this.txtOperator = txtOperator;
    this.txtPhoneLogin = txtPhoneLogin;
  }

  @NonNull
  public static ActivityLoginFastSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFastSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFastSheetBinding>inflateInternal(inflater, R.layout.activity_login_fast_sheet, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned tree is detached and the
   * caller must add it to a parent.
   */
  @NonNull
  public static ActivityLoginFastSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFastSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFastSheetBinding>inflateInternal(inflater, R.layout.activity_login_fast_sheet, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_login_fast_sheet instead of inflating a
   * new one.
   */
  public static ActivityLoginFastSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFastSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginFastSheetBinding)bind(component, view, R.layout.activity_login_fast_sheet);
  }
}
