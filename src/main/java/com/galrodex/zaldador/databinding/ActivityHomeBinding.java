/*
 * Exposes the activity_home layout as a typed binding with one public view field, the fragment
 * container myNavHostFragment. Callers get an instance in one of two ways: the inflate overloads
 * create the tree from R.layout.activity_home, and the bind overloads wrap a tree that already
 * exists. The concrete subclass does the view lookup and the rebind cycle. Every overload without
 * an explicit component falls back to DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.galrodex.zaldador.R;

/**
 * Binding for activity_home.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  /**
   * Fragment container taken from the inflated layout. It is assigned once in the constructor and,
   * being final, never replaced.
   */
  @NonNull
  public final FragmentContainerView myNavHostFragment;

  public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView myNavHostFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myNavHostFragment = myNavHostFragment;
  }

  /**
   * Passes the default component on to the four-argument overload, which inflates
   * R.layout.activity_home under the given parent and attaches only when attachToRoot is true.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_home, using the default component.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
