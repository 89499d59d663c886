/*
 * Abstract binding for fragment_edit_channel_category. It holds a text field for the category
 * name, a text view named as a character count, and the included title bar as its own
 * TitleBarBinding. It declares no bindable variables. All inflate overloads resolve to this layout
 * through ViewDataBinding.inflateInternal, and bind wraps an existing view of the same layout.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentEditChannelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCategoryName;

  /**
   * This is a nested binding for the included title bar rather than a plain view. Its views are
   * reached through this object.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCategoryNameCount;

  /**
   * The three components are stored as passed, so a subclass must supply them in this order.
   */
  public FragmentEditChannelCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCategoryName, TitleBarBinding titleLayout,
      TextView tvCategoryNameCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCategoryName = etCategoryName;
    this.titleLayout = titleLayout;
    this.tvCategoryNameCount = tvCategoryNameCount;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the root is added
   * to the given parent.
   */
  @NonNull
  public static FragmentEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument replaces the default binding component for the inflated layout.
   */
  @Deprecated
  @NonNull
  public static FragmentEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditChannelCategoryBinding>inflateInternal(inflater, R.layout.fragment_edit_channel_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditChannelCategoryBinding>inflateInternal(inflater, R.layout.fragment_edit_channel_category, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, which is expected to come from
   * fragment_edit_channel_category.
   */
  public static FragmentEditChannelCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditChannelCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that bind returns for this layout id.
    return (FragmentEditChannelCategoryBinding)bind(component, view, R.layout.fragment_edit_channel_category);
  }
}
