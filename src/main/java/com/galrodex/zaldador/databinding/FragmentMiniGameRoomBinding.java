/*
 * Holds final references to an ImageView, a RecyclerView and a MediumTv from
 * R.layout.fragment_mini_game_room, and exposes static inflate and bind entry points that hand
 * that layout id to ViewDataBinding. The abstract constructor only stores the views that
 * FragmentMiniGameRoomBindingImpl supplies after mapping the tree, and overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentMiniGameRoomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvRooms;

  @NonNull
  public final MediumTv txtTitle;

  /**
   * The argument order (ivBack, rvRooms, txtTitle) differs from their slots 1, 3 and 2 in the
   * mapped array, so the subclass casts each slot explicitly.
   */
  public FragmentMiniGameRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvRooms, MediumTv txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvRooms = rvRooms;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static FragmentMiniGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMiniGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniGameRoomBinding>inflateInternal(inflater, R.layout.fragment_mini_game_room, root, attachToRoot, component);
  }

  /**
   * With no parent and no attaching, the root's layout_ attributes have nothing to be resolved
   * against.
   */
  @Deprecated
  @NonNull
  public static FragmentMiniGameRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMiniGameRoomBinding>inflateInternal(inflater, R.layout.fragment_mini_game_room, null, false, component);
  }

  @NonNull
  public static FragmentMiniGameRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a fragment_mini_game_room layout so that the cast in the overload
   * below holds.
   */
  public static FragmentMiniGameRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMiniGameRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMiniGameRoomBinding)bind(component, view, R.layout.fragment_mini_game_room);
  }
}
