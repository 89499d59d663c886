/*
 * Gives typed access to the views of the view_host_setting layout: an EditText, three RadioButtons
 * and the RadioGroup that is the layout's root. Static factories either inflate that layout or
 * wrap a root view that is already inflated. Each overload without a component substitutes
 * DataBindingUtil's default component. The calls meet in inflateInternal or the superclass bind
 * with R.layout.view_host_setting, and the concrete binding built there passes the five views to
 * the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class ViewHostSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText etHost;

  @NonNull
  public final RadioButton rbHostCustomize;

  @NonNull
  public final RadioButton rbHostDefault;

  @NonNull
  public final RadioButton rbHostTestHotFix;

  /**
   * The layout root; the concrete binding fills it from slot 0.
   */
  @NonNull
  public final RadioGroup rgHost;

  /**
   * The five view references are final, so they are fixed once the superclass constructor has run.
   * The parameters are in alphabetical field order, not in the order the views are mapped.
   */
  public ViewHostSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etHost, RadioButton rbHostCustomize, RadioButton rbHostDefault,
      RadioButton rbHostTestHotFix, RadioGroup rgHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etHost = etHost;
    this.rbHostCustomize = rbHostCustomize;
    this.rbHostDefault = rbHostDefault;
    this.rbHostTestHotFix = rbHostTestHotFix;
    this.rgHost = rgHost;
  }

  @NonNull
  public static ViewHostSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewHostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params and the view
    // is not added to it.
    return ViewDataBinding.<ViewHostSettingBinding>inflateInternal(inflater, R.layout.view_host_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewHostSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHostSettingBinding>inflateInternal(inflater, R.layout.view_host_setting, null, false, component);
  }


  public static ViewHostSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHostSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_host_setting layout, because that layout id
    // picks the binding class.
    return (ViewHostSettingBinding)bind(component, view, R.layout.view_host_setting);
  }
}
