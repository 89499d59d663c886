/*
 * Gives typed access to the three TextViews of the fragment_share_sure_bottom_dialog layout:
 * title, sure and cancel. The static inflate and bind overloads all pass
 * R.layout.fragment_share_sure_bottom_dialog to ViewDataBinding, which builds the matching
 * concrete subclass. The fields are final and set once in the constructor, and no bindable
 * variables exist here.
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

public abstract class FragmentShareSureBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final TextView txtTitle;

  public FragmentShareSureBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtCancel, TextView txtSure, TextView txtTitle) {
    // The subclass passes 0 as _localFieldCount, since nothing observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtSure = txtSure;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentShareSureBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, null unless one was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareSureBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload below with a null parent, so the returned view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareSureBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is fixed to false here because there is no parent to attach to.
    return ViewDataBinding.<FragmentShareSureBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_share_sure_bottom_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShareSureBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout params
    // when non-null.
    return ViewDataBinding.<FragmentShareSureBottomDialogBinding>inflateInternal(inflater, R.layout.fragment_share_sure_bottom_dialog, root, attachToRoot, component);
  }

  public static FragmentShareSureBottomDialogBinding bind(@NonNull View view) {
    // Expects a view inflated from fragment_share_sure_bottom_dialog, because that layout id picks
    // the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentShareSureBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareSureBottomDialogBinding)bind(component, view, R.layout.fragment_share_sure_bottom_dialog);
  }
}
