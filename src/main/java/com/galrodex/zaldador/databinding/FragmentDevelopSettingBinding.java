/*
 * Declares typed handles for the develop-setting layout: the nested title bar binding and three
 * TextViews, each set once in the constructor and final afterwards. Every static bind and inflate
 * overload ends in ViewDataBinding's bind or inflateInternal with
 * R.layout.fragment_develop_setting. The overloads without a component parameter pass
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

import com.galrodex.zaldador.R;

public abstract class FragmentDevelopSettingBinding extends ViewDataBinding {
  @NonNull
  public final com.galrodex.zaldador.databinding.TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWebviewPackage;

  @NonNull
  public final TextView tvWebviewVersion;

  public FragmentDevelopSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.galrodex.zaldador.databinding.TitleBarBinding titleLayout, TextView tvInfo,
      TextView tvWebviewPackage, TextView tvWebviewVersion) {
    // _localFieldCount reserves observer slots in the base class; the implementation passes 1 for
    // the included title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.tvInfo = tvInfo;
    this.tvWebviewPackage = tvWebviewPackage;
    this.tvWebviewVersion = tvWebviewVersion;
  }

  public static FragmentDevelopSettingBinding bind(@NonNull View view) {
    // Fills in the default component, then defers to the two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevelopSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root was inflated from fragment_develop_setting.
    return (FragmentDevelopSettingBinding)bind(component, view, R.layout.fragment_develop_setting);
  }

  @NonNull
  public static FragmentDevelopSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDevelopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root is returned unattached and the parent only supplies
    // layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDevelopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevelopSettingBinding>inflateInternal(inflater, R.layout.fragment_develop_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDevelopSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root has no layout params from a container.
    return ViewDataBinding.<FragmentDevelopSettingBinding>inflateInternal(inflater, R.layout.fragment_develop_setting, null, false, component);
  }
}
