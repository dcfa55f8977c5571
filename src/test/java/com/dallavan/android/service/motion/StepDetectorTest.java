package com.dallavan.android.service.motion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.dallavan.android.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Steps in the accelerometer stream, counted by the detector's own peak-and-valley rule. */
@RunWith(RobolectricTestRunner.class)
public class StepDetectorTest {

    @Test
    public void walkingCountsStepsIntoTheTotalTheHealthPageReads() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        ShakeDetector detector = null;
        for (SensorEventListener l : shadowOf(sensors).getListeners()) {
            if (l instanceof ShakeDetector) detector = (ShakeDetector) l;
        }
        int before = app.getTotalStep();
        for (int i = 0; i < 6 * 12; i++) {
            detector.filterAcceleration(0f, 0f, 9.8f + 3f * (float) Math.sin(2 * Math.PI * i / 12));
            Thread.sleep(45);
        }
        int steps = app.getTotalStep() - before;
        assertTrue("steps " + steps, steps >= 4 && steps <= 6);
    }

    @Test
    public void aStepNeedsEnoughSwingWithinASecondAndFourHundredMillisecondsAfterTheLast() {
        StepDetector d = new StepDetector();
        // swing of 0.4: no step
        assertEquals(0, walk(d, 0, 10f, 10.4f));
        // swing of 2 with 500 ms between peaks: a step per cycle after the first valley
        StepDetector walking = new StepDetector();
        assertEquals(3, walk(walking, 0, 9f, 11f));
        // the next peak only 350 ms after the counted one: the peak is kept from moving, so no new step
        StepDetector fast = new StepDetector();
        assertFalse(fast.detectStep(9f, 0) || fast.detectStep(11f, 100) || fast.detectStep(9f, 200));
        assertTrue(fast.detectStep(10f, 300));
        assertFalse(fast.detectStep(11f, 450) || fast.detectStep(9f, 550) || fast.detectStep(10f, 650));
        // a fall that takes longer than a second after the valley: no step
        StepDetector slow = new StepDetector();
        assertFalse(slow.detectStep(9f, 0) || slow.detectStep(11f, 600) || slow.detectStep(9f, 1200) || slow.detectStep(10f, 1300));
    }

    /** Three cycles low-high-low, one every 500 ms, then one more upturn; the steps counted. */
    private static int walk(StepDetector d, long t, float low, float high) {
        int steps = 0;
        for (int i = 0; i < 3; i++) {
            if (d.detectStep(low, t + i * 500)) steps++;
            if (d.detectStep(high, t + i * 500 + 200)) steps++;
        }
        if (d.detectStep(low, t + 1500)) steps++;
        if (d.detectStep(high, t + 1700)) steps++;
        return steps;
    }
}
