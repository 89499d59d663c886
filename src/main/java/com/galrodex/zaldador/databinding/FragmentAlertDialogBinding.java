/*
 * Abstract binding for the alert dialog layout. It exposes three text views and static factories
 * that inflate or bind R.layout.fragment_alert_dialog, substituting the default binding component
 * where none is passed. It declares no bindable variables, so any text or listener has to be set
 * on the view fields themselves.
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

public abstract class FragmentAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtFirstContent;

  /**
   * Receives views that the generated subclass has already cast, in the order alert, cancel, first
   * content. Passing them out of order would attach the fields to the wrong views.
   */
  public FragmentAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAlert, TextView txtCancel, TextView txtFirstContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAlert = txtAlert;
    this.txtCancel = txtCancel;
    this.txtFirstContent = txtFirstContent;
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated detached and attachToRoot is fixed at false.
    return (FragmentAlertDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_alert_dialog, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAlertDialogBinding)ViewDataBinding.<FragmentAlertDialogBinding>inflateInternal(inflater, R.layout.fragment_alert_dialog, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_alert_dialog, using the default
   * component.
   */
  public static FragmentAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAlertDialogBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library's protected bind with this layout id and casts the result.
    return (FragmentAlertDialogBinding)bind(bindingComponent, view, R.layout.fragment_alert_dialog);
  }
}
