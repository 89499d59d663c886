/*
 * Exposes the cancel, create-channel and channel-settings text views of the
 * fragment_circle_channel_more layout as typed fields. Static factories either inflate that layout
 * or bind to a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component to their twins. Those twins call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_circle_channel_more. The fields are set once, by the
 * constructor, from views the subclass looks up.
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
 * Binding for fragment_circle_channel_more.
 */
public abstract class FragmentCircleChannelMoreBinding extends ViewDataBinding {
  /**
   * Non-null by contract: the subclass must pass a view found under R.id.txtCancel.
   */
  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCreateChannel;

  @NonNull
  public final TextView txtSettingChannel;

  /**
   * Parameter order matches bindings slots 1 to 3 in the subclass; all three are TextView, so a
   * wrong order would compile and misassign fields.
   */
  public FragmentCircleChannelMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCancel,
      TextView txtCreateChannel,
      TextView txtSettingChannel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCancel = txtCancel;
    this.txtCreateChannel = txtCreateChannel;
    this.txtSettingChannel = txtSettingChannel;
  }

  @NonNull
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleChannelMoreBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent-dependent layout attributes on the root are not applied at
    // inflation time.
    return ViewDataBinding.<FragmentCircleChannelMoreBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_more, null, false, component);
  }

  public static FragmentCircleChannelMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleChannelMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to come from fragment_circle_channel_more; the layout id selects the binding
    // class to build.
    return (FragmentCircleChannelMoreBinding)bind(component, view, R.layout.fragment_circle_channel_more);
  }
}
