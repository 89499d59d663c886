/*
 * Exposes the views of the create-channel layout as public final fields, so screen code can reach
 * them without looking them up. A concrete subclass supplies every view through the constructor
 * after mapping the inflated tree. The static factories either inflate fragment_create_channel or
 * attach to a view that is already inflated, and all of them end in
 * ViewDataBinding.inflateInternal or bind with that layout id. The title bar is held as its own
 * nested binding rather than as a plain view. The rest are text inputs, radio buttons and groups,
 * labels and two link views.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.widget.ClearEditText;
import com.galrodex.zaldador.widget.LinkTypeView;

/**
 * Binding for fragment_create_channel.
 */
public abstract class FragmentCreateChannelBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etChannelName;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final LinearLayout llContentLayout;

  @NonNull
  public final LinearLayout llLinkLayout;

  @NonNull
  public final LinkTypeView ltMiniProgramLayout;

  @NonNull
  public final LinkTypeView ltUrlLayout;

  @NonNull
  public final RadioButton rbAllCanView;

  @NonNull
  public final RadioButton rbLinkChannel;

  @NonNull
  public final RadioButton rbSbCanView;

  @NonNull
  public final RadioButton rbTextChannel;

  @NonNull
  public final RadioGroup rgChannelCategory;

  @NonNull
  public final RadioGroup rgWhoCanView;

  /**
   * This is a nested binding for an included title bar layout, not a view; its views are reached
   * through its own fields.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvChannelNameCount;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvLinkChannel;

  @NonNull
  public final TextView tvTextChannel;

  @NonNull
  public final TextView txtIdentitySelected;

  /**
   * The subclass passes views in exactly this parameter order, and _localFieldCount sizes the base
   * class's table of observed fields. Swapping two views of the same type, such as two of the
   * TextViews, would still compile but bind the wrong view.
   */
  public FragmentCreateChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etChannelName,
      EditText etLink,
      LinearLayout llContentLayout,
      LinearLayout llLinkLayout,
      LinkTypeView ltMiniProgramLayout,
      LinkTypeView ltUrlLayout,
      RadioButton rbAllCanView,
      RadioButton rbLinkChannel,
      RadioButton rbSbCanView,
      RadioButton rbTextChannel,
      RadioGroup rgChannelCategory,
      RadioGroup rgWhoCanView,
      TitleBarBinding titleLayout,
      TextView tvChannelNameCount,
      TextView tvClear,
      TextView tvLinkChannel,
      TextView tvTextChannel,
      TextView txtIdentitySelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChannelName = etChannelName;
    this.etLink = etLink;
    this.llContentLayout = llContentLayout;
    this.llLinkLayout = llLinkLayout;
    this.ltMiniProgramLayout = ltMiniProgramLayout;
    this.ltUrlLayout = ltUrlLayout;
    this.rbAllCanView = rbAllCanView;
    this.rbLinkChannel = rbLinkChannel;
    this.rbSbCanView = rbSbCanView;
    this.rbTextChannel = rbTextChannel;
    this.rgChannelCategory = rgChannelCategory;
    this.rgWhoCanView = rgWhoCanView;
    this.titleLayout = titleLayout;
    this.tvChannelNameCount = tvChannelNameCount;
    this.tvClear = tvClear;
    this.tvLinkChannel = tvLinkChannel;
    this.tvTextChannel = tvTextChannel;
    this.txtIdentitySelected = txtIdentitySelected;
  }

  @NonNull
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil holds as its default, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot true also
    // adds the view to that root.
    return ViewDataBinding.<FragmentCreateChannelBinding>inflateInternal(inflater, R.layout.fragment_create_channel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreateChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the view comes back detached and the caller must add it to a
    // parent.
    return ViewDataBinding.<FragmentCreateChannelBinding>inflateInternal(inflater, R.layout.fragment_create_channel, null, false, component);
  }

  public static FragmentCreateChannelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreateChannelBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_create_channel layout. The base bind picks the
    // binding class by that layout id, and the result is cast to this type.
    return (FragmentCreateChannelBinding)bind(component, view, R.layout.fragment_create_channel);
  }
}
