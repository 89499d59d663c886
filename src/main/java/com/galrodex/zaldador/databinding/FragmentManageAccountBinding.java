/*
 * Binding for fragment_manage_account that exposes its views, including a nested TitleBarBinding
 * for the title bar, plus a bindable click handler. The static factories use the same
 * default-component forwarding as the other bindings. The handler is read through getClickHandler
 * and written through the abstract setClickHandler, whose concrete implementation decides how the
 * layout reacts to a new handler.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.accountManager.AccountManagerFragment;

public abstract class FragmentManageAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLoginPassword;

  /**
   * This is a binding, not a view, so the title bar's own views are reached through the fields of
   * titleBar.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvPasswordStatus;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvRealName;

  @Bindable
  protected AccountManagerFragment.ClickHandler mClickHandler;

  /**
   * The click handler is not a constructor argument; only the five views are stored here.
   */
  public FragmentManageAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLoginPassword, TitleBarBinding titleBar, TextView tvPasswordStatus,
      TextView tvPhoneNum, TextView tvRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLoginPassword = llLoginPassword;
    this.titleBar = titleBar;
    this.tvPasswordStatus = tvPasswordStatus;
    this.tvPhoneNum = tvPhoneNum;
    this.tvRealName = tvRealName;
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageAccountBinding>inflateInternal(inflater, R.layout.fragment_manage_account, null, false, component);
  }

  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentManageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root receives the inflated tree only when attachToRoot is true; otherwise it just supplies
    // layout params.
    return ViewDataBinding.<FragmentManageAccountBinding>inflateInternal(inflater, R.layout.fragment_manage_account, root, attachToRoot, component);
  }

  public static FragmentManageAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManageAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this layout's binding type.
    return (FragmentManageAccountBinding)bind(component, view, R.layout.fragment_manage_account);
  }

  @Nullable
  public AccountManagerFragment.ClickHandler getClickHandler() {
    // Returns null while no handler has been assigned.
    return mClickHandler;
  }

  /**
   * Abstract, so the concrete binding supplies both the storage and any rebinding for a new
   * handler. The annotation allows null.
   */
  public abstract void setClickHandler(@Nullable
      AccountManagerFragment.ClickHandler clickHandler);
}
