/*
 * Gives typed access to the views of the fragment_publish_square layout and holds its single
 * bindable variable, a PublishSquareFragment.ClickHandler that the layout's click listeners call
 * into. Static inflate and bind methods create the binding from the layout id, and the short forms
 * supply DataBindingUtil's default component. The concrete subclass passes the 23 named views
 * through the constructor and implements setClickHandler, which both stores the handler and
 * schedules a rebind. getClickHandler only reads the stored field.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.publish.PublishSquareFragment;
import com.galrodex.zaldador.widget.publishNestedScroll.InterceptMoveEventScrollView;
import com.galrodex.zaldador.widget.publishNestedScroll.NestedScrollEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPublishSquareBinding extends ViewDataBinding {
  /**
   * The binding attaches a click listener here that calls the handler's hideEmojiPanel.
   */
  @NonNull
  public final NestedScrollEditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final FrameLayout flEmojiContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDeleteIcon;

  /**
   * A MediumTv despite the iv prefix; its click calls the handler's onAtMember.
   */
  @NonNull
  public final MediumTv ivRichAt;

  /**
   * Also a MediumTv; its click calls the handler's onEmojiToggle.
   */
  @NonNull
  public final MediumTv ivRichEmoji;

  /**
   * The binding attaches no click listener to this view; its onTopic click sits on a private
   * MediumTv in the concrete subclass instead.
   */
  @NonNull
  public final LinearLayout ivRichTopic;

  @NonNull
  public final ImageView ivRichWhere;

  @NonNull
  public final ImageView ivRichWhereClear;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRich;

  @NonNull
  public final ConstraintLayout llRichBar;

  @NonNull
  public final LinearLayout llRichWhere;

  @NonNull
  public final InterceptMoveEventScrollView nsv;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final View space;

  @NonNull
  public final TextView tvDragDelete;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final MediumTv tvPublish;

  /**
   * Its click calls the handler's onLocation.
   */
  @NonNull
  public final MediumTv tvRichWhere;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Null until set; each listener reads it at click time and does nothing while it is null.
   */
  @Bindable
  protected PublishSquareFragment.ClickHandler mClickHandler;

  public FragmentPublishSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollEditText etContent, EditText etTitle, FrameLayout flEmojiContainer,
      ImageView ivClose, ImageView ivDeleteIcon, MediumTv ivRichAt, MediumTv ivRichEmoji,
      LinearLayout ivRichTopic, ImageView ivRichWhere, ImageView ivRichWhereClear,
      LinearLayout llDelete, LinearLayout llRich, ConstraintLayout llRichBar,
      LinearLayout llRichWhere, InterceptMoveEventScrollView nsv, RelativeLayout rlMedia,
      RecyclerView rvImg, View space, TextView tvDragDelete, TextView tvImgDesc,
      MediumTv tvPublish, MediumTv tvRichWhere, MediumTv tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flEmojiContainer = flEmojiContainer;
    this.ivClose = ivClose;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivRichAt = ivRichAt;
    this.ivRichEmoji = ivRichEmoji;
    this.ivRichTopic = ivRichTopic;
    this.ivRichWhere = ivRichWhere;
    this.ivRichWhereClear = ivRichWhereClear;
    this.llDelete = llDelete;
    this.llRich = llRich;
    this.llRichBar = llRichBar;
    this.llRichWhere = llRichWhere;
    this.nsv = nsv;
    this.rlMedia = rlMedia;
    this.rvImg = rvImg;
    this.space = space;
    this.tvDragDelete = tvDragDelete;
    this.tvImgDesc = tvImgDesc;
    this.tvPublish = tvPublish;
    this.tvRichWhere = tvRichWhere;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler and request a rebind; passing null turns every bound click
   * into a no-op.
   */
  public abstract void setClickHandler(@Nullable PublishSquareFragment.ClickHandler clickHandler);

  @Nullable
  public PublishSquareFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentPublishSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new view is attached to root only when attachToRoot is true and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPublishSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPublishSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishSquareBinding>inflateInternal(inflater, R.layout.fragment_publish_square, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPublishSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root that is not attached to any parent.
    return ViewDataBinding.<FragmentPublishSquareBinding>inflateInternal(inflater, R.layout.fragment_publish_square, null, false, component);
  }

  public static FragmentPublishSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_publish_square.
    return (FragmentPublishSquareBinding)bind(component, view, R.layout.fragment_publish_square);
  }
}
