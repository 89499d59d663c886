/*
 * Turns a local audio file into recognized text with the Tencent Cloud flash recognizer, using
 * temporary credentials cached through CacheUtil. fileFlashRecognizer checks the cached
 * credentials against the current time. If they are missing or stale, it fetches new ones on a
 * background coroutine, saves them and then calls startRecognition; otherwise it calls
 * startRecognition directly. startRecognition builds a recognizer from the credentials, parses its
 * JSON answer and passes the joined text to the callback, or an empty string when recognition
 * fails. Callers share one instance through instance.
 */
package com.galrodex.zaldador.util.qcloud

import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.zaldador.utilslib.bean.FlashRecognizerResult
import com.galrodex.zaldador.network.getApiService
import com.galrodex.zaldador.util.CacheUtil
import com.galrodex.model.bean.QFlashRecognizerResultBean
import com.galrodex.mvvm.util.DkLogUtils
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException

class QCloudFlashRecognizerManager private constructor() {

    companion object {
        /**
         * The constructor is private, so this holder-backed value is the only instance callers can
         * reach.
         */
        val instance: QCloudFlashRecognizerManager = InstanceHolder.getInstance()
    }

    private object InstanceHolder {
        private val holder = QCloudFlashRecognizerManager()

        fun getInstance(): QCloudFlashRecognizerManager {
            return holder
        }
    }

    private val tag = QCloudFlashRecognizerManager::class.java.simpleName

    fun fileFlashRecognizer(filePath: String, callBack: DataCallBack<String>?) {
        val qFlashRecognizerResultBean = CacheUtil.getQFlashRecognizerResultBean()
        // Divided by 1000 so it compares in seconds with expired_time; credentials are reused
        // while expired_time is at least the current second.
        val currentTime = System.currentTimeMillis() / 1000
        if (qFlashRecognizerResultBean == null || qFlashRecognizerResultBean.expired_time < currentTime) {
            // 临时密钥缺失或已过期，先重新获取再识别
            GlobalScope.launch {
                runCatching {
                    getApiService().getStsTempSecretKey()
                }.onSuccess { response ->
                    if (response.isSuccess()) {
                        val resultBean = response.responseData
                        CacheUtil.saveQFlashRecognizerResult(resultBean)
                        // This path starts the recognizer from the coroutine's background thread,
                        // while the cached path below starts it on the caller's thread.
                        startRecognition(filePath, callBack, resultBean)
                    } else {
                        // Failures are told as an empty result, on the main thread like the
                        // recognizer's own answer.
                        withContext(Dispatchers.Main) { callBack?.onSuccess("") }
                    }
                }.onFailure {
                    withContext(Dispatchers.Main) { callBack?.onSuccess("") }
                }
            }
        } else {
            startRecognition(filePath, callBack, qFlashRecognizerResultBean)
        }
    }

    private fun startRecognition(
        filePath: String,
        callBack: DataCallBack<String>?,
        qFlashRecognizerResultBean: QFlashRecognizerResultBean?
    ) {
        // With no credentials, nothing is started and the callback is never called.
        if (qFlashRecognizerResultBean == null) {
            return
        }
        val recognizer = QCloudFlashRecognizer(
            qFlashRecognizerResultBean.app_id, qFlashRecognizerResultBean.tmp_secret_id,
            qFlashRecognizerResultBean.tmp_secret_key,
            qFlashRecognizerResultBean.token
        )
        recognizer.setCallback(object : QCloudFlashRecognizerListener {
            override fun recognizeResult(
                recognizer: QCloudFlashRecognizer?,
                result: String?,
                e: Exception?
            ) {
                DkLogUtils.log("QCloudFlashRecognizerManager, 识别结果：$result, exception: ${e?.message}")
                // A null or empty result, for example when the recognizer reports an exception, is
                // passed on as an empty string; a null callBack means nothing is reported.
                if (!TextUtils.isEmpty(result) && callBack != null) {
                    try {
                        val recognizerResult =
                            GsonUtils.fromJson(result, FlashRecognizerResult::class.java)
                        val flashResult = recognizerResult.flash_result
                        var voiceText = ""
                        if (!flashResult.isNullOrEmpty()) {
                            // Segment texts are joined with no separator, so "Hello" and "world"
                            // give "Helloworld".
                            for (item in flashResult) {
                                voiceText += item.text
                            }
                        }
                        val code = recognizerResult.code
                        // Only code 0 with some text counts as a result; any other code, or text
                        // that stays empty, is reported as "".
                        if (code == 0 && !TextUtils.isEmpty(voiceText)) {
                            callBack.onSuccess(voiceText)
                        } else {
                            callBack.onSuccess("")
                        }
                    } catch (ex: JSONException) {
                        ex.printStackTrace()
                    }
                } else {
                    callBack?.onSuccess("")
                }
            }
        })

        val params =
            QCloudFlashRecognitionParams.defaultRequestParams() as? QCloudFlashRecognitionParams
        params?.path = filePath
        // The file at filePath is sent to the service as m4a audio.
        params?.voiceFormat = "m4a" // 语音文件格式

        params?.filterPunc = 1

        recognizer.recognize(params)
    }
}
