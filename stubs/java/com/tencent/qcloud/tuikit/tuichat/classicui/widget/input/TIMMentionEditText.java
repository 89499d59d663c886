// Stand-in for TUIKit's TUIChat (see ChatView): the input box. Typing "@" or "＠" is reported so a
// group member can be picked; picked members (display text to user id) are kept with their ranges.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TIMMentionEditText extends AppCompatEditText {
    public interface OnMentionInputListener {
        void onMentionCharacterInput(String content);

        void onDismissGroupMember();
    }

    /** Where a picked mention sits in the text. */
    public static class Range {
        public final int from;
        public final int to;

        Range(int from, int to) {
            this.from = from;
            this.to = to;
        }
    }

    private OnMentionInputListener mentionInputListener;
    private Map<String, String> mentionMap = new HashMap<>();
    private InputConnection inputConnection;

    public TIMMentionEditText(Context context) {
        this(context, null);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In this stub, any single character inserted without replacing text goes to
                // onMentionCharacterInput. TUIChat's TIMMentionEditText passes it on only when
                // that character is "@" or "＠".
                if (mentionInputListener != null && count == 1 && before == 0) {
                    mentionInputListener.onMentionCharacterInput(s.subSequence(start, start + 1).toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        this.mentionInputListener = listener;
    }

    public void setMentionMap(Map<String, String> map) {
        this.mentionMap = map == null ? new HashMap<>() : map;
    }

    /** The ranges of the picked mentions still in the text. */
    public List<Range> getATRangeList() {
        List<Range> ranges = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        for (String mention : mentionMap.keySet()) {
            int from = text.indexOf(mention);
            while (from >= 0) {
                ranges.add(new Range(from, from + mention.length()));
                from = text.indexOf(mention, from + mention.length());
            }
        }
        return ranges;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        inputConnection = super.onCreateInputConnection(outAttrs);
        return inputConnection;
    }

    /** The connection the keyboard uses, made when the box first gets the keyboard. */
    public InputConnection getInputConnection() {
        if (inputConnection == null) {
            inputConnection = onCreateInputConnection(new EditorInfo());
        }
        return inputConnection;
    }
}
