/*
 * Shows a generated check-in result card: title, description, an image, an optional share-intimacy
 * hint and three buttons. The image height mode depends on the width and height that
 * ImageUtil.parseSizeFromName reads from the image name. The hint appears only when the value is
 * positive and the shared flag in DodCommonUtils.instance is still unset. The re-create, save and
 * share buttons forward req_id, level or img to onItemClickListener. Sharing sets that shared
 * flag, so later binds hide the hint.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.zaldador.utilslib.DodCommonUtils;
import com.zaldador.utilslib.ImageUtil;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomFunCheckInGen;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomFunCheckInGenBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

public class CustomFunCheckInGenHolder extends MessageContentHolder {
public static final String TAG = "CustomFunCheckInGenHolder";

  private RelativeLayout ll_custom_root;
  private ImageView siv_demo;
  private TextView tv_title;
  private TextView tv_des;
  private TextView tv_share_intimacy;
  private TextView tv_reset_create;
  private TextView tv_save_img;
  private TextView tv_share_to_dynamic;

  /**
   * Computed once per holder in pixels; these are the 297 by 219 dp proportions reused in the
   * ratio at the end of layoutVariableViews.
   */
  private final int defaultImgW = ScreenUtil.dip2px(297.0f);
  private final int defaultImgH = ScreenUtil.dip2px(219.0f);

  public CustomFunCheckInGenHolder(View itemView) {
    super(itemView);
    ll_custom_root = itemView.findViewById(R.id.ll_custom_root);
    siv_demo = itemView.findViewById(R.id.siv_demo);
    tv_title = itemView.findViewById(R.id.tv_title);
    tv_des = itemView.findViewById(R.id.tv_des);
    tv_share_intimacy = itemView.findViewById(R.id.tv_share_intimacy);
    tv_reset_create = itemView.findViewById(R.id.tv_reset_create);
    tv_save_img = itemView.findViewById(R.id.tv_save_img);
    tv_share_to_dynamic = itemView.findViewById(R.id.tv_share_to_dynamic);
  }

  @Override
  public int getVariableLayout() {
    return R.layout.custom_fun_check_in_gen;
  }

  @Override
  public void layoutVariableViews(TUIMessageBean msg, int position) {

    // The base listeners and bubble styling are removed so that only the card's own buttons react.
    msgContentFrame.setOnLongClickListener(null);
    msgArea.setOnLongClickListener(null);
    msgContentFrame.setOnClickListener(null);
    msgArea.setOnClickListener(null);
    msgArea.setBackground(null);
    msgArea.setPadding(0, 0, 0, 0);
    setBaseViewGone();
    setMessageTopTimeVisible(msg);
    // This params object is changed in place, both inside the type check and after it.
    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)siv_demo.getLayoutParams();
    if (msg instanceof CustomFunCheckInGenBean) {
    boolean isShareIntimacyShown = DodCommonUtils.instance.isShareIntimacyShown();
    CustomFunCheckInGen customFunCheckInGen = ((CustomFunCheckInGenBean) msg).getCustomFunCheckInGen();
    tv_title.setText(customFunCheckInGen.title);
    tv_des.setText(customFunCheckInGen.desc);

    if (!TextUtils.isEmpty(customFunCheckInGen.img)) {
      // Example: a result of {200, 400} is portrait, so the height is fixed at defaultImgH. A
      // result of {400, 200} sets the height to 0, so the ratio set below decides it.
      int[] imgWidthHeight = ImageUtil.parseSizeFromName(customFunCheckInGen.img, defaultImgW, defaultImgH);
      int width = imgWidthHeight[0];
      int height = imgWidthHeight[1];
      if (height > width){
        layoutParams.height = defaultImgH;
      }else {
        layoutParams.height = 0;
      }
      Glide.with(TUILogin.getAppContext()).load(customFunCheckInGen.img).into(siv_demo);
    } else {
      // Clearing the request and the drawable keeps a recycled row from showing the previous
      // message's image while no image is given.
      Glide.with(TUILogin.getAppContext()).clear(siv_demo);
      siv_demo.setImageDrawable(null);
    }
    // Example: share_intimacy 5 with the flag unset formats 5 into the hint string and shows it. A
    // value of 0, or a flag already set, hides the hint.
    if (customFunCheckInGen.share_intimacy > 0 && !isShareIntimacyShown){
      tv_share_intimacy.setText(String.format(tv_share_intimacy.getContext().getString(R.string.txt_share_intimacy), customFunCheckInGen.share_intimacy));
      tv_share_intimacy.setVisibility(View.VISIBLE);
    }else {
      tv_share_intimacy.setVisibility(View.GONE);
    }

    tv_reset_create.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onFunCheckInReCreateClick(ll_custom_root, msg, customFunCheckInGen.req_id, customFunCheckInGen.level);
      }
    });
    tv_save_img.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        onItemClickListener.onFunCheckInSaveImgClick(ll_custom_root, msg, customFunCheckInGen.img, customFunCheckInGen.level);
      }
    });
    tv_share_to_dynamic.setOnClickListener(view -> {
      if (onItemClickListener != null) {
        // The global flag is set only when a listener exists. This row hides its hint immediately;
        // other rows hide theirs when next bound.
        DodCommonUtils.instance.setShareIntimacyShown(true);
        tv_share_intimacy.setVisibility(View.GONE);
        onItemClickListener.onFunCheckInShareToDyClick(ll_custom_root, msg, customFunCheckInGen.img, customFunCheckInGen.level);
      }
    });
  }
    // These lines run for every message type. Width 0 makes the image follow its constraints, and
    // the H-prefixed 297:219 ratio derives the height from that width when the height is 0.
    layoutParams.width = 0;
    layoutParams.dimensionRatio = "H,297:219";
  }
}
