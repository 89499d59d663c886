/*
 * Gives typed access to the community screen's views in fragment_community: an app bar, a sort
 * control with its label, a pinned-items list, a pull-to-refresh container, a tab strip and a
 * ViewPager2 for paged content. Static factories inflate the layout or bind to a view already
 * inflated from it. Factories without a component pass DataBindingUtil's default component to
 * their twins. Those twins end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_community. Every field is final and assigned once, in the constructor.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galrodex.zaldador.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for fragment_community.
 */
public abstract class FragmentCommunityBinding extends ViewDataBinding {
  /**
   * Material AppBarLayout from the layout, exposed so callers can work with the app bar directly.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Typed as FrameLayout; tvDynamicSort is a separate TextView field rather than reached through
   * this container.
   */
  @NonNull
  public final FrameLayout flDynamicSort;

  @NonNull
  public final RecyclerView rvDynamicPinned;

  /**
   * Refresh container from the SmartRefreshLayout library; its refresh listeners are set by
   * callers, not here.
   */
  @NonNull
  public final SmartRefreshLayout srlDynamic;

  /**
   * Material TabLayout; nothing in this class links it to vp2Content, so any pairing of tabs and
   * pages is done by callers.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDynamicSort;

  /**
   * ViewPager2 for the paged content; it needs an adapter from the caller before it shows any
   * page.
   */
  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Takes seven views after the three base arguments, in field order; a subclass must pass each
   * from the matching view id in fragment_community.
   */
  public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout,
      FrameLayout flDynamicSort,
      RecyclerView rvDynamicPinned,
      SmartRefreshLayout srlDynamic,
      TabLayout tabLayout,
      TextView tvDynamicSort,
      ViewPager2 vp2Content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.flDynamicSort = flDynamicSort;
    this.rvDynamicPinned = rvDynamicPinned;
    this.srlDynamic = srlDynamic;
    this.tabLayout = tabLayout;
    this.tvDynamicSort = tvDynamicSort;
    this.vp2Content = vp2Content;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Marked @Deprecated; the three-argument form reaches here with the default component.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent-dependent attributes on the root are not applied until it
    // joins a container.
    return ViewDataBinding.<FragmentCommunityBinding>inflateInternal(inflater, R.layout.fragment_community, null, false, component);
  }

  public static FragmentCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from fragment_community, because the layout id tells the base
    // class which binding to create.
    return (FragmentCommunityBinding)bind(component, view, R.layout.fragment_community);
  }
}
