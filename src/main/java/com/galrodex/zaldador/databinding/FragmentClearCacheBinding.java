/*
 * Abstract binding for the clear cache layout. It exposes the title, clear and cancel text views
 * as final fields and has no bindable variables. Every inflate and bind overload ends at
 * R.layout.fragment_clear_cache; those without a component argument use DataBindingUtil's default.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentClearCacheBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtTitle;

  /**
   * The views arrive in the order cancel, clear, title, which the subclass fills from slots 3, 2
   * and 1. Reordering the parameters would swap the fields.
   */
  public FragmentClearCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancel, TextView txtClear, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtClear = txtClear;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClearCacheBinding>inflateInternal(inflater, R.layout.fragment_clear_cache, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<FragmentClearCacheBinding>inflateInternal(inflater, R.layout.fragment_clear_cache, null, false, component);
  }

  public static FragmentClearCacheBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClearCacheBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_clear_cache.
    return (FragmentClearCacheBinding)bind(component, view, R.layout.fragment_clear_cache);
  }
}
