/*
 * Declares the binding for the photo-choice layout and exposes its three text views as final
 * fields set once by the constructor. The static inflate overloads inflate that layout and return
 * its binding, and the bind overloads wrap a view already inflated from it. Each shorter overload
 * passes the library's default binding component to the deprecated form that takes one.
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

public abstract class LayoutChoiceRecommendOrCustomPhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvCustomPic;

  @NonNull
  public final TextView tvRecommendPhoto;

  public LayoutChoiceRecommendOrCustomPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancle, TextView tvCustomPic, TextView tvRecommendPhoto) {
    // _localFieldCount tells the base class how many observable fields to track. A subclass passes
    // its own count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancle = tvCancle;
    this.tvCustomPic = tvCustomPic;
    this.tvRecommendPhoto = tvRecommendPhoto;
  }

  @NonNull
  public static LayoutChoiceRecommendOrCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoiceRecommendOrCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_choice_recommend_or_custom_photo, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChoiceRecommendOrCustomPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChoiceRecommendOrCustomPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout params are not applied, and the view is returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_choice_recommend_or_custom_photo, null, false, component);
  }

  public static LayoutChoiceRecommendOrCustomPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChoiceRecommendOrCustomPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutChoiceRecommendOrCustomPhotoBinding)ViewDataBinding.bind(component, view, R.layout.layout_choice_recommend_or_custom_photo);
  }
}
