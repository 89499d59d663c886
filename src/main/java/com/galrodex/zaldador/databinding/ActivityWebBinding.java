/*
 * Holds final references to the close ImageView and the FragmentContainerView of the activity_web
 * layout, and offers static factories that produce them. Each inflate overload ends in
 * inflateInternal with R.layout.activity_web. bind instead wraps a view tree that is already
 * inflated. In both cases ActivityWebBindingImpl is the subclass that finds the views and passes
 * them into these fields.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galrodex.zaldador.R;

/**
 * Binding for activity_web.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final FragmentContainerView webFragmentNavContainer;

  /**
   * Subclasses pass in the views they found in the tree. Because the fields are final, each is set
   * once here and keeps pointing at the same view for the life of the binding.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close,
      FragmentContainerView webFragmentNavContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.webFragmentNavContainer = webFragmentNavContainer;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component held by DataBindingUtil, so callers never have to pass one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false return the new root unattached, so the caller decides
    // where to add it. With no parent, the root's own layout_ attributes are not turned into
    // layout params.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the shared bind helper returns the base ViewDataBinding type.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
