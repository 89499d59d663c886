/*
 * Renders a coin red-envelope chat message as its own tappable card instead of the standard
 * bubble. Each bind loads the cover image or falls back to the default envelope image, and sets
 * the description text. It then works out a status label and a dimmed state from three inputs: the
 * list of receivers, the expiry flag and the completion flag. A tap copies the sender's name,
 * avatar and id onto the envelope data and passes it to onItemClickListener. A long press goes to
 * the same listener's message long-click handler. The view fields are looked up once in the
 * constructor and reused on every bind, because holders are recycled.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.bean.CustomCoinRedEnvelope;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomCoinRedEnvelopeBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomCoinRedEnvelopeHolder extends MessageContentHolder {
public static final String TAG = "CustomCoinRedEnvelopeHolder";

  private RelativeLayout ll_custom_root;
  private RelativeLayout rl_envelope;
  private ImageView iv_envelope_bg;
  private TextView tv_envelope_des;
  private TextView tv_status;

  public CustomCoinRedEnvelopeHolder(View itemView) {
    super(itemView);
    ll_custom_root = itemView.findViewById(R.id.ll_custom_root);
    rl_envelope = itemView.findViewById(R.id.rl_envelope);
    iv_envelope_bg = itemView.findViewById(R.id.iv_envelope_bg);
    tv_envelope_des = itemView.findViewById(R.id.tv_envelope_des);
    tv_status = itemView.findViewById(R.id.tv_status);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_coin_red_envelope;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {
    // Clearing the base holder's listeners, background and padding leaves ll_custom_root as the
    // only view that reacts to touches, and lets the card draw without bubble decoration.
    msgContentFrame.setOnLongClickListener(null);
    msgArea.setOnLongClickListener(null);
    msgContentFrame.setOnClickListener(null);
    msgArea.setOnClickListener(null);
    msgArea.setBackground(null);
    msgArea.setPadding(0, 0, 0, 0);

    // For any other message type, only the cleared listeners and background above take effect.
    if (msg instanceof CustomCoinRedEnvelopeBean){
      CustomCoinRedEnvelopeBean customBean = (CustomCoinRedEnvelopeBean) msg;
      String cover = customBean.getCover();
      if (!TextUtils.isEmpty(cover)) {
        // For an empty cover, any earlier load on a recycled holder is cleared and the layout's
        // default envelope image is shown again.
        Glide.with(TUILogin.getAppContext()).load(cover).into(iv_envelope_bg);
      } else {
        Glide.with(TUILogin.getAppContext()).clear(iv_envelope_bg);
        iv_envelope_bg.setImageResource(R.drawable.ic_red_envelope);
      }
      tv_envelope_des.setText(customBean.getCw());

      // Example: if recUid contains the logged-in user, the status is the received text. If the
      // list is non-empty but lacks that user, the status stays empty even when expired. If the
      // list is null or empty and the envelope is expired, the status is the expired text. isComp
      // never sets status text here.
      String status = "";
      ArrayList<String> recUidList = customBean.getRecUid();
      boolean isExpired = customBean.getIsExp();
      boolean isComp = customBean.getIsComp();
      boolean hasReceived = false;
      if (recUidList != null && !recUidList.isEmpty()) {
        hasReceived = recUidList.contains(TUILogin.getLoginUser());
        if (hasReceived) {
          status = tv_envelope_des.getContext().getString(R.string.txt_has_received);
        }
      } else {
        if (isExpired) {
          status = tv_envelope_des.getContext().getString(R.string.txt_has_expired);
        }
      }
      // True means the envelope is finished for this user. The card is dimmed to half alpha and
      // the flag is passed on with the click. Example: isComp true with no receivers and no expiry
      // gives a dimmed card with an empty status.
      boolean isEnable = hasReceived || isExpired || isComp;

      boolean finalIsEnable = isEnable;
      rl_envelope.setAlpha(isEnable ? 0.5f : 1.0f);

      boolean finalIsComp = isComp;
      View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The completion toast does not stop the click, so the envelope is still forwarded
          // below.
          if (finalIsComp){
            Toast.makeText(tv_status.getContext(),tv_status.getContext().getString(R.string.txt_has_received_done),Toast.LENGTH_SHORT).show();
          }
          // The sender details are written onto the envelope object right before forwarding. A
          // null envelope makes the tap do nothing beyond the toast.
          CustomCoinRedEnvelope customCoinRedEnvelope = customBean.getmCustomCoinRedEnvelope();
          if (customCoinRedEnvelope != null){
            customCoinRedEnvelope.setUser_name(getUserName(msg));
            customCoinRedEnvelope.setUser_avatar(msg.getFaceUrl());
            customCoinRedEnvelope.setSend_user_id(msg.getSender());
            onItemClickListener.onCoinRedEnvelopeClick(ll_custom_root, msg, customBean.getEnvoId(),customCoinRedEnvelope, finalIsEnable);
          }
        }
      };

      ll_custom_root.setOnClickListener(clickListener);

      // Returning true consumes the long press, so the click listener does not also fire.
      ll_custom_root.setOnLongClickListener(new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
          if (onItemClickListener != null) {
            onItemClickListener.onMessageLongClick(v, position, msg);
          }
          return true;
        }
      });

      // The status is set on every bind, so an empty string wipes text left over from a recycled
      // row.
      tv_status.setText(status);
    }
  }
}
