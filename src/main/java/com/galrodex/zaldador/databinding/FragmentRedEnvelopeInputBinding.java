/*
 * Gives typed access to the red envelope input layout. It holds three EditTexts, a RecyclerView,
 * two TextViews and the binding of an included title bar. It also holds one bindable variable, a
 * click handler of type RedEnvelopeInputFragment.ClickHandler. Callers use inflate to build a new
 * tree or bind to wrap an existing one. The click handler is set through the abstract setter,
 * which the subclass implements.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.redEnvelope.RedEnvelopeInputFragment;

/**
 * Binding for fragment_red_envelope_input.
 */
public abstract class FragmentRedEnvelopeInputBinding extends ViewDataBinding {
  /**
   * Views are assigned once in the constructor, in parameter order, and are non-null for the life
   * of the binding.
   */
  @NonNull
  public final EditText etEnvelopeAmount;

  @NonNull
  public final EditText etEnvelopeNum;

  @NonNull
  public final EditText etVoiceText;

  @NonNull
  public final RecyclerView rvRecommendTips;

  /**
   * The nested binding of the included title_bar layout, not a plain view. Its own views are
   * reached through it.
   */
  @NonNull
  public final TitleBarBinding titleLayout;

  @NonNull
  public final TextView tvSendRedEnvelope;

  @NonNull
  public final TextView tvSubGroupMemberNum;

  /**
   * Stays null until setClickHandler or setVariable with the click handler id stores a value.
   */
  @Bindable
  protected RedEnvelopeInputFragment.ClickHandler mClickHandler;

  /**
   * The subclass passes 1 for the local field count. That reserves observer slot 0 for the nested
   * title bar binding.
   */
  public FragmentRedEnvelopeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEnvelopeAmount,
      EditText etEnvelopeNum,
      EditText etVoiceText,
      RecyclerView rvRecommendTips,
      TitleBarBinding titleLayout,
      TextView tvSendRedEnvelope,
      TextView tvSubGroupMemberNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etEnvelopeAmount = etEnvelopeAmount;
    this.etEnvelopeNum = etEnvelopeNum;
    this.etVoiceText = etVoiceText;
    this.rvRecommendTips = rvRecommendTips;
    this.titleLayout = titleLayout;
    this.tvSendRedEnvelope = tvSendRedEnvelope;
    this.tvSubGroupMemberNum = tvSubGroupMemberNum;
  }

  /**
   * The subclass stores the handler in mClickHandler. setVariable reaches this method when given
   * the click handler's BR id.
   */
  public abstract void setClickHandler(@Nullable RedEnvelopeInputFragment.ClickHandler clickHandler);

  @Nullable
  public RedEnvelopeInputFragment.ClickHandler getClickHandler() {
    // Returns whatever was last stored, or null before any set.
    return mClickHandler;
  }

  @NonNull
  public static FragmentRedEnvelopeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. A null root with attachToRoot false gives an unparented
    // tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRedEnvelopeInputBinding>inflateInternal(inflater, R.layout.fragment_red_envelope_input, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRedEnvelopeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRedEnvelopeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent. The caller attaches the returned root.
    return ViewDataBinding.<FragmentRedEnvelopeInputBinding>inflateInternal(inflater, R.layout.fragment_red_envelope_input, null, false, component);
  }

  public static FragmentRedEnvelopeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRedEnvelopeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_red_envelope_input.
    return (FragmentRedEnvelopeInputBinding)bind(component, view, R.layout.fragment_red_envelope_input);
  }
}
