/*
 * Exposes the views of the fragment_tab_message layout as final fields, plus a bindable click
 * handler typed as TabMessageFragment.ClickHandler. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed to R.layout.fragment_tab_message, and those without a component use
 * DataBindingUtil.getDefaultComponent(). FragmentTabMessageBindingImpl locates the four views for
 * the constructor and implements setClickHandler, whose stored value getClickHandler returns.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.TabMessageFragment;

public abstract class FragmentTabMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMessage;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout rllvLayout;

  @NonNull
  public final View viewStatus;

  /**
   * Null until setClickHandler or setVariable with id 1 stores a handler.
   */
  @Bindable
  public TabMessageFragment.ClickHandler mClickHandler;

  /**
   * Only stores the views it is given; the caller must pass them in the declared order because
   * nothing here checks which view is which.
   */
  public FragmentTabMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flMessage, ImageView ivContact, LinearLayout rllvLayout, View viewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMessage = flMessage;
    this.ivContact = ivContact;
    this.rllvLayout = rllvLayout;
    this.viewStatus = viewStatus;
  }

  /**
   * FragmentTabMessageBindingImpl implements this as a plain assignment to mClickHandler.
   */
  public abstract void setClickHandler(@Nullable TabMessageFragment.ClickHandler clickHandler);

  @Nullable
  public TabMessageFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and continues in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_tab_message under root, attaching only when attachToRoot is true,
    // and returns the binding for the new tree.
    return ViewDataBinding.<FragmentTabMessageBinding>inflateInternal(inflater, R.layout.fragment_tab_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree unattached; the caller adds the root itself.
    return ViewDataBinding.<FragmentTabMessageBinding>inflateInternal(inflater, R.layout.fragment_tab_message, null, false, component);
  }

  public static FragmentTabMessageBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must belong to fragment_tab_message, since that layout id drives the lookup and the
    // result is cast to this type.
    return (FragmentTabMessageBinding)bind(component, view, R.layout.fragment_tab_message);
  }
}
