/*
 * Draws one horizontal dashed line in a fixed grey along the top edge of the view. The stroke
 * width and the dash lengths come from 2dp passed through MoneyUtils.dp2px.
 */
package com.dallavan.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.dallavan.android.util.MoneyUtils;

public class HorDashedLine extends View {

    private Paint linePaint = null;
    private Path linePath = null;
    private PathEffect dashEffect = null;

    public HorDashedLine(Context context) {
        this(context, null);
    }

    public HorDashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint = new Paint();
        linePath = new Path();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#BBBDBF"));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(MoneyUtils.dp2px(getContext(), 2.0F));
        // Four equal entries alternate dash and gap of the same length; the 1dp phase shifts where
        // the pattern starts.
        float[] intervals = new float[]{MoneyUtils.dp2px(getContext(), 2.0F), MoneyUtils.dp2px(getContext(), 2.0F), MoneyUtils.dp2px(getContext(), 2.0F), MoneyUtils.dp2px(getContext(), 2.0F)};
        dashEffect = new DashPathEffect(intervals, MoneyUtils.dp2px(getContext(), 1.0F));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        linePath.moveTo(0,0);
        linePath.lineTo(getMeasuredWidth(), 0);
        // The effect is set at draw time, so it applies when the path is stroked.
        linePaint.setPathEffect(dashEffect);
        canvas.drawPath(linePath, linePaint);
    }
}
