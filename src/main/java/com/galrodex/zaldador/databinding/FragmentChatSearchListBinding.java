/*
 * Exposes the RecyclerView of the fragment_chat_search_list layout as a typed field, with static
 * factories that either inflate that layout or wrap a view already inflated from it. Each inflate
 * or bind overload without a component argument passes DataBindingUtil's default component to its
 * twin. So every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_chat_search_list.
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
 * Binding for fragment_chat_search_list.
 */
public abstract class FragmentChatSearchListBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the subclass must pass a non-null list view for this
   * annotation to hold.
   */
  @NonNull
  public final RecyclerView rvChats;

  public FragmentChatSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChats) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChats = rvChats;
  }

  @NonNull
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root only
    // supplies layout parameters for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChatSearchListBinding>inflateInternal(inflater, R.layout.fragment_chat_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so layout attributes on the root that need a parent are not
    // turned into layout parameters until the view is added somewhere.
    return ViewDataBinding.<FragmentChatSearchListBinding>inflateInternal(inflater, R.layout.fragment_chat_search_list, null, false, component);
  }

  public static FragmentChatSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fragment_chat_search_list; the layout id is how the
    // base class picks which binding class to build.
    return (FragmentChatSearchListBinding)bind(component, view, R.layout.fragment_chat_search_list);
  }
}
