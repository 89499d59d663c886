/*
 * Turns bracketed emoji codes in a message into their display names from FaceManager and returns
 * plain text. replaceEmojis first collects each bracket match with its position and the name found
 * through findEmojiIndex. It then applies the replacements from last to first, so earlier offsets
 * stay valid. The text comes back unchanged when FaceManager has no keys or nothing matches.
 */
package com.galrodex.zaldador.util;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.tencent.qcloud.tuikit.timcommon.component.face.FaceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceEmojiUtil {

    /**
     * 替换文本中的Emoji表情为描述文本
     * @param inputText 输入的消息文本
     * @return 替换后的文本
     */
    public static String replaceEmojis(String inputText) {
        // 检查输入文本是否为空
        if (TextUtils.isEmpty(inputText)) {
            return "";
        }

        // 获取所有表情符号的关键字
        String[] emojiKeys = FaceManager.getEmojiKey();
        if (emojiKeys == null || emojiKeys.length == 0) {
            return inputText;
        }

        SpannableStringBuilder spannable = new SpannableStringBuilder(inputText);
        // The pattern matches '[', then the shortest run of one or more non-whitespace characters,
        // then ']'. So "[a][b]" gives two matches rather than one.
        Pattern pattern  = Pattern.compile("\\[(\\S+?)\\]");
        Matcher matcher = pattern .matcher(inputText);

        // 存储所有Emoji匹配的信息
        List<EmojiMatch> emojiMatches = new ArrayList<>();
        int lastEndIndex = -1;

        // 遍历所有Emoji匹配
        while (matcher.find()) {
            String emojiKey = matcher.group();
            // Searching from the previous match's end keeps repeated identical tokens at separate
            // positions; e.g. in "[a] [a]" the second search starts at 3 and finds 4.
            int start = lastEndIndex != -1 ? inputText.indexOf(emojiKey, lastEndIndex) : inputText.indexOf(emojiKey);
            int end = start + emojiKey.length();
            lastEndIndex = end;

            int emojiIndex = findEmojiIndex(emojiKey);
            String[] emojiNames = FaceManager.getEmojiNames();
            // A key that is not found keeps its own bracketed text as the name, so replacing it
            // leaves the text as it was.
            String emojiName = emojiIndex != -1 && emojiNames != null && emojiNames.length>=emojiIndex
                    ? emojiNames[emojiIndex]
                    : emojiKey;
            EmojiMatch emojiMatch = new EmojiMatch();
            emojiMatch.setStart(start);
            emojiMatch.setEnd(end);
            emojiMatch.setName(emojiName);

            emojiMatches.add(emojiMatch);
        }

        // 如果没有找到Emoji表情，返回原始文本
        if (emojiMatches.isEmpty()) {
            return inputText;
        }

        // 从后往前替换Emoji表情，以避免影响后续匹配
        for (int i = emojiMatches.size() - 1; i >= 0; i--) {
            EmojiMatch emojiMatch = emojiMatches.get(i);
            String emojiName = emojiMatch.getName();
            int start = emojiMatch.getStart();
            int end = emojiMatch.getEnd();

            if (!TextUtils.isEmpty(emojiName) && start != -1 && end != -1) {
                spannable.replace(start, end, emojiName);
            }
        }

        return spannable.toString();
    }

    /**
     * A linear search that returns the position of an exact key in FaceManager's key array. It
     * returns -1 for empty input, no keys, or no match. The caller uses that position to index
     * getEmojiNames, so the two arrays are taken to line up.
     */
    public static int findEmojiIndex(String emojiKey) {
        if (TextUtils.isEmpty(emojiKey)) {
            return -1;
        }

        String[] emojiKeys = FaceManager.getEmojiKey();
        if (emojiKeys == null || emojiKeys.length == 0) {
            return -1;
        }

        for (int i = 0; i < emojiKeys.length; i++) {
            if (emojiKey.equals(emojiKeys[i])) {
                return i;
            }
        }

        return -1;
    }

    /**
     * A mutable record of one match: its span [start, end) in the input text and the text that
     * replaces it.
     */
    public static class EmojiMatch {
        public int start;
        public int end;
        public String name;

        public EmojiMatch() {
        }

        public String getName() {
            return name;
        }

        public int getEnd() {
            return end;
        }

        public int getStart() {
            return start;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEnd(int end) {
            this.end = end;
        }

        public void setStart(int start) {
            this.start = start;
        }
    }

}
