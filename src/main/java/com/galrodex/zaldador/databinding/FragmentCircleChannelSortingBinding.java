/*
 * Declares the channel-sorting screen's binding, with public handles to an included title bar, a
 * RecyclerView and a TextView, plus static ways to get an instance. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_circle_channel_sorting. The bind overloads attach to a
 * view already inflated from that layout. Overloads without a component argument pass
 * DataBindingUtil's default component.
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

public abstract class FragmentCircleChannelSortingBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TitleBarBinding bar;

  @NonNull
  public final RecyclerView rlvCircleChannel;

  @NonNull
  public final TextView tvSure;

  /**
   * Subclasses pass in the views they have already found in the layout. The local field count
   * tells the base class how many observable fields it tracks.
   */
  public FragmentCircleChannelSortingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding bar, RecyclerView rlvCircleChannel,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.rlvCircleChannel = rlvCircleChannel;
    this.tvSure = tvSure;
  }

  @NonNull
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload, so both paths inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleChannelSortingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_sorting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the view is inflated detached and attached to nothing.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSortingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleChannelSortingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_sorting, null, false, component);
  }

  public static FragmentCircleChannelSortingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleChannelSortingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view of this layout, then casts the result to this type.
    return (FragmentCircleChannelSortingBinding)bind(component, view, R.layout.fragment_circle_channel_sorting);
  }
}
