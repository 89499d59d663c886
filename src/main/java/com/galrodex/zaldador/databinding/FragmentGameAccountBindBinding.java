/*
 * Declares the two typed handles of the game-account bind layout, a close icon and a bind text,
 * plus the static bind and inflate entry points. Each overload reaches ViewDataBinding with
 * R.layout.fragment_game_account_bind, using DataBindingUtil's default component when none is
 * given. The concrete subclass resolves the views.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentGameAccountBindBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtBind;

  /**
   * Views arrive already found and are stored in final fields; the subclass must pass them in this
   * order.
   */
  public FragmentGameAccountBindBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, TextView txtBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.txtBind = txtBind;
  }

  /**
   * Attaches to an inflated view with the default component.
   */
  public static FragmentGameAccountBindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGameAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGameAccountBindBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_game_account_bind.
    return (FragmentGameAccountBindBinding)bind(component, view, R.layout.fragment_game_account_bind);
  }

  @NonNull
  @Deprecated
  public static FragmentGameAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<FragmentGameAccountBindBinding>inflateInternal(inflater, R.layout.fragment_game_account_bind, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameAccountBindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameAccountBindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the caller attaches getRoot().
    return ViewDataBinding.<FragmentGameAccountBindBinding>inflateInternal(inflater, R.layout.fragment_game_account_bind, null, false, component);
  }
}
