/*
 * Gives typed access to the twenty-three views of the fragment_publish_default layout and holds
 * one bindable handler that the subclass calls when certain views are clicked. Instances come from
 * the static inflate or bind methods, each of which hands the layout id to the Data Binding
 * library. The concrete subclass implements setClickHandler and the rebinding. View fields are
 * final and fixed in the constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.circle.publish.DefImplPublishFragment;
import com.galrodex.zaldador.widget.publishNestedScroll.InterceptMoveEventScrollView;
import com.galrodex.zaldador.widget.publishNestedScroll.NestedScrollEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPublishDefaultBinding extends ViewDataBinding {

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

  @NonNull
  public final ImageView ivRichAdd;

  @NonNull
  public final ImageView ivRichAt;

  @NonNull
  public final ImageView ivRichEmoji;

  @NonNull
  public final ImageView ivRichLink;

  @NonNull
  public final ImageView ivRichTopic;

  @NonNull
  public final View lineTitleBottom;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llRich;

  @NonNull
  public final LinearLayout llRichBar;

  @NonNull
  public final InterceptMoveEventScrollView nsv;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvDragDelete;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final MediumTv tvPublish;

  @NonNull
  public final MediumTv tvPublishBottom;

  @NonNull
  public final TextView tvRichComplete;

  @NonNull
  public final MediumTv tvTitle;

  /**
   * Null until setClickHandler runs. The subclass reads it when a click arrives, not when
   * listeners are installed.
   */
  @Bindable
  protected DefImplPublishFragment.ClickHandler mClickHandler;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order in the layout. The
   * subclass must pass each view in exactly this position: the seven ImageView parameters, for
   * example, would be swapped silently if the order changed.
   */
  public FragmentPublishDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollEditText etContent, EditText etTitle,
      FrameLayout flEmojiContainer, ImageView ivClose, ImageView ivDeleteIcon, ImageView ivRichAdd,
      ImageView ivRichAt, ImageView ivRichEmoji, ImageView ivRichLink, ImageView ivRichTopic,
      View lineTitleBottom, LinearLayout llDelete, LinearLayout llRich, LinearLayout llRichBar,
      InterceptMoveEventScrollView nsv, RelativeLayout rlMedia, RecyclerView rvImg,
      TextView tvDragDelete, TextView tvImgDesc, MediumTv tvPublish, MediumTv tvPublishBottom,
      TextView tvRichComplete, MediumTv tvTitle) {
    // Registers the number of observable fields with the base class before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.flEmojiContainer = flEmojiContainer;
    this.ivClose = ivClose;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivRichAdd = ivRichAdd;
    this.ivRichAt = ivRichAt;
    this.ivRichEmoji = ivRichEmoji;
    this.ivRichLink = ivRichLink;
    this.ivRichTopic = ivRichTopic;
    this.lineTitleBottom = lineTitleBottom;
    this.llDelete = llDelete;
    this.llRich = llRich;
    this.llRichBar = llRichBar;
    this.nsv = nsv;
    this.rlMedia = rlMedia;
    this.rvImg = rvImg;
    this.tvDragDelete = tvDragDelete;
    this.tvImgDesc = tvImgDesc;
    this.tvPublish = tvPublish;
    this.tvPublishBottom = tvPublishBottom;
    this.tvRichComplete = tvRichComplete;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the handler and schedule a rebind. Null is accepted.
   */
  public abstract void setClickHandler(@Nullable DefImplPublishFragment.ClickHandler clickHandler);

  @Nullable
  public DefImplPublishFragment.ClickHandler getClickHandler() {
    // Returns the handler most recently set, or null if none has been.
    return mClickHandler;
  }

  @NonNull
  public static FragmentPublishDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_publish_default under root and adds it there only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentPublishDefaultBinding>inflateInternal(inflater, R.layout.fragment_publish_default, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPublishDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the overload it reaches passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPublishDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPublishDefaultBinding>inflateInternal(inflater, R.layout.fragment_publish_default, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static FragmentPublishDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPublishDefaultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_publish_default, since bind picks
    // the binding class by that layout id.
    return (FragmentPublishDefaultBinding)bind(component, view, R.layout.fragment_publish_default);
  }
}
