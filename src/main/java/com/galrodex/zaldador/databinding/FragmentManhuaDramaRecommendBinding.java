/*
 * Abstract binding for fragment_manhua_drama_recommend that exposes its single FrameLayout and
 * offers static factories. Every inflate overload ends in inflateInternal with this layout's id,
 * and bind wraps a tree already inflated from it. Overloads without a component pass the library's
 * default one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_manhua_drama_recommend.
 */
public abstract class FragmentManhuaDramaRecommendBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecommendDrama;

  /**
   * Keeps the FrameLayout found by a subclass; the local field count goes to the base class
   * unchanged.
   */
  public FragmentManhuaDramaRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecommendDrama) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecommendDrama = flRecommendDrama;
  }

  @NonNull
  public static FragmentManhuaDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManhuaDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false it only borrows root's layout
    // parameters.
    return ViewDataBinding.<FragmentManhuaDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_manhua_drama_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentManhuaDramaRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null when none was installed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentManhuaDramaRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a detached tree; the caller must add the root view to a parent.
    return ViewDataBinding.<FragmentManhuaDramaRecommendBinding>inflateInternal(inflater, R.layout.fragment_manhua_drama_recommend, null, false, component);
  }

  public static FragmentManhuaDramaRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentManhuaDramaRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view tree that was inflated from fragment_manhua_drama_recommend.
    return (FragmentManhuaDramaRecommendBinding)bind(component, view, R.layout.fragment_manhua_drama_recommend);
  }
}
