/*
 * Gives typed access to the views of the fragment_my_face_list layout (a grid view and an included
 * title bar binding) and supplies static entry points that either inflate that layout or attach to
 * an already inflated view. Each overload without a component argument forwards to its deprecated
 * twin, passing DataBindingUtil.getDefaultComponent(). The twin calls the ViewDataBinding base
 * with R.layout.fragment_my_face_list and casts the result to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;

public abstract class FragmentMyFaceListBinding extends ViewDataBinding {
  @NonNull
  public final GridView chatFaceGv;

  @NonNull
  public final TitleBarBinding titleLayout;

  /**
   * The concrete subclass passes in these views after locating them in the inflated tree.
   * _localFieldCount is the number of observable slots the base class reserves, and the subclass
   * gives 1 here for the included title bar.
   */
  public FragmentMyFaceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView chatFaceGv, TitleBarBinding titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatFaceGv = chatFaceGv;
    this.titleLayout = titleLayout;
  }

  public static FragmentMyFaceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMyFaceListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id on view; the cast assumes view is the root of a
    // fragment_my_face_list inflation.
    return (FragmentMyFaceListBinding)bind(component, view, R.layout.fragment_my_face_list);
  }

  @NonNull
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMyFaceListBinding)inflateInternal(inflater, R.layout.fragment_my_face_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMyFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is returned detached, so the
    // caller must add getRoot() to a container itself.
    return (FragmentMyFaceListBinding)inflateInternal(inflater, R.layout.fragment_my_face_list, null, false, component);
  }
}
