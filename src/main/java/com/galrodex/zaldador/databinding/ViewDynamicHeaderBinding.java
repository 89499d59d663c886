/*
 * Abstract binding for view_dynamic_header that exposes no child views beyond the root kept by
 * ViewDataBinding. Inflate overloads without a component fill in DataBindingUtil's default and
 * call the overloads that pass R.layout.view_dynamic_header to inflateInternal. The bind overloads
 * wrap an existing view the same way and cast the result. Overloads that take a component are
 * marked deprecated.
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
 * Binding for view_dynamic_header.
 */
public abstract class ViewDynamicHeaderBinding extends ViewDataBinding {
  public ViewDynamicHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so both share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDynamicHeaderBinding>inflateInternal(inflater, R.layout.view_dynamic_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDynamicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, returning a detached root.
    return ViewDataBinding.<ViewDynamicHeaderBinding>inflateInternal(inflater, R.layout.view_dynamic_header, null, false, component);
  }

  /**
   * Uses the default component, for callers that hold no DataBindingComponent.
   */
  public static ViewDynamicHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDynamicHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDynamicHeaderBinding)bind(component, view, R.layout.view_dynamic_header);
  }
}
