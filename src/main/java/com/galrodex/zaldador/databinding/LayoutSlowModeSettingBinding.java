/*
 * Declares the binding for the slow-mode setting layout. It exposes a
 * BottomSheetDialogRecyclerView, the tvCancle text view and a handle view as final fields set by
 * the constructor. The inflate overloads build the layout and return its binding, and the bind
 * overloads wrap a view already built from it. Each shorter overload passes the default binding
 * component to the deprecated form that takes one.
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

public abstract class LayoutSlowModeSettingBinding extends ViewDataBinding {
  @NonNull
  public final BottomSheetDialogRecyclerView rlvSlowModle;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final View viewHandle;

  public LayoutSlowModeSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomSheetDialogRecyclerView rlvSlowModle, TextView tvCancle,
      View viewHandle) {
    // _localFieldCount sizes the base class's tracking of observable fields. It does not count the
    // view fields stored below.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvSlowModle = rlvSlowModle;
    this.tvCancle = tvCancle;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the slow-mode layout under root. root may be null, in which case attachToRoot has
    // no effect.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_slow_mode_setting, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSlowModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_slow_mode_setting, null, false, component);
  }

  public static LayoutSlowModeSettingBinding bind(@NonNull View view) {
    // Uses the default component, so any component-specific binding adapters come from
    // DataBindingUtil's global setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSlowModeSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSlowModeSettingBinding)ViewDataBinding.bind(component, view, R.layout.layout_slow_mode_setting);
  }
}
