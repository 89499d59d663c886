/*
 * Exposes the views of the publish-type dialog layout as final fields and provides static ways to
 * create the binding. Each inflate overload without a component argument fills in
 * DataBindingUtil's default component and forwards to the overload that takes one, which calls
 * inflateInternal with R.layout.dlg_publish_type. The bind overloads do the same for a view that
 * is already inflated. The mapping subclass supplies all seventeen view references through the
 * constructor, and none is reassigned afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class DlgPublishTypeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView iv4;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final MediumTv tv1;

  @NonNull
  public final MediumTv tv2;

  @NonNull
  public final MediumTv tv3;

  @NonNull
  public final MediumTv tv4;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View vLeft;

  @NonNull
  public final View vRight;

  /**
   * The views arrive already cast by the caller; _localFieldCount is the number of observable
   * fields the base class tracks, and the shown subclass passes 0.
   */
  public DlgPublishTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iv1, AppCompatImageView iv2, AppCompatImageView iv3,
      AppCompatImageView iv4, LinearLayout ll1, LinearLayout ll2, LinearLayout ll3,
      LinearLayout ll4, MediumTv tv1, MediumTv tv2, MediumTv tv3, MediumTv tv4, View v1, View v2,
      View v3, View vLeft, View vRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.vLeft = vLeft;
    this.vRight = vRight;
  }

  @NonNull
  public static DlgPublishTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false returns a detached view whose root layout params are not
    // resolved against any parent.
    return ViewDataBinding.<DlgPublishTypeBinding>inflateInternal(inflater, R.layout.dlg_publish_type, null, false, bindingComponent);
  }

  @NonNull
  public static DlgPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the intended parent as root so the root's layout params are generated from it;
    // attachToRoot true also adds the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DlgPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DlgPublishTypeBinding>inflateInternal(inflater, R.layout.dlg_publish_type, root, attachToRoot, bindingComponent);
  }

  public static DlgPublishTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgPublishTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The base bind picks the binding by R.layout.dlg_publish_type, and the cast assumes that
    // layout maps to this binding type.
    return (DlgPublishTypeBinding)bind(bindingComponent, view, R.layout.dlg_publish_type);
  }
}
