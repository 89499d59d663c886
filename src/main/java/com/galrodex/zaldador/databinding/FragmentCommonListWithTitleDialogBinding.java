/*
 * Exposes the list, cancel label, title and title divider of the
 * fragment_common_list_with_title_dialog layout as typed fields. Static factories inflate the
 * layout or bind to a view already inflated from it. Overloads without a component forward
 * DataBindingUtil's default component to their twins. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_common_list_with_title_dialog. The concrete subclass finds the views and
 * passes them in through the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_common_list_with_title_dialog.
 */
public abstract class FragmentCommonListWithTitleDialogBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDlgTitle;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View vTitleDivider;

  /**
   * The subclass passes bindings slots 1 to 4 in this order; tvCancel and tvDlgTitle are both
   * TextView, so swapping them would compile but misassign.
   */
  public FragmentCommonListWithTitleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvContent,
      TextView tvCancel,
      TextView tvDlgTitle,
      View vTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.tvCancel = tvCancel;
    this.tvDlgTitle = tvDlgTitle;
    this.vTitleDivider = vTitleDivider;
  }

  @NonNull
  public static FragmentCommonListWithTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListWithTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; the three-argument overload reaches here with the default component.
    return ViewDataBinding.<FragmentCommonListWithTitleDialogBinding>inflateInternal(inflater, R.layout.fragment_common_list_with_title_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonListWithTitleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommonListWithTitleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent-dependent attributes on the root are not applied during
    // inflation.
    return ViewDataBinding.<FragmentCommonListWithTitleDialogBinding>inflateInternal(inflater, R.layout.fragment_common_list_with_title_dialog, null, false, component);
  }

  public static FragmentCommonListWithTitleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonListWithTitleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, since the layout id picks the
    // binding class.
    return (FragmentCommonListWithTitleDialogBinding)bind(component, view, R.layout.fragment_common_list_with_title_dialog);
  }
}
