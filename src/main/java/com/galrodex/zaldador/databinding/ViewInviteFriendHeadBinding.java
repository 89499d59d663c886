/*
 * Exposes a FrameLayout, an ImageView and a MediumTv text view of the view_invite_friend_head
 * layout. The layout's root is not one of these fields. Static factories inflate that layout or
 * bind to a root view that is already inflated, using DataBindingUtil's default component when the
 * caller gives none. Each path ends in inflateInternal or the superclass bind with
 * R.layout.view_invite_friend_head, and the resulting concrete binding passes the three views to
 * the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ViewInviteFriendHeadBinding extends ViewDataBinding {
  /**
   * A child of the layout root, not the root itself; the concrete binding fills it from slot 1.
   */
  @NonNull
  public final FrameLayout flInviteFriendLayout;

  @NonNull
  public final ImageView ivInviteFriendIcon;

  @NonNull
  public final MediumTv tvInviteTitle;

  /**
   * The references are final and are set once here. The parameter order must match the order the
   * subclass passes its slots in: 1, 2, 3.
   */
  public ViewInviteFriendHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flInviteFriendLayout, ImageView ivInviteFriendIcon, MediumTv tvInviteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flInviteFriendLayout = flInviteFriendLayout;
    this.ivInviteFriendIcon = ivInviteFriendIcon;
    this.tvInviteTitle = tvInviteTitle;
  }

  @NonNull
  public static ViewInviteFriendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewInviteFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewInviteFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id given here decides which concrete binding inflateInternal returns, and so what
    // the cast type holds.
    return ViewDataBinding.<ViewInviteFriendHeadBinding>inflateInternal(inflater, R.layout.view_invite_friend_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewInviteFriendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewInviteFriendHeadBinding>inflateInternal(inflater, R.layout.view_invite_friend_head, null, false, component);
  }


  public static ViewInviteFriendHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInviteFriendHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_invite_friend_head layout.
    return (ViewInviteFriendHeadBinding)bind(component, view, R.layout.view_invite_friend_head);
  }
}
