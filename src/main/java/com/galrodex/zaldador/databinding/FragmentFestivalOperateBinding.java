/*
 * Gives screen code typed access to the two image views of the festival layout, a close icon and a
 * main image. The subclass hands them to the constructor after mapping the inflated tree. The
 * static inflate and bind methods all resolve through ViewDataBinding with
 * R.layout.fragment_festival_operate. They use DataBindingUtil's default component unless one is
 * passed.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_festival_operate.
 */
public abstract class FragmentFestivalOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpImage;

  /**
   * _localFieldCount is passed on to the base class, which uses it to size its table of observed
   * fields.
   */
  public FragmentFestivalOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      ImageView ivOpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOpImage = ivOpImage;
  }

  @NonNull
  public static FragmentFestivalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestivalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFestivalOperateBinding>inflateInternal(inflater, R.layout.fragment_festival_operate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFestivalOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFestivalOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root view to a parent.
    return ViewDataBinding.<FragmentFestivalOperateBinding>inflateInternal(inflater, R.layout.fragment_festival_operate, null, false, component);
  }

  public static FragmentFestivalOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFestivalOperateBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_festival_operate layout, because bind chooses the
    // binding class by that layout id.
    return (FragmentFestivalOperateBinding)bind(component, view, R.layout.fragment_festival_operate);
  }
}
