// Stand-in for Tencent RAFT's download interface (com.tencent.raft.standard, not served): what a
// file downloader given to ResHub implements.
package com.tencent.raft.standard.net;

public interface IRDownload {

    enum DownloadPriority { Low, Normal, High }

    interface IDownloadCallback {
        void onProgress(long receivedSize, long totalSize);

        void onComplete(IRNetwork.ResultInfo info);
    }

    interface IRDownloadTask {
        boolean cancel();
    }

    IRDownloadTask downloadWithUrl(String url, String filePath, IDownloadCallback callback);

    IRDownloadTask downloadWithUrl(String url, String filePath, DownloadPriority priority, IDownloadCallback callback);
}
