/*
 * Gives typed access to the layout_square_recommend_topic layout, which exposes no child views.
 * Instances come from the inflate overloads or from bind on an existing root. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * deprecated one that calls ViewDataBinding.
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
 * Binding for layout_square_recommend_topic.
 */
public abstract class LayoutSquareRecommendTopicBinding extends ViewDataBinding {
  /**
   * Forwards to ViewDataBinding; no views are captured because this binding declares no view
   * fields.
   */
  public LayoutSquareRecommendTopicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutSquareRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the inflated root stays unattached, and a non-null root is used
    // only for layout parameters.
    return ViewDataBinding.<LayoutSquareRecommendTopicBinding>inflateInternal(inflater, R.layout.layout_square_recommend_topic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSquareRecommendTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSquareRecommendTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout parameters are applied.
    return ViewDataBinding.<LayoutSquareRecommendTopicBinding>inflateInternal(inflater, R.layout.layout_square_recommend_topic, null, false, component);
  }

  public static LayoutSquareRecommendTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSquareRecommendTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated layout_square_recommend_topic layout.
    return (LayoutSquareRecommendTopicBinding)bind(component, view, R.layout.layout_square_recommend_topic);
  }
}
