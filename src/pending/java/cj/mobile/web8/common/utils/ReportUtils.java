/*
 * Builds and sends two kinds of telemetry posts. exReport drops a report when both the message and
 * the extra info are empty. Called on the main thread, it hands the work to the shared pool in
 * ThreadUtils. doReportException then fills a ReportDeviceBean with OS, device, app and identifier
 * fields, serializes it to JSON and posts it as a string. reportInstInfo serializes an
 * InstReportBean, gzip-compresses it, encrypts it with the app token and posts the raw bytes.
 */
package cj.mobile.web8.common.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cj.mobile.web8.common.bean.InstReportBean;
import cj.mobile.web8.common.bean.ReportDeviceBean;
import cj.mobile.web8.dexc;
import cj.mobile.web8.okhttp.OkHttp;
import cj.mobile.web8.okhttp.callback.ByteCallback;
import cj.mobile.web8.okhttp.callback.StringCallback;
import cj.mobile.web8.okhttp.model.Response;
import cj.mobile.web8.okhttp.request.PostRequest;
import cj.mobile.web8.okhttp.utils.AesUtil;
import cj.mobile.web8.okhttp.utils.GZIPUtils;

public class ReportUtils {

    /**
     * Runs on the calling thread and swallows every Throwable, so callers never see a failure.
     * Each field lookup has its own try, so one failed lookup appends a note to the extra-info
     * text instead of aborting the report.
     */
    public static void doReportException(Context context, String slotId, int exceptionCode, String exceptionMessage, String passExInfo) {
        try {
            // Null extra info becomes empty text, so failure notes appended below simply follow
            // whatever the caller passed.
            StringBuilder exInfo = new StringBuilder(passExInfo == null ? "" : passExInfo);

            ReportDeviceBean info = new ReportDeviceBean();
            info.setOs(1);
            // Millisecond timestamp is turned into a decimal string by concatenation with an empty
            // string.
            info.setRequestTimeValue(System.currentTimeMillis() + "");
            // Null or empty slot ids leave the field unset rather than sending an empty value.
            if (!TextUtils.isEmpty(slotId)) {
                info.setAdSlotId(slotId);
            }

            try {
                info.setOsVersion(Build.VERSION.RELEASE);
            } catch (Throwable fex) {
                exInfo.append(dexc.a("-bqq!jogp!hfu!gbjmfe-")).append(fex);
            }
            try {
                info.setBrand(Build.BRAND);
                info.setModel(Build.MODEL);
            } catch (Throwable fex) {
                exInfo.append(dexc.a("-efwjdf!jogp!hfu!gbjmfe-")).append(fex);
            }

            // Falls back to the application context held by ContextContainer. If that is also
            // null, the package, version and identifier fields stay unset and a note is appended
            // instead.
            if (context == null) {
                context = ContextContainer.getApplicationContext();
            }
            if (context != null) {
                try {
                    info.setAppPackageName(context.getPackageName());
                    info.setAppVersion(Utils.getVersionName(context));
                } catch (Throwable fex) {
                    exInfo.append(dexc.a("-bqqQbdlbhfObnf!ps!bqqWfstjpo!hfu!gbjmfe-")).append(fex);
                }
                try {
                    info.setOaid(PrivateInfoHelper.getOaid(context));
                    // The IMEI is only requested up to API level 28. On newer systems the field
                    // stays unset while the OAID is still read.
                    if (Build.VERSION.SDK_INT <= 28) {
                        info.setImei(PrivateInfoHelper.getIMEI(context));
                    }
                } catch (Throwable fex) {
                    exInfo.append(dexc.a("-pbje!ps!jnfj!hfu!gbjmfe-")).append(fex);
                }
            } else {
                exInfo.append(dexc.a("dpoufyu!jt!ovmm"));
            }
            try {
                // The code is sent as text, e.g. -1 becomes "-1". Error info is set after every
                // lookup, so it carries all the notes gathered above.
                info.setCode(exceptionCode + "");
                info.setCodeMsg(exceptionMessage);
                info.setError_info(exInfo.toString());
                GsonUtils gsonUtils = GsonUtils.getInstance();
                final String bodyText = gsonUtils.toJson(info);
                // The URL is the track host plus a fixed path and the body is the JSON text. Both
                // callbacks only log the outcome.
                OkHttp.post(ConstantInfo.getTrackHostUrl() + dexc.a("tel0sfqpsu0fssps/bqj")).upString(bodyText).execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        DebugLog.common_all(dexc.a("fy!sq!epof"));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        StringBuilder errLog = new StringBuilder(dexc.a("fy!sq!gbjm"));
                        // Null-checks the response before its body is added to the log text.
                        if (response != null) {
                            errLog.append(dexc.a("-")).append(response.body());
                        }
                        DebugLog.common_w(errLog.toString());
                    }
                });
            } catch (Throwable ex) {
                DebugLog.common_w(dexc.a("fssps!sfqpsu!gbjm-") + ex);
            }
        } catch (Throwable ex) {
            DebugLog.common_w(dexc.a("fssps!sfqpsu!gbjm-") + ex);
        }
    }

    /**
     * Passes an empty slot id, which doReportException leaves unset in the bean.
     */
    public static void exReport(final Context context, int exceptionCode, String exceptionMessage, final String passExInfo) {
        exReport(context, "", exceptionCode, exceptionMessage, passExInfo);
    }

    public static void exReport(final Context context, final String slotId, final int exceptionCode, final String exceptionMessage, final String passExInfo) {
        // Skips only when both texts are null or empty. A message "" with info null sends nothing,
        // while either one non-empty proceeds.
        if (TextUtils.isEmpty(passExInfo) && TextUtils.isEmpty(exceptionMessage)) {
            DebugLog.common_w(dexc.a("fsspsJogp!jt!fnquz\""));
            return;
        }
        // Main-thread calls go to the pool. Because the pool discards overflow silently, a report
        // made while it is saturated is lost without notice.
        if (ThreadUtils.isUIThread(dexc.a("fySfqpsu"))) {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    doReportException(context, slotId, exceptionCode, exceptionMessage, passExInfo);
                }
            });
        } else {
            doReportException(context, slotId, exceptionCode, exceptionMessage, passExInfo);
        }
    }

    public static void reportInstInfo(InstReportBean instReportBean) {
        // A null bean is logged and ignored, so no request is made.
        if (instReportBean == null) {
            DebugLog.inst_w(dexc.a("sfqpsuJotuJogp!gbjm-ebub!jt!ovmm"));
            return;
        }
        GsonUtils gsonUtils = GsonUtils.getInstance();
        String bodyText = gsonUtils.toJson(instReportBean);
        String url = ConstantInfo.getTrackHostUrl() + dexc.a("tel0sfqpsu0jut/bqj");
        // Compression happens before encryption, so the receiver has to decrypt before it
        // decompresses.
        byte[] reportRawData = GZIPUtils.compress(bodyText, dexc.a("vug.9"));
        reportRawData = AesUtil.encryptByt(reportRawData, ConstantInfo.getAppToken());
        OkHttp.post(url)
                .upBytes(reportRawData)
                .execute(new ByteCallback() {
                    @Override
                    public void onSuccess(Response<byte[]> response) {
                        DebugLog.inst_d(dexc.a("gvmmJotu!sfqpsu!epof"));
                    }

                    @Override
                    public void onError(Response<byte[]> response) {
                        super.onError(response);
                        // The logged throwable may be null, in which case only the status code is
                        // informative.
                        Throwable throwable = response.getException();
                        DebugLog.common_w(dexc.a("gvmmJotu!sfqpsu!gbjm!") + response.code() + dexc.a("-") + throwable);
                    }
                });
    }
}
