package com.yanzhenjie.permission.n;

import android.content.Context;
import android.content.Intent;

/**
 * <p>Component for right.</p>
 */
public interface e_2 {

    /**
     * Start activity.
     *
     * @param intent intent.
     */
    void a(Intent intent);

    /**
     * Start activity.
     *
     * @param intent      intent.
     * @param requestCode requestCode.
     */
    void b(Intent intent, int requestCode);

    /**
     * Get context.
     *
     * @return {@link Context}.
     */
    Context getContext();

}
