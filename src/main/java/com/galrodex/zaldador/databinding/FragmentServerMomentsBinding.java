/*
 * Declares a binding for a layout that holds one vertical list, exposed as rlvDynamic, along with
 * static factories to inflate the layout or bind an existing view. The short factories take
 * DataBindingUtil's default component and forward it to the deprecated overloads that accept one,
 * which then inflate or bind this layout.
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
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public abstract class FragmentServerMomentsBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rlvDynamic;

  /**
   * _localFieldCount comes from the subclass, which passes 0 because no field is observed.
   */
  public FragmentServerMomentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView rlvDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDynamic = rlvDynamic;
  }

  @NonNull
  public static FragmentServerMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerMomentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServerMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentServerMomentsBinding>inflateInternal(inflater, R.layout.fragment_server_moments, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServerMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServerMomentsBinding>inflateInternal(inflater, R.layout.fragment_server_moments, null, false, component);
  }

  @Deprecated
  public static FragmentServerMomentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout for the lookup to yield this binding type.
    return (FragmentServerMomentsBinding)bind(component, view, R.layout.fragment_server_moments);
  }
}
