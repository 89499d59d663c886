/*
 * Gives typed access to the three TextViews of the dialog_web_download layout and the ways to
 * obtain that binding. Every inflate or bind overload without a component fills in
 * DataBindingUtil's default component and calls the overload that takes one. That overload hands
 * R.layout.dialog_web_download to the library, and a subclass finds the views and passes them to
 * the constructor.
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

import com.galrodex.zaldador.R;

/**
 * Binding for dialog_web_download.
 */
public abstract class DialogWebDownloadBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtAllow;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtRefuse;

  public DialogWebDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtAllow,
      TextView txtInfo,
      TextView txtRefuse) {
    // _localFieldCount is the number of observed fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.txtAllow = txtAllow;
    this.txtInfo = txtInfo;
    this.txtRefuse = txtRefuse;
  }

  @NonNull
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent only supplies layout parameters; with it true, the
    // new root is added to that parent.
    return ViewDataBinding.<DialogWebDownloadBinding>inflateInternal(inflater, R.layout.dialog_web_download, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWebDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWebDownloadBinding>inflateInternal(inflater, R.layout.dialog_web_download, null, false, component);
  }

  public static DialogWebDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWebDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library maps view back to this layout id.
    return (DialogWebDownloadBinding)bind(component, view, R.layout.dialog_web_download);
  }
}
