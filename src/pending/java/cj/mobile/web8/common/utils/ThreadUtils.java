/*
 * Shares one fixed-size thread pool and one main-looper Handler across all callers. isUIThread
 * compares the current thread with the main looper's thread, optionally logging the check.
 * runOnUIThread runs inline when already on the main thread and otherwise posts to the Handler.
 * runOnUIThreadByThreadPool always passes through the pool before posting, so even main-thread
 * callers get deferred execution.
 */
package cj.mobile.web8.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cj.mobile.web8.dexc;
import cj.mobile.web8.okhttp.utils.SafeRunnableV2;
import cj.mobile.web8.okhttp.utils.WMCommonThreadFactory;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public final static String TAG = dexc.a("yy/y/d");
    /**
     * A plain static flag with no synchronization, switched through enableLog(boolean) and read by
     * isUIThread.
     */
    public static boolean enableLog = false;

    public static void enableLog(boolean enable) {
        enableLog = enable;
    }

    public static final int THREAD_KEEP_LIVE_TIME = 30;
    public static final int TASK_QUEUE_MAX_COUNT = 128;


    /**
     * Created at class load and bound to the main looper, so any thread may post through it.
     */
    public static Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads: 4 processors give 5 and 8 processors give 8.
     */
    public static final int CORE_POOL_SIZE = Math.max(CPU_COUNT, 5);
    public static final ThreadPoolExecutor mThreadPoolExecutor;

    static {
        // Core and maximum sizes are equal, so the pool never grows past CORE_POOL_SIZE. Once all
        // threads are busy and 128 tasks are queued, DiscardPolicy drops new tasks without an
        // exception. A Callable dropped this way returns a Future that never completes.
        mThreadPoolExecutor = new ThreadPoolExecutor(
                CORE_POOL_SIZE,
                CORE_POOL_SIZE, THREAD_KEEP_LIVE_TIME,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(TASK_QUEUE_MAX_COUNT),
                new WMCommonThreadFactory(dexc.a("nn.d")),
                new ThreadPoolExecutor.DiscardPolicy());
    }


    public static boolean isUIThread(String info) {
        boolean isUIThread;
        // Logging changes only the output, not the result: both branches return the same
        // comparison.
        if (enableLog) {
            Thread currentThread = Thread.currentThread();
            StringBuilder builder = new StringBuilder(dexc.a("\u4051"));
            builder.append(currentThread.getName()).append(dexc.a("\u4052")).append(info);
            if (currentThread == Looper.getMainLooper().getThread()) {
                Log.i(TAG, builder.append(dexc.a("\ufffd\ufffd\ufffd\u988d\u6769\u5e7c\ufffd\ufffd\u8a4c")).toString());
                return true;
            } else {
                Log.d(TAG, builder.append(dexc.a("-\ufffd\ufffd\ufffd\u988d\u6769\u6b91\ufffd\ufffd\u8a4c")).toString());
                return false;
            }
        } else {
            isUIThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        }

        return isUIThread;
    }

    public static void runOnThreadPool(Runnable runnable) {
        // A null runnable makes ThreadPoolExecutor.execute throw NullPointerException.
        mThreadPoolExecutor.execute(runnable);
    }

    public static <T> Future<T> runOnThreadPool(Callable<T> runnable) {
        return mThreadPoolExecutor.submit(runnable);
    }

    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs synchronously and any Throwable is logged with its
        // stack trace rather than rethrown. A null runnable does nothing.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            if (runnable != null) {
                try {
                    runnable.run();
                } catch (Throwable ex) {
                    String stackTrace = Log.getStackTraceString(ex);
                    DebugLog.release_w(TAG, dexc.a("uisfbe!fodpvoufsfe!bo!fydfqujpo)nn.d*!") + stackTrace);
                }
            }
            return;
        }
        // Off the main thread the runnable is queued behind pending main-looper messages and the
        // caller does not wait.
        mMainHandler.post(new SafeRunnableV2() {
            @Override
            public void onRun() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    /**
     * Even a main-thread caller gets asynchronous execution here. The posted runnable can also be
     * lost if the pool is saturated.
     */
    public static void runOnUIThreadByThreadPool(final Runnable runnable) {
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                mMainHandler.post(new SafeRunnableV2() {
                    @Override
                    public void onRun() {
                        if (runnable != null) {
                            runnable.run();
                        }
                    }
                });
            }
        });
    }

}
