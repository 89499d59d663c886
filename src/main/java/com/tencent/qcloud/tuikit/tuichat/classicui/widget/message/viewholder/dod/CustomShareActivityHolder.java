/*
 * Binds a shared-activity message into a card showing a title with emoji handling, the author's
 * avatar and nickname, a comment count, and either one cover image or a grid of pictures.
 * layoutVariableViews reads these fields from CustomShareActivityBean when the message is one. It
 * then picks one of four layouts: text only, a single image, a 2-column grid or a 3-column grid.
 * Clicks and long clicks on the card and on the grid all go to the shared onItemClickListener.
 * GridDecoration spaces the grid cells so horizontal gaps are split evenly across columns and only
 * rows after the first get a top gap.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.dod;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.util.LayoutUtil;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomShareActivityImgAdapter;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.MessageContentHolder;

import java.util.ArrayList;

public class CustomShareActivityHolder extends MessageContentHolder {
    public static final String TAG = CustomShareActivityHolder.class.getSimpleName();
    private RelativeLayout customShareRootLl;

    private TextView contentTv;
    private ShapeableImageView avatarSiv;
    private TextView nicknameTv;
    private ShapeableImageView coverSiv;
    private TextView commentTv;
    private View fl_single_image;
    private RecyclerView gv_pictures;
    private ImageView iv_play;
    private ImageView commentIv;
    private View lineV;


    /**
     * Each child view is looked up once per holder. The views are reused across binds, so
     * layoutVariableViews has to reset anything a previous message set.
     */
    public CustomShareActivityHolder(View itemView) {
        super(itemView);
        customShareRootLl = itemView.findViewById(R.id.rl_custom_share_root);
        coverSiv = itemView.findViewById(R.id.siv_cover);
        contentTv = itemView.findViewById(R.id.tv_content);
        avatarSiv = itemView.findViewById(R.id.siv_user_avatar);
        nicknameTv = itemView.findViewById(R.id.tv_user_nickname);
        commentTv = itemView.findViewById(R.id.tv_comment_count);
        fl_single_image = itemView.findViewById(R.id.fl_single_image);
        gv_pictures = itemView.findViewById(R.id.gv_pictures);
        iv_play = itemView.findViewById(R.id.iv_play);
        commentIv = itemView.findViewById(R.id.iv_comment);
        lineV = itemView.findViewById(R.id.v_line);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.custom_share_activity;
    }

    @Override
    public void layoutVariableViews(TUIMessageBean msg, int position) {

        // The same dimension pads the message area on the side away from the sender: on the left
        // for the user's own messages and on the right for others. The bubble background is
        // cleared so the card's own background shows instead.
        int paddingRight = (int) customShareRootLl.getContext().getResources().getDimension(R.dimen.message_share_activity_for_msg_padding);

        msgArea.setBackground(null);
        msgArea.setPadding(msg.isSelf() ? paddingRight : 0, 0, msg.isSelf() ? 0 : paddingRight, 0);


        setHighLightBackgroundView(customShareRootLl);

        // These defaults apply when msg is not a CustomShareActivityBean: empty strings, no
        // pictures and media type 0. Both image areas then stay hidden and no play icon is shown.
        String cover = "";
        String title = "";
        String avatar = "";
        String nickName = "";
        String commentCount = "";
        ArrayList<String> pictures = null;
        int mediaType = 0;

        if (msg instanceof CustomShareActivityBean) {
            CustomShareActivityBean customShareBean = (CustomShareActivityBean) msg;
            cover = customShareBean.getImage();
            title = customShareBean.getTitle();
            // A null or empty title falls back to a localized placeholder string, so the content
            // text is never bound blank.
            if (TextUtils.isEmpty(title)) {
                title = contentTv.getContext().getString(R.string.this_is_a_share_dynamic);
            }
            avatar = customShareBean.getAvatar();
            nickName = customShareBean.getAuthor();
            commentCount = customShareBean.getComment();
            mediaType = customShareBean.getMediaType();
            pictures = customShareBean.getPictures();
        }

        // Both image containers are hidden first so a recycled view never shows the previous
        // message's images. The branches below show again only the one that applies.
        fl_single_image.setVisibility(View.GONE);
        gv_pictures.setVisibility(View.GONE);
        nicknameTv.setText(String.format(contentTv.getContext().getString(R.string.this_is_a_user_dynamic), nickName.isEmpty() ? "" : nickName));
        commentTv.setText(commentCount);
        // A null count or the literal "0" hides the count view. Any other string, including an
        // empty one, is shown as it is.
        if (commentCount == null || commentCount.equals("0")) {
            commentTv.setVisibility(View.GONE);
        } else {
            commentTv.setVisibility(View.VISIBLE);
        }
        // The play icon is shown only when mediaType is 2.
        iv_play.setVisibility(2 == mediaType ? View.VISIBLE : View.GONE);
        Glide.with(TUILogin.getAppContext()).load(avatar).into(avatarSiv);
        //无图模式
        boolean isNoImage = pictures == null || pictures.isEmpty();
        if (isNoImage) {
            if (!TextUtils.isEmpty(cover)) {
                Glide.with(TUILogin.getAppContext()).load(cover).into(coverSiv);
                fl_single_image.setVisibility(View.VISIBLE);
                isNoImage = false;
            }
        } else {
            // A single picture uses the single-image slot instead of the grid.
            if (pictures.size() == 1) {
                Glide.with(TUILogin.getAppContext()).load(pictures.get(0)).into(coverSiv);
                fl_single_image.setVisibility(View.VISIBLE);
            } else {
                CustomShareActivityImgAdapter titlePreviewAdapter = new CustomShareActivityImgAdapter(itemView.getContext());
                int colum;
                // Four pictures are laid out 2x2. Any other count of two or more uses three
                // columns; for example, five pictures give a row of three and a row of two.
                if (pictures.size() == 4) {
                    colum = 2;
                } else {
                    colum = 3;
                }

                gv_pictures.setLayoutManager(new GridLayoutManager(itemView.getContext(), colum));
                // The decoration is replaced on every bind so rebinding does not stack spacing. It
                // uses the column count of the current bind.
                while (gv_pictures.getItemDecorationCount() > 0) {
                    gv_pictures.removeItemDecorationAt(0);
                }
                gv_pictures.addItemDecoration(new GridDecoration(
                        colum, (int) itemView.getContext().getResources().getDimension(R.dimen.message_share_activity_horizontal_spacing),
                        (int) itemView.getContext().getResources().getDimension(R.dimen.message_share_activity_vertical_spacing)), 0);

                gv_pictures.setAdapter(titlePreviewAdapter);
                titlePreviewAdapter.setList(pictures);
                gv_pictures.setVisibility(View.VISIBLE);
            }
        }

        // Text-only cards keep at least two lines for the title so the card still has some height.
        // Cards with an image have no minimum.
        contentTv.setMinLines(isNoImage ? 2 : 0);

        contentTv.setText(FaceManager.handlerEmojiText(title));

        // The listeners capture this bind's msg and position. Each rebind installs new ones, so a
        // recycled view reports the message it currently shows.
        customShareRootLl.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onShareActivityClick(view, msg);
            }
        });

        customShareRootLl.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, msg);
            }
            // Returning true consumes the long press, so no click is fired after it.
            return true;
        });

        // Taps and long presses on the grid are turned into the same card click and long-click
        // callbacks and reported with the root view rather than the grid cell.
        GestureDetector gestureDetector = new GestureDetector(gv_pictures.getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareActivityClick(customShareRootLl, msg);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                super.onLongPress(e);
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(customShareRootLl, position, msg);
                }
            }
        });

        gv_pictures.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the event with the RecyclerView, so its own touch
                // handling still runs. The detector only watches the events.
                return false;
            }
        });

        // When getChatObjectType() returns 1, the card uses the AI bubble and different text
        // colours and comment icon. Otherwise only the bubble drawable is set, chosen by sender
        // side.
        if (getChatObjectType() == 1) {
            customShareRootLl.setBackground(customShareRootLl.getContext().getDrawable(R.drawable.dod_left_bubble_ai));
            nicknameTv.setTextColor(nicknameTv.getResources().getColor(R.color.color_bfb9d9));
            commentTv.setTextColor(commentTv.getResources().getColor(R.color.color_bfb9d9));
            contentTv.setTextColor(contentTv.getResources().getColor(R.color.white));
            commentIv.setImageResource(R.drawable.dod_im_ic_comment_ai);
            lineV.setBackgroundResource(R.color.white_p10);
        } else {
            customShareRootLl.setBackground(customShareRootLl.getContext().getDrawable(msg.isSelf() ? R.drawable.dod_right_whit_bubble : R.drawable.dod_left_bubble));
        }
    }

    /**
     * Item decoration for the picture grid. It spreads leftRightSpace across the columns and adds
     * topBottomSpace above every row after the first.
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
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int index = parent.getChildAdapterPosition(view);
            // Each cell's left plus right inset comes to about (columnNum - 1) * space /
            // columnNum, and neighbouring cells meet with one full gap. With 3 columns and a space
            // of 12, index 0 gets left 0 and right 8, index 1 gets 4 and 4, and index 2 gets 8 and
            // 0. Both gaps between columns are 12. Integer division truncates when space is not
            // divisible by columnNum.
            int right = (columnNum - 1 - index % columnNum) * leftRightSpace / columnNum;
            int left = index % columnNum * leftRightSpace / columnNum;
            // In right-to-left layouts the insets are mirrored, so the first column still sits
            // flush against the leading edge.
            if (LayoutUtil.isRTL()) {
                outRect.right = left;
                outRect.left = right;
            } else {
                outRect.left = left;
                outRect.right = right;
            }


            // Indexes below columnNum form the first row, which gets no top gap.
            if (index >= this.columnNum) {
                outRect.top = topBottomSpace;
            }
        }
    }
}
