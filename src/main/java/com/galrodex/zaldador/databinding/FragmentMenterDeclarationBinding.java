/*
 * Holds typed references to the views of the fragment_menter_declaration layout: an edit text, an
 * image, a tag list and five text views. The static inflate and bind methods build an instance
 * either by inflating that layout or by attaching to a view tree that is already inflated. A
 * concrete subclass finds the views and passes them to the constructor, which stores them in final
 * fields. The overloads without a component argument pass DataBindingUtil's default component on
 * to the deprecated overloads that do the work.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

/**
 * Binding for fragment_menter_declaration.
 */
public abstract class FragmentMenterDeclarationBinding extends ViewDataBinding {
  @NonNull
  public final EditText etDeclaration;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvMyTag;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views already located by the subclass and stores them as given. _localFieldCount goes
   * to ViewDataBinding, which uses it to track observed fields.
   */
  public FragmentMenterDeclarationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etDeclaration,
      ImageView ivClear,
      RecyclerView rvTags,
      TextView tvLeft,
      TextView tvMyTag,
      TextView tvRight,
      TextView tvTextCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDeclaration = etDeclaration;
    this.ivClear = ivClear;
    this.rvTags = rvTags;
    this.tvLeft = tvLeft;
    this.tvMyTag = tvMyTag;
    this.tvRight = tvRight;
    this.tvTextCount = tvTextCount;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates the layout against root. When attachToRoot is false, LayoutInflater uses root only to
   * supply layout parameters and does not add the view to it.
   */
  @NonNull
  public static FragmentMenterDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenterDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<FragmentMenterDeclarationBinding>inflateInternal(inflater, R.layout.fragment_menter_declaration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentMenterDeclarationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenterDeclarationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenterDeclarationBinding>inflateInternal(inflater, R.layout.fragment_menter_declaration, null, false, component);
  }

  /**
   * Use this for a view tree that was already inflated from fragment_menter_declaration.
   */
  public static FragmentMenterDeclarationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenterDeclarationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view; the result is then
    // cast to this type.
    return (FragmentMenterDeclarationBinding)bind(component, view, R.layout.fragment_menter_declaration);
  }
}
