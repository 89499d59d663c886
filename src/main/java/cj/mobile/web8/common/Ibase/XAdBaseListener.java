/*
 * Lifecycle callbacks for one ad; both failure callbacks carry a reason string.
 */
package cj.mobile.web8.common.Ibase;

public interface XAdBaseListener {
    void onAdRequest();

    void onAdDownloadSuccess();

    void onNoAd(String reason);

    void onClick();

    void onExposure();

    void onAdDownloadFail(String reason);
}
