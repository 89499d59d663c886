/*
 * Exposes the views of the fragment_switch_environment layout as public final fields and offers
 * static factories that inflate that layout or bind a view tree that already holds it. Overloads
 * without a component fetch DataBindingUtil's default component and forward to a deprecated
 * overload, which passes the layout id to ViewDataBinding. The subclass in this package supplies
 * the view instances.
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
import com.galrodex.zaldador.widget.BottomSheetDialogRecyclerView;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentSwitchEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetDialogRecyclerView rlvEnvironment;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final MediumTv tvSure;

  @NonNull
  public final View viewHandle;

  /**
   * Keeps the views found by the implementation class; the superclass receives the component, the
   * root and the local field count, which the implementation passes as 0.
   */
  public FragmentSwitchEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetDialogRecyclerView rlvEnvironment, TextView tvCurrent, MediumTv tvSure,
      View viewHandle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvEnvironment = rlvEnvironment;
    this.tvCurrent = tvCurrent;
    this.tvSure = tvSure;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static FragmentSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate paths end here or just below with R.layout.fragment_switch_environment; with a
    // null parent, attachToParent has no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_switch_environment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSwitchEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSwitchEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_switch_environment, null, false, component);
  }

  public static FragmentSwitchEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSwitchEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass result is cast to this type, so the view should be the root of this layout.
    return (FragmentSwitchEnvironmentBinding)bind(component, view, R.layout.fragment_switch_environment);
  }
}
