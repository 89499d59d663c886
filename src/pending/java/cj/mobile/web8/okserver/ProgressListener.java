/*
 * Lifecycle callbacks for a task, each receiving its Progress; finish also delivers the typed
 * result.
 */
package cj.mobile.web8.okserver;

import cj.mobile.web8.okhttp.model.Progress;

public interface ProgressListener<T> {
    void onStart(Progress progress);

    void onProgress(Progress progress);

    void onError(Progress progress);

    void onFinish(T t, Progress progress);

    void onRemove(Progress progress);
}
