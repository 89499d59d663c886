/*
 * Holds the eight views of the fragment_share_bottom_dialog layout as final, non-null fields and
 * provides static factories that return a binding for that layout, either from a view already
 * inflated or by inflating it. The non-deprecated factories add DataBindingUtil's default
 * component and delegate to deprecated overloads. Those pass R.layout.fragment_share_bottom_dialog
 * to ViewDataBinding and cast the result to this type.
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

import com.galrodex.zaldador.R;

public abstract class FragmentShareBottomDialogBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View circleChannelFooter;

  @NonNull
  public final FrameLayout flHeadContent;

  @NonNull
  public final RecyclerView rlvContacts;

  @NonNull
  public final RecyclerView rlvOpeate;

  @NonNull
  public final RecyclerView rlvShare;

  @NonNull
  public final RecyclerView rvCircleChannel;

  @NonNull
  public final TextView tvShareToChannel;

  @NonNull
  public final View viewLine;

  /**
   * Assigns each argument to its field unchanged; the parameter order must match the order in
   * which the subclass passes its slots.
   */
  public FragmentShareBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View circleChannelFooter, FrameLayout flHeadContent,
      RecyclerView rlvContacts, RecyclerView rlvOpeate, RecyclerView rlvShare,
      RecyclerView rvCircleChannel, TextView tvShareToChannel, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleChannelFooter = circleChannelFooter;
    this.flHeadContent = flHeadContent;
    this.rlvContacts = rlvContacts;
    this.rlvOpeate = rlvOpeate;
    this.rlvShare = rlvShare;
    this.rvCircleChannel = rvCircleChannel;
    this.tvShareToChannel = tvShareToChannel;
    this.viewLine = viewLine;
  }

  /**
   * Binds an existing view inflated from this layout, using DataBindingUtil's current default
   * component.
   */
  public static FragmentShareBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build, so the cast holds only for views
   * of this layout.
   */
  @Deprecated
  public static FragmentShareBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentShareBottomDialogBinding)bind(component, view, R.layout.fragment_share_bottom_dialog);
  }

  /**
   * Every inflate path ends here; attachToRoot true adds the inflated tree to root, while false
   * uses root only for layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentShareBottomDialogBinding)inflateInternal(inflater, R.layout.fragment_share_bottom_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static FragmentShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentShareBottomDialogBinding)inflateInternal(inflater, R.layout.fragment_share_bottom_dialog, null, false, component);
  }
}
