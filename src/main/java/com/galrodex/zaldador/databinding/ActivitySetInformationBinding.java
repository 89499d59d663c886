/*
 * Typed binding for activity_set_information. It exposes a nickname field, three image views, an
 * avatar image and a confirm text, plus one bindable variable that holds a
 * SetInformationActivity.ClickHandler. Callers inflate or bind the layout, then supply a handler
 * through setClickHandler. The concrete subclass routes clicks on the bound views to that handler,
 * and getClickHandler returns whatever was last set.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.loginRegister.SetInformationActivity;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for activity_set_information.
 */
public abstract class ActivitySetInformationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivDice;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvSure;

  /**
   * Holds the handler that is read at click time. It stays null until setClickHandler is called,
   * and clicks have no effect while it is null.
   */
  @Bindable
  protected SetInformationActivity.ClickHandler mClickHandler;

  /**
   * View arguments come in field-name order, not layout order. The subclass fills each one from
   * its own slot; for example, ivBoy comes from slot 2 and etNickname from slot 7.
   */
  public ActivitySetInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNickname,
      ImageView ivBoy,
      ImageView ivDice,
      ImageView ivGirl,
      ShapeableImageView sivAvatar,
      TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNickname = etNickname;
    this.ivBoy = ivBoy;
    this.ivDice = ivDice;
    this.ivGirl = ivGirl;
    this.sivAvatar = sivAvatar;
    this.tvSure = tvSure;
  }

  /**
   * The subclass implements this: it stores the handler, marks it dirty, notifies observers of
   * BR.clickHandler, and requests a rebind.
   */
  public abstract void setClickHandler(@Nullable SetInformationActivity.ClickHandler clickHandler);

  /**
   * Returns the field directly, so the result is null when no handler has been set.
   */
  @Nullable
  public SetInformationActivity.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static ActivitySetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetInformationBinding>inflateInternal(inflater, R.layout.activity_set_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySetInformationBinding>inflateInternal(inflater, R.layout.activity_set_information, null, false, component);
  }

  public static ActivitySetInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetInformationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetInformationBinding)bind(component, view, R.layout.activity_set_information);
  }
}
