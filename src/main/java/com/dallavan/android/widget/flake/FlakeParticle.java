/*
 * Holds one falling sprite's position, size, speed and scaled bitmap. Static helpers pick the size
 * and speed by screen width. create builds a new particle just above the top edge at a random x,
 * and reset reuses a particle that has fallen past the bottom. Scaled bitmaps are cached by width,
 * so particles of the same size share one Bitmap.
 */
package com.dallavan.android.widget.flake;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class FlakeParticle {
    /**
     * x and y are the sprite's top-left corner in view pixels. speed is in pixels per 100 ms, the
     * time unit FlakeView uses for its frame delta.
     */
    float x, y, rotation, speed, drift;
    int width, height;
    Bitmap bitmap;
    /**
     * Keyed by width only and never cleared. The first source bitmap scaled for a width is reused
     * even if later calls pass a different source.
     */
    static HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();

    static FlakeParticle create(float parentWidth, Bitmap bitmap, Context context) {
        FlakeParticle flake = new FlakeParticle();
        DisplayMetrics metrics = getDisplayMetrics(context);

        // Screens at least 1080 px wide get 26 px sprites. Their speed is 12.5 for draws under
        // 0.5, otherwise draw times 25, giving 12.5 to 25. Narrower screens get 22 px sprites,
        // with speed 6 for draws under 0.4, otherwise 6 to 15.
        if (metrics.widthPixels >= 1080) {
            flake.width = 26;
            flake.height = 26;
            double randomSpeed = Math.random();
            if (randomSpeed < 0.5) {
                flake.speed = (float) 12.5;
            } else {
                flake.speed = (float) randomSpeed * 25;
            }
        } else {
            flake.width = 22;
            flake.height = 22;
            double randomSpeed = Math.random();
            if (randomSpeed < 0.4) {
                flake.speed = 6;
            } else {
                flake.speed = (float) randomSpeed * 15;
            }
        }

        // Keeps a 10 px margin on each side. With parentWidth 1080 and width 26, x falls in [10,
        // 1044), so the right edge stays at or below 1070.
        flake.x = (float) Math.random() * (parentWidth - 20 - flake.width) + 10;
        // Starts between one and two heights above the top, for example -26 to -52, so new
        // particles enter staggered.
        flake.y = 0 - (flake.height + (float) Math.random() * flake.height);
        flake.bitmap = bitmapCache.get(flake.width);
        if (flake.bitmap == null) {
            flake.bitmap = Bitmap.createScaledBitmap(bitmap, flake.width, flake.height, true);
            bitmapCache.put(flake.width, flake.bitmap);
        }
        return flake;
    }

    /**
     * A null context falls back to system resources.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getDisplayMetrics();
    }

    /**
     * Uses the same width rule as create, but on narrow screens speed is 10 for draws under 0.4,
     * otherwise 10 to 25. y is set to exactly one height above the top, and the bitmap is kept.
     */
    static void reset(FlakeParticle flake, float parentWidth, Context context) {

        DisplayMetrics metrics = getDisplayMetrics(context);

        if (metrics.widthPixels >= 1080) {
            flake.width = 26;
            flake.height = 26;
            double randomSpeed = Math.random();
            if (randomSpeed < 0.5) {
                flake.speed = (float) 12.5;
            } else {
                flake.speed = (float) randomSpeed * 25;
            }
        } else {
            flake.width = 22;
            flake.height = 22;
            double randomSpeed = Math.random();
            if (randomSpeed < 0.4) {
                flake.speed = 10;
            } else {
                flake.speed = (float) randomSpeed * 25;
            }
        }

        flake.y = 0 - flake.height;
        flake.x = (float) Math.random() * (parentWidth - 20 - flake.width) + 10;
    }
}
