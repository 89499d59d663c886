/*
 * Exposes nine views of the item_task_remind layout as final fields: a frame, a reward image,
 * finished and unfinished rows, and five text views. The inflate overloads all end in
 * inflateInternal with the item_task_remind id, using the default component when none is given.
 * The bind overloads end in the ViewDataBinding bind call with the same id and cast to this type.
 * The fields are fixed once in the constructor, which a concrete subclass calls with views it has
 * already found.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ItemTaskRemindBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTask;

  @NonNull
  public final ImageView ivReward;

  @NonNull
  public final LinearLayout llFinished;

  @NonNull
  public final LinearLayout llUnfinished;

  @NonNull
  public final MediumTv tvGoGet;

  @NonNull
  public final MediumTv tvNameFinished;

  @NonNull
  public final MediumTv tvNameUnfinished;

  @NonNull
  public final MediumTv tvReward;

  @NonNull
  public final MediumTv tvSchedule;

  /**
   * The nine views are stored as given, in alphabetical order of field name. The five MediumTv
   * arguments share a type, so swapping two of them would compile yet bind the wrong text.
   */
  public ItemTaskRemindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTask, ImageView ivReward, LinearLayout llFinished, LinearLayout llUnfinished,
      MediumTv tvGoGet, MediumTv tvNameFinished, MediumTv tvNameUnfinished, MediumTv tvReward,
      MediumTv tvSchedule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTask = flTask;
    this.ivReward = ivReward;
    this.llFinished = llFinished;
    this.llUnfinished = llUnfinished;
    this.tvGoGet = tvGoGet;
    this.tvNameFinished = tvNameFinished;
    this.tvNameUnfinished = tvNameUnfinished;
    this.tvReward = tvReward;
    this.tvSchedule = tvSchedule;
  }

  @NonNull
  public static ItemTaskRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the row is inflated without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskRemindBinding>inflateInternal(inflater, R.layout.item_task_remind, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemTaskRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the row detached; the caller attaches it.
    return ViewDataBinding.<ItemTaskRemindBinding>inflateInternal(inflater, R.layout.item_task_remind, null, false, component);
  }

  public static ItemTaskRemindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * (Internal Use Only)
   */
  @Deprecated
  public static ItemTaskRemindBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_task_remind.
    return (ItemTaskRemindBinding)bind(component, view, R.layout.item_task_remind);
  }
}
