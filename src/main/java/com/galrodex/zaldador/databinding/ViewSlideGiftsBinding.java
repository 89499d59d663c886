package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for view_slide_gifts.
 */
public abstract class ViewSlideGiftsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtUserName;

  public ViewSlideGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      TextView txtContent,
      TextView txtUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.txtContent = txtContent;
    this.txtUserName = txtUserName;
  }

  @NonNull
  public static ViewSlideGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSlideGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSlideGiftsBinding>inflateInternal(inflater, R.layout.view_slide_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSlideGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSlideGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewSlideGiftsBinding>inflateInternal(inflater, R.layout.view_slide_gifts, null, false, component);
  }

  public static ViewSlideGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSlideGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSlideGiftsBinding)bind(component, view, R.layout.view_slide_gifts);
  }
}
