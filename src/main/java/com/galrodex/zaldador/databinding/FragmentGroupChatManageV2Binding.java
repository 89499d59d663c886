/*
 * Exposes typed references to the views of fragment_group_chat_manage_v2, including the binding of
 * an included title bar layout. The binding is built by inflating the layout or by attaching to a
 * view already inflated from it. The constructor only stores the views it is handed, in parameter
 * order; the caller decides which view lands in which field. Every inflate and bind overload ends
 * in inflateInternal or bind with this layout id, and the non-deprecated ones add
 * DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.kyleduo.switchbutton.SwitchButton;

@SuppressWarnings("ALL")
public abstract class FragmentGroupChatManageV2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llClearChatHistory;

  /**
   * 内容部分
   */
  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llFollowChatRoom;

  @NonNull
  public final LinearLayout llGroupNotice;

  @NonNull
  public final RecyclerView rlvMember;

  @NonNull
  public final SwitchButton sbFollowChatRoom;

  /**
   * titleBar is a nested binding rather than a view, so it has its own binding cycle, which the
   * owning binding has to forward to it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final TextView tvNoGroupNotice;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtInvite;

  @NonNull
  public final MediumTv txtName;

  @NonNull
  public final TextView txtNoti;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtSetting;

  /**
   * Parameters are matched by position, not by name, so reordering them would silently swap views
   * of the same type, such as two of the TextView fields, with no compile error.
   */
  public FragmentGroupChatManageV2Binding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull LinearLayout llClearChatHistory,
      @NonNull LinearLayout llContentLayout, @NonNull LinearLayout llFollowChatRoom,
      @NonNull LinearLayout llGroupNotice, @NonNull RecyclerView rlvMember,
      @NonNull SwitchButton sbFollowChatRoom, @NonNull TitleBarBinding titleBar,
      @NonNull TextView tvGroupNotice, @NonNull TextView tvNoGroupNotice,
      @NonNull TextView txtDesc, @NonNull TextView txtInvite, @NonNull MediumTv txtName,
      @NonNull TextView txtNoti, @NonNull TextView txtSearch, @NonNull TextView txtSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llClearChatHistory = llClearChatHistory;
    this.llContentLayout = llContentLayout;
    this.llFollowChatRoom = llFollowChatRoom;
    this.llGroupNotice = llGroupNotice;
    this.rlvMember = rlvMember;
    this.sbFollowChatRoom = sbFollowChatRoom;
    this.titleBar = titleBar;
    this.tvGroupNotice = tvGroupNotice;
    this.tvNoGroupNotice = tvNoGroupNotice;
    this.txtDesc = txtDesc;
    this.txtInvite = txtInvite;
    this.txtName = txtName;
    this.txtNoti = txtNoti;
    this.txtSearch = txtSearch;
    this.txtSetting = txtSetting;
  }

  @NonNull
  public static FragmentGroupChatManageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout params, and the returned root view has no
    // parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatManageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatManageV2Binding>inflateInternal(inflater, R.layout.fragment_group_chat_manage_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupChatManageV2Binding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupChatManageV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGroupChatManageV2Binding>inflateInternal(inflater, R.layout.fragment_group_chat_manage_v2, null, false, component);
  }

  /**
   * The view must be the root inflated from fragment_group_chat_manage_v2, since this layout id is
   * what selects the binding type.
   */
  public static FragmentGroupChatManageV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupChatManageV2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the binding that bind returns for this layout id is of this type.
    return (FragmentGroupChatManageV2Binding)bind(component, view, R.layout.fragment_group_chat_manage_v2);
  }
}
