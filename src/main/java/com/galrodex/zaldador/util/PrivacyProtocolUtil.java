/*
 * Turns up to two substrings of a TextView's text into tappable links. Each link opens WebActivity
 * with its own title and URL and is drawn in R.color.dk_blue without an underline. Each agreement
 * string is found by its first occurrence in content, and an empty or absent one is skipped. The
 * TextView then gets LinkMovementMethod so the spans receive taps, and a transparent highlight so
 * pressing shows no background.
 */
package com.galrodex.zaldador.util;

import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.galrodex.zaldador.R;
import com.galrodex.zaldador.ui.web.WebActivity;

/**
 * 隐私协议和用户协议字符串处理
 */
public class PrivacyProtocolUtil {

    /**
     * 给TextView中的指定字符串添加点击跳转和颜色设置功能
     *
     * @param textView   要处理的TextView
     * @param content    TextView中的完整文本内容
     * @param agreement1 第一个需要特殊处理的字符串
     * @param title1     第一个字符串跳转时的标题
     * @param url1       第一个字符串跳转的URL地址
     * @param agreement2 第二个需要特殊处理的字符串
     * @param title2     第二个字符串跳转时的标题
     * @param url2       第二个字符串跳转的URL地址
     */
    public static void applyProtocolLinks(TextView textView,
                                          String content,
                                          String agreement1,
                                          String title1,
                                          String url1,
                                          String agreement2,
                                          String title2,
                                          String url2) {

        // A null view or empty content leaves the TextView unchanged, and no movement method or
        // text is set.
        if (textView == null) {
            return;
        }

        if (TextUtils.isEmpty(content)) {
            return;
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);

        // 处理第一个需要特殊处理的协议
        if (!TextUtils.isEmpty(agreement1)) {
            // Only the first occurrence is linked; e.g. content "Read A and A" with agreement1 "A"
            // spans 5 to 6.
            int startIndex1 = content.indexOf(agreement1);
            int endIndex1 = startIndex1 + agreement1.length();
            ClickableSpan clickableSpan1 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the web page with the title and URL captured from this call's
                    // arguments. The other arguments are fixed values passed through to
                    // WebActivity.
                    WebActivity.Companion.start(widget.getContext(), title1, url1, 1, "", "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // The color is looked up from the TextView's context each time the span is
                    // drawn.
                    ds.setColor(textView.getContext().getColor(R.color.dk_blue));
                    ds.setUnderlineText(false); // 去掉下划线
                }
            };
            // indexOf returns -1 when the agreement is absent from content, and then no span is
            // attached.
            if (startIndex1 >= 0) {
                spannableStringBuilder.setSpan(clickableSpan1, startIndex1, endIndex1, 0);
            }
        }

        // 处理第二个需要特殊处理的协议
        if (!TextUtils.isEmpty(agreement2)) {
            // Handled the same way as the first agreement. If the two strings overlap in content,
            // both spans cover the shared characters.
            int startIndex2 = content.indexOf(agreement2);
            int endIndex2 = startIndex2 + agreement2.length();
            ClickableSpan clickableSpan2 = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.Companion.start(widget.getContext(), title2, url2, 1, "", "");
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(textView.getContext().getColor(R.color.dk_blue));
                    ds.setUnderlineText(false); // 去掉下划线
                }
            };
            if (startIndex2 >= 0) {
                spannableStringBuilder.setSpan(clickableSpan2, startIndex2, endIndex2, 0);
            }
        }

        // 设置TextView的文本和特殊处理
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // The SPANNABLE buffer type keeps the clickable spans attached to the displayed text.
        textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        // 设置TextView的按下效果
        textView.setHighlightColor(ContextCompat.getColor(textView.getContext(), R.color.transparent));
    }
}
