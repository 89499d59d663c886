/*
 * Gives typed references to the views of the fragment_verify_new_phone layout, plus static
 * factories that produce the binding. The inflate variants create the view tree, either on its own
 * or inside a parent. The bind variants wrap a view that was already inflated from this layout.
 * All of them go through ViewDataBinding and return the binding attached to the layout root. Each
 * view field is final and set once by the constructor, so it refers to the same view object for
 * the life of the binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentVerifyNewPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPhoneNum;

  @NonNull
  public final EditText etVerificationCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final RelativeLayout llDialog;

  @NonNull
  public final LinearLayout llInputArea;

  @NonNull
  public final MediumTv tvCancel;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final MediumTv tvSubmit;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Stores the views in the order given. The subclass passes them from its mapped bindings array,
   * so this parameter order must stay in step with its argument list. If the two drift apart,
   * views land in the wrong fields with no error whenever the types agree, as with the two
   * EditText parameters.
   */
  public FragmentVerifyNewPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etPhoneNum, EditText etVerificationCode, ImageView ivClose, ImageView ivCode,
      ImageView ivPhone, RelativeLayout llDialog, LinearLayout llInputArea, MediumTv tvCancel,
      TextView tvCountdown, MediumTv tvSubmit, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhoneNum = etPhoneNum;
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.llDialog = llDialog;
    this.llInputArea = llInputArea;
    this.tvCancel = tvCancel;
    this.tvCountdown = tvCountdown;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot true the new tree is added to root;
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyNewPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_new_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyNewPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyNewPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_new_phone, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_verify_new_phone, because the result is cast to
   * this binding type.
   */
  public static FragmentVerifyNewPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyNewPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyNewPhoneBinding)bind(component, view, R.layout.fragment_verify_new_phone);
  }
}
