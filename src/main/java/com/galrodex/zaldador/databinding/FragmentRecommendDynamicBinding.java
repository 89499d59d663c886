/*
 * Gives typed access to the recommend dynamic layout, which exposes no child views. It carries
 * only the inflate and bind factory methods. The overloads without a component take the default
 * component from DataBindingUtil and forward to the deprecated overloads, which call
 * inflateInternal or the base bind with this layout's id.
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
 * Binding for fragment_recommend_dynamic.
 */
public abstract class FragmentRecommendDynamicBinding extends ViewDataBinding {
  /**
   * The subclass always passes 0 for the local field count, because the layout has nothing to
   * observe.
   */
  public FragmentRecommendDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated tree is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecommendDynamicBinding>inflateInternal(inflater, R.layout.fragment_recommend_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecommendDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the inflated root is not attached to anything. The caller decides
    // where it goes.
    return ViewDataBinding.<FragmentRecommendDynamicBinding>inflateInternal(inflater, R.layout.fragment_recommend_dynamic, null, false, component);
  }

  public static FragmentRecommendDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_recommend_dynamic.
    return (FragmentRecommendDynamicBinding)bind(component, view, R.layout.fragment_recommend_dynamic);
  }
}
