/*
 * Gives typed access to the views of the layout fragment_dynamic_comment_at_member and to one
 * bindable variable, a DynamicCommentAtMemberActivity.ClickHandler. The dirty tracking and
 * listener wiring live in a concrete subclass. Callers get an instance from an inflate overload or
 * from bind on an existing view. Each overload ends in ViewDataBinding.inflateInternal or the base
 * bind with this layout id, and the shorter ones fill in DataBindingUtil's default component. The
 * handler setter is abstract so the subclass can record the value and schedule work. The getter
 * only reads the protected field that the subclass writes.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicCommentAtMemberActivity;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentDynamicCommentAtMemberBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final FrameLayout flAtMemberContainer;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Written by the subclass's setClickHandler and read when the complete text is clicked; it stays
   * null until a handler is set.
   */
  @Bindable
  protected DynamicCommentAtMemberActivity.ClickHandler mClickHandler;

  /**
   * The subclass locates the views and passes them in. Storing them in final fields fixes the view
   * references for the binding's lifetime. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public FragmentDynamicCommentAtMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleLayout, FrameLayout flAtMemberContainer,
      ImageView ivGoBack, LinearLayout llTitle, TextView tvComplete, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.flAtMemberContainer = flAtMemberContainer;
    this.ivGoBack = ivGoBack;
    this.llTitle = llTitle;
    this.tvComplete = tvComplete;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler in mClickHandler. Null is accepted, and getClickHandler then
   * returns null.
   */
  public abstract void setClickHandler(@Nullable DynamicCommentAtMemberActivity.ClickHandler clickHandler);

  @Nullable
  public DynamicCommentAtMemberActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates with no parent by way of the two-argument overload, using the default component,
   * which may be null if none was registered.
   */
  @NonNull
  public static FragmentDynamicCommentAtMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicCommentAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only supplies
   * layout parameters and the returned view stays detached.
   */
  @Deprecated
  @NonNull
  public static FragmentDynamicCommentAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_comment_at_member, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicCommentAtMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view gets no parent layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentDynamicCommentAtMemberBinding>inflateInternal(inflater, R.layout.fragment_dynamic_comment_at_member, null, false, component);
  }

  public static FragmentDynamicCommentAtMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicCommentAtMemberBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dynamic_comment_at_member.
    return (FragmentDynamicCommentAtMemberBinding)bind(component, view, R.layout.fragment_dynamic_comment_at_member);
  }
}
