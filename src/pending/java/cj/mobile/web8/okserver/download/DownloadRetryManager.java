/*
 * Throttles download retries per file path, using two static maps shared across the process.
 * shouldRetry checks and updates them under the class lock, and clearRetry drops a path's entries.
 */
package cj.mobile.web8.okserver.download;

import android.util.Log;

import cj.mobile.web8.dexc;
import cj.mobile.web8.okhttp.OkHttp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRetryManager {
    public static final String TAG = dexc.a("XN`EpxoSfuszNbobhfs");
    public static final int MAX_RETRY_COUNT = 2;
    public static final long RETRY_INTERVAL = 2000;
    public static final Map<String, Integer> retryCountMap = new ConcurrentHashMap<>();
    public static final Map<String, Long> lastRetryTimeMap = new ConcurrentHashMap<>();

    public static synchronized boolean shouldRetry(String filePath) {
        Integer count = retryCountMap.get(filePath);
        if (count == null) count = 0;

        // After two grants the next call refuses and wipes the path's state, so the following call
        // starts over at zero.
        if (count >= MAX_RETRY_COUNT) {
            if (OkHttp.enableHttpLog) {
                Log.e(TAG, dexc.a("\ua20e\u9c16\u7b62\u75b1\u9dc6\ua691!") + filePath);
            }
            // 清理状态
            retryCountMap.remove(filePath);
            lastRetryTimeMap.remove(filePath);
            return false;
        }

        Long lastRetry = lastRetryTimeMap.get(filePath);
        // Refusals here change nothing, so the window runs from the last grant: granted at t=0,
        // refused at 1500 ms, granted at 2000 ms.
        if (lastRetry != null && System.currentTimeMillis() - lastRetry < RETRY_INTERVAL) {
            if (OkHttp.enableHttpLog) {
                Log.e(TAG, dexc.a("\ua20e\u9c16\u7b62\u75b1\ua635\ua6d5\u696b\u882e=3111!") + filePath);
            }
            return false;
        }

        // 更新重试状态
        retryCountMap.put(filePath, count + 1);
        lastRetryTimeMap.put(filePath, System.currentTimeMillis());
        if (OkHttp.enableHttpLog) {
            Log.e(TAG, dexc.a("\u7f22\u9df4\ua20e\u9c16!") + filePath);
        }
        return true;
    }

    /**
     * Removing an absent path is harmless; afterwards shouldRetry treats the path as never tried.
     */
    public static void clearRetry(String filePath) {
        if (OkHttp.enableHttpLog) {
            Log.e(TAG, dexc.a("\u7e46\u8447\ua20e\u9c16\u7b62\u75b1!") + filePath);
        }
        retryCountMap.remove(filePath);
        lastRetryTimeMap.remove(filePath);
    }
}
