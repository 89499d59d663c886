/*
 * Gives typed access to the item_official_recommend_empty_holder layout, which exposes no child
 * views. Callers either inflate the layout with one of the inflate overloads or wrap an already
 * inflated root with bind. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to the deprecated overload that takes one. So every path ends in
 * ViewDataBinding's inflateInternal or bind.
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
 * Binding for item_official_recommend_empty_holder.
 */
public abstract class ItemOfficialRecommendEmptyHolderBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; the Impl subclass passes a local field count of zero because
   * no observable fields are bound.
   */
  public ItemOfficialRecommendEmptyHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOfficialRecommendEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters and the caller
    // must add the returned root view itself.
    return ViewDataBinding.<ItemOfficialRecommendEmptyHolderBinding>inflateInternal(inflater, R.layout.item_official_recommend_empty_holder, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendEmptyHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendEmptyHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the inflated root is detached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemOfficialRecommendEmptyHolderBinding>inflateInternal(inflater, R.layout.item_official_recommend_empty_holder, null, false, component);
  }

  public static ItemOfficialRecommendEmptyHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendEmptyHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated item_official_recommend_empty_holder layout.
    return (ItemOfficialRecommendEmptyHolderBinding)bind(component, view, R.layout.item_official_recommend_empty_holder);
  }
}
