/*
 * Abstract binding for title_bar that holds direct references to five views: a RelativeLayout, an
 * ImageView and three TextViews. Its constructor only stores what it is handed, so the subclass
 * decides which mapped view fills which field. Static inflate overloads supply DataBindingUtil's
 * default component when none is given and inflate R.layout.title_bar through inflateInternal. The
 * bind overloads wrap an already inflated view the same way and cast the result.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for title_bar.
 */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnOperate;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * The implementation fills this from slot 0 of its mapped array, which is the layout root
   * itself.
   */
  @NonNull
  public final RelativeLayout rlTitleBar;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleOperate;

  /**
   * Views must arrive in the order btnOperate, ivTitleBack, rlTitleBar, tvTitleName,
   * tvTitleOperate. This order differs from their slot numbers in the implementation, where
   * rlTitleBar is slot 0.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnOperate,
      ImageView ivTitleBack,
      RelativeLayout rlTitleBar,
      TextView tvTitleName,
      TextView tvTitleOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOperate = btnOperate;
    this.ivTitleBack = ivTitleBack;
    this.rlTitleBar = rlTitleBar;
    this.tvTitleName = tvTitleName;
    this.tvTitleOperate = tvTitleOperate;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated bar is returned unattached.
    return ViewDataBinding.<TitleBarBinding>inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
