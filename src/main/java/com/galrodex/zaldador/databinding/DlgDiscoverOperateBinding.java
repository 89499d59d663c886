/*
 * Holds the two ImageViews of the dlg_discover_operate layout, ivClose and ivOpImage, as public
 * fields, and provides the inflate and bind entry points. Overloads without a component use
 * DataBindingUtil's default one and forward to the overloads that take it. Those pass
 * R.layout.dlg_discover_operate to the library and cast the result.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for dlg_discover_operate.
 */
public abstract class DlgDiscoverOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpImage;

  /**
   * Both views are found by the subclass; this constructor only stores them in fixed order,
   * ivClose first.
   */
  public DlgDiscoverOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivOpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOpImage = ivOpImage;
  }

  @NonNull
  public static DlgDiscoverOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDiscoverOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false leaves the new root unattached, with a given parent only lending layout
    // parameters.
    return ViewDataBinding.<DlgDiscoverOperateBinding>inflateInternal(inflater, R.layout.dlg_discover_operate, root, attachToRoot, component);
  }

  @NonNull
  public static DlgDiscoverOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgDiscoverOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DlgDiscoverOperateBinding>inflateInternal(inflater, R.layout.dlg_discover_operate, null, false, component);
  }

  public static DlgDiscoverOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgDiscoverOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated dlg_discover_operate for this cast to hold.
    return (DlgDiscoverOperateBinding)bind(component, view, R.layout.dlg_discover_operate);
  }
}
