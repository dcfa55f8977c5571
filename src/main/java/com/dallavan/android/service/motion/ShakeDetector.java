/*
 * Turns accelerometer events into shake callbacks. Each reading is smoothed per axis with an
 * exponential moving average, and the length of the smoothed vector is passed with the current
 * wall-clock time to a private StepDetector. Whenever that detector confirms a peak-and-valley
 * step, the registered listener's onShake runs. All state lives in the instance's fields, so one
 * detector should receive one sensor stream.
 */
package com.dallavan.android.service.motion;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener {

    public interface ShakeListener {

        void onShake();

    }

    ShakeListener listener;
    private float filteredMagnitude; //过滤后加速度的大小
    /**
     * Starts at zero, so the first readings ramp up from 0 toward the real values rather than
     * jumping straight to them.
     */
    float[] smoothed = new float[3];
    double magnitudeSquared;
    private float magnitude; //加速度的大小
    /**
     * Each reading moves the smoothed value 45% of the way toward the raw value; for example,
     * smoothed 0 and raw 10 gives 4.5.
     */
    static final float ALPHA = 0.45f;
    /**
     * Static, so it is shared by every instance and overwritten by each constructor call.
     */
    static long startTimeMillis;
    private StepDetector stepDetector = new StepDetector();

    public ShakeDetector(Context context) {
        startTimeMillis = System.currentTimeMillis();
    }

    public void filterAcceleration(float rawX, float rawY, float rawZ) {

        magnitudeSquared = rawX * rawX + rawY * rawY + rawZ * rawZ;

        magnitude = (float) Math.sqrt(magnitudeSquared);

        smoothed[0]+=(rawX - smoothed[0]) * ALPHA;
        smoothed[1]+=(rawY - smoothed[1]) * ALPHA;
        smoothed[2]+=(rawZ - smoothed[2]) * ALPHA;

        detectShake(smoothed[0],smoothed[1],smoothed[2]);
    }

    //开始监测过滤后的加速数据
    void detectShake(float rawX, float rawY, float rawZ) {

        magnitudeSquared = rawX*rawX+rawY*rawY+rawZ*rawZ;
        filteredMagnitude=(float)Math.sqrt(magnitudeSquared);

        // Step timing uses the time this method runs, not the sensor event timestamp.
        if (stepDetector.detectStep(filteredMagnitude, System.currentTimeMillis())) {
            // Without a listener, steps are still detected and counted; only the callback is
            // skipped.
            if (listener != null) {
                listener.onShake();
            }
        }
    }

    public void setListener(ShakeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {

        // Only accelerometer events are handled, and values[0..2] are read as the x, y and z axes.
        switch (sensorEvent.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                filterAcceleration(sensorEvent.values[0],sensorEvent.values[1],sensorEvent.values[2]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
