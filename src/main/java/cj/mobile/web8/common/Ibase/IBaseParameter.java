/*
 * Supplies the inputs an ad request reads, with the extra data typed by T so each platform can
 * carry its own fields.
 */
package cj.mobile.web8.common.Ibase;

import android.content.Context;

import cj.mobile.web8.common.Iinterface.IGetBuyerIdListener;

public interface IBaseParameter<T> {

    Context getContext();

    String getServerBidToken();

    /*  platform specific extra data  */
    T getExtraBean();

    /*  which ad you request  */
    String getAdSlotId();

    int getAdWidth();

    int getAdHeight();

    IGetBuyerIdListener getBuyerIdListener();
}
