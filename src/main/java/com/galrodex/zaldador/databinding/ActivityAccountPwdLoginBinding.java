/*
 * Exposes the five views of the account-and-password login layout as public final fields and
 * offers static ways to obtain the binding. It can inflate activity_account_pwd_login or attach to
 * a view that is already inflated. Each inflate and bind overload without a component argument
 * fills in DataBindingUtil's default component and forwards to its component-taking twin, which
 * hands the layout id to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for activity_account_pwd_login.
 */
public abstract class ActivityAccountPwdLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvPhoneLogin;

  @NonNull
  public final TextView txtLogin;

  /**
   * Called by the implementing subclass with views already pulled from the tree; each is stored
   * once and never reassigned.
   */
  public ActivityAccountPwdLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount,
      EditText etPassword,
      TextView tvBack,
      TextView tvPhoneLogin,
      TextView txtLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.tvBack = tvBack;
    this.tvPhoneLogin = tvPhoneLogin;
    this.txtLogin = txtLogin;
  }

  @NonNull
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountPwdLoginBinding>inflateInternal(inflater, R.layout.activity_account_pwd_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout attributes on the layout's root
    // that depend on a parent are not applied until the caller adds the view somewhere.
    return ViewDataBinding.<ActivityAccountPwdLoginBinding>inflateInternal(inflater, R.layout.activity_account_pwd_login, null, false, component);
  }

  public static ActivityAccountPwdLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountPwdLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_account_pwd_login.
    return (ActivityAccountPwdLoginBinding)bind(component, view, R.layout.activity_account_pwd_login);
  }
}
