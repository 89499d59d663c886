/*
 * Holds typed, non-null references to the five views of the login bottom sheet layout, and offers
 * static bind and inflate factories for R.layout.fragment_login_bottom_sheet. Public overloads add
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated ones. Those call
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The root view has no
 * field here and is reached through the base binding's getRoot.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentLoginBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogoText;

  @NonNull
  public final MediumTv txtPhoneLogin;

  @NonNull
  public final TextView txtPrivacyAgreement;

  /**
   * Each view is stored once in a final field. ivClose and ivLogoText share the ImageView type, so
   * swapping them in a call would compile but bind each field to the other image.
   */
  public FragmentLoginBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox cbAgree, ImageView ivClose, ImageView ivLogoText,
      MediumTv txtPhoneLogin, TextView txtPrivacyAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgree = cbAgree;
    this.ivClose = ivClose;
    this.ivLogoText = ivLogoText;
    this.txtPhoneLogin = txtPhoneLogin;
    this.txtPrivacyAgreement = txtPrivacyAgreement;
  }

  public static FragmentLoginBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the given parent; with false, the
    // parent is used only to build layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBottomSheetBinding)bind(component, view, R.layout.fragment_login_bottom_sheet);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_login_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLoginBottomSheetBinding)inflateInternal(inflater, R.layout.fragment_login_bottom_sheet, null, false, component);
  }
}
