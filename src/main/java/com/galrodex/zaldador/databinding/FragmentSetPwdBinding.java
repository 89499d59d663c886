/*
 * Exposes the views of the fragment_set_pwd layout as final, non-null fields and provides static
 * factories that return a binding for that layout, either from a view that is already inflated or
 * by inflating it. Each short factory supplies DataBindingUtil's default component and forwards to
 * a deprecated overload. That overload passes R.layout.fragment_set_pwd to ViewDataBinding's bind
 * or inflateInternal and casts the result back to this type. The fields are set once in the
 * constructor and cannot be reassigned.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public abstract class FragmentSetPwdBinding extends ViewDataBinding {
  /**
   * Binding of the included title bar rather than a plain view; the implementing subclass
   * registers it as a contained binding, so its rebinds run along with this one's.
   */
  @NonNull
  public final TitleBarBinding bar;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etNewPwdAgain;

  @NonNull
  public final EditText etOriginalPwd;

  @NonNull
  public final FrameLayout flPwdStrength;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivClearAgain;

  @NonNull
  public final AppCompatImageView ivClearOriginal;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivEyeAgain;

  @NonNull
  public final AppCompatImageView ivEyeOriginal;

  @NonNull
  public final AppCompatImageView ivMid;

  @NonNull
  public final AppCompatImageView ivStrong;

  @NonNull
  public final AppCompatImageView ivWeak;

  @NonNull
  public final LinearLayout llOriginal;

  @NonNull
  public final LinearLayout llStrength;

  @NonNull
  public final MediumTv tvException;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final MediumTv tvSubmit;

  @NonNull
  public final TextView tvUnsetTips;

  /**
   * Only stores the references, without checks, so each view argument must already be the matching
   * view of this layout; _localFieldCount goes to ViewDataBinding and sets how many observed local
   * fields the subclass tracks.
   */
  public FragmentSetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding bar, EditText etNewPwd, EditText etNewPwdAgain, EditText etOriginalPwd,
      FrameLayout flPwdStrength, AppCompatImageView ivClear, AppCompatImageView ivClearAgain,
      AppCompatImageView ivClearOriginal, AppCompatImageView ivEye, AppCompatImageView ivEyeAgain,
      AppCompatImageView ivEyeOriginal, AppCompatImageView ivMid, AppCompatImageView ivStrong,
      AppCompatImageView ivWeak, LinearLayout llOriginal, LinearLayout llStrength,
      MediumTv tvException, TextView tvForgetPassword, MediumTv tvSubmit, TextView tvUnsetTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.etNewPwd = etNewPwd;
    this.etNewPwdAgain = etNewPwdAgain;
    this.etOriginalPwd = etOriginalPwd;
    this.flPwdStrength = flPwdStrength;
    this.ivClear = ivClear;
    this.ivClearAgain = ivClearAgain;
    this.ivClearOriginal = ivClearOriginal;
    this.ivEye = ivEye;
    this.ivEyeAgain = ivEyeAgain;
    this.ivEyeOriginal = ivEyeOriginal;
    this.ivMid = ivMid;
    this.ivStrong = ivStrong;
    this.ivWeak = ivWeak;
    this.llOriginal = llOriginal;
    this.llStrength = llStrength;
    this.tvException = tvException;
    this.tvForgetPassword = tvForgetPassword;
    this.tvSubmit = tvSubmit;
    this.tvUnsetTips = tvUnsetTips;
  }

  /**
   * Binds a view already inflated from fragment_set_pwd, using whatever component DataBindingUtil
   * currently holds as its default.
   */
  public static FragmentSetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout under root; with attachToRoot false, root only supplies layout parameters
   * and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id selects which binding ViewDataBinding builds, so the cast holds only when the
   * view came from fragment_set_pwd.
   */
  @Deprecated
  public static FragmentSetPwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSetPwdBinding)bind(component, view, R.layout.fragment_set_pwd);
  }

  /**
   * Every inflate overload ends here; inflateInternal inflates the layout and builds its binding
   * in one step.
   */
  @Deprecated
  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSetPwdBinding)inflateInternal(inflater, R.layout.fragment_set_pwd, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tree gets no parent layout parameters and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument inflate with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSetPwdBinding)inflateInternal(inflater, R.layout.fragment_set_pwd, null, false, component);
  }
}
