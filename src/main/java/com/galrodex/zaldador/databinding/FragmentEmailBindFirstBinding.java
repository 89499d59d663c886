/*
 * Holds typed, non-null handles to fourteen parts of one layout and supplies static bind and
 * inflate entry points. The parts are an editable field, text views of two kinds, an image view, a
 * row container, a divider and an included title bar binding. The constructor only stores each
 * handle after the parent constructor runs. The static overloads fall back to DataBindingUtil's
 * default component when none is given and cast the library's result to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentEmailBindFirstBinding extends ViewDataBinding {
  @NonNull
  public final EditText etRoleId;

  @NonNull
  public final LinearLayout llSearchRole;

  @NonNull
  public final ShapeableImageView sivAvatar;

  /**
   * An included binding rather than a view, so the title bar's own views are reached through its
   * fields.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvFoundFollowRole;

  @NonNull
  public final TextView tvGameServer;

  @NonNull
  public final TextView tvGameServerInfo;

  @NonNull
  public final MediumTv tvGetCode;

  @NonNull
  public final TextView tvLoginChannel;

  @NonNull
  public final MediumTv tvNickname;

  @NonNull
  public final TextView tvNoRoleInfoFound;

  @NonNull
  public final TextView tvOneClickHint;

  @NonNull
  public final MediumTv tvSearchRole;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View vDivider;

  /**
   * Views arrive in alphabetical field order, not layout order, and the subclass reorders its
   * mapped slots to match.
   */
  public FragmentEmailBindFirstBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etRoleId, LinearLayout llSearchRole,
      ShapeableImageView sivAvatar, TitleBarBinding titleBar, TextView tvFoundFollowRole,
      TextView tvGameServer, TextView tvGameServerInfo, MediumTv tvGetCode,
      TextView tvLoginChannel, MediumTv tvNickname, TextView tvNoRoleInfoFound,
      TextView tvOneClickHint, MediumTv tvSearchRole, View vDivider) {
    // The parent constructor must run first, and _localFieldCount sizes its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etRoleId = etRoleId;
    this.llSearchRole = llSearchRole;
    this.sivAvatar = sivAvatar;
    this.titleBar = titleBar;
    this.tvFoundFollowRole = tvFoundFollowRole;
    this.tvGameServer = tvGameServer;
    this.tvGameServerInfo = tvGameServerInfo;
    this.tvGetCode = tvGetCode;
    this.tvLoginChannel = tvLoginChannel;
    this.tvNickname = tvNickname;
    this.tvNoRoleInfoFound = tvNoRoleInfoFound;
    this.tvOneClickHint = tvOneClickHint;
    this.tvSearchRole = tvSearchRole;
    this.vDivider = vDivider;
  }

  public static FragmentEmailBindFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailBindFirstBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEmailBindFirstBinding)bind(component, view, R.layout.fragment_email_bind_first);
  }

  @NonNull
  public static FragmentEmailBindFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated component overload with the default component, which ends in
    // inflateInternal with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEmailBindFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBindFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; with attachToRoot true the inflated view is added to root, and otherwise
    // root only lends layout params.
    return (FragmentEmailBindFirstBinding)inflateInternal(inflater, R.layout.fragment_email_bind_first, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEmailBindFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEmailBindFirstBinding)inflateInternal(inflater, R.layout.fragment_email_bind_first, null, false, component);
  }
}
