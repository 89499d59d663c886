/*
 * Declares the typed view holder for the create-collect-option layout. The constructor stores
 * eight views, one of them the included title-bar binding, as public final fields so callers reach
 * them without lookups. The static inflate and bind methods supply the layout resource and
 * delegate to ViewDataBinding. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityCreateCollectOptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final LinearLayout llAddOption;

  @NonNull
  public final LinearLayout llOptionContainer;

  @NonNull
  public final ImageView sbMultiEnable;

  @NonNull
  public final ScrollView sv;

  /**
   * A binding of the included title bar rather than a plain view, so its inner views are reached
   * through it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MediumTv tvComplete;

  @NonNull
  public final TextView tvDeadlineTime;

  public ActivityCreateCollectOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, LinearLayout llAddOption, LinearLayout llOptionContainer,
      ImageView sbMultiEnable, ScrollView sv, TitleBarBinding titleBar, MediumTv tvComplete,
      TextView tvDeadlineTime) {
    // _localFieldCount sizes the base class's table of observed fields;
    // ActivityCreateCollectOptionBindingImpl passes 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.llAddOption = llAddOption;
    this.llOptionContainer = llOptionContainer;
    this.sbMultiEnable = sbMultiEnable;
    this.sv = sv;
    this.titleBar = titleBar;
    this.tvComplete = tvComplete;
    this.tvDeadlineTime = tvDeadlineTime;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root only supplies
   * layout parameters, and it may be null.
   */
  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateCollectOptionBinding>inflateInternal(inflater, R.layout.activity_create_collect_option, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreateCollectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityCreateCollectOptionBinding>inflateInternal(inflater, R.layout.activity_create_collect_option, null, false, component);
  }

  public static ActivityCreateCollectOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateCollectOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already-inflated view; the cast assumes that view came from
    // activity_create_collect_option.
    return (ActivityCreateCollectOptionBinding)bind(component, view, R.layout.activity_create_collect_option);
  }
}
