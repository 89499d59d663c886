/*
 * Declares the typed view holder for the fragment_send_gifts layout. Fifteen final fields expose
 * its views and are filled once by the constructor. Static factories either bind a view that is
 * already inflated or inflate the layout. Each factory without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin. That twin calls into
 * ViewDataBinding, which builds the concrete subclass, and the result is cast back to this type.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.textView.MediumTv;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because the view wiring and the rebind steps live in FragmentSendGiftsBindingImpl;
 * callers hold this type and reach the views through its public fields.
 */
public abstract class FragmentSendGiftsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flRecharge;

  @NonNull
  public final ImageView ivGiftDes;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHeaderGroup;

  @NonNull
  public final LinearLayout llHeaderUser;

  @NonNull
  public final LinearLayout llSendGift;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvSelectRecipient;

  @NonNull
  public final MediumTv tvUserCount;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtCharmValue;

  @NonNull
  public final TextView txtFastNum;

  @NonNull
  public final MediumTv txtToName;

  @NonNull
  public final ViewPager vpGifts;

  public FragmentSendGiftsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRecharge, ImageView ivGiftDes, View line, LinearLayout llHeaderGroup,
      LinearLayout llHeaderUser, LinearLayout llSendGift, RecyclerView rvUser, TabLayout tabLayout,
      TextView tvSelectRecipient, MediumTv tvUserCount, TextView txtBalance, TextView txtCharmValue,
      TextView txtFastNum, MediumTv txtToName, ViewPager vpGifts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRecharge = flRecharge;
    this.ivGiftDes = ivGiftDes;
    this.line = line;
    this.llHeaderGroup = llHeaderGroup;
    this.llHeaderUser = llHeaderUser;
    this.llSendGift = llSendGift;
    this.rvUser = rvUser;
    this.tabLayout = tabLayout;
    this.tvSelectRecipient = tvSelectRecipient;
    this.tvUserCount = tvUserCount;
    this.txtBalance = txtBalance;
    this.txtCharmValue = txtCharmValue;
    this.txtFastNum = txtFastNum;
    this.txtToName = txtToName;
    this.vpGifts = vpGifts;
  }

  /**
   * For a view tree inflated from fragment_send_gifts some other way; the view passed in is
   * expected to be that layout's root.
   */
  public static FragmentSendGiftsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout params and the tree is returned detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSendGiftsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind returns the general ViewDataBinding type; the
    // layout id tells it which layout the view must come from.
    return (FragmentSendGiftsBinding)bind(component, view, R.layout.fragment_send_gifts);
  }

  @Deprecated
  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.fragment_send_gifts makes the library inflate that layout and return the
    // binding made for it, which is cast back to this type.
    return (FragmentSendGiftsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_gifts, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent and no attach, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSendGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent and
    // none of the layout params a parent would give until the caller adds it somewhere.
    return (FragmentSendGiftsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_send_gifts, null, false, component);
  }
}
