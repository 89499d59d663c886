/*
 * Gives typed access to the display-duration layout's RecyclerView, its cancel TextView and a
 * plain divider View, all final and set once in the constructor. The bind and inflate overloads
 * all resolve through ViewDataBinding with R.layout.fragment_display_duration. The overloads
 * without a component parameter substitute DataBindingUtil's default component.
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

public abstract class FragmentDisplayDurationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvDurationTime;

  @NonNull
  public final TextView txtCancel;

  /**
   * Typed as a plain View, so only base View methods apply without a cast.
   */
  @NonNull
  public final View viewDivToday;

  /**
   * The implementation passes 0 for _localFieldCount, since this layout observes nothing.
   */
  public FragmentDisplayDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvDurationTime, TextView txtCancel, View viewDivToday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDurationTime = rlvDurationTime;
    this.txtCancel = txtCancel;
    this.viewDivToday = viewDivToday;
  }

  /**
   * Binds an already-inflated view using the default component.
   */
  public static FragmentDisplayDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayDurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's root came from fragment_display_duration.
    return (FragmentDisplayDurationBinding)bind(component, view, R.layout.fragment_display_duration);
  }

  @NonNull
  public static FragmentDisplayDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDisplayDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only supplies layout params and the root is returned
    // unattached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDisplayDurationBinding>inflateInternal(inflater, R.layout.fragment_display_duration, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root has no layout params from a container.
    return ViewDataBinding.<FragmentDisplayDurationBinding>inflateInternal(inflater, R.layout.fragment_display_duration, null, false, component);
  }
}
