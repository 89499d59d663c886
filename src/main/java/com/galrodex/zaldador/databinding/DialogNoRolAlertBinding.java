/*
 * Gives typed access to the two TextViews of the dialog_no_rol_alert layout, txtSure and
 * txtUnbindMessage. It also offers static factories that inflate that layout or wrap an existing
 * view. Overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component, and those call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class DialogNoRolAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtUnbindMessage;

  /**
   * Called by the subclass with the views it found; _localFieldCount is passed on to
   * ViewDataBinding as the number of observed local fields.
   */
  public DialogNoRolAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtSure, TextView txtUnbindMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtSure = txtSure;
    this.txtUnbindMessage = txtUnbindMessage;
  }

  @NonNull
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoRolAlertBinding>inflateInternal(inflater, R.layout.dialog_no_rol_alert, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoRolAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached and without parent
    // layout parameters.
    return ViewDataBinding.<DialogNoRolAlertBinding>inflateInternal(inflater, R.layout.dialog_no_rol_alert, null, false, component);
  }

  public static DialogNoRolAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoRolAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of a dialog_no_rol_alert layout.
    return (DialogNoRolAlertBinding)bind(component, view, R.layout.dialog_no_rol_alert);
  }
}
