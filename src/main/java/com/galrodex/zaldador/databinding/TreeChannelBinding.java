/*
 * Abstract binding for tree_channel that holds tvChannelName, a TextView, and two views typed only
 * as View, vHeaderBlank and vFooterBlank. The constructor stores them as given, and the
 * implementation supplies them from its mapped array. Inflate overloads without a component use
 * DataBindingUtil's default and end in inflateInternal with R.layout.tree_channel. The bind
 * overloads build the binding for an existing view and cast it.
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

/**
 * Binding for tree_channel.
 */
public abstract class TreeChannelBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChannelName;

  /**
   * This field is typed as plain View, so only View methods such as setVisibility are reachable
   * without a cast.
   */
  @NonNull
  public final View vFooterBlank;

  @NonNull
  public final View vHeaderBlank;

  /**
   * Footer comes before header here, matching slots 2 and 3 in the implementation. Both share the
   * type View, so swapping the arguments would swap the two fields with no compile error.
   */
  public TreeChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChannelName,
      View vFooterBlank,
      View vHeaderBlank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannelName = tvChannelName;
    this.vFooterBlank = vFooterBlank;
    this.vHeaderBlank = vHeaderBlank;
  }

  @NonNull
  public static TreeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TreeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated view to root.
    return ViewDataBinding.<TreeChannelBinding>inflateInternal(inflater, R.layout.tree_channel, root, attachToRoot, component);
  }

  @NonNull
  public static TreeChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TreeChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TreeChannelBinding>inflateInternal(inflater, R.layout.tree_channel, null, false, component);
  }

  public static TreeChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TreeChannelBinding bind(@NonNull View view, @Nullable Object component) {
    return (TreeChannelBinding)bind(component, view, R.layout.tree_channel);
  }
}
