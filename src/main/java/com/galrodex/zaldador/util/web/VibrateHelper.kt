package com.galrodex.zaldador.util.web

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.galrodex.model.bean.h5.Step

/**
 * Vibration asked for by H5 pages: one vibration of a duration, or a sequence of steps, each with
 * its own duration (ms) and intensity (0..1); repeat loops it until cancelVibration.
 */
object VibrateHelper {

    private fun vibrator(context: Context): Vibrator? =
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun vibrate(context: Context, duration: Long?, intensity: Float, steps: List<Step>?, repeat: Boolean) {
        val vibrator = vibrator(context) ?: return
        if (!vibrator.hasVibrator()) return
        val timings: LongArray
        val intensities: FloatArray
        if (!steps.isNullOrEmpty()) {
            timings = LongArray(steps.size) { steps[it].duration }
            intensities = FloatArray(steps.size) { steps[it].intensity }
        } else {
            val once = duration ?: return
            timings = longArrayOf(once)
            intensities = floatArrayOf(intensity)
        }
        val repeatIndex = if (repeat) 0 else -1
        vibrator.cancel()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val amplitudes = IntArray(intensities.size) { toAmplitude(vibrator, intensities[it]) }
            vibrator.vibrate(VibrationEffect.createWaveform(timings, amplitudes, repeatIndex))
        } else {
            // Before Android 8 there is no intensity: the whole sequence is one vibration.
            @Suppress("DEPRECATION")
            vibrator.vibrate(timings.sum())
        }
    }

    fun cancelVibration(context: Context) {
        vibrator(context)?.cancel()
    }

    private fun toAmplitude(vibrator: Vibrator, intensity: Float): Int {
        if (intensity <= 0f) return 0
        if (!vibrator.hasAmplitudeControl()) {
            return VibrationEffect.DEFAULT_AMPLITUDE
        }
        return (intensity.coerceAtMost(1f) * 255).toInt().coerceIn(1, 255)
    }
}
