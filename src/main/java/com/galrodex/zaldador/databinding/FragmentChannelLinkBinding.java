/*
 * Declares the six view fields of the fragment_channel_link layout: an edit text, a close image,
 * two LinkTypeView widgets and two text views. It also provides static factories that inflate the
 * layout or bind an existing view. Each non-deprecated overload fills in DataBindingUtil's default
 * component and delegates to a deprecated overload taking the component explicitly. Every path
 * ends in a ViewDataBinding call keyed by R.layout.fragment_channel_link.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.LinkTypeView;

/**
 * Binding for fragment_channel_link.
 */
public abstract class FragmentChannelLinkBinding extends ViewDataBinding {
  @NonNull
  public final EditText etLink;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinkTypeView ltMiniProgramLayout;

  @NonNull
  public final LinkTypeView ltUrlLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView txtSure;

  /**
   * The fields are final and set once here. The concrete subclass must pass the views in this
   * parameter order, matching its bindings slots 1 to 6.
   */
  public FragmentChannelLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etLink,
      ImageView ivClose,
      LinkTypeView ltMiniProgramLayout,
      LinkTypeView ltUrlLayout,
      TextView tvClear,
      TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etLink = etLink;
    this.ivClose = ivClose;
    this.ltMiniProgramLayout = ltMiniProgramLayout;
    this.ltUrlLayout = ltUrlLayout;
    this.tvClear = tvClear;
    this.txtSure = txtSure;
  }

  @NonNull
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read at call time, so each call picks up whichever one
    // DataBindingUtil holds then.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used to build layout params for the inflated root; the view is added to it only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentChannelLinkBinding>inflateInternal(inflater, R.layout.fragment_channel_link, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChannelLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the caller gets a detached view tree and must place the
    // root view itself.
    return ViewDataBinding.<FragmentChannelLinkBinding>inflateInternal(inflater, R.layout.fragment_channel_link, null, false, component);
  }

  public static FragmentChannelLinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChannelLinkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout-id lookup returning this layout's binding, so the view must
    // be the root of a fragment_channel_link inflation.
    return (FragmentChannelLinkBinding)bind(component, view, R.layout.fragment_channel_link);
  }
}
