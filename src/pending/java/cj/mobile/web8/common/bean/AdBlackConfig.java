/*
 * Blacklist configuration holding a list of sensitive words and a URL string for creative ids;
 * Appconfig keeps one of these in its appBlackConfig field.
 */
package cj.mobile.web8.common.bean;

import cj.mobile.web8.dexc;

import java.util.List;

/**
 * 黑名单配置信息
 */
public class AdBlackConfig {
    public List<String> sensitiveWord;
    public String creativeIdsUrl;

    public String getCreativeIdsUrl() {
        return creativeIdsUrl;
    }

    public void setCreativeIdsUrl(String creativeIdsUrl) {
        this.creativeIdsUrl = creativeIdsUrl;
    }

    public List<String> getSensitiveWord() {
        return sensitiveWord;
    }

    public void setSensitiveWord(List<String> sensitiveWord) {
        this.sensitiveWord = sensitiveWord;
    }

    @Override
    public String toString() {
        // Builds a brace-style summary in which each label literal is passed through dexc.a before
        // being joined to the field values; a null list or URL prints as the text null.
        return dexc.a("BeCmbdlDpogjh|tfotjujwfXpse>") + sensitiveWord +
                dexc.a("-!dsfbujwfJetVsm>(") + creativeIdsUrl +
                "'}";
    }
}
