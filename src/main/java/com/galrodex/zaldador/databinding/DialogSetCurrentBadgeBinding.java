/*
 * Gives typed access to the two TextViews of the dialog_set_current_badge layout, txtCancle and
 * txtSetting. It also offers static factories that inflate that layout or wrap an existing view.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated ones,
 * and those call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class DialogSetCurrentBadgeBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancle;

  @NonNull
  public final TextView txtSetting;

  /**
   * Stores the views passed in by a concrete subclass; _localFieldCount is handed to
   * ViewDataBinding as the count of observed local fields.
   */
  public DialogSetCurrentBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancle, TextView txtSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancle = txtCancle;
    this.txtSetting = txtSetting;
  }

  @NonNull
  public static DialogSetCurrentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetCurrentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSetCurrentBadgeBinding>inflateInternal(inflater, R.layout.dialog_set_current_badge, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSetCurrentBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSetCurrentBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DialogSetCurrentBadgeBinding>inflateInternal(inflater, R.layout.dialog_set_current_badge, null, false, component);
  }

  public static DialogSetCurrentBadgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetCurrentBadgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a dialog_set_current_badge layout.
    return (DialogSetCurrentBadgeBinding)bind(component, view, R.layout.dialog_set_current_badge);
  }
}
