/*
 * Holds typed references to the channel-category layout's name field, its count text and the
 * included title bar binding, and offers static factories to create them. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil's default component and delegate to the
 * deprecated overloads. Those overloads inflate or bind R.layout.fragment_create_channel_category
 * and cast the result to this type. The constructor only stores the views that the concrete
 * subclass has already resolved.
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

public abstract class FragmentCreateChannelCategoryBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvCategoryNameCount;

  public FragmentCreateChannelCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCategoryName, TitleBarBinding titleLayout,
      TextView tvCategoryNameCount) {
    // Tells the parent how many observed local fields to track; the subclass passes 1, which is
    // the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.etCategoryName = etCategoryName;
    this.titleLayout = titleLayout;
    this.tvCategoryNameCount = tvCategoryNameCount;
  }

  @NonNull
  public static FragmentCreateChannelCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCreateChannelCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCreateChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateChannelCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id passed here tells the framework which layout the existing view must belong to
    // before the cast.
    return (FragmentCreateChannelCategoryBinding)bind(component, view, R.layout.fragment_create_channel_category);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCreateChannelCategoryBinding)inflateInternal(inflater, R.layout.fragment_create_channel_category, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated root is not attached, and any layout
    // params from a parent are not applied.
    return (FragmentCreateChannelCategoryBinding)inflateInternal(inflater, R.layout.fragment_create_channel_category, null, false, component);
  }
}
