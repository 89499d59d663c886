/*
 * Declares the view fields of the fragment_channel_setting layout, including titleLayout, which
 * holds the included title bar's own binding, and a click handler field marked @Bindable so it
 * gets a BR id. Storing and applying the handler is left to the abstract setter in a concrete
 * subclass, while getClickHandler reads the field directly. Static inflate and bind overloads
 * resolve the layout's binding through ViewDataBinding by layout id. Each non-deprecated overload
 * supplies the default component to a deprecated one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.channel.ChannelSettingFragment;

/**
 * Binding for fragment_channel_setting.
 */
public abstract class FragmentChannelSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llForbiddenModel;

  @NonNull
  public final LinearLayout llOtherSetting;

  @NonNull
  public final ConstraintLayout llSlowModel;

  @NonNull
  public final ImageView sbForbidden;

  /**
   * titleLayout is a binding, not a view, so its own views are reached through its fields.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvSettingModuleStatus;

  @NonNull
  public final TextView tvSlowModelTitle;

  /**
   * The field is protected so a concrete subclass can assign it in setClickHandler; it stays null
   * unless assigned.
   */
  @Bindable
  protected ChannelSettingFragment.ClickHandler mClickHandler;

  public FragmentChannelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llForbiddenModel,
      LinearLayout llOtherSetting,
      ConstraintLayout llSlowModel,
      ImageView sbForbidden,
      TitleBarBinding titleLayout,
      TextView tvSettingModuleStatus,
      TextView tvSlowModelTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llForbiddenModel = llForbiddenModel;
    this.llOtherSetting = llOtherSetting;
    this.llSlowModel = llSlowModel;
    this.sbForbidden = sbForbidden;
    this.titleLayout = titleLayout;
    this.tvSettingModuleStatus = tvSettingModuleStatus;
    this.tvSlowModelTitle = tvSlowModelTitle;
  }

  /**
   * A null handler is accepted. How the value reaches the views depends on the subclass
   * implementation.
   */
  public abstract void setClickHandler(@Nullable ChannelSettingFragment.ClickHandler clickHandler);

  @Nullable
  public ChannelSettingFragment.ClickHandler getClickHandler() {
    // Returns the stored field as is, which is null before any assignment.
    return mClickHandler;
  }

  @NonNull
  public static FragmentChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout params to the inflated view; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentChannelSettingBinding>inflateInternal(inflater, R.layout.fragment_channel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must insert the root view itself.
    return ViewDataBinding.<FragmentChannelSettingBinding>inflateInternal(inflater, R.layout.fragment_channel_setting, null, false, component);
  }

  public static FragmentChannelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_channel_setting, so the lookup returns this
    // binding type.
    return (FragmentChannelSettingBinding)bind(component, view, R.layout.fragment_channel_setting);
  }
}
