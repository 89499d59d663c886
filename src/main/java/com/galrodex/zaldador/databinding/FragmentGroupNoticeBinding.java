/*
 * Declares the view fields for the fragment_group_notice layout: a title bar, publisher info with
 * avatar and tag images, a read-only notice TextView, and an EditText with an edit-limit row. The
 * static inflate and bind methods are the only way callers create an instance. Overloads without a
 * component use DataBindingUtil's default component. Inflating ends in inflateInternal with the
 * layout id, and wrapping an existing view ends in ViewDataBinding.bind. Each field is final and
 * set once, by the constructor a subclass calls with views it has found.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGroupNoticeBinding extends ViewDataBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clAvatar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPublishInfo;

  @NonNull
  public final android.widget.EditText etNoticeContent;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView ivTag;

  @NonNull
  public final android.widget.ImageView ivTitleBack;

  @NonNull
  public final android.widget.LinearLayout llGroupNoticeEditLimit;

  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView sivPublisher;

  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvComplete;

  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvEdit;

  @NonNull
  public final android.widget.TextView tvNoticeContent;

  @NonNull
  public final android.widget.TextView tvPublishTime;

  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvPublisher;

  @NonNull
  public final com.galrodex.zaldador.widget.textView.MediumTv tvTitleName;

  /**
   * The thirteen views are positional and must follow this order; _localFieldCount is passed to
   * ViewDataBinding unchanged.
   */
  public FragmentGroupNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clAvatar,
      androidx.constraintlayout.widget.ConstraintLayout clPublishInfo, android.widget.EditText etNoticeContent,
      com.google.android.material.imageview.ShapeableImageView ivTag, android.widget.ImageView ivTitleBack,
      android.widget.LinearLayout llGroupNoticeEditLimit,
      com.google.android.material.imageview.ShapeableImageView sivPublisher,
      com.galrodex.zaldador.widget.textView.MediumTv tvComplete, com.galrodex.zaldador.widget.textView.MediumTv tvEdit,
      android.widget.TextView tvNoticeContent, android.widget.TextView tvPublishTime,
      com.galrodex.zaldador.widget.textView.MediumTv tvPublisher, com.galrodex.zaldador.widget.textView.MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAvatar = clAvatar;
    this.clPublishInfo = clPublishInfo;
    this.etNoticeContent = etNoticeContent;
    this.ivTag = ivTag;
    this.ivTitleBack = ivTitleBack;
    this.llGroupNoticeEditLimit = llGroupNoticeEditLimit;
    this.sivPublisher = sivPublisher;
    this.tvComplete = tvComplete;
    this.tvEdit = tvEdit;
    this.tvNoticeContent = tvNoticeContent;
    this.tvPublishTime = tvPublishTime;
    this.tvPublisher = tvPublisher;
    this.tvTitleName = tvTitleName;
  }

  @NonNull
  public static FragmentGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component; attachToRoot decides whether the
    // inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root view to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean parent layout params are not applied when inflating.
    return ViewDataBinding.<FragmentGroupNoticeBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_group_notice, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; only the layout id is fixed here.
    return ViewDataBinding.<FragmentGroupNoticeBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.fragment_group_notice, root, attachToRoot, component);
  }

  public static FragmentGroupNoticeBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the result be cast to this type; view should be the root of
    // fragment_group_notice.
    return (FragmentGroupNoticeBinding)bind(component, view, com.galrodex.zaldador.R.layout.fragment_group_notice);
  }
}
