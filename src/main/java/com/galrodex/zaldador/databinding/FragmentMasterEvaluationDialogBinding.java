/*
 * Abstract binding for fragment_master_evaluation_dialog that exposes a RecyclerView, a RatingBar
 * and two TextViews as final fields, plus static factories. The inflate overloads all end in
 * inflateInternal with this layout's id, and bind wraps a tree already inflated from it. Overloads
 * without a component pass the library's default one.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_master_evaluation_dialog.
 */
public abstract class FragmentMasterEvaluationDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final RatingBar starRating;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTagTitle;

  /**
   * Stores the four views a subclass found, in the order rvTags, starRating, tvSure, tvTagTitle.
   */
  public FragmentMasterEvaluationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvTags,
      RatingBar starRating,
      TextView tvSure,
      TextView tvTagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTags = rvTags;
    this.starRating = starRating;
    this.tvSure = tvSure;
    this.tvTagTitle = tvTagTitle;
  }

  @NonNull
  public static FragmentMasterEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<FragmentMasterEvaluationDialogBinding>inflateInternal(inflater, R.layout.fragment_master_evaluation_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMasterEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMasterEvaluationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the root view detached and without container layout
    // parameters.
    return ViewDataBinding.<FragmentMasterEvaluationDialogBinding>inflateInternal(inflater, R.layout.fragment_master_evaluation_dialog, null, false, component);
  }

  public static FragmentMasterEvaluationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMasterEvaluationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a fragment_master_evaluation_dialog tree; the cast relies on the library
    // building this class for that id.
    return (FragmentMasterEvaluationDialogBinding)bind(component, view, R.layout.fragment_master_evaluation_dialog);
  }
}
