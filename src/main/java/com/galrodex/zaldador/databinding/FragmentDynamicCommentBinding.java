/*
 * Gives typed access to three views of the layout fragment_dynamic_comment: an empty-state frame,
 * the root linear layout and a RecyclerView. It declares no bindable variables. A concrete
 * subclass finds the views and holds the binding state. Callers get an instance from an inflate
 * overload or from bind on an existing view, and each path uses this layout id. The shorter
 * overloads pass DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentDynamicCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmptyLayout;

  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RecyclerView nrvDynamic;

  /**
   * The subclass passes the already-located views. llRootLayout is the root view itself, so it and
   * getRoot refer to the same view.
   */
  public FragmentDynamicCommentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flEmptyLayout, LinearLayout llRootLayout,
      RecyclerView nrvDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmptyLayout = flEmptyLayout;
    this.llRootLayout = llRootLayout;
    this.nrvDynamic = nrvDynamic;
  }

  @NonNull
  public static FragmentDynamicCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicCommentBinding>inflateInternal(inflater, R.layout.fragment_dynamic_comment, null, false, component);
  }

  public static FragmentDynamicCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dynamic_comment.
    return (FragmentDynamicCommentBinding)bind(component, view, R.layout.fragment_dynamic_comment);
  }
}
