/*
 * Declares the view references for the mini-program binding description layout and the static
 * factories that inflate it or attach to it. Every factory ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.fragment_bind_mini_program_desc and casts the result to this type.
 * The overloads without a component pass DataBindingUtil's default component and delegate to the
 * deprecated ones. The nine final fields are set once by the constructor and cover a title bar
 * binding, three content TextViews and five MediumTv views.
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
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * 绑定小程序 - 说明
 */
public abstract class FragmentBindMiniProgramDescBinding extends ViewDataBinding {
  /**
   * The binding of the included title bar layout; its views are reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final TextView tvContent3;

  @NonNull
  public final TextView tvContent4;

  /**
   * A MediumTv field, so callers get that custom text view type directly without casting.
   */
  @NonNull
  public final MediumTv tvShareToWechat;

  @NonNull
  public final MediumTv tvTitle1;

  @NonNull
  public final MediumTv tvTitle2;

  @NonNull
  public final MediumTv tvTitle3;

  @NonNull
  public final MediumTv tvTitle4;

  /**
   * Takes the views already looked up by a concrete subclass, in a fixed parameter order that the
   * subclass must follow.
   */
  public FragmentBindMiniProgramDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding titleBar, TextView tvContent2, TextView tvContent3,
      TextView tvContent4, MediumTv tvShareToWechat, MediumTv tvTitle1, MediumTv tvTitle2,
      MediumTv tvTitle3, MediumTv tvTitle4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.tvContent2 = tvContent2;
    this.tvContent3 = tvContent3;
    this.tvContent4 = tvContent4;
    this.tvShareToWechat = tvShareToWechat;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
  }

  /**
   * The view must be the root of this layout; otherwise the cast in the delegate fails.
   */
  public static FragmentBindMiniProgramDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBindMiniProgramDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindMiniProgramDescBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBindMiniProgramDescBinding)bind(component, view, R.layout.fragment_bind_mini_program_desc);
  }

  @Deprecated
  @NonNull
  public static FragmentBindMiniProgramDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here fixes which layout inflates and so which concrete subclass the cast
    // expects.
    return (FragmentBindMiniProgramDescBinding)inflateInternal(inflater, R.layout.fragment_bind_mini_program_desc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBindMiniProgramDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBindMiniProgramDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is returned unattached.
    return (FragmentBindMiniProgramDescBinding)inflateInternal(inflater, R.layout.fragment_bind_mini_program_desc, null, false, component);
  }
}
