/*
 * Declares the typed handle for the sub-group manager screen's layout. It exposes the manager list
 * container, the included title bar and the add-manager text as final fields, and holds a bindable
 * click handler. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.fragment_sub_group_manager. The concrete subclass supplies setClickHandler and all
 * rebinding logic.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.subgroup.SubGroupManagerFragment;

public abstract class FragmentSubGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llManagerList;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvAddManager;

  /**
   * The subclass reads this only at the moment a view is clicked, so a new handler applies to the
   * next click without any rebind. While it is null, clicks do nothing.
   */
  @Bindable
  protected SubGroupManagerFragment.ClickHandler mClickHandler;

  /**
   * The subclass passes in views it has already located in the layout. _localFieldCount is the
   * number of observed local fields; the subclass passes 1, for the title bar.
   */
  public FragmentSubGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llManagerList, TitleBarBinding titleLayout, TextView tvAddManager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llManagerList = llManagerList;
    this.titleLayout = titleLayout;
    this.tvAddManager = tvAddManager;
  }

  public abstract void setClickHandler(@Nullable SubGroupManagerFragment.ClickHandler clickHandler);

  @Nullable
  public SubGroupManagerFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * parameters, so the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentSubGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentSubGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_sub_group_manager, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSubGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSubGroupManagerBinding>inflateInternal(inflater, R.layout.fragment_sub_group_manager, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_sub_group_manager instead of inflating a
   * new one.
   */
  public static FragmentSubGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSubGroupManagerBinding)bind(component, view, R.layout.fragment_sub_group_manager);
  }
}
