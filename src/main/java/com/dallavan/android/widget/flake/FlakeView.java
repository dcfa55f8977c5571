/*
 * An ImageView that draws coin bitmaps falling over its content, driven by an infinitely repeating
 * ValueAnimator. On each tick every particle moves down by speed times elapsed time, any that
 * passed the bottom are recycled with FlakeParticle.reset, and invalidate triggers onDraw to paint
 * them. A size change rebuilds the set with three particles and restarts the animation. Detaching
 * cancels the animator, and a later attach restarts it if it had been running.
 */
package com.dallavan.android.widget.flake;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.dallavan.android.R;

import java.util.ArrayList;

public class FlakeView extends ImageView {

    /**
     * Kept equal to flakes.size() by addFlakes, removeFlakes and onSizeChanged. The loops use this
     * count, not the list size.
     */
    int numFlakes = 0;
    Bitmap flakeBitmap;
    ArrayList<FlakeParticle> flakes = new ArrayList<>();
    /**
     * Its animated value is never read. It serves only as a per-frame clock.
     */
    public ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    long startTime, lastFrameTime;

    public FlakeView(Context context) {
        super(context);
        init();
    }

    public FlakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FlakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化
     */
    private void init() {

        flakeBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.coin1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long curTime = System.currentTimeMillis();
                // Measures the delta in units of 100 ms: 50 ms elapsed gives 0.5, so speed 12.5
                // moves 6.25 px. start and onSizeChanged set lastFrameTime first, so the first
                // delta is small.
                float deltaTime = (curTime - lastFrameTime) / 100.0f;
                lastFrameTime = curTime;
                for (int i = 0; i < numFlakes; ++i) {
                    FlakeParticle flake = flakes.get(i);
                    flake.y += flake.speed * deltaTime;
                    // A particle is recycled only once its top edge passes the bottom, so it has
                    // left the view fully.
                    if (flake.y > getHeight()) {
                        FlakeParticle.reset(flake, getWidth(), getContext());
                    }
                }
                invalidate();
            }
        });

        animator.setRepeatCount(ValueAnimator.INFINITE);
        // With INFINITE repeat, the duration only sets the cycle length, and ticks continue until
        // cancel.
        animator.setDuration(3000);
    }

    /**
     * 设置数量
     *
     * @param newNumFlakes 新的数量
     */
    private void setNumFlakes(int newNumFlakes) {
        numFlakes = newNumFlakes;
    }

    /**
     * 添加Flakes
     *
     * @param numFlakesInc 添加数量
     */
    public void addFlakes(int numFlakesInc) {
        for (int i = 0; i < numFlakesInc; ++i) {
            // Each new particle is placed using the view's current width.
            flakes.add(FlakeParticle.create(getWidth(), flakeBitmap, getContext()));
        }
        setNumFlakes(numFlakes + numFlakesInc);
    }

    /**
     * 停止动画
     */
    public void stop() {
        animator.cancel();
    }

    /**
     * 开始动画
     */
    public void start() {
        lastFrameTime = System.currentTimeMillis();
        animator.start();
    }

    /**
     * Removes from the end, index numFlakes-1 downward. numFlakesDec must not exceed numFlakes, or
     * remove goes out of bounds.
     */
    void removeFlakes(int numFlakesDec) {
        for (int i = 0; i < numFlakesDec; ++i) {
            flakes.remove(numFlakes - i - 1);
        }
        setNumFlakes(numFlakes - numFlakesDec);
    }

    int getNumFlakes() {
        return numFlakes;
    }

    private Matrix matrix = new Matrix();

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < numFlakes; ++i) {
            FlakeParticle flake = flakes.get(i);
            // The two translations cancel the half-size offsets, so the bitmap's top-left lands at
            // (x, y).
            matrix.setTranslate(-flake.width / 2, -flake.height / 2);
            matrix.postTranslate(flake.width / 2 + flake.x, flake.height / 2 + flake.y);
            canvas.drawBitmap(flake.bitmap, matrix, null);
        }

        // The ImageView's own content is drawn after the particles, so it appears on top of them.
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilds from scratch with three particles placed against the new width, then restarts
        // the clock.
        flakes.clear();
        numFlakes = 0;
        addFlakes(3);
        animator.cancel();
        startTime = lastFrameTime = System.currentTimeMillis();
        animator.start();
    }

    private boolean restartOnAttach;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (restartOnAttach) {
            restartOnAttach = false;
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Records whether the animation was running before cancelling it, so onAttachedToWindow
        // can resume it. start resets lastFrameTime, so the detached gap is not counted as one
        // huge step.
        restartOnAttach = animator.isStarted();
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
