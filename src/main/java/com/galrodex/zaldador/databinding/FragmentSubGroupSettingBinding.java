/*
 * Declares the typed handle for the sub-group settings screen. Fourteen views (arrows, row
 * containers, the chat-top switch, the avatar, text fields and the included title bar) are exposed
 * as final fields, next to a bindable click handler. The concrete subclass passes these views in
 * from its mapped view array and implements setClickHandler. Every static inflate and bind
 * overload resolves to R.layout.fragment_sub_group_setting through ViewDataBinding.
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

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.subgroup.SubGroupSettingFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.kyleduo.switchbutton.SwitchButton;

public abstract class FragmentSubGroupSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBindGameArrow;

  @NonNull
  public final ImageView ivGroupAvatarArrow;

  @NonNull
  public final ImageView ivGroupNameArrow;

  /**
   * llBindGame is the only one of these public fields that the subclass also gives a click
   * listener, which routes to onBindGameClick.
   */
  @NonNull
  public final LinearLayout llBindGame;

  @NonNull
  public final LinearLayout llChatTop;

  @NonNull
  public final LinearLayout llGroupSetting;

  @NonNull
  public final LinearLayout llShareSetting;

  /**
   * The binding attaches no listener or value to this switch, so code holding the binding must
   * read or drive it directly.
   */
  @NonNull
  public final SwitchButton sbChatTop;

  @NonNull
  public final ShapeableImageView sivGroupAvatar;

  /**
   * The included title bar's own binding. The subclass registers it as its single observed local
   * field, id 0.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBindGameName;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvMyselfName;

  @NonNull
  public final TextView tvShareSetting;

  /**
   * The subclass reads this at click time, so replacing it takes effect on the next tap. While it
   * is null, every row click does nothing.
   */
  @Bindable
  protected SubGroupSettingFragment.ClickHandler mClickHandler;

  /**
   * The argument order must match the subclass's casts from its mapped array. For example,
   * ivBindGameArrow comes from slot 16, titleLayout from slot 9 and tvShareSetting from slot 19.
   * _localFieldCount arrives as 1.
   */
  public FragmentSubGroupSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBindGameArrow, ImageView ivGroupAvatarArrow,
      ImageView ivGroupNameArrow, LinearLayout llBindGame, LinearLayout llChatTop,
      LinearLayout llGroupSetting, LinearLayout llShareSetting, SwitchButton sbChatTop,
      ShapeableImageView sivGroupAvatar, TitleBarBinding titleLayout, TextView tvBindGameName,
      TextView tvGroupName, TextView tvMyselfName, TextView tvShareSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBindGameArrow = ivBindGameArrow;
    this.ivGroupAvatarArrow = ivGroupAvatarArrow;
    this.ivGroupNameArrow = ivGroupNameArrow;
    this.llBindGame = llBindGame;
    this.llChatTop = llChatTop;
    this.llGroupSetting = llGroupSetting;
    this.llShareSetting = llShareSetting;
    this.sbChatTop = sbChatTop;
    this.sivGroupAvatar = sivGroupAvatar;
    this.titleLayout = titleLayout;
    this.tvBindGameName = tvBindGameName;
    this.tvGroupName = tvGroupName;
    this.tvMyselfName = tvMyselfName;
    this.tvShareSetting = tvShareSetting;
  }

  public abstract void setClickHandler(@Nullable SubGroupSettingFragment.ClickHandler clickHandler);

  @Nullable
  public SubGroupSettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the view.
   */
  @NonNull
  public static FragmentSubGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent container, so no layout parameters come from a root.
   */
  @NonNull
  public static FragmentSubGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_sub_group_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubGroupSettingBinding>inflateInternal(inflater, R.layout.fragment_sub_group_setting, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sub_group_setting instead of creating a new
   * hierarchy.
   */
  public static FragmentSubGroupSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubGroupSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubGroupSettingBinding)bind(component, view, R.layout.fragment_sub_group_setting);
  }
}
