/*
 * Declares the binding for the comment input dialog layout and holds twelve of its views as final
 * fields. These include an edit text, a bar with three image icons, a send button, a
 * ShapeableImageView, a close icon, an emoji container with its divider view, and a text view. The
 * constructor stores each view once. The inflate overloads build the layout and return this
 * binding, and the bind overloads wrap a view already inflated from it. The shorter forms pass the
 * default binding component on to the deprecated ones.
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
import com.galrodex.zaldador.widget.MyEditText;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class LayoutDynamicCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final MyEditText etInput;

  @NonNull
  public final FrameLayout flEmojiContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRichAt;

  @NonNull
  public final ImageView ivRichEmoji;

  @NonNull
  public final ImageView ivRichPic;

  @NonNull
  public final LinearLayout llCommentInput;

  @NonNull
  public final LinearLayout llRichBar;

  @NonNull
  public final MediumTv sendBtn;

  @NonNull
  public final ShapeableImageView sivChooseImg;

  @NonNull
  public final TextView txtProhibition;

  @NonNull
  public final View vEmojiDivider;

  public LayoutDynamicCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MyEditText etInput, FrameLayout flEmojiContainer, ImageView ivClose,
      ImageView ivRichAt, ImageView ivRichEmoji, ImageView ivRichPic, LinearLayout llCommentInput,
      LinearLayout llRichBar, MediumTv sendBtn, ShapeableImageView sivChooseImg,
      TextView txtProhibition, View vEmojiDivider) {
    // Parameter order must match the order in which the subclass passes its casts. Fields of the
    // same type, such as the four ImageViews or the two LinearLayouts, would swap silently if
    // either side were reordered.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flEmojiContainer = flEmojiContainer;
    this.ivClose = ivClose;
    this.ivRichAt = ivRichAt;
    this.ivRichEmoji = ivRichEmoji;
    this.ivRichPic = ivRichPic;
    this.llCommentInput = llCommentInput;
    this.llRichBar = llRichBar;
    this.sendBtn = sendBtn;
    this.sivChooseImg = sivChooseImg;
    this.txtProhibition = txtProhibition;
    this.vEmojiDivider = vEmojiDivider;
  }

  @NonNull
  public static LayoutDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is inflated into root. Otherwise root only supplies
    // layout params and the view stays detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_comment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDynamicCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_dynamic_comment_dialog, null, false, component);
  }

  public static LayoutDynamicCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDynamicCommentDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout. The layout id tells the library which
    // binding class to build for it.
    return (LayoutDynamicCommentDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_dynamic_comment_dialog);
  }
}
