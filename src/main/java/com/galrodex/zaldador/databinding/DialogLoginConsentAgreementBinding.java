/*
 * Gives typed access to the six views of the dialog_login_consent_agreement layout (two
 * LinearLayout containers and four TextViews). It also offers static factories that either inflate
 * that layout or wrap a view that is already inflated. Each inflate overload without a component
 * forwards to the matching deprecated overload, passing DataBindingUtil's default component, and
 * that overload calls ViewDataBinding.inflateInternal with this layout id. bind works the same way
 * through ViewDataBinding.bind. The subclass hands the view instances to the constructor, and the
 * fields are final after that.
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

public abstract class DialogLoginConsentAgreementBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llTwoButton;

  @NonNull
  public final TextView txtAgree;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRefuse;

  @NonNull
  public final TextView txtTitle;

  /**
   * Stores each view handed in by the subclass; _localFieldCount goes to ViewDataBinding as the
   * number of observed local fields, and DialogLoginConsentAgreementBindingImpl passes 0.
   */
  public DialogLoginConsentAgreementBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llRoot, LinearLayout llTwoButton, TextView txtAgree,
      TextView txtMessage, TextView txtRefuse, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
    this.llTwoButton = llTwoButton;
    this.txtAgree = txtAgree;
    this.txtMessage = txtMessage;
    this.txtRefuse = txtRefuse;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static DialogLoginConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true, the view becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoginConsentAgreementBinding>inflateInternal(inflater, R.layout.dialog_login_consent_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogLoginConsentAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoginConsentAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as parent and false for attachToRoot leaves the inflated root detached and
    // without parent layout parameters.
    return ViewDataBinding.<DialogLoginConsentAgreementBinding>inflateInternal(inflater, R.layout.dialog_login_consent_agreement, null, false, component);
  }

  public static DialogLoginConsentAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoginConsentAgreementBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a dialog_login_consent_agreement layout for the cast to this type
    // to hold.
    return (DialogLoginConsentAgreementBinding)bind(component, view, R.layout.dialog_login_consent_agreement);
  }
}
