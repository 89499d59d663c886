/*
 * Exposes, as typed public fields, the nineteen views of the dlg_coin_red_envelope layout: a
 * CardView, image, text and layout views, and a LottieAnimationView. The constructor only stores
 * views a subclass has already found. The static inflate and bind overloads create or attach a
 * binding; those without a component fill in DataBindingUtil's default one, then call the overload
 * that passes R.layout.dlg_coin_red_envelope to the library. Field order matches constructor
 * order, which the subclass relies on when it passes its array slots.
 */
package com.galrodex.zaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galrodex.zaldador.R;

/**
 * Binding for dlg_coin_red_envelope.
 */
public abstract class DlgCoinRedEnvelopeBinding extends ViewDataBinding {
  /**
   * CardView comes from androidx.cardview, so the layout needs that library on the classpath.
   */
  @NonNull
  public final CardView cvEnvelope;

  @NonNull
  public final ImageView ivDoneUser;

  @NonNull
  public final ImageView ivEnvelopeBg;

  @NonNull
  public final ImageView ivReceivedUser;

  @NonNull
  public final ImageView ivVoiceRedEnvelope;

  @NonNull
  public final LinearLayout llReceivedAccount;

  @NonNull
  public final LinearLayout llReceivedUser;

  @NonNull
  public final RelativeLayout rlEnvelope;

  @NonNull
  public final RelativeLayout rlEnvelopeDone;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDoneDes;

  @NonNull
  public final TextView tvDoneUser;

  @NonNull
  public final TextView tvEnvelopeAuthor;

  @NonNull
  public final TextView tvEnvelopeDes;

  @NonNull
  public final TextView tvReceivedAccount;

  @NonNull
  public final TextView tvReceivedUser;

  @NonNull
  public final TextView tvSeeAccount;

  @NonNull
  public final TextView tvVoiceDes;

  /**
   * LottieAnimationView comes from the Lottie library; like the other fields it is final, so the
   * binding keeps referring to the view found at inflation.
   */
  @NonNull
  public final LottieAnimationView voiceStatusAnimation;

  /**
   * Parameters follow the same order as the fields, and the subclass passes them from slots 1
   * through 19. Swapping two parameters of one type would still compile but bind the wrong views.
   */
  public DlgCoinRedEnvelopeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvEnvelope,
      ImageView ivDoneUser,
      ImageView ivEnvelopeBg,
      ImageView ivReceivedUser,
      ImageView ivVoiceRedEnvelope,
      LinearLayout llReceivedAccount,
      LinearLayout llReceivedUser,
      RelativeLayout rlEnvelope,
      RelativeLayout rlEnvelopeDone,
      TextView tvCancel,
      TextView tvDoneDes,
      TextView tvDoneUser,
      TextView tvEnvelopeAuthor,
      TextView tvEnvelopeDes,
      TextView tvReceivedAccount,
      TextView tvReceivedUser,
      TextView tvSeeAccount,
      TextView tvVoiceDes,
      LottieAnimationView voiceStatusAnimation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvEnvelope = cvEnvelope;
    this.ivDoneUser = ivDoneUser;
    this.ivEnvelopeBg = ivEnvelopeBg;
    this.ivReceivedUser = ivReceivedUser;
    this.ivVoiceRedEnvelope = ivVoiceRedEnvelope;
    this.llReceivedAccount = llReceivedAccount;
    this.llReceivedUser = llReceivedUser;
    this.rlEnvelope = rlEnvelope;
    this.rlEnvelopeDone = rlEnvelopeDone;
    this.tvCancel = tvCancel;
    this.tvDoneDes = tvDoneDes;
    this.tvDoneUser = tvDoneUser;
    this.tvEnvelopeAuthor = tvEnvelopeAuthor;
    this.tvEnvelopeDes = tvEnvelopeDes;
    this.tvReceivedAccount = tvReceivedAccount;
    this.tvReceivedUser = tvReceivedUser;
    this.tvSeeAccount = tvSeeAccount;
    this.tvVoiceDes = tvVoiceDes;
    this.voiceStatusAnimation = voiceStatusAnimation;
  }

  @NonNull
  public static DlgCoinRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCoinRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a given parent only supplies layout parameters to the new root.
    return ViewDataBinding.<DlgCoinRedEnvelopeBinding>inflateInternal(inflater, R.layout.dlg_coin_red_envelope, root, attachToRoot, component);
  }

  @NonNull
  public static DlgCoinRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DlgCoinRedEnvelopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<DlgCoinRedEnvelopeBinding>inflateInternal(inflater, R.layout.dlg_coin_red_envelope, null, false, component);
  }

  public static DlgCoinRedEnvelopeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DlgCoinRedEnvelopeBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class by the layout id, so view should be the root of an
    // inflated dlg_coin_red_envelope.
    return (DlgCoinRedEnvelopeBinding)bind(component, view, R.layout.dlg_coin_red_envelope);
  }
}
