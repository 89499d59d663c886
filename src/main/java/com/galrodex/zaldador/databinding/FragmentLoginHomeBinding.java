/*
 * Abstract binding that exposes the views of fragment_login_home as final fields and offers static
 * ways to get one. Each inflate overload ends in inflateInternal with this layout's id, and bind
 * attaches to a view that was already inflated. The overloads without a component fill in the
 * library's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_login_home.
 */
public abstract class FragmentLoginHomeBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtPhoneLogin;

  @NonNull
  public final TextView txtPrivacyAgreement;

  @NonNull
  public final TextView txtPswLogin;

  /**
   * Stores the views passed in by a subclass that has already located them in the inflated tree.
   */
  public FragmentLoginHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgree,
      ImageView ivClose,
      TextView txtPhoneLogin,
      TextView txtPrivacyAgreement,
      TextView txtPswLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.ivClose = ivClose;
    this.txtPhoneLogin = txtPhoneLogin;
    this.txtPrivacyAgreement = txtPrivacyAgreement;
    this.txtPswLogin = txtPswLogin;
  }

  @NonNull
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginHomeBinding>inflateInternal(inflater, R.layout.fragment_login_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root view is inflated without layout parameters from a container.
    return ViewDataBinding.<FragmentLoginHomeBinding>inflateInternal(inflater, R.layout.fragment_login_home, null, false, component);
  }

  public static FragmentLoginHomeBinding bind(@NonNull View view) {
    // The view is expected to be the root of an inflated fragment_login_home layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library builds for this layout id back to this type.
    return (FragmentLoginHomeBinding)bind(component, view, R.layout.fragment_login_home);
  }
}
