/*
 * Flags repeated taps per view id by comparing the current time with the time last stored for that
 * id in a shared static map.
 */
package com.galrodex.imkit.utils;

import java.util.HashMap;

public class ClickUtils {

    public static HashMap<Integer, Long> lastClickTimes = new HashMap<>();

    /**
     * 获取指定view上次的点击时间
     *
     * @param viewId view的id
     * @return 上次点击时间，没有记录时为0
     */
    public static Long getLastClickTime(int viewId) {

        Long lastClickTime;

        if (lastClickTimes.get(viewId) == null) {
            lastClickTime = (long) 0;
        } else {
            lastClickTime = lastClickTimes.get(viewId);
        }

        return lastClickTime;
    }

    /**
     * 判断指定view是否频繁被点击（<500毫秒），更新当前点击时间到ClickUtils.lastClickTimes
     *
     * @param viewId view的id
     * @return 是否为快速连续点击
     */
    public static boolean isRapidClick(int viewId) {

        long time = System.currentTimeMillis();

        // 判断当前点击时间与上次点击时间的间隔
        // 如果小于500毫秒，则认为是快速连续点击
        boolean rapid = (time - ClickUtils.getLastClickTime(viewId) < 500);

        // 更新当前点击时间到lastClickTimes
        ClickUtils.lastClickTimes.put(viewId, time);

        return rapid;
    }
}
