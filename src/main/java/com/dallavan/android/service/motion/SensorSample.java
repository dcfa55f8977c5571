/*
 * Holds one detected step's timing and value range. StepDetector keeps three of these and refills
 * them in place through update instead of allocating new ones.
 */
package com.dallavan.android.service.motion;

public class SensorSample {
    private long startTime;
    private long endTime;
    private float minValue;
    private float maxValue;
    private boolean active;

    public float getMaxValue() {
        return maxValue;
    }

    public long getEndTime() {
        return endTime;
    }


    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * StepDetector passes the valley-to-confirmation duration as startTime, the peak time as
     * endTime, the valley as minValue and the peak as maxValue.
     */
    public void update(long startTime, long endTime, float minValue, float maxValue) {
        this.endTime = endTime;
        this.startTime = startTime;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
