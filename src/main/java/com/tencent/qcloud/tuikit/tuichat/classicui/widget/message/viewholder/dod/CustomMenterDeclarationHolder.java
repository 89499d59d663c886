/*
 * Renders a declaration card from CustomMenterDeclarationBean: a status button, avatars in master
 * and apprentice slots, declaration text, a three-column tag grid, a world label and a two-column
 * honors grid. layoutVariableViews reads the bean's declaration and styles the status button from
 * whether the message is self and its status. It uses the type to decide which slot gets a real
 * avatar and which gets the vacancy placeholder, and it sets the tap handlers that call
 * onItemClickListener. GridDecoration is a nested public class that spaces grid cells evenly and
 * is used for both grids.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.util.LayoutUtil;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomDeclarationHornorAdapter;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomDeclarationTagAdapter;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomMenterDeclaration;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomMenterDeclarationBean;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomMenterDeclarationHolder extends MessageContentHolder {
    public static final String TAG = "CustomMenterDeclarationHolder";
    /**
     * Only MASTER is compared against declaration.type. Any other value takes the else branch in
     * layoutVariableViews.
     */
    private static final int MASTER = 1;
    private static final int APPRENTICE = 2;

    private RelativeLayout customRootLl;
    private ShapeableImageView siv_user_avatar;
    private ShapeableImageView siv_master_avatar;
    private ShapeableImageView siv_apprentice_avatar;
    private TextView tv_dec_title;
    private TextView tv_declaration;
    private TextView tv_status;
    private TextView tv_world_tag;
    private RecyclerView rv_tags;
    private RecyclerView rv_honors;
    private View view_divide_line;

    public CustomMenterDeclarationHolder(View itemView) {
        super(itemView);
        customRootLl = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.rl_custom_declaration_root);
        siv_user_avatar = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.siv_user_avatar);
        siv_master_avatar = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.siv_master_avatar);
        siv_apprentice_avatar = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.siv_apprentice_avatar);
        tv_dec_title = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_dec_title);
        tv_declaration = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_declaration);
        tv_world_tag = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_world_tag);
        rv_tags = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.rv_tags);
        rv_honors = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.rv_honors);
        view_divide_line = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.view_divide_line);
        tv_status = itemView.findViewById(com.tencent.qcloud.tuikit.tuichat.R.id.tv_status);
    }

    @Override
    public int getVariableLayout() {
        return com.tencent.qcloud.tuikit.tuichat.R.layout.custom_menter_declaration;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {
        // This variable is used twice. First it carries the status-button handler, then it is
        // reassigned to the root handler. It stays null for beans of another type, so the root
        // then gets no click listener.
        View.OnClickListener imgNavigateToDetail = null;
        msgContentFrame.setOnLongClickListener(null);
        msgArea.setOnLongClickListener(null);
        msgContentFrame.setOnClickListener(null);
        msgArea.setOnClickListener(null);

        msgArea.setBackground(null);
        msgArea.setPadding(0, 0, 0, 0);
        setBaseViewGone();
        setMessageTopTimeVisible(msg);

        if (msg instanceof CustomMenterDeclarationBean) {
            CustomMenterDeclarationBean customBean = (CustomMenterDeclarationBean) msg;
            // The declaration must not be null. The type branch also reads apprenticeInfo.avatar
            // when the type is MASTER and masterInfo.avatar otherwise, so that object must be
            // non-null too.
            CustomMenterDeclaration declaration = customBean.getMenterDeclaration();
            int type = declaration.type;
            CustomMenterDeclaration.UserInfo masterInfo = declaration.mentor_info;
            CustomMenterDeclaration.UserInfo apprenticeInfo = declaration.disciple_info;
            int defaultBackground = com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_declaration_vacancy_awaits;
            String declarationText = declaration.declaration;
            String worldText = declaration.world;
            ArrayList<String> tags = declaration.tags;
            ArrayList<CustomMenterDeclaration.HonorItem> honors = declaration.honors;
            int status = declaration.status;
            // These defaults are a grey capsule with secondary text colour. They stay for own
            // messages and for any status other than 0.
            int apprenticeStatus = com.tencent.qcloud.tuikit.tuichat.R.drawable.capsule_f6f7f7;
            int apprenticeColor = com.tencent.qcloud.tuikit.tuichat.R.color.txt_secondary;
            boolean self = msg.isSelf();
            int statusResid;
            // Own messages always show the wait-accept text with the default style, and
            // imgNavigateToDetail is still null here, so the status button gets no handler.
            if (self) {
                statusResid = com.tencent.qcloud.tuikit.tuichat.R.string.txt_apprentice_wait_accept;
            } else {
                // For example, someone else's message with status 0 gets the main capsule and
                // white text, and a tap calls onMenterDeclarationClick with declaration.id. With
                // status 1 it shows the accept text in grey with no handler.
                if (status == 0) {
                    apprenticeStatus = com.tencent.qcloud.tuikit.tuichat.R.drawable.capsule_main;
                    apprenticeColor = com.tencent.qcloud.tuikit.tuichat.R.color.white;
                    imgNavigateToDetail = view -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onMenterDeclarationClick(customRootLl, msg, declaration.id);
                        }
                    };
                }
                statusResid = com.tencent.qcloud.tuikit.tuichat.R.string.txt_apprentice_accept;
            }
            tv_status.setBackgroundResource(apprenticeStatus);
            tv_status.setTextColor(tv_status.getContext().getResources().getColor(apprenticeColor));
            tv_status.setText(statusResid);
            // The listener value is taken now, so the reassignment below does not change the
            // status button.
            tv_status.setOnClickListener(imgNavigateToDetail);

            int titleResid;
            String route;
            // With type MASTER, the apprentice's avatar fills both the user and apprentice slots,
            // the master slot shows the placeholder, and the page URL is mentor_url. With any
            // other type, the master's avatar fills the user and master slots, the apprentice slot
            // gets the placeholder, and the URL is disciple_url.
            if (type == MASTER) {
                titleResid = com.tencent.qcloud.tuikit.tuichat.R.string.txt_master_declaration;
                Glide.with(TUILogin.getAppContext())
                        .load(apprenticeInfo.avatar)
                        .into(siv_user_avatar);
                Glide.with(TUILogin.getAppContext())
                        .load(apprenticeInfo.avatar)
                        .into(siv_apprentice_avatar);
                siv_master_avatar.setImageResource(defaultBackground);
                route = declaration.mentor_url;
            } else {
                titleResid = com.tencent.qcloud.tuikit.tuichat.R.string.txt_apprentice_declaration;
                Glide.with(TUILogin.getAppContext())
                        .load(masterInfo.avatar)
                        .into(siv_user_avatar);
                Glide.with(TUILogin.getAppContext())
                        .load(masterInfo.avatar)
                        .into(siv_master_avatar);
                siv_apprentice_avatar.setImageResource(defaultBackground);
                route = declaration.disciple_url;
            }
            String pageUrl = route;

            // For beans of this type, the root tap always opens pageUrl, whatever the status.
            imgNavigateToDetail = view -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onGoMenterPageClick(customRootLl, msg, pageUrl);
                }
            };

            // The title and body are hidden or shown together, so a title never appears without
            // text.
            if (TextUtils.isEmpty(declarationText)) {
                tv_dec_title.setVisibility(View.GONE);
                tv_declaration.setVisibility(View.GONE);
            } else {
                tv_dec_title.setText(titleResid);
                tv_declaration.setText(declarationText);
                tv_dec_title.setVisibility(View.VISIBLE);
                tv_declaration.setVisibility(View.VISIBLE);
            }

            if (tags == null || tags.isEmpty()) {
                rv_tags.setVisibility(View.GONE);
            } else {
                CustomDeclarationTagAdapter tagAdapter = new CustomDeclarationTagAdapter(itemView.getContext());
                rv_tags.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                // The decoration is added only once, so spacing does not build up when the holder
                // is reused.
                if (rv_tags.getItemDecorationCount() == 0) {
                    rv_tags.addItemDecoration(new GridDecoration(3, (int)
                            itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_declaration_tag_horizontal_spacing), (int)
                            itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_declaration_tag_vertical_spacing)), 0);
                }
                rv_tags.setAdapter(tagAdapter);
                tagAdapter.setList(tags);
                rv_tags.setVisibility(View.VISIBLE);
            }

            // The divider shows when there is declaration text or at least one tag, and hides only
            // when both are missing.
            if (TextUtils.isEmpty(declarationText) && (tags == null || tags.isEmpty())) {
                view_divide_line.setVisibility(View.GONE);
            } else {
                view_divide_line.setVisibility(View.VISIBLE);
            }

            tv_world_tag.setText(worldText);

            if (honors == null || honors.isEmpty()) {
                rv_honors.setVisibility(View.GONE);
            } else {
                // Honors use their own adapter and a two-column grid, with their own spacing
                // values.
                CustomDeclarationHornorAdapter horizonAdapter = new CustomDeclarationHornorAdapter();
                rv_honors.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
                if (rv_honors.getItemDecorationCount() == 0) {
                    rv_honors.addItemDecoration(new GridDecoration(2, (int)
                            itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_declaration_hornor_tag_horizontal_spacing),
                            (int) itemView.getContext().getResources().getDimension(com.tencent.qcloud.tuikit.tuichat.R.dimen.message_declaration_hornor_tag_vertical_spacing)), 0);
                }
                rv_honors.setAdapter(horizonAdapter);
                horizonAdapter.setList(honors);
                rv_honors.setVisibility(View.VISIBLE);
            }
        }
        // Outside the bean branch this sets null, which removes any listener left from an earlier
        // bind.
        customRootLl.setOnClickListener(imgNavigateToDetail);
        // Returning true consumes long presses on the card.
        customRootLl.setOnLongClickListener(vv -> true);
    }

    /**
     * Gives every column the same total horizontal inset and spaces neighbouring cells by
     * leftRightSpace. Rows after the first get topBottomSpace above them.
     */
    public static class GridDecoration extends RecyclerView.ItemDecoration {

        private final int columnNum;
        private final int leftRightSpace;
        private final int topBottomSpace;

        public GridDecoration(int columnNum, int leftRightSpace, int topBottomSpace) {
            this.columnNum = columnNum;
            this.leftRightSpace = leftRightSpace;
            this.topBottomSpace = topBottomSpace;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            final int itemPosition = parent.getChildAdapterPosition(view);
            int leftOffset;
            int rightOffset;

            // Cells are placed in columns by adapter position, so this assumes every item takes
            // one span.
            int column = itemPosition % columnNum;

            // Example with columnNum 3 and space 30: column 0 gets left 0 and right 20, column 1
            // gets 10 and 10, column 2 gets 20 and 0. Each gap is 20+10 or 10+20, which is 30.
            // Integer division can drop a pixel when space is not divisible by columnNum.
            int dividerLeft = (columnNum - 1 - column) * leftRightSpace / columnNum;
            int dividerRight = column * leftRightSpace / columnNum;

            rightOffset = dividerLeft;
            leftOffset = dividerRight;

            // In right-to-left layouts the insets are mirrored, so column 0, now on the right,
            // keeps no outer margin.
            if (LayoutUtil.isRTL()) {
                outRect.right = leftOffset;
                outRect.left = rightOffset;
            } else {
                outRect.left = leftOffset;
                outRect.right = rightOffset;
            }

            // Only rows after the first get top spacing. The bottom inset is never set, so no
            // space is added below the last row.
            if (itemPosition >= columnNum) {
                outRect.top = topBottomSpace;
            }
        }
    }
}
