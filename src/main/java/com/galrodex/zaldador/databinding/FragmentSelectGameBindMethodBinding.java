/*
 * Declares the typed holder for the layout where a game's bind method is chosen. It holds a title
 * layout, two recycler views, a shapeable image view and the binding of an included title bar.
 * Every static inflate and bind overload sends R.layout.fragment_select_game_bind_method to the
 * data binding library. The library builds the concrete subclass, which fills these final fields
 * through the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentSelectGameBindMethodBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llOtherTitle;

  @NonNull
  public final RecyclerView rvBindMethod;

  @NonNull
  public final RecyclerView rvBindMethodRecommend;

  @NonNull
  public final ShapeableImageView sivGame;

  /**
   * A binding rather than a view, because the title bar comes from an included layout; its views
   * are reached through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * The subclass passes the views it found in the inflated tree. _localFieldCount sets how many
   * observed fields the base class tracks.
   */
  public FragmentSelectGameBindMethodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llOtherTitle, RecyclerView rvBindMethod,
      RecyclerView rvBindMethodRecommend, ShapeableImageView sivGame, TitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llOtherTitle = llOtherTitle;
    this.rvBindMethod = rvBindMethod;
    this.rvBindMethodRecommend = rvBindMethodRecommend;
    this.sivGame = sivGame;
    this.titleBar = titleBar;
  }

  @NonNull
  public static FragmentSelectGameBindMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectGameBindMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameBindMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and maps in one step. attachToRoot true adds the tree to root, while false uses
    // root only for layout parameters.
    return ViewDataBinding.<FragmentSelectGameBindMethodBinding>inflateInternal(inflater, R.layout.fragment_select_game_bind_method, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameBindMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSelectGameBindMethodBinding>inflateInternal(inflater, R.layout.fragment_select_game_bind_method, null, false, component);
  }

  public static FragmentSelectGameBindMethodBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGameBindMethodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds for a view whose layout is this one.
    return (FragmentSelectGameBindMethodBinding)bind(component, view, R.layout.fragment_select_game_bind_method);
  }
}
