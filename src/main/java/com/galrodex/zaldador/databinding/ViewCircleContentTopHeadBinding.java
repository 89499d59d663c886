/*
 * Abstract binding for view_circle_content_top_head with no exposed child views. Every inflate
 * overload ends in inflateInternal with R.layout.view_circle_content_top_head, and those without a
 * component first fill in DataBindingUtil's default. The bind overloads do the same for a view
 * inflated elsewhere and cast to this type. Those taking a component explicitly are marked
 * deprecated.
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
 * Binding for view_circle_content_top_head.
 */
public abstract class ViewCircleContentTopHeadBinding extends ViewDataBinding {
  /**
   * This constructor only forwards to ViewDataBinding, and the subclass passes 0 for
   * _localFieldCount since nothing is observed.
   */
  public ViewCircleContentTopHeadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewCircleContentTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCircleContentTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<ViewCircleContentTopHeadBinding>inflateInternal(inflater, R.layout.view_circle_content_top_head, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCircleContentTopHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCircleContentTopHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater creates the view without layout parameters from a parent,
    // and the view stays detached.
    return ViewDataBinding.<ViewCircleContentTopHeadBinding>inflateInternal(inflater, R.layout.view_circle_content_top_head, null, false, component);
  }

  public static ViewCircleContentTopHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCircleContentTopHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCircleContentTopHeadBinding)bind(component, view, R.layout.view_circle_content_top_head);
  }
}
