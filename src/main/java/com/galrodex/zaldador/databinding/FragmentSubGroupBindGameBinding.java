/*
 * Typed view holder for fragment_sub_group_bind_game, whose title bar is an included layout
 * exposed as its own TitleBarBinding rather than a plain view. The constructor stores the three
 * views and the nested binding. The static bind and inflate overloads all pass this layout
 * resource to ViewDataBinding, and the shorter ones supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentSubGroupBindGameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvGame;

  /**
   * Nested binding for the included title_bar layout; the title bar's views are reached through
   * it. The subclass forwards invalidation, lifecycle and execution to it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MediumTv tvGameTitle;

  /**
   * _localFieldCount counts observable objects tracked by the subclass;
   * FragmentSubGroupBindGameBindingImpl passes 1, for the included title binding.
   */
  public FragmentSubGroupBindGameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGame, TitleBarBinding titleLayout, TextView tvComplete,
      MediumTv tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGame = rvGame;
    this.titleLayout = titleLayout;
    this.tvComplete = tvComplete;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * Wraps a View already inflated from fragment_sub_group_bind_game using the default component.
   */
  public static FragmentSubGroupBindGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubGroupBindGameBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSubGroupBindGameBinding)bind(component, view, R.layout.fragment_sub_group_bind_game);
  }

  @NonNull
  public static FragmentSubGroupBindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the new root view is not added
    // to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupBindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSubGroupBindGameBinding)inflateInternal(inflater, R.layout.fragment_sub_group_bind_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubGroupBindGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupBindGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root is detached and gets no
    // parent layout params.
    return (FragmentSubGroupBindGameBinding)inflateInternal(inflater, R.layout.fragment_sub_group_bind_game, null, false, component);
  }
}
