/*
 * Declares the binding for the share-phrases dialog layout. Its only exposed view is a FrameLayout
 * held in flContent. The constructor stores that view, the inflate overloads build the layout and
 * return this binding, and the bind overloads wrap a view already inflated from it. The overloads
 * without a component pass the default one to the deprecated overloads that take it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class LayoutSharePhrasesDialogBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  public LayoutSharePhrasesDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
  }

  @NonNull
  public static LayoutSharePhrasesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSharePhrasesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new view is added to root. The binding returned is still for the
    // inflated layout, not for root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_phrases_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSharePhrasesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSharePhrasesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_share_phrases_dialog, null, false, component);
  }

  public static LayoutSharePhrasesDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSharePhrasesDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of the share-phrases layout for this cast to hold.
    return (LayoutSharePhrasesDialogBinding)ViewDataBinding.bind(component, view, R.layout.layout_share_phrases_dialog);
  }
}
