/*
 * Gives typed access to the single TextView, txtKnown, of the
 * fragment_display_instruct_choice_tips layout. Static factories either inflate that layout or
 * bind a view already inflated from it. The short overloads fill in DataBindingUtil's default
 * binding component and delegate to the deprecated overloads, which call the ViewDataBinding
 * helpers with this layout's resource id and cast the result to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentDisplayInstructChoiceTipsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtKnown;

  /**
   * txtKnown is looked up by the subclass; _localFieldCount is passed to ViewDataBinding
   * unchanged.
   */
  public FragmentDisplayInstructChoiceTipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtKnown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtKnown = txtKnown;
  }

  /**
   * Attaches to a view already inflated from fragment_display_instruct_choice_tips, using the
   * default binding component.
   */
  public static FragmentDisplayInstructChoiceTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the returned root view still
   * has to be added by the caller.
   */
  @NonNull
  public static FragmentDisplayInstructChoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDisplayInstructChoiceTipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the helper which binding class to build for the view; the cast narrows
    // it to this type.
    return (FragmentDisplayInstructChoiceTipsBinding)bind(component, view, R.layout.fragment_display_instruct_choice_tips);
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayInstructChoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDisplayInstructChoiceTipsBinding)inflateInternal(inflater, R.layout.fragment_display_instruct_choice_tips, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false through the four-argument overload, so the result
   * is a detached view tree.
   */
  @NonNull
  public static FragmentDisplayInstructChoiceTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDisplayInstructChoiceTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentDisplayInstructChoiceTipsBinding)inflateInternal(inflater, R.layout.fragment_display_instruct_choice_tips, null, false, component);
  }
}
