/*
 * Declares the binding type for view_message_top, with static factories that either inflate the
 * layout or attach to a view that already exists. Each overload without a component passes
 * DataBindingUtil's default one, and the implementation class supplies the view fields.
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
 * Binding for view_message_top.
 */
public abstract class ViewMessageTopBinding extends ViewDataBinding {
  public ViewMessageTopBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageTopBinding>inflateInternal(inflater, R.layout.view_message_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the returned root to its
    // own hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMessageTopBinding>inflateInternal(inflater, R.layout.view_message_top, null, false, component);
  }

  public static ViewMessageTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMessageTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Data binding looks up the binding for the view_message_top layout id. The cast holds only
    // when the view is that layout's root.
    return (ViewMessageTopBinding)bind(component, view, R.layout.view_message_top);
  }
}
