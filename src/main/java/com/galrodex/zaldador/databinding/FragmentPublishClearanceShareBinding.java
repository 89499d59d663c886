/*
 * Gives typed access to the views of the fragment_publish_clearance_share layout and holds one
 * bindable click-handler variable. Callers get an instance from one of the static inflate or bind
 * methods, each of which hands the layout id to the Data Binding library. They then call
 * setClickHandler, which the concrete subclass implements to store the handler and schedule a
 * rebind. The thirteen view fields are final and assigned once in the constructor, so each stays
 * tied to the hierarchy it was built from.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.publish.PublishClearanceShareFragment;
import com.galrodex.zaldador.widget.MyEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPublishClearanceShareBinding extends ViewDataBinding {

  @NonNull
  public final MyEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flEmojiContainer;

  @NonNull
  public final FrameLayout flGameSettingCard;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final View lineTitleBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final ScrollView nsv;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvDragDelete;

  @NonNull
  public final MediumTv tvPublish;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Protected so the subclass setter can write it. It stays null until setClickHandler runs, and
   * click callbacks read it at click time.
   */
  @Bindable
  protected PublishClearanceShareFragment.ClickHandler mClickHandler;

  /**
   * The views arrive already resolved and cast by the subclass. _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  public FragmentPublishClearanceShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText etContent, EditText etTitle, FrameLayout flEmojiContainer,
      FrameLayout flGameSettingCard, ImageView ivClose, ImageView ivDeleteIcon,
      View lineTitleBottom, LinearLayout llDelete, ScrollView nsv, TextView tvCounter,
      TextView tvDragDelete, MediumTv tvPublish, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flEmojiContainer = flEmojiContainer;
    this.flGameSettingCard = flGameSettingCard;
    this.ivClose = ivClose;
    this.ivDeleteIcon = ivDeleteIcon;
    this.lineTitleBottom = lineTitleBottom;
    this.llDelete = llDelete;
    this.nsv = nsv;
    this.tvCounter = tvCounter;
    this.tvDragDelete = tvDragDelete;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations must store the handler in mClickHandler and request a rebind. Null is accepted
   * and makes later clicks do nothing.
   */
  public abstract void setClickHandler(@Nullable PublishClearanceShareFragment.ClickHandler clickHandler);

  @Nullable
  public PublishClearanceShareFragment.ClickHandler getClickHandler() {
    // Returns the last value given to setClickHandler, or null before the first call.
    return mClickHandler;
  }

  @NonNull
  public static FragmentPublishClearanceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishClearanceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches it only when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<FragmentPublishClearanceShareBinding>inflateInternal(inflater, R.layout.fragment_publish_clearance_share, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishClearanceShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout is inflated detached, because the overload reached here passes a
    // null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishClearanceShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishClearanceShareBinding>inflateInternal(inflater, R.layout.fragment_publish_clearance_share, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentPublishClearanceShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishClearanceShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of fragment_publish_clearance_share, since bind
    // picks the binding class by that layout id.
    return (FragmentPublishClearanceShareBinding)bind(component, view, R.layout.fragment_publish_clearance_share);
  }
}
