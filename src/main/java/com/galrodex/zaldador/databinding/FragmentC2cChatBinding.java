/*
 * Declares typed references to the views of the one-to-one chat fragment layout, plus static
 * factories that inflate or bind that layout. Each final field is set once in the constructor from
 * views resolved by the implementing class. mClickHandler is the only bindable variable: it is
 * written through the abstract setClickHandler and read back by getClickHandler. Every inflate
 * overload ends in inflateInternal with R.layout.fragment_c2c_chat, and the bind overloads wrap an
 * existing view, so every entry point returns the same implementing class.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldador.utilslib.weight.textView.ShimmerTextView;
import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.server.leftPanel.C2CChatFragment;
import com.galrodex.zaldador.widget.draggable.DraggableFloatPAGImageView;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

/**
 * Abstract because the subclass must supply the views in constructor order and implement
 * setClickHandler; these fields only hold references.
 */
public abstract class FragmentC2cChatBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView bgCoRaisingCard;

  @NonNull
  public final ImageView bgGamePartner;

  @NonNull
  public final MediumTv btnCoRaisingCenter;

  @NonNull
  public final MediumTv btnCoRaisingLeft;

  @NonNull
  public final MediumTv btnCoRaisingRight;

  @NonNull
  public final ChatView chatLayout;

  @NonNull
  public final ConstraintLayout clCoRaising;

  @NonNull
  public final ConstraintLayout clCoRaisingOperate;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTitleLayout;

  @NonNull
  public final DraggableFloatPAGImageView draggablePet;

  @NonNull
  public final FrameLayout flGamePartnerBg;

  @NonNull
  public final FrameLayout flTitle;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so the
   * center and left-right button sets can each be toggled as a unit.
   */
  @NonNull
  public final Group groupCoRaisingCenter;

  @NonNull
  public final Group groupCoRaisingLeftRight;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivSpark;

  @NonNull
  public final LinearLayout llAddFriendLayout;

  @NonNull
  public final LinearLayout llGifts;

  @NonNull
  public final LinearLayout llSpark;

  @NonNull
  public final ShimmerTextView tvC2cTitle;

  @NonNull
  public final MediumTv tvCoRaising1;

  @NonNull
  public final TextView tvCoRaising2;

  @NonNull
  public final MediumTv tvFollow;

  @NonNull
  public final MediumTv tvSparkStatus;

  /**
   * Marked bindable so the subclass's setter can report changes to it under property id 1.
   */
  @Bindable
  protected C2CChatFragment.ClickHandler mClickHandler;

  /**
   * The arguments are positional, and several share a type (five MediumTv, four ConstraintLayout,
   * three LinearLayout), so a swapped pair still compiles and binds the wrong view.
   * _localFieldCount is how many observable fields the subclass tracks; the chat implementation
   * passes 0.
   */
  public FragmentC2cChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgCoRaisingCard, ImageView bgGamePartner, MediumTv btnCoRaisingCenter,
      MediumTv btnCoRaisingLeft, MediumTv btnCoRaisingRight, ChatView chatLayout,
      ConstraintLayout clCoRaising, ConstraintLayout clCoRaisingOperate, ConstraintLayout clRoot,
      ConstraintLayout clTitleLayout, DraggableFloatPAGImageView draggablePet,
      FrameLayout flGamePartnerBg, FrameLayout flTitle, Group groupCoRaisingCenter,
      Group groupCoRaisingLeftRight, ImageView ivGoBack, AppCompatImageView ivMore,
      AppCompatImageView ivSpark, LinearLayout llAddFriendLayout, LinearLayout llGifts,
      LinearLayout llSpark, ShimmerTextView tvC2cTitle, MediumTv tvCoRaising1, TextView tvCoRaising2,
      MediumTv tvFollow, MediumTv tvSparkStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgCoRaisingCard = bgCoRaisingCard;
    this.bgGamePartner = bgGamePartner;
    this.btnCoRaisingCenter = btnCoRaisingCenter;
    this.btnCoRaisingLeft = btnCoRaisingLeft;
    this.btnCoRaisingRight = btnCoRaisingRight;
    this.chatLayout = chatLayout;
    this.clCoRaising = clCoRaising;
    this.clCoRaisingOperate = clCoRaisingOperate;
    this.clRoot = clRoot;
    this.clTitleLayout = clTitleLayout;
    this.draggablePet = draggablePet;
    this.flGamePartnerBg = flGamePartnerBg;
    this.flTitle = flTitle;
    this.groupCoRaisingCenter = groupCoRaisingCenter;
    this.groupCoRaisingLeftRight = groupCoRaisingLeftRight;
    this.ivGoBack = ivGoBack;
    this.ivMore = ivMore;
    this.ivSpark = ivSpark;
    this.llAddFriendLayout = llAddFriendLayout;
    this.llGifts = llGifts;
    this.llSpark = llSpark;
    this.tvC2cTitle = tvC2cTitle;
    this.tvCoRaising1 = tvCoRaising1;
    this.tvCoRaising2 = tvCoRaising2;
    this.tvFollow = tvFollow;
    this.tvSparkStatus = tvSparkStatus;
  }

  /**
   * The implementation stores the handler, sets a dirty flag, notifies property 1 and requests a
   * rebind.
   */
  public abstract void setClickHandler(@Nullable C2CChatFragment.ClickHandler clickHandler);

  @Nullable
  public C2CChatFragment.ClickHandler getClickHandler() {
    // Returns the last value passed to setClickHandler, or null if none has been set.
    return mClickHandler;
  }

  @NonNull
  public static FragmentC2cChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default binding component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentC2cChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentC2cChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the chat layout and returns the binding cast to this type. The
    // component is typed as Object so callers need not name the component class.
    return ViewDataBinding.<FragmentC2cChatBinding>inflateInternal(inflater, R.layout.fragment_c2c_chat, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentC2cChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With root null and attachToRoot false, the view is created detached; the caller adds
    // binding.getRoot() itself.
    return ViewDataBinding.<FragmentC2cChatBinding>inflateInternal(inflater, R.layout.fragment_c2c_chat, null, false, component);
  }

  public static FragmentC2cChatBinding bind(@NonNull View view) {
    // Used for a view that is already inflated from fragment_c2c_chat, rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentC2cChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding for the view is looked up against fragment_c2c_chat and cast to this type.
    return (FragmentC2cChatBinding)bind(component, view, R.layout.fragment_c2c_chat);
  }
}
