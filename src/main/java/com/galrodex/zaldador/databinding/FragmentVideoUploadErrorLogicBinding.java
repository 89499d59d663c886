/*
 * Holds typed references to the three views of the fragment_video_upload_error_logic layout, plus
 * the static factories that create or wrap it. Inflate builds the tree, alone or within a parent,
 * while bind wraps a view already inflated from this layout. Both go through ViewDataBinding and
 * return the binding tied to the layout root. The final fields are set once in the constructor.
 */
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

import com.galrodex.zaldador.R;

public abstract class FragmentVideoUploadErrorLogicBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView txtCancel;

  /**
   * Parameters arrive in declaration order. Because llDelete and llEdit share a type, swapping
   * them in the subclass call would not fail but would mix up the two fields.
   */
  public FragmentVideoUploadErrorLogicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDelete, LinearLayout llEdit, TextView txtCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDelete = llDelete;
    this.llEdit = llEdit;
    this.txtCancel = txtCancel;
  }

  /**
   * Uses the default component. With attachToRoot true the tree is added to root; with false, root
   * is used only for layout parameters.
   */
  @NonNull
  public static FragmentVideoUploadErrorLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoUploadErrorLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoUploadErrorLogicBinding>inflateInternal(inflater, R.layout.fragment_video_upload_error_logic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoUploadErrorLogicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the caller must place the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoUploadErrorLogicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoUploadErrorLogicBinding>inflateInternal(inflater, R.layout.fragment_video_upload_error_logic, null, false, component);
  }

  /**
   * The view has to come from fragment_video_upload_error_logic, because the result is cast to
   * this binding.
   */
  public static FragmentVideoUploadErrorLogicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoUploadErrorLogicBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVideoUploadErrorLogicBinding)bind(component, view, R.layout.fragment_video_upload_error_logic);
  }
}
