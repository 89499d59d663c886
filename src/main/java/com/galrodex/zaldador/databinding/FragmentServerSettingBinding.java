/*
 * Declares the typed view holder for the fragment_server_setting layout. It holds public final
 * references to four LinearLayout sections, the scroll view, the included title bar binding and
 * four TextView entries, plus the bindable click handler variable. The static inflate and bind
 * methods hand the layout id to ViewDataBinding, which creates the concrete subclass and fills
 * these fields through the constructor. setClickHandler is left abstract so that subclass can mark
 * itself dirty and notify observers when the handler changes.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.server.ServerSettingFragment;

public abstract class FragmentServerSettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBaseInfo;

  @NonNull
  public final LinearLayout llChannelManager;

  @NonNull
  public final LinearLayout llMemberManager;

  @NonNull
  public final LinearLayout llServerInfo;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvChannelSetting;

  @NonNull
  public final TextView tvForbiddenSpeechManager;

  @NonNull
  public final TextView tvPermissionIdGroupManager;

  @NonNull
  public final TextView tvServerName;

  /**
   * Handler whose methods the clickable text entries call. It is null until setClickHandler runs,
   * and the subclass reads it at click time, so a null handler means clicks do nothing.
   */
  @Bindable
  protected ServerSettingFragment.ClickHandler mClickHandler;

  /**
   * Receives the views the subclass already located in the inflated hierarchy. _localFieldCount is
   * the number of observable fields the subclass tracks and goes straight to ViewDataBinding.
   */
  public FragmentServerSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBaseInfo, LinearLayout llChannelManager, LinearLayout llMemberManager,
      LinearLayout llServerInfo, ScrollView sv, TitleBarBinding titleLayout,
      TextView tvChannelSetting, TextView tvForbiddenSpeechManager,
      TextView tvPermissionIdGroupManager, TextView tvServerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBaseInfo = llBaseInfo;
    this.llChannelManager = llChannelManager;
    this.llMemberManager = llMemberManager;
    this.llServerInfo = llServerInfo;
    this.sv = sv;
    this.titleLayout = titleLayout;
    this.tvChannelSetting = tvChannelSetting;
    this.tvForbiddenSpeechManager = tvForbiddenSpeechManager;
    this.tvPermissionIdGroupManager = tvPermissionIdGroupManager;
    this.tvServerName = tvServerName;
  }

  public abstract void setClickHandler(@Nullable ServerSettingFragment.ClickHandler clickHandler);

  @Nullable
  public ServerSettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates with the default binding component. attachToRoot decides whether the new hierarchy is
   * added to root or only uses it for layout parameters.
   */
  @NonNull
  public static FragmentServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the layout_ attributes of the root view have no
   * parent to be resolved against.
   */
  @NonNull
  public static FragmentServerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServerSettingBinding>inflateInternal(inflater, R.layout.fragment_server_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServerSettingBinding>inflateInternal(inflater, R.layout.fragment_server_setting, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one. The view must be the root of a
   * fragment_server_setting hierarchy.
   */
  public static FragmentServerSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServerSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServerSettingBinding)bind(component, view, R.layout.fragment_server_setting);
  }
}
