/*
 * Exposes the root ConstraintLayout, an image view and a text view of the view_fame_hall layout as
 * final fields, and provides static factories that inflate that layout or wrap a view that is
 * already inflated. Overloads without a component fill in DataBindingUtil's default component.
 * They then reach inflateInternal, or the superclass bind, with R.layout.view_fame_hall, and that
 * layout id decides the concrete binding created. The subclass supplies the three views through
 * the constructor, and none of them change afterwards.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;

public abstract class ViewFameHallBinding extends ViewDataBinding {
  /**
   * The layout's root view; the concrete binding fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivGoWatch;

  @NonNull
  public final MediumTv tvContent;

  /**
   * The order of the view parameters must match the order the subclass passes them in: root, then
   * image, then text.
   */
  public ViewFameHallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AppCompatImageView ivGoWatch, MediumTv tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivGoWatch = ivGoWatch;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewFameHallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must place the returned root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single place, apart from the no-parent overload, where the fame hall layout id is handed
    // to inflateInternal.
    return ViewDataBinding.<ViewFameHallBinding>inflateInternal(inflater, R.layout.view_fame_hall, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewFameHallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewFameHallBinding>inflateInternal(inflater, R.layout.view_fame_hall, null, false, component);
  }


  public static ViewFameHallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFameHallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_fame_hall layout.
    return (ViewFameHallBinding)bind(component, view, R.layout.view_fame_hall);
  }
}
