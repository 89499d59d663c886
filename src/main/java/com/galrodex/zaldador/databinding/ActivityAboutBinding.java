/*
 * Data binding for the activity_about layout. It holds that layout's views that have ids as final
 * fields, plus the clickHandler variable. Instances come from the static inflate and bind methods,
 * which pass R.layout.activity_about to ViewDataBinding. A concrete subclass implements
 * setClickHandler.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.AboutFragment;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_about.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView sivNewVersion;

  /**
   * This is the binding of the included title bar layout, so its views are reached through this
   * field.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final TextView tvRegistrationNumber;

  @NonNull
  public final TextView tvVersion;

  /**
   * The getter reads this field; setClickHandler, implemented in the subclass, is how the handler
   * is given to the layout.
   */
  @Bindable
  protected AboutFragment.ClickHandler mClickHandler;

  /**
   * The views are passed in already found in the inflated layout, and each is stored once in its
   * final field.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView sivNewVersion,
      TitleBarBinding titleBar,
      TextView tvRegistrationNumber,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivNewVersion = sivNewVersion;
    this.titleBar = titleBar;
    this.tvRegistrationNumber = tvRegistrationNumber;
    this.tvVersion = tvVersion;
  }

  public abstract void setClickHandler(@Nullable AboutFragment.ClickHandler clickHandler);

  @Nullable
  public AboutFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same as the four-argument inflate, using the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for the layout parameters and the returned view
    // is not added to it.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the layout's root element are not applied until the
    // caller adds the view somewhere.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, R.layout.activity_about, null, false, component);
  }

  public static ActivityAboutBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_about, since the layout id is passed along with it.
    return (ActivityAboutBinding)bind(component, view, R.layout.activity_about);
  }
}
