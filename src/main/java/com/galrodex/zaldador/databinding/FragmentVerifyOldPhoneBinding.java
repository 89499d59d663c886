/*
 * Gives typed references to the views of the fragment_verify_old_phone layout, together with
 * static factories for the binding. The inflate variants build the view tree, alone or inside a
 * parent. The bind variants wrap a view already inflated from this layout. Every path goes through
 * ViewDataBinding and yields the binding tied to the layout root. The fields are final and
 * assigned once in the constructor, so each keeps the same view for as long as the binding lives.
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

public abstract class FragmentVerifyOldPhoneBinding extends ViewDataBinding {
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
  public final TextView tvCurrentPhone;

  @NonNull
  public final MediumTv tvNext;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Assigns the views in parameter order. The subclass supplies them from its bindings array, so
   * reordering parameters here without updating it would silently swap fields of the same type,
   * such as tvCountdown and tvCurrentPhone, which are both TextView.
   */
  public FragmentVerifyOldPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etVerificationCode, ImageView ivClose, ImageView ivCode,
      ImageView ivPhone, RelativeLayout llDialog, LinearLayout llInputArea, MediumTv tvCancel,
      TextView tvCountdown, TextView tvCurrentPhone, MediumTv tvNext, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etVerificationCode = etVerificationCode;
    this.ivClose = ivClose;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.llDialog = llDialog;
    this.llInputArea = llInputArea;
    this.tvCancel = tvCancel;
    this.tvCountdown = tvCountdown;
    this.tvCurrentPhone = tvCurrentPhone;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  /**
   * Passes the default binding component. If attachToRoot is true the tree is added to root;
   * otherwise root only provides layout parameters.
   */
  @NonNull
  public static FragmentVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyOldPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_old_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller adds the returned root to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVerifyOldPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVerifyOldPhoneBinding>inflateInternal(inflater, R.layout.fragment_verify_old_phone, null, false, component);
  }

  /**
   * Only valid for a view inflated from fragment_verify_old_phone, because the result is cast to
   * this type.
   */
  public static FragmentVerifyOldPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVerifyOldPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVerifyOldPhoneBinding)bind(component, view, R.layout.fragment_verify_old_phone);
  }
}
