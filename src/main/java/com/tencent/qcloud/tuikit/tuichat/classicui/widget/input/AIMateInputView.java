/*
 * Builds a chat input bar as a LinearLayout: a mention-aware text field that collapses to a hint
 * view mirroring its text, an emoji toggle, a send button and a gift button over a blurred
 * background. Typed text is sent as a custom gamePartnerText message. Faces, picked pictures and
 * videos, camera captures and files are turned into messages by ChatMessageBuilder and handed to
 * the MessageHandler the host sets. mCurrentState tracks whether the keyboard, the face panel, the
 * action picker or the @ picker is active, and one container below the field holds the face
 * fragment, the more-action fragment or a custom fragment. Sending needs setChatInfo, because
 * isHasPermission refuses without chat info, and setMessageHandler, because the text and face
 * paths call the handler directly.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zaldador.utilslib.DodConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionEventListener;
import com.tencent.qcloud.tuicore.interfaces.TUIExtensionInfo;
import com.tencent.qcloud.tuicore.util.ToastUtil;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnFaceInputListener;
import com.tencent.qcloud.tuikit.timcommon.util.FileUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil;
import com.tencent.qcloud.tuikit.timcommon.util.ThreadUtils;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.DraftInfo;
import com.tencent.qcloud.tuikit.tuichat.bean.InputMoreActionUnit;
import com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom;
import com.tencent.qcloud.tuikit.tuichat.bean.ReplyPreviewBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.dod.CustomGamePartnerText;
import com.tencent.qcloud.tuikit.tuichat.classicui.component.camera.CameraActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.interfaces.IChatLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.face.dod.DodFaceFragment;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.inputmore.InputMoreFragment;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import com.tencent.qcloud.tuikit.tuichat.presenter.ChatPresenter;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog;
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.center.blurview.ShapeBlurView;

/**
 * Serves as its own click listener and text watcher. onClick handles the emoji toggle and the send
 * button, and the TextWatcher callbacks drive send-button visibility, the hint mirror and typing
 * reports.
 */
public class AIMateInputView extends LinearLayout implements View.OnClickListener, TextWatcher {
    private static final String TAG = "AIMateInputView";
    /**
     * Values for mCurrentState. STATE_AT_INPUT is entered and left only through setATStatus, so it
     * marks that the group-member picker was opened by an @ character typed into the field.
     */
    private static final int STATE_NONE_INPUT = -1;
    private static final int STATE_SOFT_INPUT = 0;
    private static final int STATE_VOICE_INPUT = 1;
    private static final int STATE_FACE_INPUT = 2;
    private static final int STATE_ACTION_INPUT = 3;

    private static final int STATE_AT_INPUT = 4;

    /**
     * Starts at 0, which is STATE_SOFT_INPUT, because int fields default to zero. It is changed by
     * showSoftInput, onEmptyClick, the emoji toggle, setATStatus and startSendPhoto.
     */
    private int mCurrentState;

    protected ImageView mEmojiInputButton;

    /**
     * The field whose text is sent, saved as a draft and given @ mentions. tv_hint shows the same
     * text while hideInputView has collapsed this field.
     */
    protected TIMMentionEditText mTextInput;

    protected boolean mMoreInputDisable;
    protected boolean mEmojiInputDisable;
    /**
     * The R.id.ai_more_groups container. The face fragment, the more-action fragment or a custom
     * BaseInputFragment is put into it with replace, so at most one of them is attached at a time.
     */
    protected View  mInputMoreView;

    /**
     * Both panel fragments are created on first use and reused afterwards, so their listeners and
     * callbacks are set again on each use rather than at creation.
     */
    private InputMoreFragment   mInputMoreFragment;
    private DodFaceFragment mFaceFragment;

    /**
     * When set through setFragment, the panels are hosted by this fragment's child
     * FragmentManager. When null, the activity's support FragmentManager is used instead.
     */
    protected Fragment mFragment;
    /**
     * Looked up again every time a panel is shown, so a fragment set later through setFragment
     * takes effect on the next show.
     */
    private FragmentManager     mFragmentManager;
    private EmojiVisibilityListener mEmojiVisibilityListener;

    private OnInputViewListener mOnInputViewListener;
    private ChatInputPicHandler mChatInputPicHandler;
    /**
     * Snapshot of the text taken in beforeTextChanged. afterTextChanged compares the field with it
     * and re-runs the emoji conversion only when the characters actually differ.
     */
    private String mInputContent;
    private boolean mSendPhotoDisable;
    private boolean mSendCollectDisable;
    private IChatLayout mChatLayout;

    private MessageHandler mMessageHandler;

    /**
     * The message being replied to or quoted. It is written into the draft by setDraft, and
     * exitReply resets it to null.
     */
    private ReplyPreviewBean replyPreviewBean;

    /**
     * Filled by a cast of the view's Context in initViews. It provides the fallback
     * FragmentManager when no host fragment is set.
     */
    protected AppCompatActivity mActivity;
    /**
     * Last line count seen by afterTextChanged. When the count changes, onInputAreaClick is called
     * so the host can react to the field growing or shrinking.
     */
    private int mLastMsgLineCount;

    /**
     * True while the trimmed text is non-empty. The send button does nothing while it is false.
     */
    private boolean mSendEnable;

    private SendMsgListener mSendMsgListener;

    protected ChatInfo mChatInfo;

    /**
     * Rebuilt from scratch by assembleActions every time the more panel opens.
     */
    protected List<InputMoreActionUnit> mInputMoreActionList = new ArrayList<>();
    /**
     * Actions added through addAction. This class only appends to the list and never clears it,
     * and assembleActions copies it into mInputMoreActionList on each build.
     */
    protected List<InputMoreActionUnit> mInputMoreCustomActionList = new ArrayList<>();

    /**
     * Holds either a BaseInputFragment or an OnClickListener, depending on which replaceMoreInput
     * overload was called last. showCustomInputMoreFragment casts it to BaseInputFragment, so it
     * must hold a fragment when that method runs.
     */
    protected Object mMoreInputEvent;
    /**
     * Maps each mentioned user ID to the name given for it. updateAtUserInfoMap fills it, and
     * onDetachedFromWindow clears it.
     */
    private Map<String, String> atUserInfoMap = new HashMap<>();
    private String displayInputString;

    private ChatInputHandler mChatInputHandler;
    /**
     * At most one of the reply and quote flags is true. showReplyPreview clears both through
     * exitReply before setting one of them.
     */
    private boolean isReplyModel = false;
    private boolean isQuoteModel = false;

    /**
     * Passed to the face fragment each time the face panel is shown. It is false after
     * disableShowCustomFace(true).
     */
    private boolean isShowCustomFace = true;

    /**
     * On ACTION_DOWN it scrolls the message list to the newest message and opens the keyboard. It
     * returns false so the touch is not consumed, and the touched view still handles it normally.
     */
    private final View.OnTouchListener mInputTouchListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The presenter arrives later through setPresenter, so a touch before that only
                // opens the keyboard.
                if (presenter != null) {
                    presenter.scrollToNewestMessage();
                }
                showSoftInput();
            }
            return false;
        }
    };

    /**
     * While true, reply previews, mention insertion and picked media are ignored, and setReadMode
     * has hidden the emoji button.
     */
    private boolean isOnlyRead = false;

    /**
     * Checked together with isOnlyRead by the reply-preview and mention-insertion methods. Either
     * flag being true makes those methods return at once.
     */
    private boolean mBanTalk = false;

    /**
     * Notified right after each text message is handed to the MessageHandler. It is not notified
     * for face or media sends. The text path calls it directly, so it must be set before text is
     * sent.
     */
    public interface SendMsgListener {
        void onSend();
    }

    public void setSendMsgListener(SendMsgListener sendMsgListener) {
        this.mSendMsgListener = sendMsgListener;
    }

    /**
     * While true, text, face and photo sends show the slow-mode toast and stop before building a
     * message.
     */
    public void setSlowModeCountDown(boolean isSlowModeCountDown) {
        this.isSlowModeCountDown = isSlowModeCountDown;
    }

    private boolean isSlowModeCountDown = false;

    /**
     * Entering read mode hides the emoji button and empties the field. Emptying the field runs
     * afterTextChanged, which hides the send button and reports typing=false. It then dismisses
     * the member picker and collapses every panel through onEmptyClick. Leaving read mode only
     * shows the emoji button again.
     */
    public void setReadMode(boolean isOnlyRead) {
        this.isOnlyRead = isOnlyRead;
        setToolsVisibility(!isOnlyRead);
        if (isOnlyRead) {
            mTextInput.setText("");
            if (mOnInputViewListener != null) {
                mOnInputViewListener.onDismissGroupMember();
            }
            onEmptyClick();
        }
    }

    /**
     * Feeds isHasPermission. In group chats that DodConfig.isPermissionExemptGroupId does not
     * exempt, sending is allowed only while this flag is true.
     */
    public void setNetWorkCallBackSuc(boolean netWorkCallBackSuc) {
        this.isNetWorkCallBackSuc = netWorkCallBackSuc;
    }

    private boolean isNetWorkCallBackSuc = false;

    /**
     * Each constructor runs the same initViews, so a view created from XML and one created in code
     * are wired alike.
     */
    public AIMateInputView(Context context) {
        super(context);
        initViews();
    }

    public AIMateInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AIMateInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates the layout into this view, then looks up the children. The cast below requires the
     * view's Context to be an AppCompatActivity; any other Context makes construction throw a
     * ClassCastException.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.ai_mate_chat_input_layout, this);
        mActivity =  (AppCompatActivity) getContext();
        mInputMoreView = findViewById(R.id.ai_more_groups);
        mEmojiInputButton = findViewById(R.id.face_btn);
        mTextInput = findViewById(R.id.chat_message_input);
        // Uses a semi-transparent white hint color so the hint stays readable on the blurred
        // background.
        mTextInput.setHintTextColor(mTextInput.getResources().getColor(R.color.white_p50));
        tv_hint = findViewById(R.id.tv_hint);
        rl_input = findViewById(R.id.rl_input);
        blur_view = findViewById(R.id.blur_view);
        ll_input = findViewById(R.id.ll_input);
        ic_send_gift = findViewById(R.id.ic_send_gift);
        ic_send_msg = findViewById(R.id.ic_send_msg);
        // Sets up the blur behind the field: 15 dp corners, no border and a 14 dp blur radius,
        // each converted to pixels by ScreenUtil.dip2px.
        blur_view.refreshView(ShapeBlurView.build(getContext())
                .setCornerRadius(ScreenUtil.dip2px(15))
                .setBorderWidth(0)
                .setBlurRadius(ScreenUtil.dip2px(14)));
        mIsSending = false;

        // init runs last because it attaches listeners to the views looked up above.
        init();
    }

    public ImageView getIc_send_gift() {
        return ic_send_gift;
    }

    public interface OnInputViewListener {
        void onStartGroupMemberSelectActivity();

        void onDismissGroupMember();

        void sendAtMessage(List<String> userIDList);

        void onUpdateChatBackground();
    }

    public interface ChatInputHandler {
        int RECORD_START = 1;
        int RECORD_STOP = 2;
        int RECORD_CANCEL = 3;
        int RECORD_TOO_SHORT = 4;
        int RECORD_FAILED = 5;

        void onUserTyping(boolean typing, long timeStamp);

        void onRecordStatusChanged(int recordStatus);

        void onInputAreaClick();
    }

    /**
     * Resolves a string against this view's resources. It shadows nothing inherited from
     * LinearLayout, because View has no getString.
     */
    private String getString(int res) {
        return getResources().getString(res);
    }

    /**
     * Wires the emoji and send buttons, the text watcher, the shared touch listener, backspace
     * handling, focus loss and the @ listener. Calling it again adds the text watcher a second
     * time.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init() {
        mEmojiInputButton.setOnClickListener(this);
        ic_send_msg.setOnClickListener(this);
        mTextInput.addTextChangedListener(this);

        // The hint view shares the field's touch listener, so tapping the collapsed bar opens the
        // keyboard and expands the field through showSoftInput.
        tv_hint.setOnTouchListener(mInputTouchListener);
        mTextInput.setOnTouchListener(mInputTouchListener);

        // Backspace on an empty field while a reply or quote is active leaves that mode. Returning
        // false lets the key still reach the field, where deleting from empty text changes
        // nothing.
        mTextInput.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((isQuoteModel || isReplyModel)
                            && TextUtils.isEmpty(mTextInput.getText().toString())) {
                        exitReply();
                    }
                }
                return false;
            }
        });
        // Returns false for every editor action, so the IME action key gets the field's default
        // handling and does not send anything from here.
        mTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // Losing focus reports typing=false, stamped with the IM server time rather than the
        // device clock.
        mTextInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (mChatInputHandler != null) {
                        mChatInputHandler.onUserTyping(false, V2TIMManager.getInstance().getServerTime());
                    }
                }
            }
        });
        // In a group chat, typing @ or the full-width ＠ sets STATE_AT_INPUT and asks the host to
        // open the member picker. In other chats, or for any other mention character, the picker
        // is dismissed. Nothing happens without an OnInputViewListener, and getChatInfo must be
        // non-null here because its type is read.
        mTextInput.setOnMentionInputListener(new TIMMentionEditText.OnMentionInputListener() {
            @Override
            public void onMentionCharacterInput(String content) {
                if (content.equals("@") || content.equals("＠")) {
                    if (TUIChatUtils.isGroupChat(getChatInfo().getType())) {
                        if (mOnInputViewListener != null) {
                            setATStatus(true);
                            mOnInputViewListener.onStartGroupMemberSelectActivity();
                        }
                    } else {
                        if (mOnInputViewListener != null) {
                            setATStatus(false);
                            mOnInputViewListener.onDismissGroupMember();
                        }
                    }
                } else {
                    if (mOnInputViewListener != null) {
                        setATStatus(false);
                        mOnInputViewListener.onDismissGroupMember();
                    }
                }
            }

            @Override
            public void onDismissGroupMember() {
                if (mOnInputViewListener != null) {
                    setATStatus(false);
                    mOnInputViewListener.onDismissGroupMember();
                }
            }

        });
    }

    /**
     * Entering the @ state twice changes nothing. Leaving it resets to STATE_NONE_INPUT only when
     * the current state is @, so other states survive. For example, STATE_FACE_INPUT (2) with isAt
     * false stays 2.
     */
    private void setATStatus(boolean isAt) {
        if (isAt) {
            if (mCurrentState == STATE_AT_INPUT) {
              return;
            }
            mCurrentState = STATE_AT_INPUT;
        } else {
            if (mCurrentState == STATE_AT_INPUT) {
                mCurrentState = STATE_NONE_INPUT;
            }
        }
    }

    /**
     * Removes the text watcher, forgets mentioned users and reports typing=false. Nothing here
     * adds the watcher back if the view is attached again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTextInput.removeTextChangedListener(this);
        atUserInfoMap.clear();
        if (mChatInputHandler != null) {
            mChatInputHandler.onUserTyping(false, V2TIMManager.getInstance().getServerTime());
        }
    }

    /**
     * Runs before every edit. The snapshot it stores is what afterTextChanged compares against.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mInputContent = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * For whitespace-only text such as "  ", the trimmed string is empty, so the hint is cleared,
     * sending is disabled, the send button is hidden and typing=false is reported. For "hi", the
     * hint mirrors the text and the send button appears.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            tv_hint.setText("");
            mSendEnable = false;
            showSendTextButton(false);
            if (mChatInputHandler != null) {
                mChatInputHandler.onUserTyping(false, V2TIMManager.getInstance().getServerTime());
            }
        } else {
            tv_hint.setText(s.toString());
            mSendEnable = true;
            showSendTextButton(true);
            // Example: a third line wrapping in moves the count from 2 to 3. The count is stored
            // and onInputAreaClick lets the host adjust its layout. The count is updated only for
            // non-empty text, so clearing the field leaves the old value.
            if (mTextInput.getLineCount() != mLastMsgLineCount) {
                mLastMsgLineCount = mTextInput.getLineCount();
                if (mChatInputHandler != null) {
                    mChatInputHandler.onInputAreaClick();
                }
            }

            // Converts emoji codes into image spans in place while keeping the @ ranges given by
            // getATRangeList. It is skipped when the field holds the same characters as before the
            // edit.
            if (!TextUtils.equals(mInputContent, mTextInput.getText().toString())) {
                FaceManager.handlerEmojiTextForInput(mTextInput, mTextInput.getText(), mTextInput.getATRangeList(), true);
            }
        }

        // Reports typing=true after every edit that leaves non-empty input, except the one that
        // clears the input after a send.
        if (mChatInputHandler != null) {
            if (!mIsSending && mSendEnable) {
                mChatInputHandler.onUserTyping(true, V2TIMManager.getInstance().getServerTime());
            }
        }

        // The sending flag covers only the single text change caused by clearing the field after a
        // send, so it is reset here whatever branch ran.
        if (mIsSending) {
            mIsSending = false;
        }
    }


    /**
     * The log line records the clicked id, both button ids, the state, the send flag and the
     * custom panel object, which helps trace unexpected toggles.
     */
    @Override
    public void onClick(View v) {
        TUIChatLog.i(TAG, "onClick id:" + v.getId() + "|face_btn:" + R.id.face_btn + "|ic_send_msg:" + R.id.ic_send_msg + "|mCurrentState:" + mCurrentState + "|mSendEnable:" + mSendEnable + "|mMoreInputEvent:" + mMoreInputEvent);
        // Leaves any @ state first, then toggles between the face panel and the keyboard. From
        // STATE_FACE_INPUT it returns to the keyboard and the face icon. From any other state,
        // including a voice state reset to none, it opens the face panel and shows a keyboard
        // icon.
        if (v.getId() == R.id.face_btn) {
            setATStatus(false);
            if (mCurrentState == STATE_VOICE_INPUT) {
                mCurrentState = STATE_NONE_INPUT;
            }

            if (mCurrentState == STATE_FACE_INPUT) {
                mCurrentState = STATE_SOFT_INPUT;
                mEmojiInputButton.setImageResource(R.drawable.ic_ai_chat_face);
                showSoftInput();
            } else {
                mCurrentState = STATE_FACE_INPUT;
                mEmojiInputButton.setImageResource(R.drawable.ic_ai_chat_keyboard);
                showFaceViewGroup();
            }
        } else if (v.getId() == R.id.ic_send_msg) {
            // Sending is checked in this order: permission, then slow mode, then non-empty text.
            // Each failure shows its own toast except the last, which silently does nothing.
            if (!isHasPermission()){
                showNetWorkCallBackSucToast();
                return;
            }
            if (isSlowModeCountDown){
                showSlowModeToast();
                return;
            }
            if (mSendEnable) {
                // The text goes into the payload twice: as CustomGamePartnerText in data and as
                // plain content. Gson serializes the whole MessageCustom under businessID
                // gamePartnerText, and the plain text is also passed as the builder's second
                // argument.
                CustomGamePartnerText gamePartnerText = new CustomGamePartnerText();
                gamePartnerText.content = mTextInput.getText().toString();

                MessageCustom messageCustom = new MessageCustom();
                messageCustom.businessID = "gamePartnerText";
                messageCustom.data = gamePartnerText;
                messageCustom.content = mTextInput.getText().toString();
                Gson gson = new Gson();

                mMessageHandler.sendMessage(ChatMessageBuilder.buildCustomMessage(gson.toJson(messageCustom), mTextInput.getText().toString(), null));
                mSendMsgListener.onSend();
                // Must be set before the field is cleared. setText fires afterTextChanged at once,
                // and that call reads the flag and then resets it.
                mIsSending = true;
                mTextInput.setText("");
            }
        }
    }

    /**
     * Only the emoji button counts as a tool here. The send and gift buttons keep their own
     * visibility.
     */
    private void setToolsVisibility(boolean visible) {
        mEmojiInputButton.setVisibility(visible ? VISIBLE : GONE);
    }
    /**
     * The gift button is hidden when isGroup is true, which setPresenter passes for chat type 2.
     * The isTeam argument does not change anything in this method.
     */
    private void setViewVisibility(boolean isGroup,boolean isTeam) {
        ic_send_gift.setVisibility(isGroup?GONE:VISIBLE);
    }

    /**
     * Hides the keyboard, shows the container, puts the shared face fragment into it and notifies
     * the host 100 ms later. The face fragment is created on the first call and shows only emojis
     * plus recent ones.
     */
    private void showFaceViewGroup() {
        TUIChatLog.i(TAG, "showFaceViewGroup");

        mFragmentManager = getFragmentFragmentManager();
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }

        if (mFaceFragment == null) {
            mFaceFragment = new DodFaceFragment();
            mFaceFragment.setJustEmojiWithRecent(true);
        }

        hideSoftInput();
        setInputMoreViewVisibility(VISIBLE);
        // The field keeps focus while the keyboard is hidden, so emoji insertion and the delete
        // key act at the current cursor.
        mTextInput.requestFocus();
        mFaceFragment.setShowCustomFace(isShowCustomFace);
        mFaceFragment.setBackgroundColor(getResources().getColor(R.color.white));
        // The listener is replaced on each show, so it always reads the current permission,
        // slow-mode and handler state.
        mFaceFragment.setListener(new OnFaceInputListener() {
            @Override
            public void onFaceClicked(ChatFace face) {
                if (!isHasPermission()){
                    showNetWorkCallBackSucToast();
                    return;
                }
                if (isSlowModeCountDown){
                    showSlowModeToast();
                    return;
                }
                // The face with key ADD_CUSTOM_FACE opens the custom-face page through the pic
                // handler instead of being sent. Every other face is sent at once as a face
                // message.
                if(TextUtils.equals(face.getFaceKey(), "ADD_CUSTOM_FACE")){
                    if (mChatInputPicHandler != null)
                    {
                        mChatInputPicHandler.goMyCustomFacePage();
                    }
                }else {
                    // A face message carries the face's group ID and its URL, not the face key.
                    mMessageHandler.sendMessage(ChatMessageBuilder.buildFaceMessage(face.getFaceGroup().getGroupID(), face.getFaceUrl()));
                }

            }

            // Inserts the emoji name at the cursor, then converts the whole text again so the new
            // code becomes an image span next to the existing @ ranges.
            @Override
            public void onEmojiClicked(String emojiName) {
                int start = mTextInput.getSelectionStart();
                Editable et = mTextInput.getText();
                et.insert(start, emojiName);
                FaceManager.handlerEmojiTextForInput(mTextInput, et, mTextInput.getATRangeList(), true);
            }

            @Override
            public void onDeleteClicked() {
                // Deletes through the field's InputConnection as a DEL key-down, so the field
                // removes the item before the cursor as a keyboard backspace would.
                mTextInput.getInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onSendClicked() {

            }
        });
        // commitAllowingStateLoss lets the swap go ahead even after the host's state has been
        // saved, instead of throwing. The commit itself runs asynchronously.
        mFragmentManager.beginTransaction().replace(R.id.ai_more_groups, mFaceFragment).commitAllowingStateLoss();
        if (mChatInputHandler != null) {
            // The host is told about the input area after 100 ms, giving the container time to lay
            // out the panel first.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 100L);
        }
    }

    /**
     * Both toasts use short duration and string resources, so their text follows the app's locale.
     */
    private void showNetWorkCallBackSucToast(){
        ToastUtil.toastShortMessage(getString(R.string.permission_adjusting));
    }
    private void showSlowModeToast(){
        ToastUtil.toastShortMessage(getString(R.string.im_slow_mode_count_down_des));
    }

    /**
     * Does nothing until the face panel has been shown once, because the fragment is created
     * lazily.
     */
    public void updateCustomFaceData() {
        if (mFaceFragment != null) {
            mFaceFragment.updateData();
        }
    }

    private void hideInputMoreLayout() {
        setInputMoreViewVisibility(GONE);
    }


    /**
     * For each item, a mime type containing "video" builds a video message from the thumbnail, the
     * file path, the stored size and the duration, and "image" builds an image message from a file
     * Uri. An empty path or mime type returns at once, so later items are not sent. A message that
     * cannot be built is skipped with a toast and the loop continues.
     */
    private void sendPicAndVideoMsg(ArrayList<ImageData> picAndVideoPaths) {
        if (picAndVideoPaths == null || picAndVideoPaths.size() < 0) {
            return;
        }

        for (ImageData imgData : picAndVideoPaths) {
            String uri = imgData.getPath();
            TUIMessageBean message;
            if (TextUtils.isEmpty(uri)) {
                TUIChatLog.e(TAG, "uri is empty");
                return;
            }

            TUIChatLog.e(TAG, "uri is " + uri);
            String mimeType = imgData.getMimeType();
            if (TextUtils.isEmpty(mimeType)) {
                TUIChatLog.e(TAG, "mimeType is empty.");
                return;
            }

            // "video" is tested before "image", so a type that contains both words is sent as
            // video.
            if (mimeType.contains("video")) {

                message = ChatMessageBuilder.buildVideoMessage(imgData.thumbnailPath, FileUtil.getPathFromUri(Uri.fromFile(new File(imgData.path))), imgData.imgWidth, imgData.imgHeigh, imgData.duration);
                if (message == null) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.send_failed_file_not_exists));
                    continue;
                }

                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(message);
                    // The keyboard is hidden after each item sent, which keeps it closed while a
                    // batch goes out.
                    hideSoftInput();
                }

            } else if (mimeType.contains("image")) {
                message = ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(imgData.path)));
                if (message == null) {
                    TUIChatLog.e(TAG, "start send image error data: " + uri);
                    ToastUtil.toastShortMessage(getResources().getString(R.string.send_failed_file_not_exists));
                    continue;
                }

                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(message);
                    hideSoftInput();
                }
            } else {
                TUIChatLog.e(TAG, "Send photo or video failed , invalid mimeType : " + mimeType);
            }
        }

    }

    /**
     * Plain holder filled by the picker that ChatInputPicHandler starts. sendPicAndVideoMsg reads
     * width, height and duration straight from the package-private fields, and the path, mime type
     * and thumbnail through the fields or getters.
     */
    public static class ImageData {

        int imgWidth;
        int imgHeigh;
        long duration;
        private String path;
        private String mimeType;
        private String thumbnailPath;

        public long getDuration() {
            return duration;
        }

        public int getImgHeigh() {
            return imgHeigh;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public String getMimeType() {
            return mimeType;
        }

        public String getPath() {
            return path;
        }

        public String getThumbnailPath() {
            return thumbnailPath;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setImgHeigh(int imgHeigh) {
            this.imgHeigh = imgHeigh;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setThumbnailPath(String thumbnailPath) {
            this.thumbnailPath = thumbnailPath;
        }
    }

    /**
     * Receives the picker's chosen items. startSendPhoto passes an implementation that forwards
     * them to sendPicAndVideoMsg unless read mode is on.
     */
    public interface SelectPicCallBack {
        void callResultLogic(ArrayList<ImageData> picAndVideoPaths);
    }

    /**
     * Shows the fragment given to replaceMoreInput in the panel container. It follows the same
     * steps as the face panel: hide the keyboard, show the container, replace, then notify the
     * host after 100 ms.
     */
    private void showCustomInputMoreFragment() {
        TUIChatLog.i(TAG, "showCustomInputMoreFragment");

        mFragmentManager = getFragmentFragmentManager();
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }

        // Throws ClassCastException if the last replaceMoreInput call stored an OnClickListener.
        BaseInputFragment fragment = (BaseInputFragment) mMoreInputEvent;
        hideSoftInput();
        setInputMoreViewVisibility(VISIBLE);
        mFragmentManager.beginTransaction().replace(R.id.ai_more_groups, fragment).commitAllowingStateLoss();

        if (mChatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 100L);
        }
    }

    /**
     * Actions are assembled again on every open, so changes to the disable flags or extensions
     * take effect the next time the panel is shown. The fragment is attached when this returns.
     */
    private void showInputMoreLayout() {

        TUIChatLog.i(TAG, "showInputMoreLayout");

        mFragmentManager = getFragmentFragmentManager();
        if (mFragmentManager == null) {
            mFragmentManager = mActivity.getSupportFragmentManager();
        }

        // Kept across calls, so startVideoRecord, startCapture and startSendFile can reuse the
        // attached fragment for startActivityForResult.
        if (mInputMoreFragment == null) {
            mInputMoreFragment = new InputMoreFragment();
        }

        assembleActions();
        mInputMoreFragment.setActions(mInputMoreActionList);
        hideSoftInput();
        setInputMoreViewVisibility(VISIBLE);
        // commitNow is used rather than commit because the camera and file methods call
        // startActivityForResult on this fragment right after this returns, and that needs an
        // attached fragment.
        mFragmentManager.beginTransaction().replace(R.id.ai_more_groups, mInputMoreFragment).commitNowAllowingStateLoss();

        if (mChatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 100L);
        }
    }

    /**
     * Installs on the more fragment a callback that turns a returned Uri into a video or image
     * message. Any earlier callback on the fragment is replaced. The camera methods call it after
     * setting CameraActivity.mCallBack, so both callbacks are in place before the camera starts.
     */
    private void setOpenPhotoCallback() {
        mInputMoreFragment.setCallback(new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                TUIChatLog.i(TAG, "onSuccess: " + data);
                if (data == null) {
                    TUIChatLog.e(TAG, "data is null");
                    return;
                }

                // A Uri whose string form is empty is dropped with a log line and no toast.
                if (TextUtils.isEmpty(data.toString())) {
                    TUIChatLog.e(TAG, "uri is empty");
                    return;
                }

                TUIMessageBean message;
                Context context = ServiceInitializer.getAppContext();
                // The data must be a Uri; anything else throws a ClassCastException.
                Uri uri = (Uri) data;
                // The mime type comes from the file name's extension, not from the content. For
                // example, if the extension helper yields mp4, MimeTypeMap returns video/mp4 and
                // the video branch runs. An unknown extension gives no type and the Uri is
                // dropped.
                String fileName = FileUtil.getFileName(context, uri);
                String usableFileName = FileUtil.getFileExtensionFromUrl(fileName);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(usableFileName);
                if (TextUtils.isEmpty(mimeType)) {
                    TUIChatLog.e(TAG, "mimeType is empty.");
                    return;
                }
                if (mimeType.contains("video")) {

                    String realPath = FileUtil.getPathFromUri(uri);

                    // The video message is built from the resolved file path, which lets
                    // MediaMetadataRetriever read a thumbnail and the duration.
                    message = buildVideoMessage(realPath);

                    if (message == null) {
                        ToastUtil.toastShortMessage(getResources().getString(R.string.send_failed_file_not_exists));
                        TUIChatLog.e(TAG, "start send video error data: " + data);
                        return;
                    }

                    if (mMessageHandler != null) {
                        mMessageHandler.sendMessage(message);
                        hideSoftInput();
                    }
                } else if (mimeType.contains("image")) {
                    message = ChatMessageBuilder.buildImageMessage(uri);

                    if (message == null) {
                        TUIChatLog.e(TAG, "start send image error data: " + data);
                        ToastUtil.toastShortMessage(getResources().getString(R.string.send_failed_file_not_exists));
                        return;
                    }

                    if (mMessageHandler != null) {
                        mMessageHandler.sendMessage(message);
                        hideSoftInput();
                    }
                } else {
                    TUIChatLog.e(TAG, "Send photo or video failed , invalid mimeType : " + mimeType);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                TUIChatLog.i(TAG, "errCode: " + errCode);
                ToastUtil.toastLongMessage(errMsg);
            }
        });
    }

    /**
     * Reads the duration and the first sync frame at or after time 0, saves that frame through
     * FileUtil.saveBitmap as the thumbnail, and uses the frame's width and height as the video
     * size. It returns null when no frame is found or when any step throws, including Long.valueOf
     * on a missing duration. The retriever is released in every case.
     */
    private TUIMessageBean buildVideoMessage(String realPath) {
        Bitmap bitmap = null;
        TUIMessageBean message = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(realPath);

            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            bitmap = retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_NEXT_SYNC);
            if (bitmap == null) {
                TUIChatLog.e(TAG, "buildVideoMessage() bitmap is null");
                return null;
            }

            // The saved snapshot's path becomes the thumbnail of the message; "JCamera" is passed
            // as the first argument of saveBitmap.
            String snapshotPath = FileUtil.saveBitmap("JCamera", bitmap);
            message = ChatMessageBuilder.buildVideoMessage(snapshotPath, realPath, bitmap.getWidth(), bitmap.getHeight(), Long.valueOf(duration));

        } catch (Exception ex) {
            TUIChatLog.e(TAG, "MediaMetadataRetriever exception " + ex);
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                // A failure to release the retriever leaves this method as an unchecked exception
                // instead of being logged.
                throw new RuntimeException(e);
            }
        }
        return message;
    }

    /**
     * Hides the keyboard, clears focus and switches the window to ADJUST_NOTHING, so the layout
     * does not resize while a panel takes the keyboard's place. showSoftInput switches the window
     * back to ADJUST_RESIZE.
     */
    public void hideSoftInput() {
        TUIChatLog.i(TAG, "hideSoftInput");
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
        mTextInput.clearFocus();
        if (getContext() instanceof Activity) {
            Window window = ((Activity) getContext()).getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
        }
    }

    /**
     * true shows the send button and false hides it. afterTextChanged later sets the same button
     * from the text, so whichever of the two runs last decides what is shown.
     */
    public void disableMoreInput(boolean disable) {
        mMoreInputDisable = disable;
        if (mMoreInputDisable){
            ic_send_msg.setVisibility(VISIBLE);
        }else {
            ic_send_msg.setVisibility(GONE);
        }

    }

    /**
     * Takes effect the next time the face panel opens, when the flag is passed to the fragment.
     */
    public void disableShowCustomFace(boolean disable) {
        isShowCustomFace = !disable;
    }

    /**
     * Records the flag so that showEmojiInputButton cannot show the button again while emoji input
     * is disabled.
     */
    public void disableEmojiInput(boolean disable) {
        mEmojiInputDisable = disable;
        if (mEmojiInputDisable) {
            mEmojiInputButton.setVisibility(GONE);
        } else {
            mEmojiInputButton.setVisibility(VISIBLE);
        }
    }

    public void showEmojiInputButton(int visibility) {
        if (mEmojiInputDisable) {
            return;
        }
        mEmojiInputButton.setVisibility(visibility);
    }

    /**
     * Read by assembleActions, so it applies from the next time the more panel is built.
     */
    public void disableSendPhotoAction(boolean dis) {
        mSendPhotoDisable = dis;
    }

    /**
     * Read by assembleActions to leave the collect action out when true.
     */
    public void disableCollectInput(boolean dis) {
        mSendCollectDisable = dis;
    }


    /**
     * Shows or hides the panel below the input and notifies the emoji visibility listener
     *
     * @param visibility visibility
     */
    private void setInputMoreViewVisibility(int visibility) {
        // The listener hears every change to the container, whichever panel it holds, so its name
        // covers more than emoji.
        mInputMoreView.setVisibility(visibility);
        if (mEmojiVisibilityListener != null) {
            mEmojiVisibilityListener.onEmojiVisibility(visibility);
        }
    }

    /**
     * Called with View.VISIBLE or View.GONE as the container is shown or hidden.
     */
    public interface EmojiVisibilityListener {
        void onEmojiVisibility(int visibility);
    }

    public void setEmojiVisibilityListener(EmojiVisibilityListener listener) {
        mEmojiVisibilityListener = listener;
    }

    /**
     * Returns the host fragment's child FragmentManager, or null when no fragment is set, which
     * callers treat as a cue to use the activity's manager.
     */
    private FragmentManager getFragmentFragmentManager() {
        if (mFragment != null) {
            return mFragment.getChildFragmentManager();
        }
        return null;
    }

    /**
     * Storing a fragment here lets showCustomInputMoreFragment show it in place of the built-in
     * panels.
     */
    public void replaceMoreInput(BaseInputFragment fragment) {
        mMoreInputEvent = fragment;
    }

    /**
     * Overwrites any fragment stored by the other overload, since both share one field.
     */
    public void replaceMoreInput(OnClickListener listener) {
        mMoreInputEvent = listener;
    }

    /**
     * Collapses everything: hides the keyboard and the panel, restores the face icon and leaves
     * any @ state. The state becomes STATE_SOFT_INPUT, so the next emoji press opens the face
     * panel instead of the keyboard.
     */
    public void onEmptyClick() {
        hideSoftInput();
        mCurrentState = STATE_SOFT_INPUT;
        hideInputMoreLayout();
        mEmojiInputButton.setImageResource(R.drawable.ic_ai_chat_face);
        setATStatus(false);
    }

    /**
     * Also chooses whether the gift button is shown, so presenter.getChatInfo must already be
     * non-null. Chat type 2 hides the gift button, and the team flag comes from
     * DodConfig.isGroupTeamHallId.
     */
    public void setPresenter(ChatPresenter presenter) {
        this.presenter = presenter;
        setViewVisibility(presenter.getChatInfo().getType()==2,
                DodConfig.isGroupTeamHallId(presenter.getChatInfo().getId()));
    }

    private ChatPresenter presenter;

    /**
     * Lets the host open pages and pickers. selectPic is the one used here for photos, and its
     * callback receives the chosen items.
     */
    public interface ChatInputPicHandler {
        void goMyCustomFacePage();

        void goPublishCollect();

        void selectPic(SelectPicCallBack callback);

        void startPhoto(SelectPicCallBack callback);

        void startVideo(SelectPicCallBack callback);
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        mChatInputHandler = handler;
    }

    public void setChatInputPicHandler(ChatInputPicHandler handler) {
        mChatInputPicHandler = handler;
    }

    public void setChatLayout(IChatLayout layout) {
        mChatLayout = layout;
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    /**
     * sendMessage receives every message this view builds. scrollToEnd is called when a reply
     * preview is shown.
     */
    public interface MessageHandler {
        void sendMessage(TUIMessageBean msg);
        void scrollToEnd();

    }

    /**
     * Set draft
     */
    public void setDraft() {
        // Without a reply, the draft is the plain text. With one, it is a JSON object with content
        // and reply keys, where reply holds the preview bean serialized as a JSON string.
        // setChatInfo reads both forms back.
        if (mChatInfo == null) {
            TUIChatLog.e(TAG, "set drafts error :  chatInfo is null");
            return;
        }
        if (mTextInput == null) {
            TUIChatLog.e(TAG, "set drafts error :  textInput is null");
            return;
        }
        String content = mTextInput.getText().toString();
        if ((isQuoteModel || isReplyModel) && replyPreviewBean != null){
            Gson gson = new Gson();
            Map<String,String> map = new HashMap<>();
            map.put("content",content);
            map.put("reply",gson.toJson(replyPreviewBean));
            content = gson.toJson(map);
        }
        // Without a presenter the draft is not saved, and nothing is logged.
        if (presenter != null) {
            presenter.setDraft(content);
        }
    }

    /**
     * Set right after sending, so the following text change is not reported as typing
     */
    private boolean mIsSending = false;

    /**
     * Restores the draft into the field when the chat has one.
     */
    public void setChatInfo(ChatInfo info) {
        mChatInfo = info;
        if (mChatInfo != null) {
            DraftInfo draftInfo = mChatInfo.getDraft();
            if (draftInfo != null && !TextUtils.isEmpty(draftInfo.getDraftText())) {
                if (mTextInput != null) {
                    String input = draftInfo.getDraftText();
                    Gson gson = new Gson();
                    // A JSON draft such as {"content":"ok","reply":"{...}"} yields "ok" and
                    // restores the reply preview. A plain draft such as ok is not a JSON object,
                    // so Gson throws JsonSyntaxException, the error is logged and the raw text is
                    // used.
                    try {
                        Map<String,String> map = gson.fromJson(draftInfo.getDraftText(),
                                HashMap.class);
                        if (map != null){
                            input = map.get("content");
                            String replyJson = map.get("reply");
                            // When the map has no reply key, replyJson is null and Gson returns
                            // null for null input, so no preview is shown.
                            ReplyPreviewBean b = gson.fromJson(replyJson, ReplyPreviewBean.class);
                            if (b != null){
                               showReplyPreview(b);
                            }
                        }
                    }catch (JsonSyntaxException e){
                        TUIChatLog.e(TAG, " getCustomJsonMap error ");
                    }

                    mTextInput.setText(input);
                    // The cursor goes to the end so typing continues after the restored text.
                    mTextInput.setSelection(mTextInput.getText().length());
                }
            }
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * Active adding Action
     *
     * @param actionData action data
     */
    public void addAction(InputMoreActionUnit actionData) {
        mInputMoreCustomActionList.add(actionData);
    }

    /**
     * Clears the list, adds the picture action (priority 1000) and the collect action (900) unless
     * disabled, then the custom and extension actions, and sorts by descending priority.
     * Collections.sort is stable, so equal priorities keep their insertion order. For example, an
     * extension with weight 950 lands between picture and collect.
     */
    public void assembleActions() {
        mInputMoreActionList.clear();

        if (!mSendPhotoDisable){
            InputMoreActionUnit picAction = new InputMoreActionUnit() {
                @Override
                public void onAction(String data, int position) {
                    // The picture action goes through startSendPhoto, so its permission and
                    // slow-mode checks apply here too.
                    startSendPhoto();
                }
            };
            picAction.setIconResId(R.drawable.ic_more_picture);
            picAction.setName(getString(R.string.pic));
            picAction.setPriority(1000);
            mInputMoreActionList.add(picAction);
        }

        if (!mSendCollectDisable){
            InputMoreActionUnit collectAction = new InputMoreActionUnit() {
                @Override
                public void onAction(String data, int position) {
                    if (mChatInputPicHandler != null)
                    {
                        // Does nothing when no pic handler is set.
                        mChatInputPicHandler.goPublishCollect();
                    }
                }
            };
            collectAction.setIconResId(R.drawable.ic_more_collect);
            collectAction.setName(getString(R.string.collect));
            collectAction.setPriority(900);
            mInputMoreActionList.add(collectAction);
        }

        mInputMoreActionList.addAll(mInputMoreCustomActionList);

        // The following is the InputMoreAction part provided by extensions
        List<InputMoreActionUnit> actionList = getExtensionInputMoreList();
        if (actionList != null) {
            mInputMoreActionList.addAll(actionList);
        }

        Collections.sort(mInputMoreActionList, new Comparator<InputMoreActionUnit>() {
            @Override
            public int compare(InputMoreActionUnit action1, InputMoreActionUnit action2) {
                // Subtracting the first priority from the second puts higher priorities first, for
                // example 1000 before 900.
                return action2.getPriority() - action1.getPriority();
            }
        });

    }

    /**
     * Asks TUICore for the extensions registered under ChatInputMoreExtensionClassicID and wraps
     * each one as an action. It returns null without chat info, which assembleActions skips.
     */
    private List<InputMoreActionUnit> getExtensionInputMoreList() {
        if (mChatInfo == null) {
            TUIChatLog.e(TAG, "getExtensionInputMoreList() :  chatInfo is null");
            return null;
        }
        List<InputMoreActionUnit> moreActionList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("ChatContext", getContext());
        // Chat type 1 passes the ID under ChatInputMoreUserID. Any other type passes it under
        // ChatInputMoreGroupID.
        if (1 == mChatInfo.getType()) {
            param.put("ChatInputMoreUserID", mChatInfo.getId());
        } else {
            param.put("ChatInputMoreGroupID", mChatInfo.getId());
        }
        // Topic groups of type 2 always filter out video and voice call extensions. Other chats
        // filter them only when the general config disables those calls.
        if ((mChatInfo.getType() == 2) && TUIChatUtils.isTopicGroup(mChatInfo.getId())) {
            param.put("ChatInputMoreExtensionFilterVideoCall", true);
            param.put("ChatInputMoreExtensionFilterAudioCall", true);
        } else {
            param.put("ChatInputMoreExtensionFilterVideoCall", !TUIChatConfigs.getConfigs().getGeneralConfig().isEnableVideoCall());
            param.put("ChatInputMoreExtensionFilterAudioCall", !TUIChatConfigs.getConfigs().getGeneralConfig().isEnableVoiceCall());
        }
        List<TUIExtensionInfo> list = TUICore.getExtensionList("ChatInputMoreExtensionClassicID", param);
        for (TUIExtensionInfo extensionInfo : list) {
            if (extensionInfo == null) {
                continue;
            }
            String name = extensionInfo.getText();
            // The icon is cast to int, so an extension must supply an Integer resource ID or this
            // throws.
            final int icon = (int) extensionInfo.getIcon();
            int weight = extensionInfo.getWeight();
            InputMoreActionUnit unit = new InputMoreActionUnit() {
                @Override
                public void onAction(String data, int position) {
                    // The listener is read when the action is clicked, not when the list is built,
                    // and onClicked receives null.
                    TUIExtensionEventListener listener = extensionInfo.getExtensionListener();
                    if (listener != null) {
                        listener.onClicked(null);
                    }
                }
            };
            unit.setName(name);
            unit.setIconResId(icon);
            unit.setPriority(weight);
            moreActionList.add(unit);
        }
        return moreActionList;
    }

    /**
     * Sets the same hint on the hint view and the field, so the collapsed and the expanded bar
     * look alike. Each view is logged and skipped when null.
     */
    public void setInputHintText(String text) {
        if (tv_hint == null) {
            TUIChatLog.e(TAG, "setInputHintText error :  tv_hint is null");
        } else {
            tv_hint.setHint(text);
        }

        if (mTextInput == null) {
            TUIChatLog.e(TAG, "setInputHintText error :  mTextInput is null");
        } else {
            mTextInput.setHint(text);
        }
    }

    /**
     * Ignored in read mode or while talking is banned. Otherwise it clears any earlier reply or
     * quote, stores the bean, picks reply or quote from isReplyMessage, scrolls to the end and
     * opens the keyboard.
     */
    public void showReplyPreview(ReplyPreviewBean replyPreviewBean) {
        if (isOnlyRead || mBanTalk){
            return;
        }
        exitReply();
        this.replyPreviewBean = replyPreviewBean;
        String msgText = replyPreviewBean.getMessageAbstract();
        String msgType = ChatMessageParser.getMsgTypeStr(replyPreviewBean.getMessageType());
        // Joins sender, type label and abstract. For example, sender u1, type label T and abstract
        // hi give "u1 : T hi".
        String previewContent = replyPreviewBean.getMessageSender() + " : " + msgType + " " + msgText;

        if (replyPreviewBean.isReplyMessage()) {
            isReplyModel = true;
        } else {
            isQuoteModel = true;
        }

        if (mMessageHandler != null) {
            mMessageHandler.scrollToEnd();
        }

        FaceManager.emojiJudge(previewContent);
        showSoftInput();
    }

    private void updateChatBackground() {
        if (mOnInputViewListener != null) {
            mOnInputViewListener.onUpdateChatBackground();
        }
    }

    /**
     * Called from backspace on an empty field, from showReplyPreview and from outside. Each call
     * also asks the host to update the chat background.
     */
    public void exitReply() {
        replyPreviewBean = null;
        isReplyModel = false;
        isQuoteModel = false;
        updateChatBackground();
    }

    public EditText getInputText() {
        return mTextInput;
    }

    private Map<String, String> getDisplayAtNameMap(List<String> nameList, List<String> atUserList) {
        Map<String, String> atUserLisMap = new HashMap<>();
        String prefix = "@";
        if (mTextInput != null) {
            Editable editable = mTextInput.getText();
            int index = mTextInput.getSelectionEnd();
            if (editable != null && index > 0) {
                String text = editable.toString();

                if (!TextUtils.isEmpty(text)) {
                    prefix = text.substring(index - 1, index);
                }
            }
        }

        for (int i = 0; i < atUserList.size(); i++) {
            if (i == 0) {
                if (TextUtils.isEmpty(nameList.get(0))) {
                    atUserLisMap.put(prefix + atUserList.get(0) + " ", atUserList.get(0));
                } else {
                    atUserLisMap.put(prefix + nameList.get(0) + " ", atUserList.get(0));
                }
            } else {
                String name = TextUtils.isEmpty(nameList.get(i))?  "@" + atUserList.get(i): "@" + nameList.get(i);
                atUserLisMap.put(name + " ", atUserList.get(i));
            }
        }

        return atUserLisMap;
    }

    public void updateInputText(ArrayList<String> nameList, ArrayList<String> atUserList) {
        if (isOnlyRead || mBanTalk){
            return;
        }
        if (atUserList == null || atUserList.isEmpty()) {
            return;
        }

        updateAtUserInfoMap(nameList, atUserList);

        if (mTextInput != null) {
            Map<String, String> map = getDisplayAtNameMap(nameList, atUserList);
            mTextInput.setMentionMap(map);
            int index = mTextInput.getSelectionEnd();
            if (index != -1) {
                // The text is inserted at the cursor and then converted again, so emojis and the
                // new @ ranges are both rebuilt.
                String srcText = mTextInput.getText().insert(index, displayInputString).toString();
                FaceManager.handlerEmojiTextForInput(mTextInput, srcText, mTextInput.getATRangeList(), true);
                // The cursor moves past the inserted names so further typing follows them.
                mTextInput.setSelection(index + displayInputString.length());
            }

            ThreadUtils.postOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput();
                }
            }, 200);
        }
    }

    public void addInputText(String atUserName, String atUserId) {
        if (isOnlyRead || mBanTalk){
            return;
        }
        if (atUserId == null || atUserId.isEmpty()) {
            return;

        }

        // Double-brace initialisation creates a one-element list as an anonymous ArrayList
        // subclass.
        ArrayList<String> nameList = new ArrayList<String>() {
            {
                add(atUserName);
            }
        };

        ArrayList<String> atUserList = new ArrayList<String>() {
            {
                add(atUserId);
            }
        };

        updateAtUserInfoMap(nameList, atUserList);

        if (mTextInput != null) {
            Map<String, String> map = new HashMap<>();
            String atUserText = "@" + displayInputString;
            map.put(atUserText, atUserId);
            mTextInput.setMentionMap(map);
            int index = mTextInput.getSelectionEnd();
            if (index != -1) {
                String srcText = mTextInput.getText().insert(index, atUserText).toString();
                FaceManager.handlerEmojiTextForInput(mTextInput, srcText, mTextInput.getATRangeList(), true);
                mTextInput.setSelection(index + atUserText.length());
            }

            showSoftInput();
        }

    }

    /**
     * The same as addInputText, but showSoftInput is posted after another 200 ms, which adds up to
     * about 400 ms before the keyboard appears.
     */
    public void addInputTextDelayed(String atUserName, String atUserId) {
        if (isOnlyRead || mBanTalk){
            return;
        }
        if (atUserId == null || atUserId.isEmpty()) {
            return;

        }

        ArrayList<String> nameList = new ArrayList<String>() {
            {
                add(atUserName);
            }
        };

        ArrayList<String> atUserList = new ArrayList<String>() {
            {
                add(atUserId);
            }
        };

        updateAtUserInfoMap(nameList, atUserList);

        if (mTextInput != null) {
            Map<String, String> map = new HashMap<>();
            String atUserText = "@" + displayInputString;
            map.put(atUserText, atUserId);
            mTextInput.setMentionMap(map);
            int index = mTextInput.getSelectionEnd();
            if (index != -1) {
                String srcText = mTextInput.getText().insert(index, atUserText).toString();
                FaceManager.handlerEmojiTextForInput(mTextInput, srcText, mTextInput.getATRangeList(), true);
                mTextInput.setSelection(index + atUserText.length());
            }

            ThreadUtils.postOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    showSoftInput();
                }
            }, 200);
        }
    }

    /**
     * The same insertion as addInputText, but the keyboard is not opened and the panels are left
     * as they are.
     */
    public void addInputTextNotArouseSoftInput(String atUserName, String atUserId) {
        if (isOnlyRead || mBanTalk){
            return;
        }
        if (atUserId == null || atUserId.isEmpty()) {
            return;

        }

        ArrayList<String> nameList = new ArrayList<String>() {
            {
                add(atUserName);
            }
        };

        ArrayList<String> atUserList = new ArrayList<String>() {
            {
                add(atUserId);
            }
        };

        updateAtUserInfoMap(nameList, atUserList);

        if (mTextInput != null) {
            Map<String, String> map = new HashMap<>();
            String atUserText = "@" + displayInputString;
            map.put(atUserText, atUserId);
            mTextInput.setMentionMap(map);
            int index = mTextInput.getSelectionEnd();
            if (index != -1) {
                String srcText = mTextInput.getText().insert(index, atUserText).toString();
                FaceManager.handlerEmojiTextForInput(mTextInput, srcText, mTextInput.getATRangeList(), true);
                mTextInput.setSelection(index + atUserText.length());
            }

        }

    }

    private void updateAtUserInfoMap(ArrayList<String> nameList, ArrayList<String> atUserList) {
        displayInputString = "";
        String SPACE = " ";

        for (int i = 0; i < atUserList.size(); i++) {
            atUserInfoMap.put(atUserList.get(i), nameList.get(i));
            if (TextUtils.isEmpty(nameList.get(i))) {
                displayInputString += atUserList.get(i);
                displayInputString += SPACE;
                displayInputString += "@";
            } else {
                displayInputString += nameList.get(i);
                displayInputString += SPACE;
                displayInputString += "@";
            }
        }

        // Only the final @ is removed, so the string keeps its trailing space, which matches the
        // space at the end of each mention key.
        if (!displayInputString.isEmpty()) {
            displayInputString = displayInputString.substring(0, displayInputString.length() - 1);
        }
    }

    public void appendTextAndShowSoftInput(String text)
    {
        // The text is appended first, then the keyboard is opened after 200 ms plus
        // showSoftInput's own delay.
        appendText(text);
        ThreadUtils.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftInput();
            }
        }, 200);

    }


    /**
     * Needs chat info and the field. The field is reset from its plain string plus the new text,
     * so afterTextChanged runs again and redoes the emoji conversion on the whole text. The cursor
     * is then moved to the end.
     */
    public void appendText(String text) {
        if (mChatInfo == null) {
            TUIChatLog.e(TAG, "appendText error :  chatInfo is null");
            return;
        }
        if (mTextInput == null) {
            TUIChatLog.e(TAG, "appendText error :  textInput is null");
            return;
        }

        String content = mTextInput.getText().toString() + text;
        mTextInput.setText(content);
        mTextInput.setSelection(mTextInput.getText().length());

    }

    /**
     * Checks permission and slow mode, hides the keyboard, then hands off to the host's picker.
     * The chosen items are sent through sendPicAndVideoMsg, unless read mode was turned on
     * meanwhile.
     */
    public void startSendPhoto() {
        if (!isHasPermission()){
            showNetWorkCallBackSucToast();
            return;
        }
        if (isSlowModeCountDown){
            showSlowModeToast();
            return;
        }
        hideSoftInput();
        // Toggles between STATE_ACTION_INPUT and STATE_NONE_INPUT, so a second call in a row
        // resets the state.
        mCurrentState = mCurrentState == STATE_ACTION_INPUT ? STATE_NONE_INPUT : STATE_ACTION_INPUT;
        if (mChatInputPicHandler != null) {
            mChatInputPicHandler.selectPic(new SelectPicCallBack() {
                @Override
                public void callResultLogic(ArrayList<ImageData> picAndVideoPaths) {
                    if (isOnlyRead){
                        return;
                    }
                    sendPicAndVideoMsg(picAndVideoPaths);
                }
            });
        }
    }

    public void startVideoRecord() {
        TUIChatLog.i(TAG, "startVideoRecord");
        // Both permissions are requested in turn, and the camera opens only if both are granted.
        // The result comes back through the static CameraActivity.mCallBack, which each launch
        // overwrites. The more panel is opened first when its fragment is not attached.
        PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                PermissionHelper.requestPermission(1, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        Intent captureIntent = new Intent(getContext(), CameraActivity.class);
                        // The camera_type extra sets the mode the camera opens in. startCapture
                        // passes a different value.
                        captureIntent.putExtra("camera_type", 258);
                        CameraActivity.mCallBack = new IUIKitCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                Intent intent = (Intent) data;

                                // Missing extras fall back to 0 for width, height and duration,
                                // and to null for the two paths.
                                TUIMessageBean message = ChatMessageBuilder.buildVideoMessage(intent.getStringExtra("camera_image_path"),
                                        intent.getStringExtra("camera_video_path"),
                                        intent.getIntExtra("image_width", 0),
                                        intent.getIntExtra("image_height", 0),
                                        intent.getLongExtra("video_time", 0));

                                if (mMessageHandler != null) {
                                    mMessageHandler.sendMessage(message);
                                    hideSoftInput();
                                }
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                            }
                        };
                        // The request must go through an attached more fragment, so the panel is
                        // shown first when the fragment is new or detached.
                        if (mInputMoreFragment == null || !mInputMoreFragment.isAdded()) {
                            showInputMoreLayout();
                        }
                        setOpenPhotoCallback();
                        // Request code 1012 is shared with startCapture, while startSendFile uses
                        // 1011. The result reaches the fragment, which passes it to the callback
                        // set by setOpenPhotoCallback.
                        mInputMoreFragment.startActivityForResult(captureIntent, 1012);
                    }

                    @Override
                    public void onDenied() {
                        TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
                    }
                });
            }

            @Override
            public void onDenied() {
                TUIChatLog.i(TAG, "startVideoRecord checkPermission failed");
            }
        });
    }

    /**
     * Needs one permission. The captured file path arrives as the callback data and is sent as an
     * image. The more panel is opened first when its fragment is not attached.
     */
    public void startCapture() {
        TUIChatLog.i(TAG, "startCapture");
        PermissionHelper.requestPermission(2, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent captureIntent = new Intent(getContext(), CameraActivity.class);
                captureIntent.putExtra("camera_type", 257);
                CameraActivity.mCallBack = new IUIKitCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The data's string form is taken as a file path and sent as an image
                        // through a file Uri.
                        TUIMessageBean message = ChatMessageBuilder.buildImageMessage(Uri.fromFile(new File(data.toString())));
                        if (mMessageHandler != null) {
                            mMessageHandler.sendMessage(message);
                            hideSoftInput();
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                    }
                };
                if (mInputMoreFragment == null || !mInputMoreFragment.isAdded()) {
                    showInputMoreLayout();
                }
                setOpenPhotoCallback();
                mInputMoreFragment.startActivityForResult(captureIntent, 1012);
            }

            @Override
            public void onDenied() {
                TUIChatLog.i(TAG, "startCapture checkPermission failed");
            }
        });
    }

    /**
     * Accepts any openable content type. A Uri that cannot be built into a file message shows a
     * toast instead. The more panel is opened first when its fragment is not attached, since the
     * picked Uri comes back through it.
     */
    public void startSendFile() {
        TUIChatLog.i(TAG, "startSendFile");
        Intent file = new Intent(Intent.ACTION_GET_CONTENT);
        file.setType("*/*");
        file.addCategory(Intent.CATEGORY_OPENABLE);
        if (mInputMoreFragment == null || !mInputMoreFragment.isAdded()) {
            showInputMoreLayout();
        }
        // Replaces any callback left by setOpenPhotoCallback, so the next result for this fragment
        // becomes a file message.
        mInputMoreFragment.setCallback(new IUIKitCallback() {
            @Override
            public void onSuccess(Object data) {
                TUIMessageBean message = ChatMessageBuilder.buildFileMessage((Uri) data);
                if (message == null) {
                    ToastUtil.toastShortMessage(getResources().getString(R.string.send_failed_file_not_exists));
                    return;
                }

                if (mMessageHandler != null) {
                    mMessageHandler.sendMessage(message);
                    hideSoftInput();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage(errMsg);
            }
        });
        mInputMoreFragment.startActivityForResult(file, 1011);
    }

    /**
     * Expanded look: the field and the blur are visible, the hint view keeps its space but is
     * hidden, and the larger blurred background is used.
     */
    public void showInputView() {
        mTextInput.setVisibility(VISIBLE);
        tv_hint.setVisibility(INVISIBLE);
        blur_view.setVisibility(VISIBLE);
        rl_input.setBackgroundResource(R.drawable.bg_ai_chat_input_l_blur);
    }

    /**
     * Collapsed look: the field is gone, the hint view shows the mirrored text or hint, the blur
     * is gone and the smaller background is used.
     */
    public void hideInputView() {
        mTextInput.setVisibility(GONE);
        tv_hint.setVisibility(VISIBLE);
        blur_view.setVisibility(GONE);
        rl_input.setBackgroundResource(R.drawable.bg_ai_chat_input_s);
    }

    /**
     * The state changes at once, but the visible work is posted 200 ms later: hide the panel,
     * restore the face icon, expand the field, focus it, show the keyboard and switch the window
     * to ADJUST_RESIZE. The host's onInputAreaClick is posted after the same delay through this
     * view's own handler.
     */
    public void showSoftInput() {
        TUIChatLog.i(TAG, "showSoftInput");
        mCurrentState = STATE_SOFT_INPUT;
        final InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ThreadUtils.postOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                hideInputMoreLayout();
                mEmojiInputButton.setImageResource(R.drawable.ic_ai_chat_face);
                showInputView();
                mTextInput.requestFocus();
                // The field must be focused before showSoftInput, or the InputMethodManager has no
                // focused target to open the keyboard for.
                imm.showSoftInput(mTextInput, 0);
                if (getContext() instanceof Activity) {
                    Window window = ((Activity) getContext()).getWindow();
                    if (window != null) {
                        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    }
                }
            }
        }, 200);
        if (mChatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 200L);
        }
    }

    /**
     * Called from afterTextChanged with whether the text is non-empty, and from disableMoreInput.
     */
    public void showSendTextButton(boolean visiable) {
        if (visiable) {
            ic_send_msg.setVisibility(VISIBLE);
        } else {
            ic_send_msg.setVisibility(GONE);
        }
    }

    /**
     * The views looked up in initViews. The gift button is exposed through getIc_send_gift for the
     * host to wire.
     */
    private ImageView ic_send_gift;
    private ImageView ic_send_msg;
    ShapeBlurView blur_view;
    LinearLayout ll_input;
    RelativeLayout rl_input;
    TextView tv_hint;
    /**
     * Returns false without chat info. Otherwise a chat that is not a group, or a group exempted
     * by DodConfig.isPermissionExemptGroupId, returns true. Any other group returns the flag set
     * by setNetWorkCallBackSuc, so before that callback a send shows the permission toast.
     */
    private boolean isHasPermission() {
        if (getChatInfo() == null) {
            return false;
        }
        boolean isNetWorkState = true;
        if (getChatInfo() != null) {
            if (TUIChatUtils.isGroupChat(getChatInfo().getType())) {
                if (!DodConfig.isPermissionExemptGroupId(getChatInfo().getId())) {
                    isNetWorkState = isNetWorkCallBackSuc;
                }
            }
        }
        return isNetWorkState;
    }
    /**
     * Compares the decor height with the bottom of the visible window frame, after subtracting the
     * navigation bar height from getNavigateBarHeight, and returns true when the result is zero or
     * more. The Context must be an Activity for the cast.
     */
    private boolean isSoftInputShown() {
        View decorView = ((Activity)getContext()).getWindow().getDecorView();
        Rect visibleBounds = new Rect();
        decorView.getWindowVisibleDisplayFrame(visibleBounds);
        int heightDiff =  decorView.getHeight() - visibleBounds.bottom;
        int marginOfError = getNavigateBarHeight();
        return (heightDiff - marginOfError) >= 0;
    }

    /**
     * Real screen height minus usable height, or 0 when they match. For example, a real height of
     * 2400 px and a usable height of 2280 px give 120 px.
     */
    private int getNavigateBarHeight() {
        int heightOffset = 0;
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        wm.getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        if (realHeight > usableHeight) {
            heightOffset = (realHeight - usableHeight);
        }
        return heightOffset;
    }
}
