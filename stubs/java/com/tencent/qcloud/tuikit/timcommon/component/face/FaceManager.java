// Stand-in for TUIKit's TIMCommon (see IUIKitCallback): the emoji table and the face groups.
// Emojis come from the app's assets/emoji/<name>.png (key "[<name>]"); TUIKit's own emoji pack is not
// part of this tree, so without such assets the table is empty and texts pass through unchanged.
// The custom and circle face groups are read from DodConfig, where the app keeps them; the custom group
// starts with the "ADD_CUSTOM_FACE" tile (the app's add-face picture), which the inputs route to the
// user's sticker page.
package com.tencent.qcloud.tuikit.timcommon.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Patterns;
import android.widget.TextView;

import com.tencent.qcloud.tuicore.ServiceInitializer;
import com.tencent.qcloud.tuikit.timcommon.bean.ChatFace;
import com.tencent.qcloud.tuikit.timcommon.bean.FaceGroup;
import com.zaldador.utilslib.DodConfig;
import com.zaldador.utilslib.bean.AppFaceBean;
import com.zaldador.utilslib.bean.CustomEmojiItem;
import com.zaldador.utilslib.bean.CustomFaceItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FaceManager {
    /** Face group id of the user's own (custom) faces. */
    public static final int CUSTOM_FACE_GROUP_ID = 1;
    private static final int DEFAULT_EMOJI_SIZE_DP = 18;

    private static final FaceManager INSTANCE = new FaceManager();
    private static Map<String, Bitmap> emojis;

    private FaceGroup customFaceGroup = new FaceGroup(CUSTOM_FACE_GROUP_ID);
    private final List<FaceGroup> appFaceGroups = new ArrayList<>();

    public static FaceManager getInstance() {
        return INSTANCE;
    }

    /** Rebuilds the custom face group: the "ADD_CUSTOM_FACE" tile, then the user's faces in DodConfig. */
    public void initCommendFace() {
        FaceGroup group = new FaceGroup(CUSTOM_FACE_GROUP_ID);
        Context context = ServiceInitializer.getAppContext();
        String addUrl = context == null ? null
                : "android.resource://" + context.getPackageName() + "/" + com.tencent.qcloud.tuikit.timcommon.R.drawable.ic_custom_face_add;
        group.getFaces().add(new ChatFace("ADD_CUSTOM_FACE", addUrl, group));
        List<CustomFaceItem> items = DodConfig.getCustomFaces();
        if (items != null) {
            for (CustomFaceItem item : items) {
                group.getFaces().add(new ChatFace(item.getEmoji_id(), item.getEmoji_url(), group));
            }
        }
        customFaceGroup = group;
    }

    /** Rebuilds the circle face groups from the app face config in DodConfig. */
    public void initAppFace() {
        appFaceGroups.clear();
        AppFaceBean bean = DodConfig.getFaceBean();
        if (bean == null || bean.getItem_list() == null) {
            return;
        }
        for (CustomEmojiItem emojiItem : bean.getItem_list()) {
            FaceGroup group = new FaceGroup(emojiItem.getGroup_id());
            if (emojiItem.getList() != null) {
                for (CustomFaceItem item : emojiItem.getList()) {
                    group.getFaces().add(new ChatFace(item.getEmoji_id(), item.getEmoji_url(), group));
                }
            }
            appFaceGroups.add(group);
        }
    }

    public FaceGroup getCustomFaceGroup() {
        return customFaceGroup;
    }

    public List<FaceGroup> getAppFaceGroups() {
        return appFaceGroups;
    }

    private static synchronized Map<String, Bitmap> emojis() {
        if (emojis == null) {
            emojis = new LinkedHashMap<>();
            Context context = ServiceInitializer.getAppContext();
            if (context != null) {
                try {
                    String[] files = context.getAssets().list("emoji");
                    if (files != null) {
                        for (String file : files) {
                            if (!file.endsWith(".png")) {
                                continue;
                            }
                            try (InputStream in = context.getAssets().open("emoji/" + file)) {
                                Bitmap bitmap = BitmapFactory.decodeStream(in);
                                if (bitmap != null) {
                                    emojis.put("[" + file.substring(0, file.length() - 4) + "]", bitmap);
                                }
                            }
                        }
                    }
                } catch (IOException ignored) {
                    // no emoji assets
                }
            }
        }
        return emojis;
    }

    public static String[] getEmojiKey() {
        return emojis().keySet().toArray(new String[0]);
    }

    /** The display names, in the same order as getEmojiKey(): the key without its brackets. */
    public static String[] getEmojiNames() {
        String[] keys = getEmojiKey();
        String[] names = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            names[i] = keys[i].substring(1, keys[i].length() - 1);
        }
        return names;
    }

    public static boolean isFaceChar(String faceChar) {
        return faceChar != null && emojis().containsKey(faceChar);
    }

    /** True when the whole text is a web link. */
    public static boolean isHyperLinks(CharSequence text) {
        return text != null && Patterns.WEB_URL.matcher(text.toString().trim()).matches();
    }

    /** The text with every emoji key written as "[name]" replaced by its plain name. */
    public static String emojiJudge(String text) {
        if (text == null) {
            return null;
        }
        String out = text;
        for (String key : emojis().keySet()) {
            out = out.replace(key, key.substring(1, key.length() - 1));
        }
        return out;
    }

    public static SpannableStringBuilder handlerEmojiText(CharSequence text) {
        return handlerEmojiText(text, DEFAULT_EMOJI_SIZE_DP);
    }

    /** Emoji keys in the text drawn as pictures of the given size (dp). */
    public static SpannableStringBuilder handlerEmojiText(CharSequence text, int sizeDp) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        addEmojiSpans(ssb, sizeDp);
        return ssb;
    }

    public static SpannableStringBuilder handlerEmojiText(CharSequence text, boolean typing) {
        return handlerEmojiText(text, DEFAULT_EMOJI_SIZE_DP);
    }

    public static void handlerEmojiText(TextView textView, CharSequence text, boolean typing) {
        if (textView != null) {
            textView.setText(handlerEmojiText(text, DEFAULT_EMOJI_SIZE_DP));
        }
    }

    /** Draws the emojis of an input box in place, leaving the text (and the cursor) as it is. */
    public static void handlerEmojiTextForInput(TextView textView, CharSequence text, List<?> atRangeList, boolean typing) {
        if (text instanceof Editable) {
            Editable editable = (Editable) text;
            for (ImageSpan span : editable.getSpans(0, editable.length(), ImageSpan.class)) {
                editable.removeSpan(span);
            }
            addEmojiSpans(editable, DEFAULT_EMOJI_SIZE_DP);
        } else if (textView != null) {
            textView.setText(handlerEmojiText(text, DEFAULT_EMOJI_SIZE_DP));
        }
    }

    private static void addEmojiSpans(Spanned target, int sizeDp) {
        Map<String, Bitmap> table = emojis();
        if (table.isEmpty() || !(target instanceof android.text.Spannable)) {
            return;
        }
        android.text.Spannable spannable = (android.text.Spannable) target;
        String s = target.toString();
        Context context = ServiceInitializer.getAppContext();
        int px = (int) (sizeDp * (context != null ? context.getResources().getDisplayMetrics().density : 1) + 0.5f);
        int start = s.indexOf('[');
        while (start >= 0) {
            int end = s.indexOf(']', start);
            if (end < 0) {
                break;
            }
            Bitmap bitmap = table.get(s.substring(start, end + 1));
            if (bitmap != null && context != null) {
                Drawable d = new BitmapDrawable(context.getResources(), bitmap);
                d.setBounds(0, 0, px, px);
                spannable.setSpan(new ImageSpan(d), start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = s.indexOf('[', end + 1);
            } else {
                start = s.indexOf('[', start + 1);
            }
        }
    }
}
