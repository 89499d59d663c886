/*
 * Holds typed references to three views of fragment_vote_image_detail: the root FrameLayout, a
 * back image and a title MediumTv. The static bind and inflate overloads all pass this layout id
 * to the data binding library. The shorter overloads supply DataBindingUtil's default component.
 * The constructor only stores the views the concrete subclass extracts.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentVoteImageDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final MediumTv tvTitleName;

  /**
   * Keeps the root as flRoot alongside the base class's own reference, so it can be used as a
   * FrameLayout without a cast.
   */
  public FragmentVoteImageDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, AppCompatImageView ivTitleBack,
      MediumTv tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivTitleBack = ivTitleBack;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The view must be the root of a fragment_vote_image_detail tree for the downcast in the
   * two-argument overload to hold.
   */
  @NonNull
  public static FragmentVoteImageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
   * itself.
   */
  @NonNull
  public static FragmentVoteImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoteImageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentVoteImageDetailBinding)bind(component, view, R.layout.fragment_vote_image_detail);
  }

  @Deprecated
  @NonNull
  public static FragmentVoteImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentVoteImageDetailBinding)inflateInternal(inflater, R.layout.fragment_vote_image_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static FragmentVoteImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVoteImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller decides where the root view goes.
    return (FragmentVoteImageDetailBinding)inflateInternal(inflater, R.layout.fragment_vote_image_detail, null, false, component);
  }
}
