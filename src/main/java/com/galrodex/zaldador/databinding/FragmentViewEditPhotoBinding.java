/*
 * Holds typed references to the views of the fragment_view_edit_photo layout, including a
 * ViewPager, plus static factories that create or wrap the binding. Inflate builds the tree with
 * or without a parent, and bind wraps a view already inflated from this layout. Both go through
 * ViewDataBinding and return the binding tied to the layout root. The final fields keep the same
 * views for the binding's lifetime.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galrodex.zaldador.R;

public abstract class FragmentViewEditPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager vpPreviewPhoto;

  /**
   * Stores the views in parameter order as supplied by the subclass. Since ivBack and ivDelete are
   * both ImageView, a mismatch in that order would swap them without an error.
   */
  public FragmentViewEditPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitle, ImageView ivBack, ImageView ivDelete, TextView tvTitle,
      ViewPager vpPreviewPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitle = flTitle;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.tvTitle = tvTitle;
    this.vpPreviewPhoto = vpPreviewPhoto;
  }

  /**
   * Uses the default component. When attachToRoot is true the tree joins root; otherwise root only
   * lends layout parameters.
   */
  @NonNull
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewEditPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_edit_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewEditPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentViewEditPhotoBinding>inflateInternal(inflater, R.layout.fragment_view_edit_photo, null, false, component);
  }

  /**
   * Requires a view inflated from fragment_view_edit_photo, because the result is cast to this
   * binding.
   */
  public static FragmentViewEditPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewEditPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewEditPhotoBinding)bind(component, view, R.layout.fragment_view_edit_photo);
  }
}
