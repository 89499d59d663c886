/*
 * Declares the typed view holder for the fragment_service_more layout. It holds public final
 * references to the circle avatar, name and intro text, the invite-friend area, the settings and
 * management entries, the nickname and notification rows, and a plain View. The layout has no
 * binding variables, so the class only stores the views handed in by its subclass constructor. Its
 * static inflate and bind entry points pass the layout id to ViewDataBinding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentServiceMoreBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flInviteFriendLayout;

  @NonNull
  public final ImageView ivInviteFriendIcon;

  @NonNull
  public final ImageView ivServiceMoreSettting;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMyServerNickname;

  @NonNull
  public final ShapeableImageView sevCircleAvatar;

  @NonNull
  public final TextView tvCircleIntro;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvCircleNickname;

  @NonNull
  public final TextView tvCircleSetting;

  @NonNull
  public final MediumTv tvInviteTitle;

  @NonNull
  public final TextView tvMessageNotify;

  @NonNull
  public final TextView tvRobot;

  /**
   * Plain View located by the id view in the layout.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views the subclass located. The parameter order is alphabetical by field name,
   * which differs from the index order the subclass uses, so every argument is picked by its own
   * index.
   */
  public FragmentServiceMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flInviteFriendLayout, ImageView ivInviteFriendIcon, ImageView ivServiceMoreSettting,
      LinearLayout llManager, LinearLayout llMyServerNickname, ShapeableImageView sevCircleAvatar,
      TextView tvCircleIntro, TextView tvCircleName, TextView tvCircleNickname,
      TextView tvCircleSetting, MediumTv tvInviteTitle, TextView tvMessageNotify, TextView tvRobot,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flInviteFriendLayout = flInviteFriendLayout;
    this.ivInviteFriendIcon = ivInviteFriendIcon;
    this.ivServiceMoreSettting = ivServiceMoreSettting;
    this.llManager = llManager;
    this.llMyServerNickname = llMyServerNickname;
    this.sevCircleAvatar = sevCircleAvatar;
    this.tvCircleIntro = tvCircleIntro;
    this.tvCircleName = tvCircleName;
    this.tvCircleNickname = tvCircleNickname;
    this.tvCircleSetting = tvCircleSetting;
    this.tvInviteTitle = tvInviteTitle;
    this.tvMessageNotify = tvMessageNotify;
    this.tvRobot = tvRobot;
    this.view = view;
  }

  /**
   * Inflates with the default binding component. attachToRoot decides whether the new hierarchy is
   * added to root.
   */
  @NonNull
  public static FragmentServiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the caller to attach the returned root view.
   */
  @NonNull
  public static FragmentServiceMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overloads that take an explicit component go straight to ViewDataBinding.inflateInternal
   * with the fragment_service_more layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentServiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceMoreBinding>inflateInternal(inflater, R.layout.fragment_service_more, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServiceMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentServiceMoreBinding>inflateInternal(inflater, R.layout.fragment_service_more, null, false, component);
  }

  /**
   * Binds an already inflated view, which must be the root of a fragment_service_more hierarchy.
   */
  public static FragmentServiceMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentServiceMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentServiceMoreBinding)bind(component, view, R.layout.fragment_service_more);
  }
}
