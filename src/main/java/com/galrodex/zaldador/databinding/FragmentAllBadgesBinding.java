/*
 * Abstract binding for the all-badges layout. It exposes a close icon, a badge list and a title
 * text. Its static factories inflate or bind R.layout.fragment_all_badges and fill in
 * DataBindingUtil's default component when the caller omits one. No bindable variables are
 * declared, so the fields are the only way to reach the views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentAllBadgesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvBadges;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives the close icon, list and title already cast by the generated subclass and stores them
   * in that order.
   */
  public FragmentAllBadgesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvBadges, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvBadges = rvBadges;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentAllBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAllBadgesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so inflation is detached with attachToRoot fixed at false.
    return (FragmentAllBadgesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_badges, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAllBadgesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentAllBadgesBinding)ViewDataBinding.<FragmentAllBadgesBinding>inflateInternal(inflater, R.layout.fragment_all_badges, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from fragment_all_badges, using the default component.
   */
  public static FragmentAllBadgesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllBadgesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Delegates to the library's protected bind with this layout id and casts the result to this
    // type.
    return (FragmentAllBadgesBinding)bind(bindingComponent, view, R.layout.fragment_all_badges);
  }
}
