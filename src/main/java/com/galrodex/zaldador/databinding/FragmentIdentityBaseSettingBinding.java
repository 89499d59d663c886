/*
 * Declares the binding for the identity-group base settings layout: two arrow icons, the
 * group-name row and its TextView, a ShapeableImageView color swatch and a delete TextView. Static
 * factories either inflate R.layout.fragment_identity_base_setting or bind an existing view. Each
 * non-deprecated factory supplies DataBindingUtil's default component and forwards to a deprecated
 * overload that calls ViewDataBinding and casts the result. There is no bindable variable or
 * setter, so any content has to be set on the view fields themselves.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentIdentityBaseSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrowColor;

  @NonNull
  public final ImageView ivArrowName;

  @NonNull
  public final LinearLayout llIdentityGroupName;

  @NonNull
  public final ShapeableImageView sivColor;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvIdentityGroupName;

  /**
   * The view parameters follow the field order, not the slot order; the subclass passes slot 5 as
   * ivArrowColor, slot 3 as ivArrowName, and so on.
   */
  public FragmentIdentityBaseSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrowColor, ImageView ivArrowName, LinearLayout llIdentityGroupName,
      ShapeableImageView sivColor, TextView tvDelete, TextView tvIdentityGroupName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrowColor = ivArrowColor;
    this.ivArrowName = ivArrowName;
    this.llIdentityGroupName = llIdentityGroupName;
    this.sivColor = sivColor;
    this.tvDelete = tvDelete;
    this.tvIdentityGroupName = tvIdentityGroupName;
  }

  @NonNull
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; when false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentIdentityBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_base_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdentityBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentIdentityBaseSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_identity_base_setting, null, false, component);
  }

  public static FragmentIdentityBaseSettingBinding bind(@NonNull View view) {
    // Returns a binding for a view already inflated from this layout instead of inflating a new
    // one; the cast in the overload assumes that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdentityBaseSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentIdentityBaseSettingBinding) ViewDataBinding.bind(component, view, R.layout.fragment_identity_base_setting);
  }
}
