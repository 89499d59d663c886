/*
 * Parameter contract for reward video ads, giving orientation, user id, the reward extra map as a
 * string, the listener and a mute flag over base parameters typed to RewordBean.
 */
package cj.mobile.web8.appsdkdex.Iparameter;

import cj.mobile.web8.common.Ibase.IBaseParameter;
import cj.mobile.web8.common.Ilistener.XAdRewardVideoListener;
import cj.mobile.web8.common.bean.RewordBean;

public interface IRewordParameter extends IBaseParameter<RewordBean> {
    int getOrientation();
    String getUserId();
    String getRewardExtMap();
    XAdRewardVideoListener getRewardListener();
    boolean isMuted();
}
