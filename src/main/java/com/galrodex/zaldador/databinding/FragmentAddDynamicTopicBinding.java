/*
 * Holds the views of the fragment_add_dynamic_topic layout and provides the static factories that
 * produce the binding. The views are a close icon, the root LinearLayout, two lists and two text
 * views. Each factory without a component argument substitutes DataBindingUtil's default component
 * and delegates; the deprecated component-taking overloads call inflateInternal or the base bind
 * with R.layout.fragment_add_dynamic_topic. rvHotTopic is typed as VRecyclerViewInDlg while
 * rvSelectedTopic is a plain RecyclerView, so code needing the subtype must go through rvHotTopic.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VRecyclerViewInDlg;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class FragmentAddDynamicTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final VRecyclerViewInDlg rvHotTopic;

  @NonNull
  public final RecyclerView rvSelectedTopic;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final MediumTv tvSure;

  /**
   * Arguments follow the field order; the mapping subclass passes llRoot from slot 0 because it is
   * the layout's root.
   */
  public FragmentAddDynamicTopicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivClose, LinearLayout llRoot,
      VRecyclerViewInDlg rvHotTopic, RecyclerView rvSelectedTopic, TextView tvHint,
      MediumTv tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.llRoot = llRoot;
    this.rvHotTopic = rvHotTopic;
    this.rvSelectedTopic = rvSelectedTopic;
    this.tvHint = tvHint;
    this.tvSure = tvSure;
  }

  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root and attachToRoot false give a view that is not yet attached to any parent.
    return ViewDataBinding.<FragmentAddDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_add_dynamic_topic, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying the intended parent lets the root's layout params be generated from it even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddDynamicTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentAddDynamicTopicBinding>inflateInternal(inflater, R.layout.fragment_add_dynamic_topic, root, attachToRoot, bindingComponent);
  }

  public static FragmentAddDynamicTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddDynamicTopicBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the base bind returning the binding registered for this layout ID.
    return (FragmentAddDynamicTopicBinding)bind(bindingComponent, view, R.layout.fragment_add_dynamic_topic);
  }
}
