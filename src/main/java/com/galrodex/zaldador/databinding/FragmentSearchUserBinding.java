/*
 * Declares the typed holder for the user search layout. It keeps final references to the search
 * input, a search trigger layout, a refresh layout, a cancel text view and a vertical recycler
 * view. Every inflate and bind overload ends in the data binding library with
 * R.layout.fragment_search_user, which fills these fields through a subclass. There are no
 * variables to set.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.recyclerView.VerticalRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llGoSearch;

  @NonNull
  public final SmartRefreshLayout srlSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final VerticalRecyclerView vrvSearch;

  /**
   * The subclass passes a _localFieldCount of 0, since no observed fields are tracked.
   */
  public FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llGoSearch, SmartRefreshLayout srlSearch, TextView tvCancel,
      VerticalRecyclerView vrvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llGoSearch = llGoSearch;
    this.srlSearch = srlSearch;
    this.tvCancel = tvCancel;
    this.vrvSearch = vrvSearch;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot true also adds the tree to it.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  public static FragmentSearchUserBinding bind(@NonNull View view) {
    // Uses the default component to look up the binding for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to the abstract type; the object returned is whatever subclass the library
    // builds for this layout id.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
