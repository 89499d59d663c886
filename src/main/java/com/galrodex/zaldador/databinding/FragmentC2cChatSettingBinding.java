/*
 * Holds typed references to the views of the chat settings fragment layout, with the included
 * title bar kept as its own binding, and offers static factories that inflate or bind that layout.
 * The constructor only copies the views it is handed in a fixed positional order, so the
 * implementing class must pass them in that same order. There are no bindable variables. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_c2c_chat_setting, and the bind
 * overloads cast the binding found for an existing view.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Abstract because the implementing class resolves the views from the inflated tree and passes
 * them in.
 */
public abstract class FragmentC2cChatSettingBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivSparkStatus;

  @NonNull
  public final LinearLayout llChatTop;

  @NonNull
  public final LinearLayout llContinuousChatCoRaising;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final SwitchButton sbChatTop;

  @NonNull
  public final SwitchButton sbShowSparkPet;

  @NonNull
  public final ShapeableImageView sivAvatar;

  /**
   * A nested binding object rather than a view; the title bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSparkStatus;

  /**
   * The arguments are positional, with repeated types (three LinearLayout, two SwitchButton, three
   * TextView), so swapping two of the same type compiles and binds the wrong view.
   */
  public FragmentC2cChatSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivGender, AppCompatImageView ivSparkStatus,
      LinearLayout llChatTop, LinearLayout llContinuousChatCoRaising, LinearLayout llPersonInfo,
      SwitchButton sbChatTop, SwitchButton sbShowSparkPet, ShapeableImageView sivAvatar,
      TitleBarBinding titleBar, TextView tvIp, TextView tvNickname, TextView tvSparkStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGender = ivGender;
    this.ivSparkStatus = ivSparkStatus;
    this.llChatTop = llChatTop;
    this.llContinuousChatCoRaising = llContinuousChatCoRaising;
    this.llPersonInfo = llPersonInfo;
    this.sbChatTop = sbChatTop;
    this.sbShowSparkPet = sbShowSparkPet;
    this.sivAvatar = sivAvatar;
    this.titleBar = titleBar;
    this.tvIp = tvIp;
    this.tvNickname = tvNickname;
    this.tvSparkStatus = tvSparkStatus;
  }

  @NonNull
  public static FragmentC2cChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentC2cChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentC2cChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the settings layout and returns the binding cast to this type.
    return ViewDataBinding.<FragmentC2cChatSettingBinding>inflateInternal(inflater, R.layout.fragment_c2c_chat_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentC2cChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is created detached; the caller attaches
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentC2cChatSettingBinding>inflateInternal(inflater, R.layout.fragment_c2c_chat_setting, null, false, component);
  }

  public static FragmentC2cChatSettingBinding bind(@NonNull View view) {
    // Used for a view already inflated from fragment_c2c_chat_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentC2cChatSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for the view is looked up against fragment_c2c_chat_setting and cast to this
    // type.
    return (FragmentC2cChatSettingBinding)bind(component, view, R.layout.fragment_c2c_chat_setting);
  }
}
