/*
 * Abstract data binding for the dlg_save_photo layout that exposes its two text views and its
 * title divider as final fields. The inflate overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which inflate
 * R.layout.dlg_save_photo through ViewDataBinding.inflateInternal. bind does the same for a view
 * that is already inflated. For this layout the mapper in this document builds the concrete
 * DlgSavePhotoBindingImpl.
 */
package com.eldavel.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eldavel.library.R;

public abstract class DlgSavePhotoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSavePhoto;

  @NonNull
  public final View vTitleDivider;

  /**
   * Each view field is set once here and never reassigned, so callers can hold on to these
   * references for the life of the binding.
   */
  public DlgSavePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel, TextView tvSavePhoto, View vTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvSavePhoto = tvSavePhoto;
    this.vTitleDivider = vTitleDivider;
  }

  @NonNull
  public static DlgSavePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DlgSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any view group.
    return ViewDataBinding.<DlgSavePhotoBinding>inflateInternal(inflater, R.layout.dlg_save_photo, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DlgSavePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgSavePhotoBinding>inflateInternal(inflater, R.layout.dlg_save_photo, root, attachToRoot, component);
  }

  public static DlgSavePhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgSavePhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed is dlg_save_photo, and for that id the mapper
    // shown builds a DlgSavePhotoBindingImpl.
    return (DlgSavePhotoBinding)bind(component, view, R.layout.dlg_save_photo);
  }
}
