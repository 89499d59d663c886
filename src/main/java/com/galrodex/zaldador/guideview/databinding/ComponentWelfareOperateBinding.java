/*
 * Gives typed access to the component_welfare_operate layout: a LinearLayout root plus two
 * AppCompatImageViews and an inner LinearLayout found by ID. inflate builds the view tree and
 * hands it to bind, which resolves each child and throws if any is absent, so a constructed
 * binding has every field non-null.
 */
package com.galrodex.zaldador.guideview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrodex.zaldador.guideview.R;

public final class ComponentWelfareOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBind;

  @NonNull
  public final AppCompatImageView ivSkip;

  @NonNull
  public final LinearLayout llRoot;

  private ComponentWelfareOperateBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBind, @NonNull AppCompatImageView ivSkip,
      @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.ivBind = ivBind;
    this.ivSkip = ivSkip;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWelfareOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelfareOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked, so a null parent
    // is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.component_welfare_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelfareOperateBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labelled block is left early it still holds the ID
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block to the shared error path below; reaching the
    // return means all three views were found.
    missingId: {
      id = R.id.iv_bind;
      AppCompatImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.iv_skip;
      AppCompatImageView ivSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivSkip == null) {
        break missingId;
      }

      id = R.id.ll_Root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      return new ComponentWelfareOperateBinding((LinearLayout) rootView, ivBind, ivSkip, llRoot);
    }
    // Turns the numeric ID into its resource name, so if iv_skip is absent the exception names the
    // iv_skip entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
