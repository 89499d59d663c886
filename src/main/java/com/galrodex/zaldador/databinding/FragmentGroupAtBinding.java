/*
 * Gives typed access to the RecyclerView of the fragment_group_at layout through one final field.
 * Callers get instances from the static bind and inflate methods, each leading to a
 * ViewDataBinding helper keyed by R.layout.fragment_group_at.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentGroupAtBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvAtList;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The list view is stored once and never
   * reassigned.
   */
  public FragmentGroupAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvAtList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvAtList = rlvAtList;
  }

  public static FragmentGroupAtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the view is added to root. When it is false, root only lends its
   * layout parameters.
   */
  @NonNull
  public static FragmentGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding class is chosen by this layout's id.
    return (FragmentGroupAtBinding)bind(component, view, R.layout.fragment_group_at);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here, and inflateInternal wraps the inflated
    // root.
    return ViewDataBinding.<FragmentGroupAtBinding>inflateInternal(inflater, R.layout.fragment_group_at, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false for attachToRoot, so the returned root is detached.
    return ViewDataBinding.<FragmentGroupAtBinding>inflateInternal(inflater, R.layout.fragment_group_at, null, false, component);
  }
}
