/*
 * Records how an ad was clicked, for filling into report URLs. bindView captures the view's size
 * and screen position and installs a touch recorder on it and all its descendants. The recorder
 * turns raw press and release points into view-relative pixel and density-independent coordinates.
 * Shake or turn sensor data can be attached, and getClickType maps the stored type to the reported
 * code.
 */
package com.youdao.sdk.nativeads;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.youdao.sdk.common.YoudaoSDK;
import com.youdao.sdk.other.DeviceInfo;

import lombok.Getter;

public class ClickDetailInfo {
    public View view;
    public String callbackUrl;
    public int screenX;
    public int screenY;
    public int downX;
    public int downY;
    public int upX;
    public int upY;

    public int width;
    public int height;

    //逻辑宽高
    public int logicWidth;
    public int logicHeight;

    public int downLogicX;
    public int downLogicY;
    public int upLogicX;
    public int upLogicY;
    public String type;
    @Getter
    public AdShakeData shakeData;
    @Getter
    public AdTurnData turnData;

    public ClickDetailInfo(String clickType) {
        setType(clickType);
    }

    /**
     * 获取上报的点击类型
     *
     * @return String
     */
    public String getClickType() {
        // Mapping: an empty type gives 0; type 1 gives 2 with shake data and 0 without; type 2
        // gives 1; type 5 without turn data gives 0; any other value, including 6 with or without
        // turn data, passes through unchanged.
        String clickType = "0";
        if (TextUtils.isEmpty(type)) {
            return clickType;
        }
        if (type.equals("1")) {
            if (shakeData != null) {
                clickType = "2";//有摇一摇数据时上报为2
            }
        } else if (type.equals("2")) {
            clickType = "1";//类型2上报为1
        } else {
            clickType = type;
            if (("5".equals(clickType) && turnData == null)
            ) {
                clickType = "0";
            }
        }

        return clickType;
    }

    private void onViewLaidOut(View decorView) {
        setSize(decorView.getWidth(), decorView.getHeight());
        captureScreenLocation();
    }

    public void clearView() {
        this.view = null;
    }

    public void bindView(final View view) {
        if (view == null) {
            return;
        }
        this.view = view;
        // Deferred with post, so the size is read once the view has been laid out rather than
        // during this call.
        view.post(new Runnable() {
            @Override
            public void run() {
                onViewLaidOut(view);
            }
        });
        TouchRecorder touchRecorder = new TouchRecorder();
        // Every descendant gets the same recorder, so a touch on any child is captured;
        // setOnTouchListener replaces whatever listener those views had.
        attachTouchListener(view, touchRecorder);
    }

    public void captureScreenLocation() {
        try {
            if (view == null) {
                return;
            }
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            this.screenX = loc[0];
            this.screenY = loc[1];
        } catch (Exception ignored) {
        }
    }

    /**
     * -999 marks a coordinate as not recorded. For other types the coordinates are left as they
     * were and only the sensor data is cleared; width and height are not touched.
     */
    public final void reset() {
        if ("1".equals(type) || "5".equals(type)
            ||"6".equals(type)) {
            downX = -999;
            downY = -999;
            upX = -999;
            upY = -999;
            downLogicX = -999;
            downLogicY = -999;
            upLogicX = -999;
            upLogicY = -999;
        }
        shakeData = null;
        turnData = null;
    }

    public void setType(String type) {
        this.type = type;
        reset();
    }

    public void setSize(int width, int height) {
        this.width = width;
        // Logical size is pixels divided by screen density, truncated: 1080 px at density 3.0
        // gives 360.
        this.logicWidth = (int) (width / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
        this.height = height;
        this.logicHeight = (int) (height / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
    }

    public void recordDown(int x, int y) {
        // Each new press resets first, clearing the previous gesture and any sensor data, and
        // refreshes the screen location in case the view moved. Example: raw x 660, screenX 60 and
        // density 3 give downX 600 and downLogicX 200.
        reset();
        captureScreenLocation();
        this.downX = x - screenX;
        this.downLogicX = (int) (downX / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
        this.downY = y - screenY;
        this.downLogicY = (int) (downY / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
    }

    public void recordUp(int x, int y) {
        // No reset here; this uses the screenX and screenY captured by the preceding press.
        this.upX = x - screenX;
        this.upLogicX = (int) (upX / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
        this.upY = y - screenY;
        this.upLogicY = (int) (upY / DeviceInfo.getInstance(YoudaoSDK.getAppContext()).getDensity());
    }

    public class TouchRecorder implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    recordDown(
                            Math.round(event.getRawX()),
                            Math.round(event.getRawY()));
                    break;
                case MotionEvent.ACTION_UP:
                    recordUp(
                            Math.round(event.getRawX()),
                            Math.round(event.getRawY()));
                    break;
            }
            // Returning false leaves the event unconsumed, so the views' own click handling still
            // runs.
            return false;
        }
    }

    public final void attachTouchListener(View view, View.OnTouchListener touchListener) {
        if (view == null) {
            return;
        }
        view.setOnTouchListener(touchListener);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View childView = group.getChildAt(i);
                attachTouchListener(childView, touchListener);
            }
        }
    }

    public void setShakeData(AdShakeData data) {
        // Only a type 1 click takes shake data; reset runs first, so the -999 markers replace any
        // touch coordinates.
        if ("1".equals(type)) {
            reset();
            this.shakeData = data;
        }
    }


    public void setTurnData(AdTurnData data) {
        if ("5".equals(type)||"6".equals(type)) {
            reset();
            this.turnData = data;
        }
    }

    public static class AdShakeData {
        public int x;
        public int y;
        public int z;

        public AdShakeData(float x, float y, float z) {
            //放大 100 倍
            this.x = Math.round(x * 100);
            this.y = Math.round(y * 100);
            this.z = Math.round(z * 100);
        }
    }
    public static class AdTurnData {
        public long x;
        public long y;
        public long z;
        public long time;

        public AdTurnData(double[] values, long time) {
            // With fewer than three values, every field stays 0, including time.
            if (values.length < 3) {
                return;
            }
            this.x = Math.round(values[0]);
            this.y = Math.round(values[1]);
            this.z = Math.round(values[2]);
            this.time = time;
        }
    }
}
