/*
 * Exposes the SwitchButton of the fragment_personal_info_manage layout and the binding of its
 * included title bar. The static bind and inflate entry points follow one chain. Overloads without
 * a component use DataBindingUtil's default and forward to deprecated overloads, which pass this
 * layout id to ViewDataBinding's bind or inflateInternal. The concrete subclass passes the switch
 * and the nested binding into the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class FragmentPersonalInfoManageBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton sbShowVipLevel;

  /**
   * This field holds a nested binding, not a View. The title bar's views are reached through its
   * own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * _localFieldCount sizes the superclass's observed-field tracking. The subclass passes 1 for the
   * title bar.
   */
  public FragmentPersonalInfoManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton sbShowVipLevel, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbShowVipLevel = sbShowVipLevel;
    this.titleBar = titleBar;
  }

  /**
   * Wraps an already inflated hierarchy with the default component, ending in the two-argument
   * overload below.
   */
  public static FragmentPersonalInfoManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * LayoutInflater attaches the new view to root only when attachToRoot is true. Otherwise the
   * root only supplies layout params.
   */
  @NonNull
  public static FragmentPersonalInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalInfoManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalInfoManageBinding)bind(component, view, R.layout.fragment_personal_info_manage);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalInfoManageBinding)inflateInternal(inflater, R.layout.fragment_personal_info_manage, root, attachToRoot, component);
  }

  /**
   * Ends in the component overload, which passes a null root and false, so the view comes back
   * unattached.
   */
  @NonNull
  public static FragmentPersonalInfoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalInfoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPersonalInfoManageBinding)inflateInternal(inflater, R.layout.fragment_personal_info_manage, null, false, component);
  }
}
