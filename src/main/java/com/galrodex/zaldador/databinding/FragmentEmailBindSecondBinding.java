/*
 * Holds typed, non-null handles to eight parts of one layout, among them a CodeEditText, a
 * ShapeableImageView, three MediumTv views and an included title bar binding. It also supplies
 * static bind and inflate entry points that cast the library's binding for this layout id to this
 * type. Overloads without a component use DataBindingUtil's default one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.CodeEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentEmailBindSecondBinding extends ViewDataBinding {
  @NonNull
  public final CodeEditText cetCode;

  @NonNull
  public final LinearLayout llSearchRole;

  @NonNull
  public final ShapeableImageView sivAvatar;

  /**
   * An included binding, not a view, so the title bar's views are reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MediumTv tvEmailCodeStatus;

  @NonNull
  public final TextView tvGameServerInfo;

  @NonNull
  public final MediumTv tvNickname;

  @NonNull
  public final MediumTv tvRetrieveCodeCountTime;

  /**
   * Parameters come in alphabetical field order, so any caller must pass each view in that order.
   */
  public FragmentEmailBindSecondBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CodeEditText cetCode, LinearLayout llSearchRole,
      ShapeableImageView sivAvatar, TitleBarBinding titleBar, MediumTv tvEmailCodeStatus,
      TextView tvGameServerInfo, MediumTv tvNickname, MediumTv tvRetrieveCodeCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCode = cetCode;
    this.llSearchRole = llSearchRole;
    this.sivAvatar = sivAvatar;
    this.titleBar = titleBar;
    this.tvEmailCodeStatus = tvEmailCodeStatus;
    this.tvGameServerInfo = tvGameServerInfo;
    this.tvNickname = tvNickname;
    this.tvRetrieveCodeCountTime = tvRetrieveCodeCountTime;
  }

  public static FragmentEmailBindSecondBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, which stays null unless the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBindSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEmailBindSecondBinding)bind(component, view, R.layout.fragment_email_bind_second);
  }

  @NonNull
  public static FragmentEmailBindSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailBindSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it or root
    // only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBindSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEmailBindSecondBinding)inflateInternal(inflater, R.layout.fragment_email_bind_second, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBindSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned binding's root view is detached and carries no
    // layout params from a parent.
    return (FragmentEmailBindSecondBinding)inflateInternal(inflater, R.layout.fragment_email_bind_second, null, false, component);
  }
}
