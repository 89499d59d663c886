/*
 * Abstract binding for the circle-channel list layout. It exposes a channel RecyclerView, a
 * MediumTv save control and a title TextView. Its static factories inflate or bind
 * R.layout.fragment_all_circle_channel, using DataBindingUtil's default component when none is
 * supplied. No bindable variables are declared, so the view fields are the only link between this
 * binding and its caller.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentAllCircleChannelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvChannel;

  @NonNull
  public final MediumTv tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the channel list, the MediumTv and the title already cast by a generated subclass and
   * stores them in that order. _localFieldCount is passed through to the base class.
   */
  public FragmentAllCircleChannelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvChannel, MediumTv tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvChannel = rlvChannel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the view is inflated detached with attachToRoot fixed at false.
    return (FragmentAllCircleChannelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_circle_channel, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAllCircleChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAllCircleChannelBinding)ViewDataBinding.<FragmentAllCircleChannelBinding>inflateInternal(inflater, R.layout.fragment_all_circle_channel, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_all_circle_channel, using the default
   * component.
   */
  public static FragmentAllCircleChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllCircleChannelBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library's protected bind with this layout id and casts the result to this
    // type.
    return (FragmentAllCircleChannelBinding)bind(bindingComponent, view, R.layout.fragment_all_circle_channel);
  }
}
