/*
 * Gives typed access to the views of the recently received gift layout, whose only exposed view is
 * a RecyclerView. Callers get an instance in one of two ways: the inflate overloads build a new
 * view tree, and the bind overloads attach to a tree that was already inflated from this layout.
 * Each overload without a component argument passes the default component from DataBindingUtil.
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
 * Binding for fragment_recently_received_gift.
 */
public abstract class FragmentRecentlyReceivedGiftBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, from the view the subclass found for this id. It is non-null for
   * the life of the binding.
   */
  @NonNull
  public final RecyclerView nrvReceivedGift;

  public FragmentRecentlyReceivedGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView nrvReceivedGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nrvReceivedGift = nrvReceivedGift;
  }

  @NonNull
  public static FragmentRecentlyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a null root with attachToRoot false returns a tree that has no parent yet.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecentlyReceivedGiftBinding>inflateInternal(inflater, R.layout.fragment_recently_received_gift, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecentlyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecentlyReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.<FragmentRecentlyReceivedGiftBinding>inflateInternal(inflater, R.layout.fragment_recently_received_gift, null, false, component);
  }

  public static FragmentRecentlyReceivedGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecentlyReceivedGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view was not inflated from fragment_recently_received_gift, because the lookup
    // is keyed to that layout id.
    return (FragmentRecentlyReceivedGiftBinding)bind(component, view, R.layout.fragment_recently_received_gift);
  }
}
