/*
 * Holds typed references to the views of the fragment_menter_invite layout. These are two
 * ImageViews, two Material Components ShapeableImageViews and four text views, arranged as
 * apprentice and master pairs plus left and right text views. The static inflate and bind methods
 * build an instance either by inflating that layout or by wrapping a view tree that is already
 * inflated. Overloads without a component argument forward DataBindingUtil's default component to
 * the deprecated overloads, which call into ViewDataBinding.
 */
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_menter_invite.
 */
public abstract class FragmentMenterInviteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivApprenticeBg;

  @NonNull
  public final ImageView ivMasterBg;

  @NonNull
  public final ShapeableImageView sivApprentice;

  @NonNull
  public final ShapeableImageView sivMaster;

  @NonNull
  public final TextView tvApprentice;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMaster;

  @NonNull
  public final TextView tvRight;

  /**
   * Stores the views that the subclass located, in the order the subclass passes them.
   * _localFieldCount goes to ViewDataBinding for observed-field tracking.
   */
  public FragmentMenterInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivApprenticeBg,
      ImageView ivMasterBg,
      ShapeableImageView sivApprentice,
      ShapeableImageView sivMaster,
      TextView tvApprentice,
      TextView tvLeft,
      TextView tvMaster,
      TextView tvRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivApprenticeBg = ivApprenticeBg;
    this.ivMasterBg = ivMasterBg;
    this.sivApprentice = sivApprentice;
    this.sivMaster = sivMaster;
    this.tvApprentice = tvApprentice;
    this.tvLeft = tvLeft;
    this.tvMaster = tvMaster;
    this.tvRight = tvRight;
  }

  /**
   * With attachToRoot false, LayoutInflater uses root only for layout parameters and leaves the
   * view unattached.
   */
  @NonNull
  public static FragmentMenterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_menter_invite and returns the binding created for it.
    return ViewDataBinding.<FragmentMenterInviteBinding>inflateInternal(inflater, R.layout.fragment_menter_invite, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters from a container.
   */
  @NonNull
  public static FragmentMenterInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenterInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenterInviteBinding>inflateInternal(inflater, R.layout.fragment_menter_invite, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_menter_invite.
   */
  public static FragmentMenterInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenterInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding that ViewDataBinding creates for view, and the result is
    // cast to this type.
    return (FragmentMenterInviteBinding)bind(component, view, R.layout.fragment_menter_invite);
  }
}
