/*
 * Gives typed access to the five views of the fragment_publish_dynamic_at_member layout. It
 * creates such a binding either by inflating that layout or by attaching to a view already
 * inflated from it. The short inflate and bind overloads only add DataBindingUtil's default
 * component and delegate to the longer ones, which pass the layout id to ViewDataBinding. The view
 * references arrive once through the constructor from the concrete subclass and never change
 * afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPublishDynamicAtMemberBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAtMemberContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final MediumTv tvFinish;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding to size its table of observed fields; the concrete
   * subclass passes 0 because nothing in this layout is observed.
   */
  public FragmentPublishDynamicAtMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAtMemberContainer, ImageView ivClose, LinearLayout llRoot, MediumTv tvFinish,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAtMemberContainer = flAtMemberContainer;
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.tvFinish = tvFinish;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root as well as
    // returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishDynamicAtMemberBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_at_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPublishDynamicAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root gets no layout params from a parent and must
    // be added by the caller.
    return ViewDataBinding.<FragmentPublishDynamicAtMemberBinding>inflateInternal(inflater, R.layout.fragment_publish_dynamic_at_member, null, false, component);
  }

  public static FragmentPublishDynamicAtMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishDynamicAtMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this same layout.
    return (FragmentPublishDynamicAtMemberBinding)bind(component, view, R.layout.fragment_publish_dynamic_at_member);
  }
}
