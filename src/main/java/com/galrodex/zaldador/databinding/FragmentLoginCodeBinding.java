/*
 * Gives typed, non-null references to five views of the login code layout, one CodeEditText and
 * four text views, along with static bind and inflate factories for R.layout.fragment_login_code.
 * The public overloads insert DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those either bind an existing view tree or inflate the layout through
 * ViewDataBinding, then cast the result to this class. A subclass resolves the views and passes
 * them to the constructor, which stores each in a final field.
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
import com.galrodex.zaldador.widget.CodeEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentLoginCodeBinding extends ViewDataBinding {
  @NonNull
  public final CodeEditText cetCode;

  @NonNull
  public final MediumTv tvBack;

  @NonNull
  public final MediumTv tvPhoneCodeStatus;

  @NonNull
  public final TextView tvPhoneSent;

  @NonNull
  public final MediumTv tvRetrieveCodeCountTime;

  /**
   * Three parameters are MediumTv, so tvBack, tvPhoneCodeStatus and tvRetrieveCodeCountTime must
   * be passed in declared order. A swap still compiles but points the fields at the wrong views.
   */
  public FragmentLoginCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CodeEditText cetCode, MediumTv tvBack, MediumTv tvPhoneCodeStatus, TextView tvPhoneSent,
      MediumTv tvRetrieveCodeCountTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetCode = cetCode;
    this.tvBack = tvBack;
    this.tvPhoneCodeStatus = tvPhoneCodeStatus;
    this.tvPhoneSent = tvPhoneSent;
    this.tvRetrieveCodeCountTime = tvRetrieveCodeCountTime;
  }

  /**
   * The view must be the root of a tree inflated from fragment_login_code for the cast in the
   * forwarded call to hold.
   */
  public static FragmentLoginCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginCodeBinding)bind(component, view, R.layout.fragment_login_code);
  }

  @Deprecated
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLoginCodeBinding)inflateInternal(inflater, R.layout.fragment_login_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLoginCodeBinding)inflateInternal(inflater, R.layout.fragment_login_code, null, false, component);
  }
}
