/*
 * Turns rotation-vector sensor events into a 0..1 progress value for a rotate gesture.
 * onSensorChanged converts each event to azimuth, pitch and roll in degrees. updateAngles adds
 * each axis's wrapped change into a per-axis running total, and updateProgress scales the largest
 * absolute total against degreeThreshold. The listener receives every change in progress; once the
 * threshold is reached it also receives the totals and the time since progress first rose above
 * zero, and listening stops. Lifecycle onResume and onPause start and stop the sensor.
 */
package com.youdao.sdk.splash;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RotationDetector implements SensorEventListener, DefaultLifecycleObserver {

    // rotation matrix from the rotation vector sensor
    public final float[] rotationMatrix = new float[16];
    public final float[] orientation = new float[3];
    public final double[] currentDegrees = {1000d, 1000d, 1000d};
    /**
     * Starts at 0, so the first event's change on each axis is measured from 0°; an axis more than
     * 10° away makes updateAngles drop that event.
     */
    public final double[] previousDegrees = new double[3];
    public final double[] angleDeltas = new double[3];
    /**
     * Signed sums of accepted changes per axis; a sum that is still exactly 0 is what lets
     * updateAngles reject a first jump over 10°.
     */
    public final double[] accumulatedAngles = {0, 0, 0};
    /**
     * Set once, when progress first becomes greater than 0; 0 means the gesture has not started.
     */
    public long startTime;
    public final RotationListener listener;
    public float progress = 0f;
    public final int degreeThreshold;
    public final SensorManager sensorManager;

    public RotationDetector(Context c, RotationListener listener, int degreeThreshold) {
        this.listener = listener;
        sensorManager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        this.degreeThreshold = degreeThreshold;
    }

    /**
     * Wraps the change into [-180, 180] so that crossing the ±180° seam counts as a small turn:
     * previous 170 and current -170 give -340, which wraps to 20.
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

    public void stopListening() {
        sensorManager.unregisterListener(this);
    }

    public final void updateAngles() {

        for (int i = 0; i < orientation.length; ++i) {
            currentDegrees[i] = Math.toDegrees(orientation[i]);
            angleDeltas[i] = angleDifference(currentDegrees[i], previousDegrees[i]);
            previousDegrees[i] = currentDegrees[i];
        }

        double maxDegree = 0;
        for (int i = 0; i < angleDeltas.length; i++) {
            // 分别判定x,y,z三个方向：尚未累计角度时，变化大于10°的跳变不计入
            if (Math.abs(angleDeltas[i]) > 10 && accumulatedAngles[i] == 0) {
                // The return stops at the first jumping axis. Axes before it in this loop have
                // already been added and later ones are not, and progress is not updated.
                // previousDegrees was already refreshed for all three axes, so the next event
                // measures from this reading.
                return;
            }
            accumulatedAngles[i] += angleDeltas[i];
            if (Math.abs(accumulatedAngles[i]) > maxDegree) {
                maxDegree = Math.abs(accumulatedAngles[i]);
            }
        }

        updateProgress(maxDegree);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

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
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(
                    rotationMatrix, sensorEvent.values);
            SensorManager.getOrientation(rotationMatrix, orientation);
            updateAngles();
        }
    }

    public void startListening() {
        // Once progress has reached 1 the detector stays off, and onResume cannot register it
        // again.
        if (progress >= 1f) {
            return;
        }

        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public final void updateProgress(double degree) {
        float newProgress;

        if (degree >= degreeThreshold) {
            newProgress = 1;
        } else {
            // degree 7.3 with a threshold of 30 gives 0.2433, which rounds up to 0.25, so any
            // nonzero degree yields at least 0.01. A threshold of 0 takes the branch above on
            // every call, giving 1 at once.
            BigDecimal bigDecimal = new BigDecimal(degree / degreeThreshold);
            newProgress = Float.parseFloat(bigDecimal.setScale(2, RoundingMode.UP).toString());
        }

        // Only a changed value reaches the listener, so readings that round to the same hundredth
        // fire nothing.
        if (progress != newProgress) {
            progress = newProgress;
            if (progress > 0 && startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            listener.onProgressChanged(progress);
            if (newProgress >= 1) {
                // Passes the live accumulatedAngles array itself, and the time elapsed since
                // startTime was set.
                listener.onRotationComplete(accumulatedAngles, System.currentTimeMillis() - startTime);
                stopListening();
            }
        }
    }

    public interface RotationListener {
        void onProgressChanged(Float progress);

        void onRotationComplete(double[] droppedAngle, long holdingDuration);
    }

}
