/*
 * Exposes the views of the fragment_message_notify_setting layout, together with a nested
 * TitleBarBinding for its included title bar and a bindable click handler variable. The static
 * inflate and bind methods build the binding by inflating the layout or by wrapping an existing
 * view. Callers then pass a MessageNotifySettingFragment.ClickHandler to setClickHandler, which
 * the subclass implements. The click handler is kept in mClickHandler, so getClickHandler returns
 * whatever was last set, or null before any call.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.MessageNotifySettingFragment;

/**
 * Binding for fragment_message_notify_setting.
 */
public abstract class FragmentMessageNotifySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llPhoneNotifySetting;

  @NonNull
  public final LinearLayout llSetServerNotify;

  @NonNull
  public final RecyclerView rvNotifySetting;

  /**
   * The nested binding for the included title bar; it has its own views and its own
   * pending-binding state.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvPhoneNotifyDes;

  /**
   * Written only by the subclass's setClickHandler. At click time it is read again, so replacing
   * it takes effect without a rebind of the listener.
   */
  @Bindable
  protected MessageNotifySettingFragment.ClickHandler mClickHandler;

  /**
   * Receives the views and the nested title binding that the subclass located; _localFieldCount is
   * passed to ViewDataBinding.
   */
  public FragmentMessageNotifySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llPhoneNotifySetting,
      LinearLayout llSetServerNotify,
      RecyclerView rvNotifySetting,
      TitleBarBinding titleLayout,
      TextView tvPhoneNotifyDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llPhoneNotifySetting = llPhoneNotifySetting;
    this.llSetServerNotify = llSetServerNotify;
    this.rvNotifySetting = rvNotifySetting;
    this.titleLayout = titleLayout;
    this.tvPhoneNotifyDes = tvPhoneNotifyDes;
  }

  /**
   * Abstract so that the subclass can also set its dirty flag, notify observers of the property
   * and request a rebind. It accepts null.
   */
  public abstract void setClickHandler(@Nullable MessageNotifySettingFragment.ClickHandler clickHandler);

  @Nullable
  public MessageNotifySettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the returned view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageNotifySettingBinding>inflateInternal(inflater, R.layout.fragment_message_notify_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageNotifySettingBinding>inflateInternal(inflater, R.layout.fragment_message_notify_setting, null, false, component);
  }

  /**
   * For a view already inflated from fragment_message_notify_setting.
   */
  public static FragmentMessageNotifySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageNotifySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates for view, and the result is
    // cast to this type.
    return (FragmentMessageNotifySettingBinding)bind(component, view, R.layout.fragment_message_notify_setting);
  }
}
