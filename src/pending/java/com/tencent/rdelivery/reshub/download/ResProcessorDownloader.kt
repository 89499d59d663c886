/*
 * Downloads one resource file for a ResLoadRequest. It checks free space, resets the target file,
 * records the expected size by type, then starts the transfer on a network thread. downloadType
 * fixes, in init, the error codes and the progress status code used, so one flow serves total,
 * diff and compressed downloads. Every outcome reaches the caller through onDownloadFinish, and
 * progress goes to processor.
 */
package com.tencent.rdelivery.reshub.download

import com.tencent.raft.standard.net.IRDownload
import com.tencent.raft.standard.net.IRNetwork
import com.tencent.rdelivery.reshub.getAvailableSize
import com.tencent.rdelivery.reshub.resetDownloadFile
import com.tencent.rdelivery.reshub.core.ResLoadRequest
import com.tencent.rdelivery.reshub.core.getContext
import com.tencent.rdelivery.reshub.processor.AbsProcessor
import com.tencent.rdelivery.reshub.report.ErrorInfo
import com.tencent.rdelivery.reshub.report.toErrorInfo
import com.tencent.rdelivery.reshub.util.ThreadUtil

class ResProcessorDownloader(
    val processor: AbsProcessor,
    val downloadType: Int = TYPE_TOTAL
) {

    private val noSpaceErrorCode: Int
    private val resetFailErrorCode: Int
    private val downloadErrorCode: Int
    private val downloadExceptionCode: Int
    private val reportStatusCode: Int

    /**
     * Any type other than TYPE_TOTAL or TYPE_DIFF, not only TYPE_COMPRESS, gets the 21xx codes and
     * status 13.
     */
    init {
        when (downloadType) {
            TYPE_TOTAL -> {
                noSpaceErrorCode = 2004
                resetFailErrorCode = 2005
                downloadErrorCode = 2001
                downloadExceptionCode = 2002
                reportStatusCode = 6
            }
            TYPE_DIFF -> {
                noSpaceErrorCode = 5004
                resetFailErrorCode = 5005
                downloadErrorCode = 5001
                downloadExceptionCode = 5002
                reportStatusCode = 3
            }
            else -> {
                noSpaceErrorCode = 2104
                resetFailErrorCode = 2105
                downloadErrorCode = 2101
                downloadExceptionCode = 2102
                reportStatusCode = 13
            }
        }
    }

    fun doDownload(
        request: ResLoadRequest,
        url: String,
        path: String,
        size: Long = 0,
        extraInfo: Map<String, String>?,
        onDownloadFinish: (errorInfo: ErrorInfo) -> Unit
    ) {

        // Space and reset failures call onDownloadFinish synchronously on the caller's thread, and
        // no download starts.
        if (!hasEnoughSpace(size)) {
            ErrorInfo().apply {
                errorCode = noSpaceErrorCode
                onDownloadFinish(this)
            }
            return
        }

        //需要Reset文件
        val e: Exception? = resetDownloadFile(path)
        if (e != null) {
            ErrorInfo().apply {
                errorCode = resetFailErrorCode
                exception = e
                onDownloadFinish(this)
            }
            return
        }

        // Only the three known types record a size; any other value leaves all three sizes
        // unchanged.
        when (downloadType) {
            TYPE_TOTAL -> {
                request.downloadTotalFileSize = size
            }
            TYPE_DIFF -> {
                request.downloadDiffFileSize = size
            }
            TYPE_COMPRESS -> {
                request.downloadCompressFileSize = size
            }
        }

        // Runs at the request's priority. The batch context, if any, is told about the download
        // before the transfer begins.
        ThreadUtil.runNetInThread("Download", request.priority) {
            request.batchContext?.onPrepareDownload(request.resId)

            startFileDownload(request, url, path, extraInfo, onDownloadFinish)
        }
    }

    private fun hasEnoughSpace(size: Long): Boolean {
        var availableSize = -1L
        try {
            availableSize = getAvailableSize(getContext())
        } catch (ignore: Exception) {
        }
        // Passes when the size is unknown (0 or less) or free space cannot be read. Otherwise
        // 10240 bytes of headroom are required: a size of 1000 with 11000 free gives 11240 >
        // 11000, so the check fails.
        return size <= 0 || availableSize < 0 || (size + 10240 <= availableSize)
    }

    private fun startFileDownload(
        request: ResLoadRequest,
        url: String,
        path: String,
        extraInfo: Map<String, String>?,
        onDownloadFinish: (errorInfo: ErrorInfo) -> Unit
    ) {
        FileDownloader(request.resId)
            .download(
                url,
                path,
                object : IRDownload.IDownloadCallback {
                    override fun onComplete(info: IRNetwork.ResultInfo) {
                        // The final result is converted with this type's error and exception
                        // codes, for example 2001 and 2002 for TYPE_TOTAL.
                        onDownloadFinish(toErrorInfo(info, downloadErrorCode, downloadExceptionCode))
                    }

                    override fun onProgress(receivedSize: Long, totalSize: Long) {
                        // Progress is reported under this type's status code (6, 3 or 13).
                        processor.onProgress(reportStatusCode, request, null, receivedSize, totalSize)
                    }
                },
                request.resConfig?.downloadOrder ?: 0,
                extraInfo
            )
    }
}
