/*
 * Declares the typed handle for the included title layout and a click-handler slot for the
 * activity_clear_all_chat_history layout, plus static factories that inflate or bind it. The
 * inflate and bind overloads all reach inflateInternal or bind with
 * R.layout.activity_clear_all_chat_history, and the library returns the concrete subclass, which
 * fills titleLayout in its constructor. The handler sits in a protected field that the subclass
 * setter writes and getClickHandler reads.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.setting.ClearAllChatHistoryFragment;

public abstract class ActivityClearAllChatHistoryBinding extends ViewDataBinding {
  /**
   * May be null, and is written only through the abstract setter.
   */
  @Bindable
  protected ClearAllChatHistoryFragment.ClickHandler mClickHandler;

  @NonNull
  public final TitleBarBinding titleLayout;

  public ActivityClearAllChatHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

  public abstract void setClickHandler(@Nullable ClearAllChatHistoryFragment.ClickHandler clickHandler);

  @Nullable
  public ClearAllChatHistoryFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityClearAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClearAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClearAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root as well as returned.
    return ViewDataBinding.<ActivityClearAllChatHistoryBinding>inflateInternal(inflater, R.layout.activity_clear_all_chat_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityClearAllChatHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClearAllChatHistoryBinding>inflateInternal(inflater, R.layout.activity_clear_all_chat_history, null, false, component);
  }

  public static ActivityClearAllChatHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearAllChatHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the library's general return type for a view already inflated from this
    // layout.
    return (ActivityClearAllChatHistoryBinding)bind(component, view, R.layout.activity_clear_all_chat_history);
  }
}
