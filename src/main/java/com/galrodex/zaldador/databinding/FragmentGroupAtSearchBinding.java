/*
 * Gives typed access to the single RecyclerView in the fragment_group_at_search layout, and
 * creates that binding either by inflating the layout or by attaching to a view already inflated
 * from it. Each public entry point ends in inflateInternal or bind with this same layout id. The
 * non-deprecated overloads only add DataBindingUtil's default component.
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

@SuppressWarnings("ALL")
public abstract class FragmentGroupAtSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvResult;

  /**
   * Stores the view found for the layout's only bound slot; _localFieldCount goes straight to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public FragmentGroupAtSearchBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView rlvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvResult = rlvResult;
  }

  @NonNull
  public static FragmentGroupAtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the returned binding's root
    // view has no parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupAtSearchBinding>inflateInternal(inflater, R.layout.fragment_group_at_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAtSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAtSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupAtSearchBinding>inflateInternal(inflater, R.layout.fragment_group_at_search, null, false, component);
  }

  public static FragmentGroupAtSearchBinding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_group_at_search, because the layout id
    // passed on is what picks this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAtSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupAtSearchBinding)bind(component, view, R.layout.fragment_group_at_search);
  }
}
