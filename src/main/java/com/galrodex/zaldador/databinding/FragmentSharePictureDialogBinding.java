/*
 * Gives typed access to the seven id-bearing views of the fragment_share_picture_dialog layout: a
 * picture, a platform row, four share TextViews and a MediumTv cancel view. Instances come only
 * from the static inflate and bind overloads. All of them pass
 * R.layout.fragment_share_picture_dialog to ViewDataBinding, so the matching concrete subclass is
 * built. The fields are final and filled in the constructor. No bindable variables are declared,
 * so callers only read the view fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentSharePictureDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivSharePicture;

  @NonNull
  public final LinearLayout llPlatform;

  @NonNull
  public final MediumTv tvCancel;

  @NonNull
  public final TextView tvShareQq;

  @NonNull
  public final TextView tvShareSavePicture;

  @NonNull
  public final TextView tvShareWechatCircle;

  @NonNull
  public final TextView tvShareWechatFriend;

  public FragmentSharePictureDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivSharePicture, LinearLayout llPlatform,
      MediumTv tvCancel, TextView tvShareQq, TextView tvShareSavePicture,
      TextView tvShareWechatCircle, TextView tvShareWechatFriend) {
    // _localFieldCount is how many observable fields the binding watches; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSharePicture = ivSharePicture;
    this.llPlatform = llPlatform;
    this.tvCancel = tvCancel;
    this.tvShareQq = tvShareQq;
    this.tvShareSavePicture = tvShareSavePicture;
    this.tvShareWechatCircle = tvShareWechatCircle;
    this.tvShareWechatFriend = tvShareWechatFriend;
  }

  @NonNull
  public static FragmentSharePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSharePictureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below, so the result has no parent and gets no parent layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSharePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached.
    return ViewDataBinding.<FragmentSharePictureDialogBinding>inflateInternal(inflater, R.layout.fragment_share_picture_dialog, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSharePictureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root, and a non-null root supplies its
    // layout params.
    return ViewDataBinding.<FragmentSharePictureDialogBinding>inflateInternal(inflater, R.layout.fragment_share_picture_dialog, root, attachToRoot, component);
  }

  public static FragmentSharePictureDialogBinding bind(@NonNull View view) {
    // Goes through the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentSharePictureDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the view must have been inflated from
    // fragment_share_picture_dialog.
    return (FragmentSharePictureDialogBinding)bind(component, view, R.layout.fragment_share_picture_dialog);
  }
}
