/*
 * Gives typed access to the thirteen views of the fragment_comment_manage layout. There are four
 * parallel groups named all, fans, follow and self, each made of a RelativeLayout, an
 * AppCompatImageView and a TextView, plus a separate tvCancel TextView. Each static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_comment_manage. When the caller passes no component, DataBindingUtil's default
 * component is used. The constructor stores each view once in a public final field.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentCommentManageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAll;

  @NonNull
  public final AppCompatImageView ivFans;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivSelf;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlFans;

  @NonNull
  public final RelativeLayout rlFollow;

  @NonNull
  public final RelativeLayout rlSelf;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvSelf;

  /**
   * Parameters are grouped by type: the four images, then the four RelativeLayouts, then the five
   * TextViews, each group in alphabetical order. A subclass must pass its cast views in this same
   * order, or each view would be stored in the wrong field. _localFieldCount sizes the listener
   * slots that ViewDataBinding keeps.
   */
  public FragmentCommentManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAll, AppCompatImageView ivFans,
      AppCompatImageView ivFollow, AppCompatImageView ivSelf, RelativeLayout rlAll,
      RelativeLayout rlFans, RelativeLayout rlFollow, RelativeLayout rlSelf, TextView tvAll,
      TextView tvCancel, TextView tvFans, TextView tvFollow, TextView tvSelf) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.ivFans = ivFans;
    this.ivFollow = ivFollow;
    this.ivSelf = ivSelf;
    this.rlAll = rlAll;
    this.rlFans = rlFans;
    this.rlFollow = rlFollow;
    this.rlSelf = rlSelf;
    this.tvAll = tvAll;
    this.tvCancel = tvCancel;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvSelf = tvSelf;
  }

  @NonNull
  public static FragmentCommentManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated overload with a null parent, so the root gets no parent LayoutParams.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the parent so the root can be inflated with that parent's LayoutParams. attachToRoot
    // decides whether the root is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, inflateInternal adds the inflated hierarchy to root. The binding
    // it returns is cast to this type.
    return ViewDataBinding.<FragmentCommentManageBinding>inflateInternal(inflater, R.layout.fragment_comment_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form called with a null root and false.
    return ViewDataBinding.<FragmentCommentManageBinding>inflateInternal(inflater, R.layout.fragment_comment_manage, null, false, component);
  }

  public static FragmentCommentManageBinding bind(@NonNull View view) {
    // Binds an already inflated hierarchy, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_comment_manage inflation.
    return (FragmentCommentManageBinding)bind(component, view, R.layout.fragment_comment_manage);
  }
}
