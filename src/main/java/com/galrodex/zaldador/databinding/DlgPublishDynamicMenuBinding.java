/*
 * Declares the four view fields of the dlg_publish_dynamic_menu layout and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Each
 * non-deprecated overload fills in DataBindingUtil's default component and delegates to a
 * deprecated overload that takes the component explicitly. All paths end in a ViewDataBinding call
 * keyed by R.layout.dlg_publish_dynamic_menu, which produces the layout's concrete binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

/**
 * Binding for dlg_publish_dynamic_menu.
 */
public abstract class DlgPublishDynamicMenuBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPublishMenu;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final MediumTv menuAskQuestion;

  @NonNull
  public final MediumTv menuDynamic;

  /**
   * The views arrive already found and cast by the concrete subclass. _localFieldCount tells
   * ViewDataBinding how many observable fields that subclass will track.
   */
  public DlgPublishDynamicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPublishMenu,
      ImageView ivMenu,
      MediumTv menuAskQuestion,
      MediumTv menuDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPublishMenu = clPublishMenu;
    this.ivMenu = ivMenu;
    this.menuAskQuestion = menuAskQuestion;
    this.menuDynamic = menuDynamic;
  }

  @NonNull
  public static DlgPublishDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is whatever DataBindingUtil holds at call
    // time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgPublishDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater uses root to build layout params for the inflated root view. If attachToRoot is
    // true, it also adds the inflated view to root.
    return ViewDataBinding.<DlgPublishDynamicMenuBinding>inflateInternal(inflater, R.layout.dlg_publish_dynamic_menu, root, attachToRoot, component);
  }

  @NonNull
  public static DlgPublishDynamicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgPublishDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned binding's
    // root view to a container itself.
    return ViewDataBinding.<DlgPublishDynamicMenuBinding>inflateInternal(inflater, R.layout.dlg_publish_dynamic_menu, null, false, component);
  }

  public static DlgPublishDynamicMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgPublishDynamicMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout-id lookup returning this layout's binding. The view passed in
    // should therefore be the root of a dlg_publish_dynamic_menu inflation.
    return (DlgPublishDynamicMenuBinding)bind(component, view, R.layout.dlg_publish_dynamic_menu);
  }
}
