/*
 * Declares the typed holder for the prohibit-speech screen: four public final view fields set once
 * by the constructor, plus static bind and inflate entry points. All of these entry points reach
 * the base class with the activity_prohibit_speech layout id. The overloads without a component
 * argument fill it in from DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galrodex.zaldador.R;

public abstract class ActivityProhibitSpeechBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final RecyclerView rlvTimes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView txtSure;

  /**
   * Subclass constructors pass in views already located in the inflated tree; _localFieldCount is
   * handed to the base class unchanged.
   */
  public ActivityProhibitSpeechBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitleBack, RecyclerView rlvTimes, TextView tvContent, TextView txtSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitleBack = ivTitleBack;
    this.rlvTimes = rlvTimes;
    this.tvContent = tvContent;
    this.txtSure = txtSure;
  }

  public static ActivityProhibitSpeechBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProhibitSpeechBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_prohibit_speech; the lookup is done by
    // bind(component, view, id) in the base class.
    return (ActivityProhibitSpeechBinding)bind(component, view, R.layout.activity_prohibit_speech);
  }

  @NonNull
  public static ActivityProhibitSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProhibitSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root, and root also supplies its
    // layout parameters, as with LayoutInflater.
    return (ActivityProhibitSpeechBinding)inflateInternal(inflater, R.layout.activity_prohibit_speech, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProhibitSpeechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProhibitSpeechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root is created without a parent and the
    // caller must add it to a container.
    return (ActivityProhibitSpeechBinding)inflateInternal(inflater, R.layout.activity_prohibit_speech, null, false, component);
  }
}
