/*
 * Installs this handler as the process-wide default uncaught-exception handler and keeps the one
 * it replaces. When a thread dies, needHandleException first removes frames from this class's
 * package from the throwable and its causes. It then checks whether any remaining frame, at any
 * cause level, has a class name matching a filter string. On a match, a pool thread builds the
 * full trace text, reports it through ReportUtils and appends it to a dated file in the logs
 * directory, while the crashing thread waits one second. The crash is then handed to the previous
 * handler or, if there was none, the process is killed. init must run first, because it sets the
 * context that reporting and file writing use.
 */
package cj.mobile.web8.common.utils;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import cj.mobile.web8.dexc;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * des:发生未捕获异常时的handler，用于收集信息并上传。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = dexc.a("ybe}dsbti");
    public static final CrashHandler crashHandler = new CrashHandler();
    /**
     * Set by init; writeCrashToFile writes nothing while this is null.
     */
    public Context applicationContext;
    public String reportUrl;
    /**
     * Whatever was installed before init; every crash is forwarded to it, matched or not.
     */
    public Thread.UncaughtExceptionHandler defaultUncaughtExceptionHandler;

    public static CrashHandler getInstance() {
        return crashHandler;
    }

    /**
     * 初始化CrashHandler
     *
     * @param context 建议使用ApplicationContext
     */
    public void init(Context context) {
        // The application context is kept because this static singleton outlives any single
        // component.
        applicationContext = context.getApplicationContext();
        // Reading the old handler before installing this one matters: in the reverse order this
        // field would point to itself and forwarding would recurse.
        defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 设置上传服务器地址
     * @param reportUrl
     */
    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // This check also rewrites the stack traces of ex and its causes, so the text reported and
        // saved later lacks this package's frames.
        if (needHandleException(ex)) {
            try {
                // Failures here are caught and only logged so that the forwarding below still
                // happens.
                handleException(ex);
            } catch (Throwable throwable) {
                DebugLog.release_e(TAG, dexc.a("iboemfFydfqujpo!gbjm!") + Log.getStackTraceString(throwable));
            }
        }
        //交给默认的处理器，没有则结束进程
        if (defaultUncaughtExceptionHandler != null) {
            defaultUncaughtExceptionHandler.uncaughtException(thread, ex);
        } else {
            // There is no earlier handler to end the process, so it is killed and the VM exited
            // with status 1.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

    /**
     * 开始处理异常
     *
     * @return true 异常被捕获
     */
    private boolean handleException(final Throwable ex) {
        if (ex == null) {
            return false;
        }
        // Looper.prepare gives this pool thread a message queue before doHandleException runs, and
        // Looper.loop then keeps the thread processing that queue.
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                doHandleException(ex);
                Looper.loop();// 进入loop中的循环
            }
        });
        // The fixed 1000 ms sleep is the only wait for the background work; anything slower may be
        // cut off once the crash is forwarded or the process is killed.
        try {
            //等待子线程处理
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Returns true for any non-null ex whatever the background outcome; uncaughtException
        // ignores the result.
        return true;
    }

    private void doHandleException(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        //打印ex到pw上以便在sw中读取信息
        ex.printStackTrace(pw);
        // Each cause's trace is printed separately after the top one; for ex caused by c1 caused
        // by c2, the text holds ex's, then c1's, then c2's trace.
        Throwable cause = ex.getCause();
        //每次从cause上读取异常信息并递归到最根本的那个cause上
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();
        String result = sw.toString();
        //上传sdk崩溃信息
        reportCrash(result);
        //存本地
        writeCrashToFile(result);
    }

    /**
     * 上传崩溃信息
     */
    private void reportCrash(String reason) {
        Log.e(TAG, dexc.a("dsbti///"));
        ReportUtils.exReport(applicationContext, 999999, dexc.a("\u6d6a\u7ec4\u6f43\u6e79"), reason);
    }

    /**
     * 记录崩溃信息
     *
     * @param reason 崩溃信息
     */
    private void writeCrashToFile(String reason) {
        try {
            if (applicationContext != null) {
                // Two timestamps: the first becomes part of the file name, the second heads this
                // entry.
                String time = new SimpleDateFormat(dexc.a("zzzz.NN.ee")).format(new Date(System.currentTimeMillis()));
                String sTime = new SimpleDateFormat(dexc.a("zzzz.NN.ee!II;NN;TT")).format(new Date(System.currentTimeMillis()));
                String filePath = dexc.a("dsbti`") + time + dexc.a("/usbdf");
                // If the logs directory path is empty, this yields "", creating the file fails and
                // the catch below logs it.
                filePath = getLogFilePath(filePath);
                File file = new File(filePath);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // Append mode lets several crashes accumulate in the same file.
                Writer writer = new FileWriter(file, true);
                BufferedWriter bufferedWriter = new BufferedWriter(writer);
                // Each entry is a timestamp line, a marker line, the trace text and a closing
                // marker line.
                bufferedWriter.write(sTime);
                bufferedWriter.write("\r\n");
                bufferedWriter.write(dexc.a("..................dsbti......................"));
                bufferedWriter.write("\r\n");
                bufferedWriter.write(reason);
                bufferedWriter.write("\r\n");
                bufferedWriter.write(dexc.a("...................foe......................."));
                bufferedWriter.newLine();
                bufferedWriter.close();
                writer.close();

                Log.e(TAG, dexc.a("xsjufMph!pl"));
            }
        } catch (Throwable throwable) {
            Log.e(TAG, dexc.a("xsjufMph!gbjm!") + Log.getStackTraceString(throwable));
        }

    }

    private String getLogFilePath(String filename) {
        String logsDirPath = ConstantInfo.getLogsDirPath(applicationContext);
        String fileName = "";
        if (!TextUtils.isEmpty(logsDirPath)) {
            File file = new File(logsDirPath);
            if (!file.exists()) {
                // mkdir creates only the last path segment, so the parent directories must already
                // exist.
                file.mkdir();
            }
            // For example, a logs dir "logs" and name "n" give the absolute path of logs followed
            // by the separator and "n".
            fileName = file.getAbsolutePath() + File.separator + filename;
        }
        return fileName;
    }

    /**
     * 判断是否是SDK导致的异常
     *
     * @param ex 捕获的异常
     * @return true 出现异常
     */
    public static boolean needHandleException(Throwable ex) {
        try {
            boolean internal = false;
            filterStackTrace(ex);
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            for (int i = 0; i < stackTraceElements.length; i++) {
                StackTraceElement stackTraceElement = stackTraceElements[i];
                String className = stackTraceElement.getClassName();
                // A frame counts only if its class name contains the filter string and does not
                // contain this class's simple name.
                if (className.contains(dexc.a("dk/npcjmf/xfc9")) && !className.contains(CrashHandler.class.getSimpleName())) {
                    internal = true;
                    break;
                }
            }
            // Causes are searched only when this level had no match, so the result is true if any
            // level of the chain matches.
            if (!internal && ex.getCause() != null) {
                internal = needHandleException(ex.getCause());
            }
            return internal;
        } catch (Throwable throwable) {
            Log.e(TAG, dexc.a("offeIboemf!gbjm!") + Log.getStackTraceString(throwable));
        }
        return false;
    }

    /**
     * 去掉StackTrace中本包的元素，包括cause
     */
    public static void filterStackTrace(Throwable ex) {
        try {
            StackTraceElement[] stackTraceElements = ex.getStackTrace();
            if (stackTraceElements == null) {
                return;
            }
            Package CrashHandlerPackage = CrashHandler.class.getPackage();
            List<StackTraceElement> list = new ArrayList<>();
            for (int i = 0; i < stackTraceElements.length; i++) {
                StackTraceElement stackTraceElement = stackTraceElements[i];
                // This is a substring match, so frames from subpackages of this package are
                // removed as well.
                if (CrashHandlerPackage != null && !stackTraceElement.getClassName().contains(CrashHandlerPackage.getName())) {
                    list.add(stackTraceElement);
                }
            }
            //处理里面的异常
            if (ex.getCause() != null) {
                // Causes are filtered first, then this level's trace is replaced with the kept
                // frames in their original order.
                filterStackTrace(ex.getCause());
            }
            ex.setStackTrace(list.toArray(new StackTraceElement[0]));
        } catch (Throwable throwable) {
            Log.e(TAG, dexc.a("gjmufsTubdlUsbdf!gbjm!") + Log.getStackTraceString(throwable));
        }
    }


}
