/*
 * Declares the single RecyclerView field of the fragment_channel_search layout and static
 * factories that inflate the layout or bind an existing view. Each non-deprecated overload
 * supplies DataBindingUtil's default component and delegates to a deprecated one that takes it
 * explicitly. All paths resolve through ViewDataBinding using the layout id.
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

/**
 * Binding for fragment_channel_search.
 */
public abstract class FragmentChannelSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvResult;

  /**
   * The superclass stores the component and root, and the subclass passes in the list view already
   * cast.
   */
  public FragmentChannelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvResult = rlvResult;
  }

  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the inflated view is attached to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached because there is no parent and attachToRoot is false, so the caller
    // adds the root view to a container.
    return ViewDataBinding.<FragmentChannelSearchBinding>inflateInternal(inflater, R.layout.fragment_channel_search, null, false, component);
  }

  public static FragmentChannelSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_channel_search, so the lookup by this layout id
    // yields this binding.
    return (FragmentChannelSearchBinding)bind(component, view, R.layout.fragment_channel_search);
  }
}
