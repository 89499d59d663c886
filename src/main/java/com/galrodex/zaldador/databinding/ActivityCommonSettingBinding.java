/*
 * Declares typed handles for the activity_common_setting layout (a SwitchButton, an included title
 * bar and a cache-size TextView) and a click-handler slot, plus static factories that inflate or
 * bind the layout. Every overload passes R.layout.activity_common_setting to the data binding
 * library, which builds the concrete subclass that fills the final view fields in the constructor.
 * The handler sits in a protected field that the subclass setter writes and getClickHandler reads.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.CommonSettingFragment;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityCommonSettingBinding extends ViewDataBinding {
  /**
   * May be null, and is written only through the abstract setter.
   */
  @Bindable
  protected CommonSettingFragment.ClickHandler mClickHandler;

  @NonNull
  public final SwitchButton sbWifiPlay;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCacheSize;

  /**
   * The concrete subclass calls this with views mapped from the inflated tree, and
   * _localFieldCount sizes the slots for observed fields such as the title bar.
   */
  public ActivityCommonSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton sbWifiPlay, TitleBarBinding titleBar, TextView tvCacheSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbWifiPlay = sbWifiPlay;
    this.titleBar = titleBar;
    this.tvCacheSize = tvCacheSize;
  }

  public abstract void setClickHandler(@Nullable CommonSettingFragment.ClickHandler clickHandler);

  @Nullable
  public CommonSettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; a null root yields a detached view.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommonSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ActivityCommonSettingBinding>inflateInternal(inflater, R.layout.activity_common_setting, null, false, component);
  }

  public static ActivityCommonSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general type that the library returns for a view already inflated from
    // this layout.
    return (ActivityCommonSettingBinding)bind(component, view, R.layout.activity_common_setting);
  }
}
