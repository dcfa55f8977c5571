/*
 * Counts steps from a stream of magnitudes by alternating between looking for a peak and looking
 * for a valley. A step is confirmed when a valley follows a peak within one second and both swings
 * fall between the amplitude bounds. Peaks closer than 400 ms to the last step's peak are not
 * taken as a new peak. Confirmed steps go into a three-slot history, and each call compares its
 * value with the one from the previous call.
 */
package com.dallavan.android.service.motion;

public class StepDetector {

    private float lastValue;
    private long lastTime;
    private float peak;
    private float valley;
    private long peakTime;
    private long valleyTime;
    /**
     * Starts false, so the detector first waits for a valley.
     */
    private boolean rising;
    /**
     * Both amplitude bounds are exclusive limits on a swing between a peak and a valley.
     */
    private static final float MIN_AMPLITUDE = 0.6f;
    private static final int MAX_AMPLITUDE = 20;
    private static final int MIN_STEP_INTERVAL_MS = 400;
    private static final int MAX_PEAK_SPAN_MS = 1000;
    private int sampleCount;
    private SensorSample[] samples;
    private int stepCount = 0;

    public StepDetector() {
        samples = new SensorSample[3];
        for (int i = 0; i < 3; ++i) {
            samples[i] = new SensorSample();
        }
    }

    /**
     * Fills the slots in order, then rotates the oldest object to the end and reuses it, keeping
     * the newest step last. stepCount keeps growing after the three slots are full.
     */
    private void addSample(long timeStart, long timeEnd, float valuePeakEnd, float valuePeakStart) {
        if (sampleCount < 3) {
            samples[sampleCount].update(timeStart, timeEnd, valuePeakEnd,
                    valuePeakStart);
            sampleCount++;
        } else {
            SensorSample oldest = samples[0];
            for (int i = 1; i < 3; ++i) {
                samples[i - 1] = samples[i];
            }
            samples[2] = oldest;
            samples[2].update(timeStart, timeEnd, valuePeakEnd,
                    valuePeakStart);
        }
        stepCount++;
    }

    String log;

    boolean detectStep(float value, long time) {

        if (rising) { //上升
            // value < lastValue means the previous sample was a local maximum.
            if (value < lastValue && lastValue - valley > MIN_AMPLITUDE && lastValue - valley < MAX_AMPLITUDE) {
                if (stepCount != 0) {
                    // getLatestSample is non-null here because stepCount and sampleCount grow
                    // together; its endTime is the previous step's peak time.
                    if (lastTime - getLatestSample().getEndTime() > MIN_STEP_INTERVAL_MS) { //当新波峰与上一次波峰的距离大于最小步频才改变波峰
                        peak = lastValue;
                        peakTime = lastTime;
                    }
                } else {
                    peak = lastValue;
                    peakTime = lastTime;
                }
                // The direction flips even when the peak was kept, so the older peak stays in use
                // for the next valley check.
                rising = !rising;

            }
        } else {
            // A peak must lie strictly between the last valley and this candidate valley. Both
            // times start at 0, so no step can be confirmed before the first peak.
            if (value > lastValue && valleyTime < peakTime && peakTime < lastTime) {
                if (lastTime - valleyTime < MAX_PEAK_SPAN_MS) { //波峰波谷距离的时间差
                    if (peak - lastValue > MIN_AMPLITUDE && peak - lastValue < MAX_AMPLITUDE) {
                        // Example: valley at 1000 ms, peak 10.0 at 1300 ms, then 9.2 at 1500 ms
                        // followed by a rise. 1500 − 1000 = 500 is under 1000 and 10.0 − 9.2 = 0.8
                        // is within the bounds, so a step is recorded.
                        addSample(lastTime - valleyTime, peakTime, valley, peak);
                        valley = lastValue;
                        valleyTime = lastTime;
                        rising = !rising;
                        // This early return skips the common update below, so the previous value
                        // and time are set here.
                        lastValue = value;
                        lastTime = time;
                        return true;
                    }
                }
            }

            // A local minimum that does not make a step still becomes the new valley.
            if (value > lastValue) { //波谷
                valley = lastValue;
                valleyTime = lastTime;
                rising = !rising;
            }
        }
        lastTime = time;
        lastValue = value;
        return false;
    }

    SensorSample getLatestSample() {
        // The newest entry always sits at sampleCount − 1, both while filling and after rotation.
        return sampleCount != 0 ? samples[sampleCount - 1] : null;
    }

    public int getStepCount() {
        return stepCount;
    }

    public String describe() {
        return "\n" +
                "min time:" + String.valueOf(valleyTime) + "\n" +
                "max time:" + String.valueOf(peakTime) + "\n" +
                "min:" + String.valueOf(valley) + "\n" +
                "max:" + String.valueOf(peak) + "\n";
    }

    public void appendLog(float val) {
        log += String.valueOf(val) + "\n";
    }
}
