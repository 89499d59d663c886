/*
 * Abstract binding type for layout_topic_static_list that exposes no child views and offers static
 * factories. Each inflate overload without a component fills in DataBindingUtil's default
 * component and delegates to the overload that names the layout resource and calls
 * inflateInternal. The bind overloads do the same for an already inflated view and cast the
 * result. The overloads that take a component explicitly are marked deprecated.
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
 * Binding for layout_topic_static_list.
 */
public abstract class LayoutTopicStaticListBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, and the implementing class passes 0 because
   * it observes no fields.
   */
  public LayoutTopicStaticListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopicStaticListBinding>inflateInternal(inflater, R.layout.layout_topic_static_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicStaticListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is created detached and returned unattached.
    return ViewDataBinding.<LayoutTopicStaticListBinding>inflateInternal(inflater, R.layout.layout_topic_static_list, null, false, component);
  }

  public static LayoutTopicStaticListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopicStaticListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopicStaticListBinding)bind(component, view, R.layout.layout_topic_static_list);
  }
}
