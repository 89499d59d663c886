/*
 * Holds typed references to three views of the fragment_left_list layout, ivAddCircle,
 * privateMsgEntrance and rvCircle, and offers static factories to inflate or bind that layout. It
 * declares no bindable variables. The overloads without a component pass DataBindingUtil's default
 * component to the component-taking forms, which call inflateInternal or the inherited bind with
 * the layout id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.leftPanel.PrivateMsgEntrance;
import com.galrodex.zaldador.widget.nested.NestedRecyclerView;

/**
 * Abstract because the binding bookkeeping lives in a subclass; every field is final and set once
 * in the constructor.
 */
public abstract class FragmentLeftListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAddCircle;

  @NonNull
  public final PrivateMsgEntrance privateMsgEntrance;

  @NonNull
  public final NestedRecyclerView rvCircle;

  /**
   * Views arrive already cast, in the order ivAddCircle, privateMsgEntrance, rvCircle, and are
   * stored unchanged.
   */
  public FragmentLeftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAddCircle, PrivateMsgEntrance privateMsgEntrance,
      NestedRecyclerView rvCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCircle = ivAddCircle;
    this.privateMsgEntrance = privateMsgEntrance;
    this.rvCircle = rvCircle;
  }

  @NonNull
  public static FragmentLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentLeftListBinding>inflateInternal(inflater, R.layout.fragment_left_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLeftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentLeftListBinding>inflateInternal(inflater, R.layout.fragment_left_list, null, false, component);
  }

  public static FragmentLeftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeftListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_left_list, since the inherited bind is given that layout id
    // and its result is cast to this type.
    return (FragmentLeftListBinding)bind(component, view, R.layout.fragment_left_list);
  }
}
