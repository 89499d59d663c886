/*
 * Declares the typed view fields and the click-handler variable for a layout that has an avatar
 * image, a background image, name and intro text, and an included title bar. It also provides
 * static factories that inflate or bind that layout. A concrete subclass receives the views
 * through the constructor and must implement setClickHandler. Callers use inflate to create a new
 * view tree and bind to wrap a view that already exists.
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
import com.galrodex.zaldador.ui.circle.server.ServerInfoFragment;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentServerInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView sivServerAvatar;

  @NonNull
  public final ShapeableImageView sivServerBackground;

  /**
   * This is a binding for the included title bar rather than a plain view, so it carries its own
   * variables and pending bindings.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvServerIntro;

  @NonNull
  public final TextView tvServerName;

  /**
   * Read by the subclass's click routing at the moment of each click. It is null until
   * setClickHandler runs, and clicks do nothing while it is null.
   */
  @Bindable
  protected ServerInfoFragment.ClickHandler mClickHandler;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the base class uses
   * it to size its table of field listeners.
   */
  public FragmentServerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView sivServerAvatar, ShapeableImageView sivServerBackground,
      TitleBarBinding titleLayout, TextView tvServerIntro, TextView tvServerName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sivServerAvatar = sivServerAvatar;
    this.sivServerBackground = sivServerBackground;
    this.titleLayout = titleLayout;
    this.tvServerIntro = tvServerIntro;
    this.tvServerName = tvServerName;
  }

  public abstract void setClickHandler(@Nullable ServerInfoFragment.ClickHandler clickHandler);

  @Nullable
  public ServerInfoFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads supply DataBindingUtil's default component and then share the
    // deprecated overloads' inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout and returns its binding. With attachToRoot false,
    // root only supplies layout params and the new view is not added to it.
    return ViewDataBinding.<FragmentServerInfoBinding>inflateInternal(inflater, R.layout.fragment_server_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentServerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the new root view gets no layout params from a container.
    return ViewDataBinding.<FragmentServerInfoBinding>inflateInternal(inflater, R.layout.fragment_server_info, null, false, component);
  }

  @Deprecated
  public static FragmentServerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout so that the lookup returns this binding type before
    // the cast.
    return (FragmentServerInfoBinding)bind(component, view, R.layout.fragment_server_info);
  }
}
