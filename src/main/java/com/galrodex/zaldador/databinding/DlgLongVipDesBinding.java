/*
 * Holds the RecyclerView rvLevels and the TextView tvGoVip of the dlg_long_vip_des layout as
 * public fields, and provides the inflate and bind entry points. The overloads without a component
 * fill in DataBindingUtil's default one and forward to those that take it. Those hand
 * R.layout.dlg_long_vip_des to the library.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for dlg_long_vip_des.
 */
public abstract class DlgLongVipDesBinding extends ViewDataBinding {
  /**
   * The binding only supplies this view; no adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final TextView tvGoVip;

  public DlgLongVipDesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLevels,
      TextView tvGoVip) {
    // The subclass passes the views it has already found; _localFieldCount goes to the base class
    // as the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLevels = rvLevels;
    this.tvGoVip = tvGoVip;
  }

  @NonNull
  public static DlgLongVipDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgLongVipDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgLongVipDesBinding>inflateInternal(inflater, R.layout.dlg_long_vip_des, root, attachToRoot, component);
  }

  @NonNull
  public static DlgLongVipDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgLongVipDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the new root has no layout parameters until the caller adds it to a
    // container.
    return ViewDataBinding.<DlgLongVipDesBinding>inflateInternal(inflater, R.layout.dlg_long_vip_des, null, false, component);
  }

  public static DlgLongVipDesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgLongVipDesBinding bind(@NonNull View view, @Nullable Object component) {
    return (DlgLongVipDesBinding)bind(component, view, R.layout.dlg_long_vip_des);
  }
}
