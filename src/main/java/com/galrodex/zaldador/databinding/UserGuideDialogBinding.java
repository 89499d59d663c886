/*
 * Abstract binding for user_guide_dialog that exposes no child views, only the root held by
 * ViewDataBinding. Inflate overloads without a component supply DataBindingUtil's default and
 * delegate to overloads that inflate R.layout.user_guide_dialog through inflateInternal. The bind
 * overloads wrap an already inflated view and cast the result. The overloads taking an explicit
 * component are marked deprecated.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for user_guide_dialog.
 */
public abstract class UserGuideDialogBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 here because it observes no fields.
   */
  public UserGuideDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot has effect only when root is non-null.
    return ViewDataBinding.<UserGuideDialogBinding>inflateInternal(inflater, R.layout.user_guide_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserGuideDialogBinding>inflateInternal(inflater, R.layout.user_guide_dialog, null, false, component);
  }

  /**
   * This overload uses the default component, so callers need no DataBindingComponent of their
   * own.
   */
  public static UserGuideDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserGuideDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserGuideDialogBinding)bind(component, view, R.layout.user_guide_dialog);
  }
}
