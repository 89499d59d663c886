/*
 * Holds typed references to three views of fragment_personal_background_viewer (the root
 * FrameLayout, the close image and the operate text view) plus one bindable variable, a
 * DynamicImagesViewerFragment.ClickHandler. The subclass implements setClickHandler, and
 * getClickHandler reads the stored handler back. The static factories either inflate the layout or
 * wrap an existing view. Each path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_personal_background_viewer.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.dynamic.DynamicImagesViewerFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentPersonalBackgroundViewerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumTv tvOperate;

  /**
   * Null until a handler is supplied through setClickHandler.
   */
  @Bindable
  protected DynamicImagesViewerFragment.ClickHandler mClickHandler;

  public FragmentPersonalBackgroundViewerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flRoot, ImageView ivClose, MediumTv tvOperate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.ivClose = ivClose;
    this.tvOperate = tvOperate;
  }

  /**
   * Implemented by the subclass, which also reaches it from setVariable when the id is 1.
   */
  public abstract void setClickHandler(@Nullable DynamicImagesViewerFragment.ClickHandler clickHandler);

  @Nullable
  public DynamicImagesViewerFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBackgroundViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBackgroundViewerBinding>inflateInternal(inflater, R.layout.fragment_personal_background_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalBackgroundViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalBackgroundViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonalBackgroundViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonalBackgroundViewerBinding>inflateInternal(inflater, R.layout.fragment_personal_background_viewer, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentPersonalBackgroundViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonalBackgroundViewerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPersonalBackgroundViewerBinding)bind(component, view, R.layout.fragment_personal_background_viewer);
  }
}
