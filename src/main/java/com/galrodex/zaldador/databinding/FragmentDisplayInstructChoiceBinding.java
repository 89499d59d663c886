/*
 * Exposes typed handles to the three views of the fragment_display_instruct_choice layout: an
 * instruction RecyclerView, a cancel TextView and an ImageView held in txtGuide. Its static
 * factories either inflate that layout or attach to a view already inflated from it. The short
 * overloads supply DataBindingUtil's default binding component and pass to the deprecated
 * overloads, which call the ViewDataBinding helpers bind and inflateInternal with this layout's
 * resource id and cast the result to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class FragmentDisplayInstructChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvInstructions;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ImageView txtGuide;

  /**
   * The view arguments are found by the subclass in the inflated hierarchy, and _localFieldCount
   * goes to ViewDataBinding unchanged.
   */
  public FragmentDisplayInstructChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rlvInstructions, TextView txtCancel, ImageView txtGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvInstructions = rlvInstructions;
    this.txtCancel = txtCancel;
    this.txtGuide = txtGuide;
  }

  /**
   * Attaches to a view already inflated from fragment_display_instruct_choice, using the default
   * binding component.
   */
  public static FragmentDisplayInstructChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static FragmentDisplayInstructChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayInstructChoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDisplayInstructChoiceBinding)bind(component, view, R.layout.fragment_display_instruct_choice);
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayInstructChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil for this layout id, and the cast narrows
    // the returned binding to this type.
    return (FragmentDisplayInstructChoiceBinding)inflateInternal(inflater, R.layout.fragment_display_instruct_choice, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDisplayInstructChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayInstructChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDisplayInstructChoiceBinding)inflateInternal(inflater, R.layout.fragment_display_instruct_choice, null, false, component);
  }
}
