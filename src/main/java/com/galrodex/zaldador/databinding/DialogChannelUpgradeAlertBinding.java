/*
 * Gives final references to the two TextViews txtCancle and txtSure of the
 * dialog_channel_upgrade_alert layout. Every inflate overload reaches inflateInternal with
 * R.layout.dialog_channel_upgrade_alert, and bind wraps a tree that is already inflated.
 * DialogChannelUpgradeAlertBindingImpl finds the views and fills the fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for dialog_channel_upgrade_alert.
 */
public abstract class DialogChannelUpgradeAlertBinding extends ViewDataBinding {
  /**
   * Filled from the view with id txt_cancle, which is slot 1 in the subclass's id map.
   */
  @NonNull
  public final TextView txtCancle;

  /**
   * Filled from the view with id txt_sure, which is slot 2 in the subclass's id map.
   */
  @NonNull
  public final TextView txtSure;

  /**
   * Both view parameters are TextView, so swapping their order would bind each field to the other
   * view without any error.
   */
  public DialogChannelUpgradeAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancle,
      TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancle = txtCancle;
    this.txtSure = txtSure;
  }

  @NonNull
  public static DialogChannelUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogChannelUpgradeAlertBinding>inflateInternal(inflater, R.layout.dialog_channel_upgrade_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChannelUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogChannelUpgradeAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned for the caller to
    // place.
    return ViewDataBinding.<DialogChannelUpgradeAlertBinding>inflateInternal(inflater, R.layout.dialog_channel_upgrade_alert, null, false, component);
  }

  public static DialogChannelUpgradeAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogChannelUpgradeAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the shared helper to this binding type.
    return (DialogChannelUpgradeAlertBinding)bind(component, view, R.layout.dialog_channel_upgrade_alert);
  }
}
