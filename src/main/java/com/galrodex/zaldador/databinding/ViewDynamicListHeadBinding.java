/*
 * Holds typed references to the five views of the view_dynamic_list_head layout, and provides
 * static factories that inflate that layout or wrap a view that is already inflated. Every inflate
 * overload ends in inflateInternal with R.layout.view_dynamic_list_head. Both bind overloads end
 * in the superclass bind with the same layout id, and that id decides which concrete binding is
 * built. The concrete binding then fills these final fields through the constructor. Overloads
 * without a component parameter use DataBindingUtil's default component.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.question.CommonQuestionLayout;

public abstract class ViewDynamicListHeadBinding extends ViewDataBinding {
  @NonNull
  public final CommonQuestionLayout commonQuestionLayout;

  @NonNull
  public final LinearLayout llDynamicHeader;

  @NonNull
  public final RecyclerView rvComponentList;

  @NonNull
  public final RecyclerView rvSorting;

  @NonNull
  public final View sortPlaceholder;

  /**
   * Each view reference is assigned once, here, from the concrete subclass's mapped views. The
   * superclass call runs first, as Java requires, and passes the local field count through
   * unchanged.
   */
  public ViewDynamicListHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonQuestionLayout commonQuestionLayout, LinearLayout llDynamicHeader,
      RecyclerView rvComponentList, RecyclerView rvSorting, View sortPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonQuestionLayout = commonQuestionLayout;
    this.llDynamicHeader = llDynamicHeader;
    this.rvComponentList = rvComponentList;
    this.rvSorting = rvSorting;
    this.sortPlaceholder = sortPlaceholder;
  }

  @NonNull
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null parent and attachToRoot
    // false. The returned root therefore has no parent, gets no layout params from one, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; the parent and attach choice go through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is where the layout id is supplied for inflation into a parent; with attachToRoot true,
    // the inflated tree is added to root.
    return ViewDataBinding.<ViewDynamicListHeadBinding>inflateInternal(inflater, R.layout.view_dynamic_list_head, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewDynamicListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDynamicListHeadBinding>inflateInternal(inflater, R.layout.view_dynamic_list_head, null, false, component);
  }


  public static ViewDynamicListHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDynamicListHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a view_dynamic_list_head layout, because the layout id
    // given here selects the binding class that is created.
    return (ViewDynamicListHeadBinding)bind(component, view, R.layout.view_dynamic_list_head);
  }
}
