/*
 * Abstract binding for fragment_long_dynamic_comment_dialog that exposes its single FrameLayout
 * and offers static factories. Every inflate overload ends in inflateInternal with this layout's
 * id, and bind wraps a tree already inflated from it. Overloads without a component pass the
 * library's default one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_long_dynamic_comment_dialog.
 */
public abstract class FragmentLongDynamicCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  /**
   * Keeps the FrameLayout that a subclass located in the inflated tree.
   */
  public FragmentLongDynamicCommentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static FragmentLongDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLongDynamicCommentDialogBinding>inflateInternal(inflater, R.layout.fragment_long_dynamic_comment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLongDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLongDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container and
    // stays detached.
    return ViewDataBinding.<FragmentLongDynamicCommentDialogBinding>inflateInternal(inflater, R.layout.fragment_long_dynamic_comment_dialog, null, false, component);
  }

  public static FragmentLongDynamicCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLongDynamicCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building this class for this layout id.
    return (FragmentLongDynamicCommentDialogBinding)bind(component, view, R.layout.fragment_long_dynamic_comment_dialog);
  }
}
