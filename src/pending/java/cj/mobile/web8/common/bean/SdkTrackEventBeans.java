/*
 * Groups a list of SdkTrackEventBean records with an int os code. os starts at 1 unless setOs
 * changes it.
 */
package cj.mobile.web8.common.bean;

import java.util.List;

public class SdkTrackEventBeans {
    /**
     * os : 1
     * sdk_track_event : [..,..,..]
     */

    public int os=1;

    /**
     * Starts as null, so getSdk_track_event returns null until a list is set.
     */
    public List<SdkTrackEventBean> sdk_track_event;

    public int getOs() {
        return os;
    }

    public List<SdkTrackEventBean> getSdk_track_event() {
        return sdk_track_event;
    }

    public void setOs(int os) {
        this.os = os;
    }

    public void setSdk_track_event(List<SdkTrackEventBean> sdk_track_event) {
        this.sdk_track_event = sdk_track_event;
    }
}
