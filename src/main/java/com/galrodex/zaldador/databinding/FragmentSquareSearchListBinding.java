/*
 * Declares the typed view holder for the square search list layout, exposing its single
 * RecyclerView field. Every inflate overload ends in inflateInternal with the layout id, filling
 * in the default data binding component when none is given. bind attaches to an already inflated
 * view in the same way.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public abstract class FragmentSquareSearchListBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rlvContent;

  /**
   * The view is supplied by the generated subclass after mapBindings locates it; _localFieldCount
   * tells the base class how many observables to track.
   */
  public FragmentSquareSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerticalRecyclerView rlvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvContent = rlvContent;
  }

  @NonNull
  public static FragmentSquareSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSquareSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSquareSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSquareSearchListBinding>inflateInternal(inflater, R.layout.fragment_square_search_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSquareSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSquareSearchListBinding>inflateInternal(inflater, R.layout.fragment_square_search_list, null, false, component);
  }

  public static FragmentSquareSearchListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSquareSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSquareSearchListBinding)bind(component, view, R.layout.fragment_square_search_list);
  }
}
