/*
 * Gives callers the binding for the fragment_temp_empty layout, either by inflating that layout or
 * by binding a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take one. Those
 * call ViewDataBinding's bind or inflateInternal with the fixed layout id and cast the result.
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

public abstract class FragmentTempEmptyBinding extends ViewDataBinding {
  /**
   * The local field count goes to ViewDataBinding unchanged; a subclass supplies the root view and
   * the component.
   */
  public FragmentTempEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentTempEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTempEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTempEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding created for R.layout.fragment_temp_empty being a subclass of
    // this type.
    return (FragmentTempEmptyBinding)bind(component, view, R.layout.fragment_temp_empty);
  }

  @Deprecated
  @NonNull
  public static FragmentTempEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentTempEmptyBinding)inflateInternal(inflater, R.layout.fragment_temp_empty, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTempEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTempEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached, so the caller must
    // add it to a container.
    return (FragmentTempEmptyBinding)inflateInternal(inflater, R.layout.fragment_temp_empty, null, false, component);
  }
}
