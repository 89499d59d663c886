// Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, a TUIKit source module the
// registry does not serve): the input bar of a chat, built in code: a tip line, then the text box
// with face, more, send and gift buttons, and a panel below for the faces or the "more" actions.
// Text, faces, pictures and videos are sent through the chat's presenter; the face panel's
// "ADD_CUSTOM_FACE" tile opens the user's sticker page instead. The app's own actions
// (red envelope, mentor, fun check-in, polls, photos) go to its ChatInputPicHandler. Typing "@" in
// a group chat is reported to the OnInputViewListener, and a group's slow mode blocks sending.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.InputMoreFragment;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike TUIKit's InputView, this bar has no voice-recording button and no reply or quote preview
 * above the text box.
 */
public class InputView extends LinearLayout {
    public interface SelectPicCallBack {
        void callResultLogic(ArrayList<ImageData> picAndVideoPaths);
    }

    public interface ChatInputPicHandler {
        void gomFunCheckIn();

        void goRedEnvelope();

        void goMasterRelation();

        void goPublishCollect();

        void goMyCustomFacePage();

        void moreBtnClick();

        void selectPic(SelectPicCallBack callback);

        void startPhoto(SelectPicCallBack callback);

        void startVideo(SelectPicCallBack callback);
    }

    /** Typing "@" in a group chat asks the screen to pick a member. */
    public interface OnInputViewListener {
        void onStartGroupMemberSelectActivity();

        void onDismissGroupMember();
    }

    /** A picked picture or video. Duration in milliseconds. */
    public static class ImageData {
        private String path;
        private String mimeType;
        private String thumbnailPath;
        private int imgWidth;
        private int imgHeigh;
        private long duration;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public int getImgHeigh() {
            return imgHeigh;
        }

        public void setImgHeigh(int imgHeigh) {
            this.imgHeigh = imgHeigh;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }

    private static final int REQUEST_FILE = 1011;

    private final TextView tipView;
    private final TIMMentionEditText textInput;
    private final TextView sendButton;
    private final ImageView ic_send_gift;
    private final FrameLayout panel;
    private final List<InputMoreActionUnit> customActions = new ArrayList<>();
    private final Map<String, String> mentionMap = new HashMap<>();

    private ChatInfo chatInfo;
    private ChatPresenter presenter;
    private Fragment fragment;
    private ChatInputPicHandler chatInputPicHandler;
    private boolean netWorkCallBackSuc;
    private boolean slowModeCountDown;
    private OnInputViewListener onInputViewListener;
    private boolean sendFileDisable;
    private boolean videoRecordDisable;
    private boolean collectDisable;
    private boolean redEnvelopeDisable;
    private boolean masterRelationDisable;
    private boolean funCheckInDisable;
    private DodFaceFragment faceFragment;
    private InputMoreFragment moreFragment;

    public InputView(Context context) {
        this(context, null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int pad = ScreenUtil.dip2px(8);

        tipView = new TextView(context);
        tipView.setPadding(pad, pad / 2, pad, pad / 2);
        tipView.setVisibility(GONE);
        tipView.setOnClickListener(v -> v.setVisibility(GONE));
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(pad, pad, pad, pad);
        addView(row, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textInput = new TIMMentionEditText(context);
        textInput.setMaxLines(4);
        textInput.setOnClickListener(v -> hidePanel());
        row.addView(textInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView faceButton = button(context, "☺");
        faceButton.setOnClickListener(v -> togglePanel(true));
        row.addView(faceButton);
        TextView moreButton = button(context, "+");
        moreButton.setOnClickListener(v -> {
            if (chatInputPicHandler != null) {
                chatInputPicHandler.moreBtnClick();
            }
            togglePanel(false);
        });
        row.addView(moreButton);
        sendButton = button(context, "发送");
        sendButton.setVisibility(GONE);
        sendButton.setOnClickListener(v -> sendText());
        row.addView(sendButton);
        ic_send_gift = new ImageView(context);
        ic_send_gift.setImageResource(com.tencent.qcloud.tuikit.tuichat.R.drawable.ic_send_gift_1);
        int gift = ScreenUtil.dip2px(32);
        row.addView(ic_send_gift, new LayoutParams(gift, gift));

        panel = new FrameLayout(context);
        panel.setId(View.generateViewId());
        panel.setVisibility(GONE);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(240)));

        textInput.setOnMentionInputListener(new TIMMentionEditText.OnMentionInputListener() {
            @Override
            public void onMentionCharacterInput(String content) {
                if (onInputViewListener == null) {
                    return;
                }
                if ((content.equals("@") || content.equals("＠")) && chatInfo != null && chatInfo.getType() == ChatInfo.TYPE_GROUP) {
                    onInputViewListener.onStartGroupMemberSelectActivity();
                } else {
                    onInputViewListener.onDismissGroupMember();
                }
            }

            @Override
            public void onDismissGroupMember() {
                if (onInputViewListener != null) {
                    onInputViewListener.onDismissGroupMember();
                }
            }
        });
        textInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                sendButton.setVisibility(TextUtils.isEmpty(s.toString().trim()) ? GONE : VISIBLE);
            }
        });
    }

    private static TextView button(Context context, String text) {
        TextView b = new TextView(context);
        b.setText(text);
        int pad = ScreenUtil.dip2px(8);
        b.setPadding(pad, pad, pad, pad);
        return b;
    }

    public ImageView getIc_send_gift() {
        return ic_send_gift;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    public void setChatInputPicHandler(ChatInputPicHandler handler) {
        this.chatInputPicHandler = handler;
    }

    /** Group chats may send only after the app has loaded the user's rights (see setNetWorkCallBackSuc). */
    public void setNetWorkCallBackSuc(boolean netWorkCallBackSuc) {
        this.netWorkCallBackSuc = netWorkCallBackSuc;
    }

    public void setOnInputViewListener(OnInputViewListener listener) {
        this.onInputViewListener = listener;
    }

    /** While a group's slow mode counts down, nothing can be sent. */
    public void setSlowModeCountDown(boolean slowModeCountDown) {
        this.slowModeCountDown = slowModeCountDown;
    }

    private boolean mayWrite() {
        if (chatInfo == null) {
            return false;
        }
        if (slowModeCountDown) {
            ToastUtil.toastShortMessage(getResources().getString(com.tencent.qcloud.tuikit.tuichat.R.string.im_slow_mode_count_down_des));
            return false;
        }
        if (chatInfo.getType() == ChatInfo.TYPE_GROUP && !netWorkCallBackSuc) {
            ToastUtil.toastShortMessage("权限加载中，请稍后再试");
            return false;
        }
        return true;
    }

    public void setChatInfo(ChatInfo info) {
        this.chatInfo = info;
        DraftInfo draft = info == null ? null : info.getDraft();
        if (draft != null && !TextUtils.isEmpty(draft.getDraftText())) {
            textInput.setText(draft.getDraftText());
            textInput.setSelection(textInput.getText().length());
        }
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public void setInputHintText(String text) {
        textInput.setHint(text);
    }

    /** Keeps the unsent text with the conversation. */
    public void setDraft() {
        if (presenter != null && chatInfo != null) {
            presenter.setDraft(textInput.getText() == null ? "" : textInput.getText().toString());
        }
    }

    private void send(TUIMessageBean message) {
        if (message == null) {
            ToastUtil.toastShortMessage("文件不存在，发送失败");
            return;
        }
        if (presenter != null) {
            presenter.sendMessage(message, false, null);
        }
    }

    private void sendText() {
        String text = textInput.getText() == null ? "" : textInput.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || !mayWrite()) {
            return;
        }
        // This is always a plain text message. Here mentionMap only shapes the mentions in the
        // box, while TUIKit sends an @ message that carries the mentioned user IDs.
        send(ChatMessageBuilder.buildTextMessage(text));
        textInput.setText("");
        mentionMap.clear();
    }

    public void appendText(String text) {
        if (text == null) {
            return;
        }
        textInput.getText().insert(textInput.getSelectionEnd(), text);
        FaceManager.handlerEmojiTextForInput(textInput, textInput.getText(), textInput.getATRangeList(), true);
    }

    public void appendTextAndShowSoftInput(String text) {
        appendText(text);
        showSoftInput();
    }

    /** Puts "@name " for a picked member, a moment later (after the member page has closed). */
    public void addInputTextDelayed(String atUserName, String atUserId) {
        ThreadUtils.postOnUiThreadDelayed(() -> {
            String mention = "@" + (TextUtils.isEmpty(atUserName) ? atUserId : atUserName) + " ";
            mentionMap.put(mention, atUserId);
            textInput.setMentionMap(mentionMap);
            // the "@" the user typed to open the member page is the mention's own
            int end = textInput.getSelectionEnd();
            CharSequence typed = textInput.getText();
            boolean atTyped = end > 0 && (typed.charAt(end - 1) == '@' || typed.charAt(end - 1) == '＠');
            appendTextAndShowSoftInput(atTyped ? mention.substring(1) : mention);
        }, 200);
    }

    public void showSoftInput() {
        hidePanel();
        textInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(textInput, 0);
        }
    }

    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
        }
        textInput.clearFocus();
    }

    /** A one-time tip about fun check-in above the box; shown when show is set. */
    public void setFunCheckInTips(String tip, boolean show) {
        tipView.setText(tip);
        tipView.setVisibility(show && !TextUtils.isEmpty(tip) ? VISIBLE : GONE);
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisable = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisable = disable;
    }

    public void disableCollectInput(boolean disable) {
        collectDisable = disable;
    }

    public void disableRedEnvelopeInput(boolean disable) {
        redEnvelopeDisable = disable;
    }

    public void disableMasterRelation(boolean disable) {
        masterRelationDisable = disable;
    }

    public void disableFunCheckIn(boolean disable) {
        funCheckInDisable = disable;
    }

    /** An action of the app's own, added to the "more" panel. */
    public void addAction(InputMoreActionUnit action) {
        customActions.add(action);
    }

    public void updateCustomFaceData() {
        if (faceFragment != null) {
            faceFragment.updateData();
        }
    }

    private FragmentManager fragmentManager() {
        if (fragment != null) {
            return fragment.getChildFragmentManager();
        }
        return getContext() instanceof FragmentActivity ? ((FragmentActivity) getContext()).getSupportFragmentManager() : null;
    }

    private void hidePanel() {
        panel.setVisibility(GONE);
    }

    private void togglePanel(boolean faces) {
        FragmentManager fm = fragmentManager();
        if (fm == null) {
            return;
        }
        hideSoftInput();
        Fragment content;
        if (faces) {
            if (faceFragment == null) {
                faceFragment = new DodFaceFragment();
                faceFragment.setListener(faceListener);
            }
            content = faceFragment;
        } else {
            if (moreFragment == null) {
                moreFragment = new InputMoreFragment();
            }
            moreFragment.setChatInfo(chatInfo);
            moreFragment.setActions(assembleActions());
            content = moreFragment;
        }
        panel.setVisibility(VISIBLE);
        fm.beginTransaction().replace(panel.getId(), content).commitAllowingStateLoss();
    }

    private final OnFaceInputListener faceListener = new OnFaceInputListener() {
        @Override
        public void onFaceClicked(ChatFace face) {
            if (!mayWrite()) {
                return;
            }
            if (TextUtils.equals(face.getFaceKey(), "ADD_CUSTOM_FACE")) {
                if (chatInputPicHandler != null) {
                    chatInputPicHandler.goMyCustomFacePage();
                }
                return;
            }
            send(ChatMessageBuilder.buildFaceMessage(face.getFaceGroup().getGroupID(), face.getFaceUrl()));
        }

        @Override
        public void onEmojiClicked(String emojiKey) {
            appendText(emojiKey);
        }

        @Override
        public void onDeleteClicked() {
            textInput.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    };

    private InputMoreActionUnit action(String name, int priority, Runnable run) {
        InputMoreActionUnit unit = new InputMoreActionUnit() {
            @Override
            public void onAction(String data, int position) {
                hidePanel();
                run.run();
            }
        };
        unit.setName(name);
        unit.setPriority(priority);
        return unit;
    }

    private List<InputMoreActionUnit> assembleActions() {
        List<InputMoreActionUnit> list = new ArrayList<>();
        ChatInputPicHandler h = chatInputPicHandler;
        // Without the app's handler there are no picture, photo, video, file or app actions, only
        // the added custom ones. TUIKit's own album, camera and recorder pages are never opened
        // from here, and no TUICore extension actions such as calls are added.
        if (h != null) {
            SelectPicCallBack sendPicked = this::sendPicAndVideo;
            list.add(action("图片", 1000, () -> h.selectPic(sendPicked)));
            list.add(action("拍照", 990, () -> h.startPhoto(sendPicked)));
            if (!videoRecordDisable) {
                list.add(action("录像", 980, () -> h.startVideo(sendPicked)));
            }
            if (!sendFileDisable) {
                list.add(action("文件", 970, this::startSendFile));
            }
            if (!collectDisable) {
                list.add(action("群征集", 900, h::goPublishCollect));
            }
            if (!redEnvelopeDisable) {
                list.add(action("红包", 890, h::goRedEnvelope));
            }
            if (!masterRelationDisable) {
                list.add(action("师徒", 880, h::goMasterRelation));
            }
            if (!funCheckInDisable) {
                list.add(action("趣味打卡", 870, h::gomFunCheckIn));
            }
        }
        list.addAll(customActions);
        Collections.sort(list, (a, b) -> b.getPriority() - a.getPriority());
        return list;
    }

    private void startSendFile() {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        moreFragment.setCallback(new IUIKitCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                if (mayWrite()) {
                    send(ChatMessageBuilder.buildFileMessage((Uri) data));
                }
            }
        });
        moreFragment.startActivityForResult(pick, REQUEST_FILE);
    }

    private void sendPicAndVideo(ArrayList<ImageData> items) {
        if (items == null || !mayWrite()) {
            return;
        }
        for (ImageData item : items) {
            if (TextUtils.isEmpty(item.getPath()) || item.getMimeType() == null) {
                continue;
            }
            if (item.getMimeType().contains("video")) {
                send(ChatMessageBuilder.buildVideoMessage(item.getThumbnailPath(), item.getPath(),
                        item.getImgWidth(), item.getImgHeigh(), item.getDuration()));
            } else if (item.getMimeType().contains("image")) {
                send(ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(item.getPath()))));
            }
        }
    }
}
