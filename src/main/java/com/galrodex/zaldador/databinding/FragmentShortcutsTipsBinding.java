/*
 * Gives typed access to two views of the fragment_shortcuts_tips layout: the txtKnow TextView and
 * a plain View named viewHandle. Bindings are obtained only through the static inflate and bind
 * overloads, which all pass R.layout.fragment_shortcuts_tips to ViewDataBinding so the matching
 * subclass is built. Both fields are final and set in the constructor, and no variables are
 * exposed.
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

import com.galrodex.zaldador.R;

public abstract class FragmentShortcutsTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtKnow;

  @NonNull
  public final View viewHandle;

  public FragmentShortcutsTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtKnow, View viewHandle) {
    // _localFieldCount counts watched observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtKnow = txtKnow;
    this.viewHandle = viewHandle;
  }

  @NonNull
  public static FragmentShortcutsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShortcutsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the overload below, so the root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShortcutsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, attachToRoot has to be false.
    return ViewDataBinding.<FragmentShortcutsTipsBinding>inflateInternal(inflater, R.layout.fragment_shortcuts_tips, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentShortcutsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, and a non-null root supplies layout
    // params.
    return ViewDataBinding.<FragmentShortcutsTipsBinding>inflateInternal(inflater, R.layout.fragment_shortcuts_tips, root, attachToRoot, component);
  }

  public static FragmentShortcutsTipsBinding bind(@NonNull View view) {
    // The view must come from fragment_shortcuts_tips, because that id selects the binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentShortcutsTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShortcutsTipsBinding)bind(component, view, R.layout.fragment_shortcuts_tips);
  }
}
