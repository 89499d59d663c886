/*
 * Declares typed view handles and a click-handler slot for the activity_change_account layout,
 * plus static factories that inflate or bind that layout. Each inflate and bind overload funnels
 * into a version that takes a component and passes R.layout.activity_change_account to the data
 * binding library, which builds the concrete subclass that fills the final view fields. The
 * handler lives in a protected field that the subclass setter writes and getClickHandler reads.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.ChangeAccountFragment;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ActivityChangeAccountBinding extends ViewDataBinding {
  /**
   * Written only through the abstract setter and may be null.
   */
  @Bindable
  protected ChangeAccountFragment.ClickHandler mClickHandler;

  @NonNull
  public final RecyclerView rvAccount;

  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final MediumTv tvDes;

  /**
   * The concrete subclass calls this with views already mapped from the inflated tree, and
   * _localFieldCount sizes the slots for observed fields such as the included title bar.
   */
  public ActivityChangeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAccount, TitleBarBinding titleBar, MediumTv tvDes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAccount = rvAccount;
    this.titleBar = titleBar;
    this.tvDes = tvDes;
  }

  public abstract void setClickHandler(@Nullable ChangeAccountFragment.ClickHandler clickHandler);

  @Nullable
  public ChangeAccountFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root; with a null root the view comes back
    // detached.
    return ViewDataBinding.<ActivityChangeAccountBinding>inflateInternal(inflater, R.layout.activity_change_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChangeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated with no parent view.
    return ViewDataBinding.<ActivityChangeAccountBinding>inflateInternal(inflater, R.layout.activity_change_account, null, false, component);
  }

  public static ActivityChangeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout, and the cast narrows the general type that
    // the library returns.
    return (ActivityChangeAccountBinding)bind(component, view, R.layout.activity_change_account);
  }
}
