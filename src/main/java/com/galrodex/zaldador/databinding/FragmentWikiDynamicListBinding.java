/*
 * Exposes the single VerticalRecyclerView of the fragment_wiki_dynamic_list layout as a final
 * field, and offers static factories that inflate that layout or attach to an already inflated
 * view. Each short overload adds DataBindingUtil's default component and delegates to a deprecated
 * overload. That overload passes R.layout.fragment_wiki_dynamic_list to ViewDataBinding, which
 * chooses the concrete subclass for the layout.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;

public abstract class FragmentWikiDynamicListBinding extends ViewDataBinding {
  @NonNull
  public final VerticalRecyclerView rlvDynamic;

  /**
   * Called by a subclass after it has located the view; the subclass shown passes zero observed
   * fields.
   */
  public FragmentWikiDynamicListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, VerticalRecyclerView rlvDynamic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlvDynamic = rlvDynamic;
  }

  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentWikiDynamicListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiki_dynamic_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentWikiDynamicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is not attached and gets no parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wiki_dynamic_list, null, false, component);
  }

  @Deprecated
  public static FragmentWikiDynamicListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWikiDynamicListBinding)bind(component, view, R.layout.fragment_wiki_dynamic_list);
  }
}
