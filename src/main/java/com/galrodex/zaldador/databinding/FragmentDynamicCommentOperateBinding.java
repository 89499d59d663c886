/*
 * Gives typed access to three views of the layout fragment_dynamic_comment_operate: an operation
 * list, a report text and a plain View. It declares no bindable variables. A concrete subclass
 * locates the views and keeps the binding state. Callers get an instance from an inflate overload
 * or from bind on an existing view. The shorter overloads pass DataBindingUtil's default
 * component, and every path uses this layout id.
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

public abstract class FragmentDynamicCommentOperateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOperateList;

  @NonNull
  public final TextView txtReport;

  @NonNull
  public final View view;

  /**
   * The subclass locates the views and passes them in. The root layout has no public field here;
   * it is reached through getRoot.
   */
  public FragmentDynamicCommentOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOperateList, TextView txtReport, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOperateList = llOperateList;
    this.txtReport = txtReport;
    this.view = view;
  }

  @NonNull
  public static FragmentDynamicCommentOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; component may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dynamic_comment_operate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicCommentOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentDynamicCommentOperateBinding>inflateInternal(inflater, R.layout.fragment_dynamic_comment_operate, null, false, component);
  }

  public static FragmentDynamicCommentOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicCommentOperateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dynamic_comment_operate.
    return (FragmentDynamicCommentOperateBinding)bind(component, view, R.layout.fragment_dynamic_comment_operate);
  }
}
