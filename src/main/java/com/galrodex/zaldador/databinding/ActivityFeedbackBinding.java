/*
 * Holds a non-null reference to each view of the activity_feedback layout, plus two bindable
 * variables: a MineViewModel and a FeedbackFragment.ClickHandler. The title bar is held as its own
 * TitleBarBinding rather than as a view. Instances come from inflate or bind, which pass
 * R.layout.activity_feedback to ViewDataBinding and return the concrete subclass. Both variables
 * start null and are read through getters. Their setters are abstract so the subclass can record
 * the change and rebind.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.feedback.FeedbackFragment;
import com.galrodex.viewmodel.MineViewModel;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivFeedbackSuc;

  @NonNull
  public final RelativeLayout rlMedia;

  @NonNull
  public final RecyclerView rvImg;

  /**
   * Binding of an included layout, not a View. Its views are reached through its own fields, and
   * its root through titleBar.getRoot().
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvContactLabel;

  @NonNull
  public final TextView tvContentLabel;

  @NonNull
  public final TextView tvFeedbackSuc;

  @NonNull
  public final TextView tvFeedbackSucTips;

  @NonNull
  public final TextView tvFileUploadLabel;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerContent;

  /**
   * Bindable variable that stays null until setViewModel is called.
   */
  @Bindable
  protected MineViewModel mViewModel;

  /**
   * Bindable variable that stays null until setClickHandler is called.
   */
  @Bindable
  protected FeedbackFragment.ClickHandler mClickHandler;

  /**
   * Stores each located view into its final field. The argument order must match the order in
   * which the subclass passes them.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSuccess, EditText etContact, EditText etContent, ImageView ivFeedbackSuc,
      RelativeLayout rlMedia, RecyclerView rvImg, TitleBarBinding titleBar, TextView tvContactLabel,
      TextView tvContentLabel, TextView tvFeedbackSuc, TextView tvFeedbackSucTips,
      TextView tvFileUploadLabel, TextView tvInputNum, View vDivider, View vDividerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSuccess = clSuccess;
    this.etContact = etContact;
    this.etContent = etContent;
    this.ivFeedbackSuc = ivFeedbackSuc;
    this.rlMedia = rlMedia;
    this.rvImg = rvImg;
    this.titleBar = titleBar;
    this.tvContactLabel = tvContactLabel;
    this.tvContentLabel = tvContentLabel;
    this.tvFeedbackSuc = tvFeedbackSuc;
    this.tvFeedbackSucTips = tvFeedbackSucTips;
    this.tvFileUploadLabel = tvFileUploadLabel;
    this.tvInputNum = tvInputNum;
    this.vDivider = vDivider;
    this.vDividerContent = vDividerContent;
  }

  @Nullable
  public MineViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MineViewModel viewModel);

  @Nullable
  public FeedbackFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setClickHandler(@Nullable FeedbackFragment.ClickHandler clickHandler);

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so the caller must attach binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the result is unattached.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of activity_feedback, because the base bind selects
    // the binding by layout id.
    return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
  }
}
