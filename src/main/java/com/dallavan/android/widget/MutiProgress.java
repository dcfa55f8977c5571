/*
 * Draws a progress track between a start node icon and an end node icon. progress is a pixel
 * position added to the node radius, not a percentage. onMeasure creates the paint, an offscreen
 * bitmap with a canvas bound to it, and the two node positions, so onDraw needs a prior measure
 * with a non-zero size. Each onDraw strokes the two line segments onto that bitmap, copies it onto
 * the view and draws the node icons over it.
 */
package com.dallavan.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.dallavan.android.R;
import com.dallavan.android.util.MoneyUtils;

import java.util.ArrayList;

/**
 *自定义进度条，该背景样式是固定的
 */
public class MutiProgress extends View {

    Context context;
    int viewWidth;
    int viewHeight;
    //画布
    private Canvas canvas;
    private Paint paint;
    /**
     * Top-left corners of the node icons: index 0 is the left node, index 1 the right.
     */
    private ArrayList<Point> nodePoints;
    /**
     * Field initialisers run after the View constructor, so getContext() is already available
     * here.
     */
    private int nodeRadius = MoneyUtils.dp2px(getContext(), 5.0F);
    private Drawable startNode = ContextCompat.getDrawable(getContext(), R.mipmap.ic_card_begin_node);
    private Drawable endNode = ContextCompat.getDrawable(getContext(), R.mipmap.ic_card_end_node);
    private Bitmap bitmap;
    private int progress;

    public MutiProgress(Context context) {
        this(context, null);
    }

    public MutiProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MutiProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MutiProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 画进度条
     */
    private void drawProgressLine() {
        // Stroke is half the node radius. The grey segment runs from progress to the right node,
        // and the coloured segment from the left node to progress.
        paint.setStrokeWidth(nodeRadius / 2);
        paint.setColor(Color.parseColor("#e0e0e0"));
        // Example: width 300, radius 15, progress 100 gives coloured 15–115 and grey 115–285.
        canvas.drawLine(progress + nodeRadius, viewHeight / 2, viewWidth - nodeRadius, viewHeight / 2, paint);
        paint.setColor(Color.parseColor("#50D2C2"));
        canvas.drawLine(0 + nodeRadius, viewHeight / 2, progress + nodeRadius, viewHeight / 2, paint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawProgressLine();
        if (bitmap != null) {
            // Identical source and destination rectangles copy the bitmap 1:1 at the view origin.
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
        }

        Point start = nodePoints.get(0);
        // Each icon fills a square two radii wide, vertically centred on the track.
        startNode.setBounds(start.x ,start.y, start.x + nodeRadius * 2, start.y + nodeRadius * 2);
        startNode.draw(canvas);

        Point end = nodePoints.get(1);
        endNode.setBounds(end.x ,end.y, end.x + nodeRadius * 2, end.y + nodeRadius * 2);
        endNode.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        // A zero-sized measure creates nothing, and the bitmap and canvas are rebuilt on each
        // measure.
        if (viewWidth > 0 && viewHeight > 0) {
            bitmap = Bitmap.createBitmap(viewWidth,
                    viewHeight, Bitmap.Config.ARGB_8888);
            //创建画笔
            paint = new Paint();
            //设置画笔的颜色
            paint.setColor(0xffff0000);
            paint.setAntiAlias(true);
            paint.setStrokeJoin(Paint.Join.BEVEL);
            paint.setStrokeCap(Paint.Cap.SQUARE);
            //画布与bitmap绑定
            canvas = new Canvas(bitmap);
            nodePoints = new ArrayList<>();
            nodePoints.add(new Point(0,viewHeight / 2 - nodeRadius));
            // Places the end icon so its right edge meets the view's right edge.
            nodePoints.add(new Point(viewWidth - 2 *nodeRadius,viewHeight / 2 - nodeRadius));
        }
    }

    public void setProgress(int progress) {
        // Takes pixels along the track; invalidate redraws both segments.
        this.progress = progress;
        invalidate();
    }
}
