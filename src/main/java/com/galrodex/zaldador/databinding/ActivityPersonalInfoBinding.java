/*
 * Exposes the views of activity_personal_info together with one bindable variable of type
 * PersonalInfoEditFragment.ClickHandler. Six fields are plain views, while titleLayout is held as
 * a TitleBarBinding, so its own views are reached through that object. The static inflate and bind
 * overloads create the binding through ViewDataBinding for this layout. The handler is read
 * through getClickHandler and written through the abstract setClickHandler that a subclass
 * implements.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.mine.PersonalInfoEditFragment;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvBadgeCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvNickname;

  @Bindable
  protected PersonalInfoEditFragment.ClickHandler mClickHandler;

  /**
   * The handler is not a constructor argument, so a new binding holds null in mClickHandler until
   * something assigns it.
   */
  public ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBackground, LinearLayout llGender, ShapeableImageView sivAvatar,
      TitleBarBinding titleLayout, TextView tvBadgeCount, TextView tvGender, TextView tvNickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackground = ivBackground;
    this.llGender = llGender;
    this.sivAvatar = sivAvatar;
    this.titleLayout = titleLayout;
    this.tvBadgeCount = tvBadgeCount;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
  }

  /**
   * Uses the same layout id as the inflate methods, so the view passed in must come from
   * activity_personal_info.
   */
  public static ActivityPersonalInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
  }

  /**
   * Returns the field as it stands, which is null if no handler has been assigned.
   */
  @Nullable
  public PersonalInfoEditFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Implemented by the concrete subclass; callers set the handler through this method rather than
   * the protected field.
   */
  public abstract void setClickHandler(@Nullable PersonalInfoEditFragment.ClickHandler clickHandler);
}
