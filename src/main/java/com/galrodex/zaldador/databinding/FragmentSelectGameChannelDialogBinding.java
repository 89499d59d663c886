/*
 * Gives typed access to the game channel dialog layout, which exposes a RecyclerView, a
 * ShapeableImageView and a TextView. Callers either inflate a new tree or attach to an existing
 * one with bind. Every overload ends in inflateInternal or the base bind with this layout's id.
 * The overloads without a component supply DataBindingUtil's default component.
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
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for fragment_select_game_channel_dialog.
 */
public abstract class FragmentSelectGameChannelDialogBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and non-null for the life of the binding. The same holds for
   * the image and text fields below.
   */
  @NonNull
  public final RecyclerView rvGameChannel;

  @NonNull
  public final ShapeableImageView sivCircle;

  @NonNull
  public final TextView tvCircleName;

  /**
   * The views arrive in the order list, image, text, and each is stored in the matching field.
   */
  public FragmentSelectGameChannelDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGameChannel,
      ShapeableImageView sivCircle,
      TextView tvCircleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGameChannel = rvGameChannel;
    this.sivCircle = sivCircle;
    this.tvCircleName = tvCircleName;
  }

  @NonNull
  public static FragmentSelectGameChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A null root with attachToRoot false returns an
    // unparented tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which tree is built. root and attachToRoot decide whether the inflated
    // root is added to a parent.
    return ViewDataBinding.<FragmentSelectGameChannelDialogBinding>inflateInternal(inflater, R.layout.fragment_select_game_channel_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGameChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGameChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentSelectGameChannelDialogBinding>inflateInternal(inflater, R.layout.fragment_select_game_channel_dialog, null, false, component);
  }

  public static FragmentSelectGameChannelDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectGameChannelDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails unless view was inflated from fragment_select_game_channel_dialog, because the lookup
    // is keyed to that layout id.
    return (FragmentSelectGameChannelDialogBinding)bind(component, view, R.layout.fragment_select_game_channel_dialog);
  }
}
