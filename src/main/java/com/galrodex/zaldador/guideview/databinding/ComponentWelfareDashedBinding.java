/*
 * Binds the component_welfare_dashed layout, whose root is a LinearLayout with no child views
 * looked up by ID, so the binding holds only that root. Both inflate overloads build the view tree
 * and pass it to bind, which wraps it.
 */
package com.galrodex.zaldador.guideview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrodex.zaldador.guideview.R;

public final class ComponentWelfareDashedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentWelfareDashedBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentWelfareDashedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWelfareDashedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so a given
    // parent still supplies the layout params; calling with attachToParent true and a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_welfare_dashed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWelfareDashedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the view passed in is a LinearLayout, so bind only
    // accepts this layout's root.
    return new ComponentWelfareDashedBinding((LinearLayout) rootView);
  }
}
