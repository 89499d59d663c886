/*
 * Exposes three views of fragment_qa_comment as final fields: the root LinearLayout, a
 * RecyclerView and a FrameLayout. Static factories inflate that layout or wrap an existing view
 * from it. The inflate overloads converge on ViewDataBinding.inflateInternal with
 * R.layout.fragment_qa_comment, and the bind overloads converge on ViewDataBinding.bind with the
 * same id. The shorter versions supply the default component and, for inflate, a null parent with
 * no attach.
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

public abstract class FragmentQaCommentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEmptyLayout;

  /**
   * This is also the layout's root view, so it is the same object the binding reports as its root.
   */
  @NonNull
  public final LinearLayout llRootLayout;

  @NonNull
  public final RecyclerView nrvDynamic;

  /**
   * Receives the views once they have been found and assigns each one exactly once. The super call
   * has to come first, so the component, root and local field count reach ViewDataBinding before
   * the fields are set.
   */
  public FragmentQaCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEmptyLayout, LinearLayout llRootLayout, RecyclerView nrvDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmptyLayout = flEmptyLayout;
    this.llRootLayout = llRootLayout;
    this.nrvDynamic = nrvDynamic;
  }

  @NonNull
  public static FragmentQaCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the overload that uses no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentQaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in only the default component; parent and attachToParent reach the four-argument
    // overload unchanged.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentQaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentQaCommentBinding>inflateInternal(inflater, R.layout.fragment_qa_comment, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentQaCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToParent false, so the returned root is left unattached.
    return ViewDataBinding.<FragmentQaCommentBinding>inflateInternal(inflater, R.layout.fragment_qa_comment, null, false, component);
  }

  public static FragmentQaCommentBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from fragment_qa_comment rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQaCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result for this layout id is cast to this type before it is returned.
    return (FragmentQaCommentBinding)bind(component, view, R.layout.fragment_qa_comment);
  }
}
