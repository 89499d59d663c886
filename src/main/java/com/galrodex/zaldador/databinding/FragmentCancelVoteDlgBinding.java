/*
 * Declares the two text view fields of the fragment_cancel_vote_dlg layout and static factories
 * that inflate the layout or bind an existing view. Each non-deprecated overload supplies
 * DataBindingUtil's default component and delegates to a deprecated overload that takes it
 * explicitly. Every path ends in a ViewDataBinding call keyed by the layout id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_cancel_vote_dlg.
 */
public abstract class FragmentCancelVoteDlgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelVote;

  /**
   * The superclass keeps the binding component and root. The two text views come in already cast
   * by the concrete subclass.
   */
  public FragmentCancelVoteDlgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCancel,
      TextView tvCancelVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvCancelVote = tvCancelVote;
  }

  @NonNull
  public static FragmentCancelVoteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelVoteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view; it becomes the view's parent only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentCancelVoteDlgBinding>inflateInternal(inflater, R.layout.fragment_cancel_vote_dlg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCancelVoteDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCancelVoteDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the returned root view detached, so the caller
    // must add it to a container.
    return ViewDataBinding.<FragmentCancelVoteDlgBinding>inflateInternal(inflater, R.layout.fragment_cancel_vote_dlg, null, false, component);
  }

  public static FragmentCancelVoteDlgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCancelVoteDlgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout-id lookup yields this layout's binding, so the view must
    // come from fragment_cancel_vote_dlg.
    return (FragmentCancelVoteDlgBinding)bind(component, view, R.layout.fragment_cancel_vote_dlg);
  }
}
