/*
 * Abstract binding for fragment_manhua_drama_theater that exposes a RecyclerView and a
 * SmartRefreshLayout as final fields and offers static factories. Every inflate overload ends in
 * inflateInternal with this layout's id, and bind wraps a tree already inflated from it. Overloads
 * without a component pass the library's default one.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_manhua_drama_theater.
 */
public abstract class FragmentManhuaDramaTheaterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvDynamic;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Stores the two views a subclass located, in argument order rlvDynamic then srl.
   */
  public FragmentManhuaDramaTheaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvDynamic,
      SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDynamic = rlvDynamic;
    this.srl = srl;
  }

  @NonNull
  public static FragmentManhuaDramaTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManhuaDramaTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentManhuaDramaTheaterBinding>inflateInternal(inflater, R.layout.fragment_manhua_drama_theater, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManhuaDramaTheaterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManhuaDramaTheaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no container layout parameters.
    return ViewDataBinding.<FragmentManhuaDramaTheaterBinding>inflateInternal(inflater, R.layout.fragment_manhua_drama_theater, null, false, component);
  }

  public static FragmentManhuaDramaTheaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManhuaDramaTheaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the library builds this class for the layout id.
    return (FragmentManhuaDramaTheaterBinding)bind(component, view, R.layout.fragment_manhua_drama_theater);
  }
}
