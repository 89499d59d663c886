/*
 * Exposes the views of the activity_personal_moment layout as typed final fields, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.activity_personal_moment. The shorter overloads only
 * fill in the default component from DataBindingUtil and, for inflate, a null parent with no
 * attach.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPersonalMomentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ConstraintLayout llTitle;

  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final TextView tvContent;

  /**
   * Receives views that have already been located in the layout and stores each one exactly once.
   * The super call must come first, so the component, root and local field count reach
   * ViewDataBinding before any field is assigned.
   */
  public ActivityPersonalMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCircle, ImageView ivTitleBack, ConstraintLayout llTitle,
      ShapeableImageView sivCircle, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCircle = flCircle;
    this.ivTitleBack = ivTitleBack;
    this.llTitle = llTitle;
    this.sivCircle = sivCircle;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ActivityPersonalMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is not attached to anything; the caller must add it
    // to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPersonalMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in only the default component; parent and attachToParent pass through unchanged to the
    // four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalMomentBinding>inflateInternal(inflater, R.layout.activity_personal_moment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityPersonalMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToParent false, which matches the one-argument overload that
    // calls this one.
    return ViewDataBinding.<ActivityPersonalMomentBinding>inflateInternal(inflater, R.layout.activity_personal_moment, null, false, component);
  }

  public static ActivityPersonalMomentBinding bind(@NonNull View view) {
    // Wraps a view that already exists rather than inflating a new one; the view is expected to
    // come from R.layout.activity_personal_moment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalMomentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given this layout's id, and its result is cast to this type before it
    // is returned.
    return (ActivityPersonalMomentBinding)bind(component, view, R.layout.activity_personal_moment);
  }
}
