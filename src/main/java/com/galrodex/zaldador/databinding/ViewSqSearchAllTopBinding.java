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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for view_sq_search_all_top.
 */
public abstract class ViewSqSearchAllTopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupUserLayout;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvDyTitle;

  @NonNull
  public final TextView tvUserMore;

  public ViewSqSearchAllTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout groupUserLayout,
      RecyclerView rvUser,
      TextView tvDyTitle,
      TextView tvUserMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupUserLayout = groupUserLayout;
    this.rvUser = rvUser;
    this.tvDyTitle = tvDyTitle;
    this.tvUserMore = tvUserMore;
  }

  @NonNull
  public static ViewSqSearchAllTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSqSearchAllTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSqSearchAllTopBinding>inflateInternal(inflater, R.layout.view_sq_search_all_top, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSqSearchAllTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSqSearchAllTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSqSearchAllTopBinding>inflateInternal(inflater, R.layout.view_sq_search_all_top, null, false, component);
  }

  public static ViewSqSearchAllTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSqSearchAllTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSqSearchAllTopBinding)bind(component, view, R.layout.view_sq_search_all_top);
  }
}
