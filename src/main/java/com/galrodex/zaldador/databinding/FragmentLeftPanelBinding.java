/*
 * Declares typed, non-null handles to the four views of the left panel layout, along with the
 * static entry points that create or attach a binding for R.layout.fragment_left_panel. The
 * non-deprecated bind and inflate overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads. Those call ViewDataBinding.bind or inflateInternal with the
 * layout id and cast the result to this type. A concrete subclass resolves the view references and
 * passes them through the constructor, which stores each once.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.lib_multistatepage.MultiStateContainer;

public abstract class FragmentLeftPanelBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final MultiStateContainer mscServerHome;

  /**
   * _localFieldCount is handed to ViewDataBinding to size its observable-field tracking, and the
   * view arguments must already be resolved from the inflated tree.
   */
  public FragmentLeftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, FrameLayout listContainer, LinearLayout llContent,
      MultiStateContainer mscServerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.listContainer = listContainer;
    this.llContent = llContent;
    this.mscServerHome = mscServerHome;
  }

  public static FragmentLeftPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLeftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLeftPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view tree came from fragment_left_panel.
    return (FragmentLeftPanelBinding)bind(component, view, R.layout.fragment_left_panel);
  }

  @Deprecated
  @NonNull
  public static FragmentLeftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLeftPanelBinding)inflateInternal(inflater, R.layout.fragment_left_panel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLeftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLeftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached anywhere, and
    // no parent layout parameters are applied to it.
    return (FragmentLeftPanelBinding)inflateInternal(inflater, R.layout.fragment_left_panel, null, false, component);
  }
}
