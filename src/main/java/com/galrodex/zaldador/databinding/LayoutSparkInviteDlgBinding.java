/*
 * Gives typed access to the layout_spark_invite_dlg layout, which exposes no child views.
 * Instances are created by the inflate overloads or by bind on an existing root. Each overload
 * without a component argument supplies DataBindingUtil's default component and forwards to the
 * deprecated overload, which calls ViewDataBinding.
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
 * Binding for layout_spark_invite_dlg.
 */
public abstract class LayoutSparkInviteDlgBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the Impl subclass passes zero local fields.
   */
  public LayoutSparkInviteDlgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSparkInviteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSparkInviteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters, and the caller
    // attaches the result.
    return ViewDataBinding.<LayoutSparkInviteDlgBinding>inflateInternal(inflater, R.layout.layout_spark_invite_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSparkInviteDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSparkInviteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is detached and has no container layout parameters.
    return ViewDataBinding.<LayoutSparkInviteDlgBinding>inflateInternal(inflater, R.layout.layout_spark_invite_dlg, null, false, component);
  }

  public static LayoutSparkInviteDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSparkInviteDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated layout_spark_invite_dlg layout.
    return (LayoutSparkInviteDlgBinding)bind(component, view, R.layout.layout_spark_invite_dlg);
  }
}
