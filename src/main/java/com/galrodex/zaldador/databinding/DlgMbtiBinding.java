/*
 * Exposes the nine views of the dlg_mbti layout, three ImageViews and six TextViews, as public
 * final fields, and offers the inflate and bind entry points. Each overload without a component
 * fills in DataBindingUtil's default one and calls the overload taking it, which passes
 * R.layout.dlg_mbti to the library. A subclass finds the views and hands them to the constructor
 * in field order.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

/**
 * Binding for dlg_mbti.
 */
public abstract class DlgMbtiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bgMbti;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMbtiMask;

  @NonNull
  public final TextView tvMbti;

  @NonNull
  public final TextView tvMbtiFeature;

  /**
   * tvMbtiFeature and tvMbtiFeature1 through tvMbtiFeature4 are five separate views, each filled
   * from its own slot.
   */
  @NonNull
  public final TextView tvMbtiFeature1;

  @NonNull
  public final TextView tvMbtiFeature2;

  @NonNull
  public final TextView tvMbtiFeature3;

  @NonNull
  public final TextView tvMbtiFeature4;

  /**
   * The order here, bgMbti first and tvMbtiFeature4 last, must match the order of slots 1 to 9
   * that the subclass passes.
   */
  public DlgMbtiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgMbti,
      ImageView ivClose,
      ImageView ivMbtiMask,
      TextView tvMbti,
      TextView tvMbtiFeature,
      TextView tvMbtiFeature1,
      TextView tvMbtiFeature2,
      TextView tvMbtiFeature3,
      TextView tvMbtiFeature4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgMbti = bgMbti;
    this.ivClose = ivClose;
    this.ivMbtiMask = ivMbtiMask;
    this.tvMbti = tvMbti;
    this.tvMbtiFeature = tvMbtiFeature;
    this.tvMbtiFeature1 = tvMbtiFeature1;
    this.tvMbtiFeature2 = tvMbtiFeature2;
    this.tvMbtiFeature3 = tvMbtiFeature3;
    this.tvMbtiFeature4 = tvMbtiFeature4;
  }

  @NonNull
  public static DlgMbtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app has set one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMbtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DlgMbtiBinding>inflateInternal(inflater, R.layout.dlg_mbti, root, attachToRoot, component);
  }

  @NonNull
  public static DlgMbtiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgMbtiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and does not attach, so the root gets no container layout parameters.
    return ViewDataBinding.<DlgMbtiBinding>inflateInternal(inflater, R.layout.dlg_mbti, null, false, component);
  }

  public static DlgMbtiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgMbtiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated dlg_mbti.
    return (DlgMbtiBinding)bind(component, view, R.layout.dlg_mbti);
  }
}
