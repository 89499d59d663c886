/*
 * Typed binding for activity_login_fast that exposes three views: a close icon and two text views.
 * The inflate overloads build the tree from R.layout.activity_login_fast, and the bind overloads
 * wrap an existing tree. The constructor stores the views passed to it by the concrete subclass,
 * which finds them by id. No variables are declared, so callers attach any behaviour to these
 * views themselves.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for activity_login_fast.
 */
public abstract class ActivityLoginFastBinding extends ViewDataBinding {
  /**
   * Close icon. Nothing in the binding attaches a listener to it, so click handling has to be set
   * by the code that uses the binding.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtOperator;

  @NonNull
  public final TextView txtPhoneLogin;

  /**
   * The three views must arrive in the order ivClose, txtOperator, txtPhoneLogin; the subclass
   * passes mapped slots 1, 2 and 3 in that order.
   */
  public ActivityLoginFastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      TextView txtOperator,
      TextView txtPhoneLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.txtOperator = txtOperator;
    this.txtPhoneLogin = txtPhoneLogin;
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, and attaches to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFastBinding>inflateInternal(inflater, R.layout.activity_login_fast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginFastBinding>inflateInternal(inflater, R.layout.activity_login_fast, null, false, component);
  }

  public static ActivityLoginFastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginFastBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginFastBinding)bind(component, view, R.layout.activity_login_fast);
  }
}
