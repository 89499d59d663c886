/*
 * Declares the binding type for the common circle list layout and exposes its RecyclerView and
 * included title bar as final fields. The static inflate overloads fill in the default component
 * and pass the layout resource to inflateInternal. The bind overloads wrap a view that is already
 * inflated from that layout, and the subclass ActivityPersonalInfoCommonCircleListBindingImpl
 * holds the dirty state and rebinding logic.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityPersonalInfoCommonCircleListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCircleList;
  @NonNull
  public final TitleBarBinding viewBar;
  public ActivityPersonalInfoCommonCircleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.recyclerview.widget.RecyclerView rvCircleList,
      TitleBarBinding viewBar) {
    // _localFieldCount tells the base class how many observed fields to track. The subclass passes
    // 1, for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCircleList = rvCircleList;
    this.viewBar = viewBar;
  }
  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null until the app sets one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal unchanged, so with attachToRoot false
    // the new view is not added to root.
    return androidx.databinding.ViewDataBinding.<ActivityPersonalInfoCommonCircleListBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_personal_info_common_circle_list, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityPersonalInfoCommonCircleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the view itself.
    return androidx.databinding.ViewDataBinding.<ActivityPersonalInfoCommonCircleListBinding>inflateInternal(inflater, com.galrodex.zaldador.R.layout.activity_personal_info_common_circle_list, null, false, component);
  }
  public static ActivityPersonalInfoCommonCircleListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityPersonalInfoCommonCircleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of
    // activity_personal_info_common_circle_list.
    return (ActivityPersonalInfoCommonCircleListBinding)bind(component, view, com.galrodex.zaldador.R.layout.activity_personal_info_common_circle_list);
  }
}
