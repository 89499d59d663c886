/*
 * Gives typed access to the views of the fragment_game_role_detection_result layout. Each view is
 * held in a final field, so callers never look it up by id. Callers get an instance from one of
 * the static bind or inflate methods. Every overload ends in a ViewDataBinding helper keyed by
 * R.layout.fragment_game_role_detection_result, which builds the concrete binding and passes the
 * views it found to the constructor. The fields are set once and never reassigned, so a binding
 * stays tied to the view tree it was created from.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentGameRoleDetectionResultBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivNotDisturb;

  @NonNull
  public final LinearLayout llBindMys;

  @NonNull
  public final LinearLayout llBindOption;

  @NonNull
  public final LinearLayout llCurrentMys;

  @NonNull
  public final LinearLayout llDetectionWarn;

  @NonNull
  public final LinearLayout llNotDisturb;

  @NonNull
  public final TextView tvBindMysId;

  @NonNull
  public final TextView tvBindMysNickname;

  @NonNull
  public final TextView tvBindMysPhone;

  @NonNull
  public final MediumTv tvBindNow;

  @NonNull
  public final MediumTv tvCancel;

  @NonNull
  public final TextView tvCurrentMysId;

  @NonNull
  public final TextView tvCurrentMysNickname;

  @NonNull
  public final TextView tvCurrentMysPhone;

  @NonNull
  public final TextView tvGameArea;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameNickname;

  @NonNull
  public final TextView tvGamePhone;

  @NonNull
  public final TextView tvGameRoleId;

  @NonNull
  public final MediumTv tvGetCanNotBind;

  @NonNull
  public final MediumTv tvResultTitle;

  /**
   * Stores each view in its matching field in a single call. _localFieldCount goes unchanged to
   * ViewDataBinding as the number of observable fields the binding will watch; the concrete
   * subclass passes 0.
   */
  public FragmentGameRoleDetectionResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, AppCompatImageView ivNotDisturb,
      LinearLayout llBindMys, LinearLayout llBindOption, LinearLayout llCurrentMys,
      LinearLayout llDetectionWarn, LinearLayout llNotDisturb, TextView tvBindMysId,
      TextView tvBindMysNickname, TextView tvBindMysPhone, MediumTv tvBindNow, MediumTv tvCancel,
      TextView tvCurrentMysId, TextView tvCurrentMysNickname, TextView tvCurrentMysPhone,
      TextView tvGameArea, TextView tvGameName, TextView tvGameNickname, TextView tvGamePhone,
      TextView tvGameRoleId, MediumTv tvGetCanNotBind, MediumTv tvResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivNotDisturb = ivNotDisturb;
    this.llBindMys = llBindMys;
    this.llBindOption = llBindOption;
    this.llCurrentMys = llCurrentMys;
    this.llDetectionWarn = llDetectionWarn;
    this.llNotDisturb = llNotDisturb;
    this.tvBindMysId = tvBindMysId;
    this.tvBindMysNickname = tvBindMysNickname;
    this.tvBindMysPhone = tvBindMysPhone;
    this.tvBindNow = tvBindNow;
    this.tvCancel = tvCancel;
    this.tvCurrentMysId = tvCurrentMysId;
    this.tvCurrentMysNickname = tvCurrentMysNickname;
    this.tvCurrentMysPhone = tvCurrentMysPhone;
    this.tvGameArea = tvGameArea;
    this.tvGameName = tvGameName;
    this.tvGameNickname = tvGameNickname;
    this.tvGamePhone = tvGamePhone;
    this.tvGameRoleId = tvGameRoleId;
    this.tvGetCanNotBind = tvGetCanNotBind;
    this.tvResultTitle = tvResultTitle;
  }

  /**
   * Binds a view that has already been inflated, using the process-wide default binding component.
   * The layout id chosen further down picks the binding class, so the view is expected to be the
   * root of this layout.
   */
  public static FragmentGameRoleDetectionResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. When it is false, root only
   * supplies layout parameters and the caller attaches the returned root view later.
   */
  @NonNull
  public static FragmentGameRoleDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameRoleDetectionResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the general result of ViewDataBinding.bind to this type. The cast holds because the
    // lookup is keyed by this layout's id.
    return (FragmentGameRoleDetectionResultBinding)bind(component, view, R.layout.fragment_game_role_detection_result);
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload that takes a parent ends here. inflateInternal inflates the layout
    // and wraps its root in a binding of this type.
    return ViewDataBinding.<FragmentGameRoleDetectionResultBinding>inflateInternal(inflater, R.layout.fragment_game_role_detection_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached and its root gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static FragmentGameRoleDetectionResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGameRoleDetectionResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false for attachToRoot. It behaves like the overload without a
    // parent, but the component is given explicitly.
    return ViewDataBinding.<FragmentGameRoleDetectionResultBinding>inflateInternal(inflater, R.layout.fragment_game_role_detection_result, null, false, component);
  }
}
