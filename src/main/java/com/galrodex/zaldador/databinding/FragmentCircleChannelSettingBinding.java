/*
 * Holds typed references to the views of the fragment_circle_channel_setting layout: a nested
 * title bar binding, containers for the settings rows, two switch toggles and several text views.
 * Static factories inflate the layout or bind to a view already inflated from it. Overloads
 * without a component forward DataBindingUtil's default component to their twins. Those twins end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_circle_channel_setting. Each field is final and set exactly once, in the
 * constructor, so the binding must be rebuilt to point at different views.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Binding for fragment_circle_channel_setting.
 */
public abstract class FragmentCircleChannelSettingBinding extends ViewDataBinding {
  /**
   * Held as a TitleBarBinding object rather than a View, so the bar's own views are reached
   * through that binding's fields.
   */
  @NonNull
  public final TitleBarBinding bar;

  @NonNull
  public final ConstraintLayout clShowInList;

  /**
   * Row container typed as LinearLayout, unlike clShowInList and llTodayRecommend.
   */
  @NonNull
  public final LinearLayout llChangeName;

  /**
   * Declared as ConstraintLayout, the same type as clShowInList, so callers must use it as that
   * type.
   */
  @NonNull
  public final ConstraintLayout llTodayRecommend;

  @NonNull
  public final LinearLayout llWhoCanSee;

  /**
   * Toggle from the kyleduo SwitchButton library; sbShow below has the same type.
   */
  @NonNull
  public final SwitchButton sbRecommend;

  @NonNull
  public final SwitchButton sbShow;

  @NonNull
  public final TextView tvCircleModel;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtDisplayTag;

  /**
   * Takes 11 views after the three base arguments, in the same order as the fields; the binding
   * argument for bar is stored as given, not looked up here.
   */
  public FragmentCircleChannelSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding bar,
      ConstraintLayout clShowInList,
      LinearLayout llChangeName,
      ConstraintLayout llTodayRecommend,
      LinearLayout llWhoCanSee,
      SwitchButton sbRecommend,
      SwitchButton sbShow,
      TextView tvCircleModel,
      TextView tvCircleName,
      TextView txtDelete,
      TextView txtDisplayTag) {
    // The base constructor runs first and receives the root, so it is set up before any field here
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.clShowInList = clShowInList;
    this.llChangeName = llChangeName;
    this.llTodayRecommend = llTodayRecommend;
    this.llWhoCanSee = llWhoCanSee;
    this.sbRecommend = sbRecommend;
    this.sbShow = sbShow;
    this.tvCircleModel = tvCircleModel;
    this.tvCircleName = tvCircleName;
    this.txtDelete = txtDelete;
    this.txtDisplayTag = txtDisplayTag;
  }

  @NonNull
  public static FragmentCircleChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the result to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; callers normally use the three-argument form, which supplies the default
    // component.
    return ViewDataBinding.<FragmentCircleChannelSettingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCircleChannelSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCircleChannelSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-dependent attributes on the root stay unapplied until it
    // is placed in a container.
    return ViewDataBinding.<FragmentCircleChannelSettingBinding>inflateInternal(inflater, R.layout.fragment_circle_channel_setting, null, false, component);
  }

  public static FragmentCircleChannelSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCircleChannelSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_circle_channel_setting; the layout id tells the
    // base class which binding class to create.
    return (FragmentCircleChannelSettingBinding)bind(component, view, R.layout.fragment_circle_channel_setting);
  }
}
