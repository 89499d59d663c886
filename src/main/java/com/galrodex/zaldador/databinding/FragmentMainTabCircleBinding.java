/*
 * Exposes four views of the fragment_main_tab_circle layout, among them a MultiStateContainer and
 * a FrameLayout. It uses the same factory pattern as the other bindings: overloads without a
 * component fill in DataBindingUtil's default and forward to the deprecated overloads, which call
 * inflateInternal or bind.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;

public abstract class FragmentMainTabCircleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final FrameLayout flCircle;

  @NonNull
  public final AppCompatImageView ivLoading;

  @NonNull
  public final MultiStateContainer multiStateContainer;

  /**
   * Stores the four views as given once the base constructor has recorded the component, root and
   * local field count. A subclass must supply them in exactly this order.
   */
  public FragmentMainTabCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLoading, FrameLayout flCircle, AppCompatImageView ivLoading,
      MultiStateContainer multiStateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLoading = clLoading;
    this.flCircle = flCircle;
    this.ivLoading = ivLoading;
    this.multiStateContainer = multiStateContainer;
  }

  @NonNull
  public static FragmentMainTabCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached tree from
    // R.layout.fragment_main_tab_circle.
    return ViewDataBinding.<FragmentMainTabCircleBinding>inflateInternal(inflater, R.layout.fragment_main_tab_circle, null, false, component);
  }

  @NonNull
  public static FragmentMainTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root only
    // provides layout params.
    return ViewDataBinding.<FragmentMainTabCircleBinding>inflateInternal(inflater, R.layout.fragment_main_tab_circle, root, attachToRoot, component);
  }

  public static FragmentMainTabCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTabCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, and the cast narrows the base result to this layout's
    // binding type.
    return (FragmentMainTabCircleBinding)bind(component, view, R.layout.fragment_main_tab_circle);
  }
}
