/*
 * Receives either a buyer id on success or a failure reason.
 */
package cj.mobile.web8.common.Iinterface;

public interface IGetBuyerIdListener {
    void onSuccess(String buyid);

    void onFail(String reason);
}
