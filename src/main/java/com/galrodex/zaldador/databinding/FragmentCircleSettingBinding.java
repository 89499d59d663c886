/*
 * Abstract base for the circle settings layout. It holds final references to the channel list, the
 * channel icon, the channel manager row, the included title bar and the circle id and name text
 * views, plus the bindable click handler. Every static inflate and bind overload ends at
 * R.layout.fragment_circle_setting. The overloads without a component argument fill in
 * DataBindingUtil's default component, and the object returned is the subclass whose constructor
 * assigns these fields.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.circle.CircleSettingFragment;

public abstract class FragmentCircleSettingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView circleChannelList;

  @NonNull
  public final ImageView ivCircleChannel;

  @NonNull
  public final LinearLayout llChannelManager;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCircleId;

  @NonNull
  public final TextView tvCircleName;

  /**
   * Protected so the subclass setter can write it; getClickHandler returns whatever was last set,
   * or null.
   */
  @Bindable
  protected CircleSettingFragment.ClickHandler mClickHandler;

  /**
   * _localFieldCount is how many observed fields the subclass tracks. The views passed in must be
   * the ones found in the inflated layout, because each field is final and non-null.
   */
  public FragmentCircleSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView circleChannelList, ImageView ivCircleChannel, LinearLayout llChannelManager,
      TitleBarBinding titleLayout, TextView tvCircleId, TextView tvCircleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleChannelList = circleChannelList;
    this.ivCircleChannel = ivCircleChannel;
    this.llChannelManager = llChannelManager;
    this.titleLayout = titleLayout;
    this.tvCircleId = tvCircleId;
    this.tvCircleName = tvCircleName;
  }

  /**
   * Implementations store the handler; whether that causes a rebind is decided by the subclass.
   */
  public abstract void setClickHandler(@Nullable CircleSettingFragment.ClickHandler clickHandler);

  @Nullable
  public CircleSettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; when attachToRoot is true the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCircleSettingBinding>inflateInternal(inflater, R.layout.fragment_circle_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCircleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is returned detached and the
    // parent's layout parameters are not applied to it.
    return ViewDataBinding.<FragmentCircleSettingBinding>inflateInternal(inflater, R.layout.fragment_circle_setting, null, false, component);
  }

  public static FragmentCircleSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_circle_setting; otherwise the lookup cannot produce this
    // type and the cast fails.
    return (FragmentCircleSettingBinding)bind(component, view, R.layout.fragment_circle_setting);
  }
}
