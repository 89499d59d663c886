/*
 * Holds typed references to six views of the scanner add-friend layout and offers bind and inflate
 * factories tied to the activity_scanner_add_friend layout id. Each factory ends in the base
 * class's bind or inflateInternal and casts the result back to this type. The short overloads
 * supply DataBindingUtil.getDefaultComponent() as the component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.zxing.view.ViewfinderView;

public abstract class ActivityScannerAddFriendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMyQrCode;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final SurfaceView scannerView;

  @NonNull
  public final ShapeableImageView sivBg;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final ViewfinderView viewfinderContent;

  /**
   * The six views arrive in alphabetical parameter order and are each stored once. The fields are
   * final, so they cannot be replaced after construction.
   */
  public ActivityScannerAddFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivMyQrCode, ImageView ivTitleBack, SurfaceView scannerView,
      ShapeableImageView sivBg, TextView tvTitleName, ViewfinderView viewfinderContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMyQrCode = ivMyQrCode;
    this.ivTitleBack = ivTitleBack;
    this.scannerView = scannerView;
    this.sivBg = sivBg;
    this.tvTitleName = tvTitleName;
    this.viewfinderContent = viewfinderContent;
  }

  public static ActivityScannerAddFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScannerAddFriendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the base class returning the binding for
    // activity_scanner_add_friend.
    return (ActivityScannerAddFriendBinding)bind(component, view, R.layout.activity_scanner_add_friend);
  }

  @NonNull
  public static ActivityScannerAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and root supplies its layout
    // parameters, as with LayoutInflater.
    return (ActivityScannerAddFriendBinding)inflateInternal(inflater, R.layout.activity_scanner_add_friend, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScannerAddFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityScannerAddFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving placement to the caller.
    return (ActivityScannerAddFriendBinding)inflateInternal(inflater, R.layout.activity_scanner_add_friend, null, false, component);
  }
}
