/*
 * Typed binding for activity_setting. It exposes the change-host row, a new-version image, an
 * included title bar binding, four text views, and one bindable SettingFragment.ClickHandler
 * variable. Callers inflate or bind the layout and supply the handler with setClickHandler. The
 * concrete subclass forwards view clicks to that handler and drives the nested title bar binding
 * along with its own: invalidation, pending checks, execution and lifecycle owner all cascade to
 * it.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.SettingFragment;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChangeHost;

  @NonNull
  public final ShapeableImageView sivNewVersion;

  /**
   * This is the binding of the included title_bar layout, not a view. The subclass passes its
   * invalidation, pending checks, executions and lifecycle owner on to it.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvCurrentEnvironment;

  @NonNull
  public final TextView tvDevelopAssistance;

  @NonNull
  public final TextView tvTestPag;

  @NonNull
  public final TextView tvVersion;

  /**
   * Null until setClickHandler runs; while it is null, clicks reach no handler.
   */
  @Bindable
  protected SettingFragment.ClickHandler mClickHandler;

  /**
   * Views arrive in field order. The subclass takes them from slots 10, 14, 13, 15, 11, 12 and 16
   * respectively.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llChangeHost,
      ShapeableImageView sivNewVersion,
      TitleBarBinding titleBar,
      TextView tvCurrentEnvironment,
      TextView tvDevelopAssistance,
      TextView tvTestPag,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChangeHost = llChangeHost;
    this.sivNewVersion = sivNewVersion;
    this.titleBar = titleBar;
    this.tvCurrentEnvironment = tvCurrentEnvironment;
    this.tvDevelopAssistance = tvDevelopAssistance;
    this.tvTestPag = tvTestPag;
    this.tvVersion = tvVersion;
  }

  /**
   * The subclass implements this: it stores the handler, sets its dirty bit, notifies
   * BR.clickHandler observers, and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable SettingFragment.ClickHandler clickHandler);

  @Nullable
  public SettingFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads use R.layout.activity_setting; the other overloads
    // delegate to them with the default component.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree inflated from activity_setting and casts the result to this type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
