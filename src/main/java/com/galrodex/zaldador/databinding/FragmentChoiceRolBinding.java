/*
 * Gives typed access to the role list and three text views of the fragment_choice_rol layout, plus
 * static factories that inflate that layout or bind to a view already inflated from it. Factories
 * without a component argument pass DataBindingUtil's default component to their twins. Those
 * twins call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_choice_rol. FragmentChoiceRolBindingImpl creates the object and fills every
 * field through the constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_choice_rol.
 */
public abstract class FragmentChoiceRolBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvRole;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtBindMore;

  @NonNull
  public final TextView txtSure;

  /**
   * The subclass passes these from bindings slots 1 to 4 in this order; swapping two TextView
   * arguments would still compile but wire the wrong views to the fields.
   */
  public FragmentChoiceRolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvRole,
      TextView txtAccount,
      TextView txtBindMore,
      TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvRole = rlvRole;
    this.txtAccount = txtAccount;
    this.txtBindMore = txtBindMore;
    this.txtSure = txtSure;
  }

  @NonNull
  public static FragmentChoiceRolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceRolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceRolBinding>inflateInternal(inflater, R.layout.fragment_choice_rol, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceRolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceRolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root carries no layout parameters from a container.
    return ViewDataBinding.<FragmentChoiceRolBinding>inflateInternal(inflater, R.layout.fragment_choice_rol, null, false, component);
  }

  public static FragmentChoiceRolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceRolBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_choice_rol, since the layout id
    // decides which binding class the base class creates.
    return (FragmentChoiceRolBinding)bind(component, view, R.layout.fragment_choice_rol);
  }
}
