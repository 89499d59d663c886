/*
 * Holds typed, non-null handles to a tab layout, an included title bar binding and a ViewPager2
 * for one layout, and offers static bind and inflate entry points. Overloads without a component
 * fetch DataBindingUtil's default component and hand off to the component-taking forms. Those
 * forms pass this class's layout id to the library and cast what comes back to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEditIdentityGroupBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final ViewPager2 vpEditIdentity;

  public FragmentEditIdentityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, TitleBarBinding titleLayout, ViewPager2 vpEditIdentity) {
    // _localFieldCount sizes the parent's table of observed fields, and
    // FragmentEditIdentityGroupBindingImpl passes 1 for the title bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.vpEditIdentity = vpEditIdentity;
  }

  public static FragmentEditIdentityGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditIdentityGroupBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentEditIdentityGroupBinding)bind(component, view, R.layout.fragment_edit_identity_group);
  }

  @NonNull
  public static FragmentEditIdentityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEditIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEditIdentityGroupBinding)inflateInternal(inflater, R.layout.fragment_edit_identity_group, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentEditIdentityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the inflated root gets no layout params from a parent.
    return (FragmentEditIdentityGroupBinding)inflateInternal(inflater, R.layout.fragment_edit_identity_group, null, false, component);
  }
}
