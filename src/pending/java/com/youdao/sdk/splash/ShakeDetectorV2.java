/*
 * Detects either a shake or a turn of the device and fires the same callback for both.
 * startListening registers the accelerometer and the rotation-vector sensor. checkAcceleration
 * tests each accelerometer event against shakeThreshold. checkRotation adds wrapped per-axis
 * changes from each rotation event and tests them against rotationThreshold. A hit calls
 * listener.onShake with the latest acceleration values and then stopListening, which also clears
 * the rotation totals. onResume and onPause tie listening to a lifecycle, and destroy only stops
 * it.
 */
package com.youdao.sdk.splash;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 三合一摇一摇逻辑 v2
 * */
public class ShakeDetectorV2 implements SensorEventListener, DefaultLifecycleObserver, ShakeDetector {
    public final SensorManager sensorManager;
    /**
     * Kept between events so that a rotation trigger can report the last acceleration; each is 0
     * until the first accelerometer event arrives.
     */
    public float accelX, accelY, accelZ; // 三轴加速度
    public final float[] rotationMatrix = new float[16];
    public final float[] orientation = new float[3];

    /**
     * 1000 lies outside the ±180° range of the orientation angles, so the first change on each
     * axis is always more than 10° after wrapping and is never added. For example, a first reading
     * of 30° gives 30 - 1000 = -970, which wraps to -610.
     */
    public double lastAzimuth = 1000; // Z轴
    /**
     * stopListening resets the totals to 0 but keeps the last readings, so after a restart the
     * first change is measured from the reading taken before the stop.
     */
    public double azimuthTotal;
    public double lastPitch = 1000; // X轴
    public double pitchTotal;
    public double lastRoll = 1000; // Y轴
    public double rollTotal;

    /**
     * Compared against the magnitude of the acceleration vector, in the sensor's units.
     */
    public final int shakeThreshold; // 摇晃灵敏度
    public final int rotationThreshold;
    public final ShakeDetector.ShakeListener listener;  // 触发回调

    public ShakeDetectorV2(Context context, ShakeDetector.ShakeListener listener, int shakeThreshold, int rotationThreshold) {
        this.listener = listener;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.shakeThreshold = shakeThreshold;
        this.rotationThreshold = rotationThreshold;
    }

    /**
     * 开始监听传感器
     */
    public void startListening() {
        // 注册加速度传感器
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(
                    this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // 注册旋转矢量传感器
        Sensor gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (gyroscope != null) {
            sensorManager.registerListener(
                    this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    /**
     * 停止监听传感器
     */
    public void stopListening() {
        sensorManager.unregisterListener(this);
        // Rotation counts again from zero once listening starts again.
        azimuthTotal = pitchTotal = rollTotal = 0;
    }

    @Override
    public void destroy() {
        stopListening();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopListening();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startListening();
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Either sensor can trigger. Both paths report the latest accelerometer values, which are
        // 0 if no accelerometer event has arrived yet. Listening stops after a trigger, which
        // clears the rotation totals, and onResume registers again.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            if (checkAcceleration(event)) {
                if (listener != null) {
                    listener.onShake(accelX, accelY, accelZ);
                }
                stopListening();
            }
        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            if (checkRotation(event)) {
                if (listener != null) {
                    listener.onShake(accelX, accelY, accelZ);
                }
                stopListening();
            }
        }
    }

    /**
     * Uses the same wrap into [-180, 180] as RotationDetector: previous 175 and current -175 give
     * -350, which becomes 10.
     */
    public final double angleDifference(double currentAngle, double previousAngle) {
        double diff = currentAngle - previousAngle;
        if (diff > 180) {
            diff -= 360f;
        } else if (diff < -180) {
            diff += 360f;
        }
        return diff;
    }

    public final boolean checkRotation(SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(
                rotationMatrix, sensorEvent.values);
        SensorManager.getOrientation(rotationMatrix, orientation);

        // azimuth
        double currentAzimuth = Math.toDegrees(orientation[0]);
        double deltaAzimuth = angleDifference(currentAzimuth, lastAzimuth);
        // A change over 10° is skipped only while this axis's total is exactly 0; once the axis
        // has moved, every change is added. A jump on one axis does not stop the other axes from
        // being processed.
        if (Math.abs(deltaAzimuth) <= 10 || azimuthTotal != 0) {
            azimuthTotal += deltaAzimuth;
        }
        lastAzimuth = currentAzimuth;

        // pitch
        double currentPitch = Math.toDegrees(orientation[1]);
        double deltaPitch = angleDifference(currentPitch, lastPitch);
        if (Math.abs(deltaPitch) <= 10 || pitchTotal != 0) {
            pitchTotal += deltaPitch;
        }
        lastPitch = currentPitch;

        // roll
        double currentRoll = Math.toDegrees(orientation[2]);
        double deltaRoll = angleDifference(currentRoll, lastRoll);
        if (Math.abs(deltaRoll) <= 10 || rollTotal != 0) {
            rollTotal += deltaRoll;
        }
        lastRoll = currentRoll;

        // The test is strictly greater, so a total equal to rotationThreshold does not trigger.
        return Math.abs(azimuthTotal) > rotationThreshold
                || Math.abs(pitchTotal) > rotationThreshold
                || Math.abs(rollTotal) > rotationThreshold;
    }

    /**
     * 检测摇晃
     *
     * @return 达到摇晃
     */
    private boolean checkAcceleration(SensorEvent event) {
        // 获取加速度值
        accelX = event.values[0];
        accelY = event.values[1];
        accelZ = event.values[2];

        // 计算合加速度的平方（平方和）
        double acceleration = accelX * accelX + accelY * accelY + accelZ * accelZ;


        // 阈值判断
        return acceleration > shakeThreshold * shakeThreshold;
    }
}
