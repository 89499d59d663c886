/*
 * Gives typed access to the select game layout. It exposes a RecyclerView and the binding of an
 * included title bar. Callers either inflate a new tree or bind an existing one. Overloads without
 * a component take the default one from DataBindingUtil and forward to the deprecated overloads,
 * which call the base inflate or bind methods with this layout's id.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_select_game.
 */
public abstract class FragmentSelectGameBinding extends ViewDataBinding {
  /**
   * Set once from the subclass's mapped slot 2 and never null after construction.
   */
  @NonNull
  public final RecyclerView rlvGame;

  /**
   * The nested binding of the included title_bar layout. The title bar's own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * The subclass passes 1 for the local field count, which leaves one observer slot for the title
   * bar binding.
   */
  public FragmentSelectGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvGame,
      TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvGame = rlvGame;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectGameBinding>inflateInternal(inflater, R.layout.fragment_select_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root still has to be attached by the caller.
    return ViewDataBinding.<FragmentSelectGameBinding>inflateInternal(inflater, R.layout.fragment_select_game, null, false, component);
  }

  public static FragmentSelectGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_select_game.
    return (FragmentSelectGameBinding)bind(component, view, R.layout.fragment_select_game);
  }
}
