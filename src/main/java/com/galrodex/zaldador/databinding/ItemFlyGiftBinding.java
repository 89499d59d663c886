/*
 * Declares the fly gift item binding, which holds eight final references to views of
 * R.layout.item_fly_gift: a ConstraintLayout container, gift and avatar images, a LinearLayout,
 * three TextViews and a plain background View. Callers get an instance from the static inflate or
 * bind factories. The forms without a component argument forward to the deprecated forms with
 * DataBindingUtil.getDefaultComponent(). Those deprecated forms give the layout id to
 * ViewDataBinding, which builds the concrete subclass.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemFlyGiftBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final ShapeableImageView ivHead;

  @NonNull
  public final LinearLayout llAnimationNum;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtReceiver;

  @NonNull
  public final TextView txtSend;

  @NonNull
  public final View vBg;

  /**
   * Parameters come in alphabetical order of the field names, not in layout order. The subclass
   * must map its array slots to this order: for example, it passes slot 1 for contentView, then
   * slot 4 for ivGift, then slot 5 for ivHead.
   */
  public ItemFlyGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentView, ImageView ivGift, ShapeableImageView ivHead,
      LinearLayout llAnimationNum, TextView txtNickName, TextView txtReceiver, TextView txtSend,
      View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.ivGift = ivGift;
    this.ivHead = ivHead;
    this.llAnimationNum = llAnimationNum;
    this.txtNickName = txtNickName;
    this.txtReceiver = txtReceiver;
    this.txtSend = txtSend;
    this.vBg = vBg;
  }

  @NonNull
  public static ItemFlyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot controls whether the new view is added to root. When it is false, root still
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFlyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemFlyGiftBinding>inflateInternal(inflater, R.layout.item_fly_gift, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemFlyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned root is detached and its layout parameters are not
    // resolved against a container.
    return ViewDataBinding.<ItemFlyGiftBinding>inflateInternal(inflater, R.layout.item_fly_gift, null, false, bindingComponent);
  }

  public static ItemFlyGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlyGiftBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id selects which binding the library creates for the view. The cast narrows the
    // ViewDataBinding result to this type.
    return (ItemFlyGiftBinding)bind(bindingComponent, view, R.layout.item_fly_gift);
  }
}
