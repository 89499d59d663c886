/*
 * Binds the dialog_unbind_game_alert layout and, like DialogBindGameAlertBinding, exposes no child
 * views, only the root through getRoot. Inflation goes through inflateInternal with
 * R.layout.dialog_unbind_game_alert, and bind wraps a view tree inflated elsewhere.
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

/**
 * Binding for dialog_unbind_game_alert.
 */
public abstract class DialogUnbindGameAlertBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count are passed on; the count tells the base class how many
   * observed fields to track.
   */
  public DialogUnbindGameAlertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUnbindGameAlertBinding>inflateInternal(inflater, R.layout.dialog_unbind_game_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUnbindGameAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a standalone root for the caller
    // to place.
    return ViewDataBinding.<DialogUnbindGameAlertBinding>inflateInternal(inflater, R.layout.dialog_unbind_game_alert, null, false, component);
  }

  public static DialogUnbindGameAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUnbindGameAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned by the shared helper to this type.
    return (DialogUnbindGameAlertBinding)bind(component, view, R.layout.dialog_unbind_game_alert);
  }
}
