/*
 * Exposes the single RecyclerView of the fragment_mentor_relation layout. Callers get an instance
 * by inflating the layout with one of the inflate overloads, or by wrapping an existing view with
 * bind. A concrete subclass supplies the RecyclerView through the constructor. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads, which do the inflating or binding.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_mentor_relation.
 */
public abstract class FragmentMentorRelationBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlvMentorRelation;

  /**
   * Stores the list view that the subclass found; _localFieldCount is passed to ViewDataBinding
   * for observed-field tracking.
   */
  public FragmentMentorRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rlvMentorRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvMentorRelation = rlvMentorRelation;
  }

  /**
   * When attachToRoot is false, root only provides layout parameters, and the caller adds the
   * returned view.
   */
  @NonNull
  public static FragmentMentorRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentorRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMentorRelationBinding>inflateInternal(inflater, R.layout.fragment_mentor_relation, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container layout parameters are applied.
   */
  @NonNull
  public static FragmentMentorRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMentorRelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMentorRelationBinding>inflateInternal(inflater, R.layout.fragment_mentor_relation, null, false, component);
  }

  /**
   * For a view already inflated from fragment_mentor_relation.
   */
  public static FragmentMentorRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMentorRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding that ViewDataBinding creates for view, which is then cast to
    // this type.
    return (FragmentMentorRelationBinding)bind(component, view, R.layout.fragment_mentor_relation);
  }
}
