/*
 * Exposes the two views of the fragment_welfar layout, a RecyclerView and a SmartRefreshLayout, as
 * final fields, and offers static factories that either inflate that layout or attach to a view
 * already inflated from it. Each short inflate or bind overload fills in DataBindingUtil's default
 * component and delegates to a deprecated overload. That overload hands R.layout.fragment_welfar
 * to ViewDataBinding, which builds the concrete subclass for that layout.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentWelfarBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvWelfare;

  @NonNull
  public final SmartRefreshLayout srlWelfare;

  /**
   * Only a subclass that has already located both views calls this; _localFieldCount is the number
   * of observed fields, and the subclass shown passes zero.
   */
  public FragmentWelfarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvWelfare, SmartRefreshLayout srlWelfare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvWelfare = rlvWelfare;
    this.srlWelfare = srlWelfare;
  }

  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWelfarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout parameters for the inflated
    // view and does not receive it as a child.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWelfarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_welfar, null, false, component);
  }

  @Deprecated
  public static FragmentWelfarBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWelfarBinding)bind(component, view, R.layout.fragment_welfar);
  }
}
