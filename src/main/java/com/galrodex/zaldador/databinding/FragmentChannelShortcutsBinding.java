/*
 * Base binding for the fragment_channel_shortcuts layout. It holds seven view references in final
 * fields that the constructor fills once. Its static factories either inflate the layout or wrap
 * an existing view. Each overload without a component passes DataBindingUtil's default component
 * to its deprecated counterpart, which calls inflateInternal or bind with
 * R.layout.fragment_channel_shortcuts. The concrete subclass supplies the views.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentChannelShortcutsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rlvAllInstructions;

  @NonNull
  public final RecyclerView rlvCurrentInstructions;

  @NonNull
  public final RecyclerView rlvRobots;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView txtNoShortcuts;

  @NonNull
  public final ImageView txtTips;

  /**
   * Only stores the references it receives. _localFieldCount goes to ViewDataBinding as the number
   * of observed fields; the subclass passes 0.
   */
  public FragmentChannelShortcutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivTitleBack, RecyclerView rlvAllInstructions,
      RecyclerView rlvCurrentInstructions, RecyclerView rlvRobots, TextView tvTitleName,
      TextView txtNoShortcuts, ImageView txtTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rlvAllInstructions = rlvAllInstructions;
    this.rlvCurrentInstructions = rlvCurrentInstructions;
    this.rlvRobots = rlvRobots;
    this.tvTitleName = tvTitleName;
    this.txtNoShortcuts = txtNoShortcuts;
    this.txtTips = txtTips;
  }

  @NonNull
  public static FragmentChannelShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view; the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentChannelShortcutsBinding>inflateInternal(inflater, R.layout.fragment_channel_shortcuts, null, false, component);
  }

  @NonNull
  public static FragmentChannelShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root before the
    // binding is returned.
    return ViewDataBinding.<FragmentChannelShortcutsBinding>inflateInternal(inflater, R.layout.fragment_channel_shortcuts, root, attachToRoot, component);
  }

  public static FragmentChannelShortcutsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelShortcutsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the view against the layout id and casts the result to this type.
    return (FragmentChannelShortcutsBinding)bind(component, view, R.layout.fragment_channel_shortcuts);
  }
}
