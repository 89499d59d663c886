/*
 * Holds typed references to the in-chat search layout: the search field, the cancel text, a
 * results group, the tab strip with its underline and a ViewPager2 for the content. It also offers
 * static factories to create them. The non-deprecated inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones. Those inflate or bind
 * R.layout.fragment_cur_chat_search and cast the result. The constructor only stores the views
 * resolved by the concrete subclass.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentCurChatSearchBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText cetSearch;

  /**
   * A ConstraintLayout Group holds no children of its own; it applies visibility and elevation to
   * the views it references.
   */
  @NonNull
  public final Group llResultLayout;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTabLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as a plain View, so it offers only the base View API.
   */
  @NonNull
  public final View tabUnderline;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final ViewPager2 vp2Content;

  public FragmentCurChatSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText cetSearch, Group llResultLayout, LinearLayout llSearch,
      LinearLayout llTabLayout, TabLayout tabLayout, View tabUnderline, TextView txtCancel,
      ViewPager2 vp2Content) {
    // The concrete subclass passes 0, because this layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cetSearch = cetSearch;
    this.llResultLayout = llResultLayout;
    this.llSearch = llSearch;
    this.llTabLayout = llTabLayout;
    this.tabLayout = tabLayout;
    this.tabUnderline = tabUnderline;
    this.txtCancel = txtCancel;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentCurChatSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload, which inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCurChatSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCurChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component added. Both root and attachToRoot pass through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCurChatSearchBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id so the framework can match the existing view to this binding type.
    return (FragmentCurChatSearchBinding)bind(component, view, R.layout.fragment_cur_chat_search);
  }

  @NonNull
  @Deprecated
  public static FragmentCurChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentCurChatSearchBinding)inflateInternal(inflater, R.layout.fragment_cur_chat_search, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCurChatSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root is returned unattached, and parent layout params are
    // not applied.
    return (FragmentCurChatSearchBinding)inflateInternal(inflater, R.layout.fragment_cur_chat_search, null, false, component);
  }
}
