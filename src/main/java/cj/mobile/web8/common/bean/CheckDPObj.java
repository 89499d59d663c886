/*
 * Server-supplied settings for a polling check: a map from integer ids to strings, plus a per-poll
 * duration whose unit the code leaves unstated, both public and reachable through accessors.
 */
package cj.mobile.web8.common.bean;

import java.util.Map;

/**
 * 配置服务器检测深度逻辑
 */

public class CheckDPObj {
    public Map<Integer,String>  schemeMap;

    /**
     * 每个轮询持续的时间
     */
    public int checkDuration;

    public Map<Integer, String> getSchemeMap() {
        return schemeMap;
    }

    public void setSchemeMap(Map<Integer, String> schemeMap) {
        this.schemeMap = schemeMap;
    }

    public int getCheckDuration() {
        return checkDuration;
    }

    public void setCheckDuration(int checkDuration) {
        this.checkDuration = checkDuration;
    }
}
