/*
 * Declares the typed view holder for the stranger chat list layout: a title bar with back and
 * clear icons, a RecyclerView of private letters and an empty-state block. Nine view fields are
 * filled once by the subclass constructor and are final. It also holds a bindable click handler:
 * getClickHandler reads the field, while setClickHandler is left to the subclass, which stores the
 * handler and schedules a rebind. The inflate and bind overloads all pass the layout id to the
 * data binding base, using the default component when none is given.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.message.privateLetter.StrangeChatListFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentStrangeChatListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final AppCompatImageView ivClearStrangeChat;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final RelativeLayout rlEmpty;

  @NonNull
  public final LinearLayout rllvLayout;

  @NonNull
  public final RecyclerView rvPrivateLetter;

  @NonNull
  public final MediumTv tvC2cTitle;

  @Bindable
  protected StrangeChatListFragment.ClickHandler mClickHandler;

  /**
   * Parameters arrive in alphabetical field order, and the subclass casts each binding slot to
   * match this order.
   */
  public FragmentStrangeChatListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clTitleLayout, FrameLayout flTitle,
      AppCompatImageView ivClearStrangeChat, ImageView ivEmpty, ImageView ivGoBack,
      RelativeLayout rlEmpty, LinearLayout rllvLayout, RecyclerView rvPrivateLetter,
      MediumTv tvC2cTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTitleLayout = clTitleLayout;
    this.flTitle = flTitle;
    this.ivClearStrangeChat = ivClearStrangeChat;
    this.ivEmpty = ivEmpty;
    this.ivGoBack = ivGoBack;
    this.rlEmpty = rlEmpty;
    this.rllvLayout = rllvLayout;
    this.rvPrivateLetter = rvPrivateLetter;
    this.tvC2cTitle = tvC2cTitle;
  }

  @Nullable
  public StrangeChatListFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * The subclass stores the handler, flags it dirty and notifies property observers.
   */
  public abstract void setClickHandler(
      @Nullable StrangeChatListFragment.ClickHandler clickHandler);

  @NonNull
  public static FragmentStrangeChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentStrangeChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStrangeChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false returns the view unattached.
    return ViewDataBinding.<FragmentStrangeChatListBinding>inflateInternal(inflater, R.layout.fragment_strange_chat_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentStrangeChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangeChatListBinding>inflateInternal(inflater, R.layout.fragment_strange_chat_list, null, false, component);
  }

  public static FragmentStrangeChatListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrangeChatListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStrangeChatListBinding)bind(component, view, R.layout.fragment_strange_chat_list);
  }
}
