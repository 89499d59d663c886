/*
 * Declares the typed holder for the circle filter selection layout. It keeps a recycler view, a
 * cancel text view and a plain view stored in the field named view. Every inflate and bind
 * overload passes R.layout.fragment_select_collect_circle_filter to the data binding library and
 * returns the binding it builds.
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

public abstract class FragmentSelectCollectCircleFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvGame;

  @NonNull
  public final TextView txtCancel;

  /**
   * Typed as a bare View, so callers must cast it to use any subclass behaviour.
   */
  @NonNull
  public final View view;

  /**
   * Receives views already found by the subclass, which passes a _localFieldCount of 0.
   */
  public FragmentSelectCollectCircleFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvGame, TextView txtCancel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvGame = rlvGame;
    this.txtCancel = txtCancel;
    this.view = view;
  }

  @NonNull
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached, with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the tree is also
    // added to it.
    return ViewDataBinding.<FragmentSelectCollectCircleFilterBinding>inflateInternal(inflater, R.layout.fragment_select_collect_circle_filter, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSelectCollectCircleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectCollectCircleFilterBinding>inflateInternal(inflater, R.layout.fragment_select_collect_circle_filter, null, false, component);
  }

  public static FragmentSelectCollectCircleFilterBinding bind(@NonNull View view) {
    // Static, so its view parameter has nothing to do with the field of the same name.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectCollectCircleFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout.
    return (FragmentSelectCollectCircleFilterBinding)bind(component, view, R.layout.fragment_select_collect_circle_filter);
  }
}
