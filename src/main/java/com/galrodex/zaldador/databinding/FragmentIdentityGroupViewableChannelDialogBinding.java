/*
 * Holds typed references to the four id-bearing views of the
 * fragment_identity_group_viewable_channel_dialog layout and offers static factories to inflate or
 * bind that layout. It declares no bindable variables, so it has no setters or getters. The
 * overloads without a component pass DataBindingUtil's default component to the component-taking
 * overloads, which call inflateInternal or the inherited bind with the layout id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;

/**
 * Abstract because the binding bookkeeping lives in a subclass; each field is final and set once
 * in the constructor.
 */
public abstract class FragmentIdentityGroupViewableChannelDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedRecyclerView rvChannel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so callers needing a specific widget type must cast it themselves.
   */
  @NonNull
  public final View view;

  /**
   * Views arrive already cast, in the order ivClose, rvChannel, tvTitle, view, and each is stored
   * unchanged.
   */
  public FragmentIdentityGroupViewableChannelDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, NestedRecyclerView rvChannel, TextView tvTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvChannel = rvChannel;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static FragmentIdentityGroupViewableChannelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityGroupViewableChannelDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityGroupViewableChannelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentIdentityGroupViewableChannelDialogBinding>inflateInternal(inflater, R.layout.fragment_identity_group_viewable_channel_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityGroupViewableChannelDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentIdentityGroupViewableChannelDialogBinding>inflateInternal(inflater, R.layout.fragment_identity_group_viewable_channel_dialog, null, false, component);
  }

  public static FragmentIdentityGroupViewableChannelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityGroupViewableChannelDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this dialog layout, since the inherited bind is given that layout id
    // and its result is cast.
    return (FragmentIdentityGroupViewableChannelDialogBinding)bind(component, view, R.layout.fragment_identity_group_viewable_channel_dialog);
  }
}
