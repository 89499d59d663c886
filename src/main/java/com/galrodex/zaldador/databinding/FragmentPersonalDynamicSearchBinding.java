/*
 * Holds typed references to the four views of the fragment_personal_dynamic_search layout: a
 * ClearEditText, a FrameLayout, a LinearLayout and a TextView. Callers can use these fields
 * instead of looking the views up by id. Each static bind or inflate overload without a component
 * argument fills in DataBindingUtil's default component and forwards to a deprecated overload.
 * That overload hands the layout id to ViewDataBinding's bind or inflateInternal. The concrete
 * subclass supplies the four views through the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;

public abstract class FragmentPersonalDynamicSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  @NonNull
  public final FrameLayout flSearchContainer;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView txtCancel;

  /**
   * _localFieldCount goes to the superclass to size its tracking of observed fields. Each view is
   * stored in a final field, so the references stay fixed for the life of the binding.
   */
  public FragmentPersonalDynamicSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClearEditText cetSearch, FrameLayout flSearchContainer,
      LinearLayout llSearch, TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.flSearchContainer = flSearchContainer;
    this.llSearch = llSearch;
    this.txtCancel = txtCancel;
  }

  /**
   * Wraps a view hierarchy that is already inflated, using the default component. The call ends in
   * the two-argument overload, which passes this layout's id.
   */
  public static FragmentPersonalDynamicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The root supplies layout params for the inflated view. With attachToRoot true, LayoutInflater
   * also adds the new view to that root.
   */
  @NonNull
  public static FragmentPersonalDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalDynamicSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalDynamicSearchBinding)bind(component, view, R.layout.fragment_personal_dynamic_search);
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentPersonalDynamicSearchBinding)inflateInternal(inflater, R.layout.fragment_personal_dynamic_search, root, attachToRoot, component);
  }

  /**
   * Forwards through the component overload, which passes a null root and false. The inflated view
   * is therefore left unattached and gets no parent layout params.
   */
  @NonNull
  public static FragmentPersonalDynamicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalDynamicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentPersonalDynamicSearchBinding)inflateInternal(inflater, R.layout.fragment_personal_dynamic_search, null, false, component);
  }
}
