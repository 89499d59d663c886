/*
 * Declares the typed view holder for the fragment_service_operate layout, which exposes two image
 * views: a close icon and an operation image. The subclass passes both views into the constructor.
 * The static inflate and bind overloads route through ViewDataBinding with this layout id and
 * either the default or a given component.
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

public abstract class FragmentServiceOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpImage;

  /**
   * ivClose comes first here, while the subclass finds it at index 2, so the subclass swaps the
   * array order when calling this constructor.
   */
  public FragmentServiceOperateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivOpImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivOpImage = ivOpImage;
  }

  /**
   * attachToRoot decides whether the inflated hierarchy is added to root.
   */
  @NonNull
  public static FragmentServiceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceOperateBinding>inflateInternal(inflater, R.layout.fragment_service_operate, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServiceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceOperateBinding>inflateInternal(inflater, R.layout.fragment_service_operate, null, false, component);
  }

  /**
   * The view must be the root of a fragment_service_operate hierarchy.
   */
  public static FragmentServiceOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceOperateBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServiceOperateBinding)bind(component, view, R.layout.fragment_service_operate);
  }
}
