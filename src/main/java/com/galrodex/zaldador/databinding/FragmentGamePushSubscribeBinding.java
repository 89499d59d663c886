/*
 * Declares typed handles for the game push-subscription screen: title bar back button and name, a
 * status-bar spacer, a role card with avatar, name and area, bind and unbind controls, a
 * notification-permission row, a start-game image and a settings list. It also offers static ways
 * to build the binding. Every bind and inflate overload ends in a ViewDataBinding call keyed by
 * R.layout.fragment_game_push_subscribe, and overloads without a component use DataBindingUtil's
 * default one. A concrete subclass resolves the views and passes them to the constructor, which
 * only stores them.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentGamePushSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoleAvatar;

  /**
   * ImageFilterView comes from the ConstraintLayout utilities, not from android.widget.
   */
  @NonNull
  public final ImageFilterView ivArrowRight;

  @NonNull
  public final ImageView ivStartGame;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final LinearLayout llBindContainer;

  @NonNull
  public final LinearLayout llBindInfo;

  /**
   * Typed as a ConstraintLayout, so handle it as one whatever its prefix suggests.
   */
  @NonNull
  public final ConstraintLayout llNotifyPermission;

  /**
   * A RecyclerView shows no rows until a layout manager and adapter are set; neither is done here.
   */
  @NonNull
  public final RecyclerView rvSettingList;

  /**
   * Material ShapeableImageView, so corner shape is set through its shape appearance rather than
   * by clipping.
   */
  @NonNull
  public final ShapeableImageView sivRoleAvatar;

  @NonNull
  public final TextView tvClickToBind;

  @NonNull
  public final TextView tvNotifyPermission;

  @NonNull
  public final TextView tvPushPermission;

  @NonNull
  public final TextView tvRoleArea;

  /**
   * MediumTv, like tvTitleName, is the app's own text view type, not a plain TextView.
   */
  @NonNull
  public final MediumTv tvRoleName;

  @NonNull
  public final MediumTv tvTitleName;

  @NonNull
  public final TextView tvUnbindRole;

  /**
   * Typed only as View, so only generic View methods are available on it.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Parameters follow alphabetical field order and are all positional; several share TextView or
   * LinearLayout types, so swapping two in the subclass's super call would compile yet wire views
   * to the wrong fields.
   */
  public FragmentGamePushSubscribeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoleAvatar, ImageFilterView ivArrowRight,
      ImageView ivStartGame, ImageView ivTitleBack, LinearLayout llBindContainer,
      LinearLayout llBindInfo, ConstraintLayout llNotifyPermission, RecyclerView rvSettingList,
      ShapeableImageView sivRoleAvatar, TextView tvClickToBind, TextView tvNotifyPermission,
      TextView tvPushPermission, TextView tvRoleArea, MediumTv tvRoleName, MediumTv tvTitleName,
      TextView tvUnbindRole, View viewStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoleAvatar = clRoleAvatar;
    this.ivArrowRight = ivArrowRight;
    this.ivStartGame = ivStartGame;
    this.ivTitleBack = ivTitleBack;
    this.llBindContainer = llBindContainer;
    this.llBindInfo = llBindInfo;
    this.llNotifyPermission = llNotifyPermission;
    this.rvSettingList = rvSettingList;
    this.sivRoleAvatar = sivRoleAvatar;
    this.tvClickToBind = tvClickToBind;
    this.tvNotifyPermission = tvNotifyPermission;
    this.tvPushPermission = tvPushPermission;
    this.tvRoleArea = tvRoleArea;
    this.tvRoleName = tvRoleName;
    this.tvTitleName = tvTitleName;
    this.tvUnbindRole = tvUnbindRole;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Attaches to a view already inflated from this layout, with the default component.
   */
  public static FragmentGamePushSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGamePushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGamePushSubscribeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for views from
    // fragment_game_push_subscribe.
    return (FragmentGamePushSubscribeBinding)bind(component, view, R.layout.fragment_game_push_subscribe);
  }

  @NonNull
  @Deprecated
  public static FragmentGamePushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; otherwise root, if non-null, only
    // supplies layout params.
    return ViewDataBinding.<FragmentGamePushSubscribeBinding>inflateInternal(inflater, R.layout.fragment_game_push_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGamePushSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamePushSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned tree has no parent layout params, and the caller must
    // add getRoot() to a container.
    return ViewDataBinding.<FragmentGamePushSubscribeBinding>inflateInternal(inflater, R.layout.fragment_game_push_subscribe, null, false, component);
  }
}
