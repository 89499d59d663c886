/*
 * Exposes the views of fragment_no_chat_default (a back icon, a title bar container, a title
 * TextView and a content layout) along with the bindable click handler used by the back icon.
 * setClickHandler is left to the subclass, which stores the handler in mClickHandler;
 * getClickHandler returns it, or null if none was set. Each static bind and inflate overload
 * without a component forwards DataBindingUtil.getDefaultComponent() to a deprecated twin. That
 * twin calls ViewDataBinding with R.layout.fragment_no_chat_default and casts to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.centerPanel.NoChatDefaultFragment;

public abstract class FragmentNoChatDefaultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final RelativeLayout llTitleBar;

  /**
   * Marked bindable so a new value can be announced with notifyPropertyChanged; the subclass reads
   * it when the back icon is clicked.
   */
  @Bindable
  protected NoChatDefaultFragment.ClickHandler mClickHandler;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Views come in already located in the inflated tree; the subclass reserves no observable slots.
   */
  public FragmentNoChatDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitleBack, LinearLayout llContentLayout,
      RelativeLayout llTitleBar, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.llContentLayout = llContentLayout;
    this.llTitleBar = llTitleBar;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The subclass stores the handler, marks it dirty and schedules a rebind.
   */
  public abstract void setClickHandler(@Nullable NoChatDefaultFragment.ClickHandler clickHandler);

  @Nullable
  public NoChatDefaultFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public static FragmentNoChatDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentNoChatDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of a fragment_no_chat_default inflation.
    return (FragmentNoChatDefaultBinding)bind(component, view, R.layout.fragment_no_chat_default);
  }

  @NonNull
  public static FragmentNoChatDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoChatDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given and attachToRoot is false, root only supplies layout parameters.
    return (FragmentNoChatDefaultBinding)inflateInternal(inflater, R.layout.fragment_no_chat_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNoChatDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentNoChatDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached tree that the caller must add to a container.
    return (FragmentNoChatDefaultBinding)inflateInternal(inflater, R.layout.fragment_no_chat_default, null, false, component);
  }
}
