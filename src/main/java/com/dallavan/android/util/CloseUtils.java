/*
 * Closes any number of Closeables in order, so one call can close every stream a method opened.
 */
package com.dallavan.android.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly; null entries are skipped.
 */
public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
