/*
 * Holds non-null references to the views of the fragment_silence_time layout: a ConstraintLayout,
 * a close ImageView, a TextView, a handle View and three InterceptWheelView instances for day,
 * hour and minute. Static factories either inflate that layout or bind a view that is already
 * inflated. The short overloads fill in DataBindingUtil's default component and defer to the
 * longer ones. Every path therefore ends in inflateInternal or the inherited bind, called with
 * R.layout.fragment_silence_time. The fields are set only by the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.InterceptWheelView;

public abstract class FragmentSilenceTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView txtSure;

  @NonNull
  public final View viewHandle;

  @NonNull
  public final InterceptWheelView wheelDay;

  @NonNull
  public final InterceptWheelView wheelHour;

  @NonNull
  public final InterceptWheelView wheelMin;

  /**
   * Stores the views the subclass has already looked up; _localFieldCount is passed to the base
   * class unchanged.
   */
  public FragmentSilenceTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView ivClose, TextView txtSure, View viewHandle,
      InterceptWheelView wheelDay, InterceptWheelView wheelHour, InterceptWheelView wheelMin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivClose = ivClose;
    this.txtSure = txtSure;
    this.viewHandle = viewHandle;
    this.wheelDay = wheelDay;
    this.wheelHour = wheelHour;
    this.wheelMin = wheelMin;
  }

  @NonNull
  public static FragmentSilenceTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSilenceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is filled in here; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSilenceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root; with false, root only
    // supplies layout params for the top element.
    return ViewDataBinding.<FragmentSilenceTimeBinding>inflateInternal(inflater, R.layout.fragment_silence_time, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSilenceTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout_ attributes on the layout's root element are not turned into
    // LayoutParams.
    return ViewDataBinding.<FragmentSilenceTimeBinding>inflateInternal(inflater, R.layout.fragment_silence_time, null, false, component);
  }

  public static FragmentSilenceTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSilenceTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of a fragment_silence_time hierarchy so the inherited lookup returns
    // a binding of this type for the cast.
    return (FragmentSilenceTimeBinding)bind(component, view, R.layout.fragment_silence_time);
  }
}
