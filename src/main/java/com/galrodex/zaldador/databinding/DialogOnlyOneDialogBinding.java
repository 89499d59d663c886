/*
 * Gives typed access to the two TextViews of the dialog_only_one_dialog layout, txtAlert and
 * txtCancel. It also offers static factories that inflate that layout or wrap an existing view.
 * Overloads without a component delegate to the deprecated ones with DataBindingUtil's default
 * component, and those call ViewDataBinding.inflateInternal or bind with this layout id.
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

public abstract class DialogOnlyOneDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtCancel;

  /**
   * The subclass passes the two views it located; _localFieldCount is forwarded to ViewDataBinding
   * as the count of observed local fields.
   */
  public DialogOnlyOneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAlert, TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAlert = txtAlert;
    this.txtCancel = txtCancel;
  }

  @NonNull
  public static DialogOnlyOneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnlyOneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOnlyOneDialogBinding>inflateInternal(inflater, R.layout.dialog_only_one_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOnlyOneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOnlyOneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is detached
    // and has no parent layout parameters.
    return ViewDataBinding.<DialogOnlyOneDialogBinding>inflateInternal(inflater, R.layout.dialog_only_one_dialog, null, false, component);
  }

  public static DialogOnlyOneDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOnlyOneDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a dialog_only_one_dialog layout for this cast to hold.
    return (DialogOnlyOneDialogBinding)bind(component, view, R.layout.dialog_only_one_dialog);
  }
}
