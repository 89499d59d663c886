/*
 * Gives typed access to item_official_recommend_chat_room: a ConstraintLayout, a RecyclerView and
 * a title TextView. Each is stored as a final field by the constructor, which a concrete subclass
 * calls with views it has resolved. Static inflate overloads create the layout, and bind wraps one
 * that already exists. The short forms add DataBindingUtil's default component, and all of them
 * use R.layout.item_official_recommend_chat_room.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for item_official_recommend_chat_room.
 */
public abstract class ItemOfficialRecommendChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clChatRoom;

  /**
   * Any adapter or layout manager must be attached by the caller; this binding sets neither.
   */
  @NonNull
  public final RecyclerView rvChatRoom;

  @NonNull
  public final TextView tvChatRoomTitle;

  public ItemOfficialRecommendChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clChatRoom,
      RecyclerView rvChatRoom,
      TextView tvChatRoomTitle) {
    // Passes the component, root and local field count to ViewDataBinding before storing the three
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clChatRoom = clChatRoom;
    this.rvChatRoom = rvChatRoom;
    this.tvChatRoomTitle = tvChatRoomTitle;
  }

  @NonNull
  public static ItemOfficialRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view hierarchy is added under root or only measured
    // against it.
    return ViewDataBinding.<ItemOfficialRecommendChatRoomBinding>inflateInternal(inflater, R.layout.item_official_recommend_chat_room, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfficialRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Adds the default component and defers to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfficialRecommendChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the returned root must be attached by the caller.
    return ViewDataBinding.<ItemOfficialRecommendChatRoomBinding>inflateInternal(inflater, R.layout.item_official_recommend_chat_room, null, false, component);
  }

  public static ItemOfficialRecommendChatRoomBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfficialRecommendChatRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view was built from this chat-room layout.
    return (ItemOfficialRecommendChatRoomBinding)bind(component, view, R.layout.item_official_recommend_chat_room);
  }
}
