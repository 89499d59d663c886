/*
 * Exposes typed references to the views of fragment_group_chat_v2: a ChatView, several constraint
 * and linear layouts, image views, text views and plain View dividers, plus one bindable
 * ClickHandler variable. Instances come from the static inflate and bind methods, which all pass
 * this layout id to inflateInternal or bind. The class is abstract, so the concrete subclass those
 * calls return must supply setClickHandler. The constructor stores the views it is given and
 * leaves mClickHandler null, so getClickHandler returns null until a handler is set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.leftPanel.group.GroupChatFragmentV2;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

@SuppressWarnings("ALL")
public abstract class FragmentGroupChatV2Binding extends ViewDataBinding {
  @NonNull
  public final ChatView chatLayout;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final ConstraintLayout clTopMessageLayout;

  @NonNull
  public final FrameLayout flMemberLastDy;

  @NonNull
  public final ImageView ivChannelMemberList;

  @NonNull
  public final ImageView ivCloseTop;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivRankingList;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llGroupTitleLayout;

  @NonNull
  public final LinearLayout llSubGroupTitle;

  @NonNull
  public final LinearLayout llTopLayout;

  /**
   * Typed as ShapeableImageView from Material Components, not a plain ImageView, so its
   * shape-related API is available without a cast.
   */
  @NonNull
  public final ShapeableImageView sevCircleAvatar;

  /**
   * MediumTv is the app's own widget type, unlike the plain TextView fields next to it; code that
   * needs its specific API must use these three fields.
   */
  @NonNull
  public final MediumTv tvGroupTitle;

  @NonNull
  public final TextView tvJoinGroup;

  @NonNull
  public final MediumTv tvSubGroupMemberNum;

  @NonNull
  public final MediumTv tvSubGroupTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTopAuthor;

  @NonNull
  public final TextView tvTopDes;

  @NonNull
  public final TextView tvUnReadNum;

  /**
   * The three divider fields are typed as plain View, so only generic View operations, such as
   * visibility, are available without a cast.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopLeftLine;

  @NonNull
  public final View viewTopLine;

  @Bindable
  protected GroupChatFragmentV2.ClickHandler mClickHandler;

  /**
   * Parameters are matched by position, and many share a type (TextView, ImageView, View,
   * MediumTv, ConstraintLayout), so reordering them would swap views with no compile error.
   */
  public FragmentGroupChatV2Binding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ChatView chatLayout,
      @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clTitleLayout,
      @NonNull ConstraintLayout clTopMessageLayout, @NonNull FrameLayout flMemberLastDy,
      @NonNull ImageView ivChannelMemberList, @NonNull ImageView ivCloseTop,
      @NonNull ImageView ivGoBack, @NonNull ImageView ivRankingList, @NonNull LinearLayout llGifts,
      @NonNull LinearLayout llGroupTitleLayout, @NonNull LinearLayout llSubGroupTitle,
      @NonNull LinearLayout llTopLayout, @NonNull ShapeableImageView sevCircleAvatar,
      @NonNull MediumTv tvGroupTitle, @NonNull TextView tvJoinGroup,
      @NonNull MediumTv tvSubGroupMemberNum, @NonNull MediumTv tvSubGroupTitle,
      @NonNull TextView tvTips, @NonNull TextView tvTopAuthor, @NonNull TextView tvTopDes,
      @NonNull TextView tvUnReadNum, @NonNull View viewLine, @NonNull View viewTopLeftLine,
      @NonNull View viewTopLine) {
    // _localFieldCount is handed to ViewDataBinding, which sizes its tracking of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.chatLayout = chatLayout;
    this.clBottomLayout = clBottomLayout;
    this.clTitleLayout = clTitleLayout;
    this.clTopMessageLayout = clTopMessageLayout;
    this.flMemberLastDy = flMemberLastDy;
    this.ivChannelMemberList = ivChannelMemberList;
    this.ivCloseTop = ivCloseTop;
    this.ivGoBack = ivGoBack;
    this.ivRankingList = ivRankingList;
    this.llGifts = llGifts;
    this.llGroupTitleLayout = llGroupTitleLayout;
    this.llSubGroupTitle = llSubGroupTitle;
    this.llTopLayout = llTopLayout;
    this.sevCircleAvatar = sevCircleAvatar;
    this.tvGroupTitle = tvGroupTitle;
    this.tvJoinGroup = tvJoinGroup;
    this.tvSubGroupMemberNum = tvSubGroupMemberNum;
    this.tvSubGroupTitle = tvSubGroupTitle;
    this.tvTips = tvTips;
    this.tvTopAuthor = tvTopAuthor;
    this.tvTopDes = tvTopDes;
    this.tvUnReadNum = tvUnReadNum;
    this.viewLine = viewLine;
    this.viewTopLeftLine = viewTopLeftLine;
    this.viewTopLine = viewTopLine;
  }

  @NonNull
  public static FragmentGroupChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the returned root view has no
    // parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatV2Binding>inflateInternal(inflater, R.layout.fragment_group_chat_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatV2Binding>inflateInternal(inflater, R.layout.fragment_group_chat_v2, null, false, component);
  }

  public static FragmentGroupChatV2Binding bind(@NonNull View view) {
    // The view must be the root inflated from fragment_group_chat_v2, since this layout id is what
    // selects the binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that bind returns for this layout id is of this type.
    return (FragmentGroupChatV2Binding)bind(component, view, R.layout.fragment_group_chat_v2);
  }

  @Nullable
  public GroupChatFragmentV2.ClickHandler getClickHandler() {
    // Returns whatever the last setter call stored, or null if no setter has run yet.
    return mClickHandler;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler reaches the views; the annotation
   * allows null.
   */
  public abstract void setClickHandler(@Nullable GroupChatFragmentV2.ClickHandler clickHandler);
}
