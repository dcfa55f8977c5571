/*
 * A full-view overlay: on each draw it fills the whole canvas light gray, then draws a black
 * circle in XOR transfer mode, centred, with a radius of half the view width.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class CameraOverlyView extends View {
    private Paint paint;

    public CameraOverlyView(Context context) {
        super(context);
        initPaint();
    }

    public CameraOverlyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CameraOverlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        // The same Paint is reused across draws and still holds XOR from the previous pass.
        // Resetting the transfer mode makes the gray fill a normal draw.
        paint.setXfermode(null);
        paint.setColor(Color.parseColor("#f2f3f4"));
        canvas.drawRect(new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), paint);

        int halfWidth = canvas.getWidth() / 2;
        // 设置叠加模式
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        paint.setColor(Color.BLACK);
        // For example, on a 400×600 canvas the circle is centred at (200,300) with radius 200, so
        // it touches the left and right edges.
        canvas.drawCircle(halfWidth, canvas.getHeight() / 2, halfWidth, paint);
        canvas.save();
    }
}
