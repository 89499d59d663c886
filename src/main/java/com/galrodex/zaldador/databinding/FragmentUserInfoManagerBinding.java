/*
 * Holds the views of the fragment_user_info_manager layout as public final fields and offers bind
 * and inflate factories for that layout id. The constructor assigns the eleven view fields in
 * alphabetical parameter order, which a subclass must follow when it casts entries out of its
 * mapped view array. The factories without a component supply DataBindingUtil's default component
 * and forward to the deprecated overloads.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentUserInfoManagerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llCircleProhibition;

  /**
   * This is the only field not typed as LinearLayout or TextView; as a ShapeableImageView it
   * accepts Material shape styling.
   */
  @NonNull
  public final ShapeableImageView sevCircleAvatar;

  /**
   * Nine of the eleven fields are plain TextView, so swapping two of them in the constructor call
   * would still compile and bind the wrong views.
   */
  @NonNull
  public final TextView txtBan;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtCircleProhibition;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtKickOut;

  @NonNull
  public final TextView txtProhibition;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final TextView txtShield;

  @NonNull
  public final TextView txtTransferGroupOwner;

  public FragmentUserInfoManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCircleProhibition, ShapeableImageView sevCircleAvatar,
      TextView txtBan, TextView txtCancel, TextView txtCircleProhibition, TextView txtDelete,
      TextView txtKickOut, TextView txtProhibition, TextView txtReport, TextView txtShield,
      TextView txtTransferGroupOwner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCircleProhibition = llCircleProhibition;
    this.sevCircleAvatar = sevCircleAvatar;
    this.txtBan = txtBan;
    this.txtCancel = txtCancel;
    this.txtCircleProhibition = txtCircleProhibition;
    this.txtDelete = txtDelete;
    this.txtKickOut = txtKickOut;
    this.txtProhibition = txtProhibition;
    this.txtReport = txtReport;
    this.txtShield = txtShield;
    this.txtTransferGroupOwner = txtTransferGroupOwner;
  }

  public static FragmentUserInfoManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUserInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserInfoManagerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the binding for R.layout.fragment_user_info_manager being a subclass of
    // this type.
    return (FragmentUserInfoManagerBinding)bind(component, view, R.layout.fragment_user_info_manager);
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentUserInfoManagerBinding)inflateInternal(inflater, R.layout.fragment_user_info_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserInfoManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserInfoManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (FragmentUserInfoManagerBinding)inflateInternal(inflater, R.layout.fragment_user_info_manager, null, false, component);
  }
}
