/*
 * Draws a vertical wheel picker of strings in which the centre row is the selection and the rows
 * above and below shrink with distance. Touch moves scrollOffset in pixels. updateScrollPosition
 * turns that offset into a whole-item scrollIndexOffset and reports onIndexChanged. On release,
 * either a Scroller fling feeds computeScroll, or snapToItem rounds to the nearest item, folds the
 * offset into currentIndex, reports onIndexSettled and zeroes the scroll state. In loop mode,
 * indices wrap through normalizeIndex and the matching wrap in onDraw; otherwise they clamp to the
 * list ends.
 */
package com.dallavan.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.dallavan.android.R;

import java.util.ArrayList;

public class EasyPickerView extends View
{
    private TextPaint textPaint;
    private Paint.FontMetrics fontMetrics;
    private Scroller scroller;
    private VelocityTracker velocityTracker;
    private Paint centerLinePaint;
    private final Paint dividerPaint;
    private ArrayList<String> dataList = new ArrayList<>();
    /**
     * Flings slower than minFlingVelocity settle at once in ACTION_UP; maxFlingVelocity caps the
     * velocity that the tracker reports.
     */
    private int minFlingVelocity;
    private int maxFlingVelocity;
    //中线的x位置，
    private int centerX;
    //中线的y位置，
    private int centerY;
    //可见item的个数
    private int visibleCount;
    //字体的颜色
    private int textColor;
    /**
     * Widest string measured by setDataList; onMeasure uses it for the wrap-content width. It only
     * grows, because nothing resets it.
     */
    private float maxTextWidth;
    //字体大小
    private int textSize;
    //字体高度
    private int textHeight;
    //每个item之间的间距
    private int itemSpacing;

    private int contentWidth;
    /**
     * visibleCount rows plus their spacing; it sets the clip band in onDraw and the tap zones in
     * onTouchEvent.
     */
    private int contentHeight;
    //手指点击时y的位置
    private float touchDownY;
    //在滚动过程中滚动的y的距离
    private float scrollOffset;
    //开始
    private float scrollStartOffset;
    /**
     * Index of the settled centre item. While scrolling, the centre row shown is currentIndex -
     * scrollIndexOffset.
     */
    private int currentIndex;
    /**
     * Whole items scrolled, truncated toward zero. A positive value means content moved down, so
     * earlier items reach the centre.
     */
    private int scrollIndexOffset;
    private boolean isDragging = false;
    private float scrollDelta;
    private OnScrollChangedListener scrollListener;
    private float pendingOffset;
    private float scaleFactor;
    private boolean isLoopMode;
    private int touchSlop;

    public interface OnScrollChangedListener
    {
        //只在滑动稳定时触发的监听，不懈动画，惯性等过程。
        void onIndexSettled(int index);

        //只在滑动的值改变时触发的监听
        void onIndexChanged(int index);
    }

    public EasyPickerView(Context context)
    {
        this(context, null);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener)
    {
        scrollListener = onScrollChangedListener;
    }

    public EasyPickerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public EasyPickerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position within the EasyPickerView styleable, falling back to the
        // theme style named by defStyleAttr.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EasyPickerView, defStyleAttr, 0);
        // Index 6 gives the text size in pixels, defaulting to 20sp converted for this display.
        textSize = typedArray.getDimensionPixelSize(6,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        textColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.orange_FCAB53));
        itemSpacing = typedArray.getDimensionPixelSize(5,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        // Defaults: centre text scale 2, loop mode on, 7 visible rows.
        scaleFactor = typedArray.getFloat(3, 2.0f);
        isLoopMode = typedArray.getBoolean(1, true);
        visibleCount = typedArray.getInteger(0, 7);
        typedArray.recycle();

        textPaint = new TextPaint();
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        // Metrics are captured once at the base size, so textHeight in onMeasure ignores the
        // per-row size changes made in onDraw.
        fontMetrics = textPaint.getFontMetrics();

        centerLinePaint = new Paint();
        centerLinePaint.setColor(ContextCompat.getColor(context, R.color.orange_FCAB53));

        dividerPaint = new Paint();
        dividerPaint.setColor(ContextCompat.getColor(context, R.color.line_BBBDBF));

        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        maxFlingVelocity = ViewConfiguration.get(getContext()).getScaledMaximumFlingVelocity();
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * velocityTracker需要记录所有加速度过程
     */
    private void trackVelocity(MotionEvent event)
    {
        // Obtained lazily on the first event of a gesture and recycled in ACTION_UP or
        // ACTION_CANCEL.
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    /**
     * 滚到新的位置，包括滑动和惯性过程。会触发onIndexSettled监听
     */
    private void snapToItem()
    {
        int itemHeight = textHeight + itemSpacing;

        // Java's % keeps the sign of scrollOffset, so downward and upward drags are tested
        // separately against half an item. Example with itemHeight 40 and scrollOffset 70:
        // scrollIndexOffset was 1, 70 % 40 = 30 > 20, so it becomes 2.
        if (scrollOffset % itemHeight > itemHeight * 0.5f)
        {//这就是减速后，停留时看到最近的一个选项有没有超过一半
            scrollIndexOffset += 1;
        }
        else
        if (scrollOffset % itemHeight < -itemHeight * 0.5f)
        {
            scrollIndexOffset -= 1;
        }

        // The offset is negated because content moved down brings lower indices to the centre. In
        // the example above, currentIndex moves back by 2, wrapped or clamped.
        currentIndex = normalizeIndex(-scrollIndexOffset);

        int newOffset = scrollIndexOffset * itemHeight;

        // Moves scrollOffset onto the item boundary. resetScrollState then zeroes it, because the
        // rounded amount already lives in currentIndex.
        scrollDelta = newOffset - scrollOffset;

        scrollOffset += scrollDelta;

        if (scrollListener != null)
        {
            scrollListener.onIndexSettled(currentIndex);
        }
        resetScrollState();
        // Redraws with zero offset, so the new currentIndex sits exactly in the centre band.
        postInvalidate();
    }

    /**
     * 根据currentIndex，返回作了偏移后的index的值,支持正负偏移
     */
    private int normalizeIndex(int offset)
    {
        // Works relative to currentIndex, so callers pass an offset rather than an absolute index.
        int newIndex = currentIndex + offset;

        if (isLoopMode)
        {
            if (newIndex < 0 && dataList.size() > 0)
            {
                // Shifting by one before % and back after maps exact multiples correctly. With
                // size 5: -1 → 0 → 4, -6 → -5 → 0+4 = 4, -7 → -6 → -1+4 = 3. An empty list skips
                // both loop branches and returns the raw sum.
                newIndex = newIndex+1;
                newIndex = newIndex % dataList.size() + dataList.size()-1;
            }
            else
            if (newIndex > dataList.size() - 1 && dataList.size() > 0)
            {
                newIndex = newIndex % dataList.size();
            }
        }
        else
        {
            if (newIndex < 0)
            {
                newIndex = 0;
            }
            else
            if (newIndex > dataList.size() - 1)
            {
                newIndex = dataList.size() - 1;
            }
        }
        return newIndex;
    }


    /**
     * 一直更新scrollIndexOffset，回调onIndexChanged使用
     */
    private void updateScrollPosition()
    {
        // Truncation means the index offset changes only after a full item of travel. With
        // itemHeight 40: 39 → 0, 41 → 1, -41 → -1.
        int newScrollIndexOffset = (int) (scrollOffset / (textHeight + itemSpacing));

        if (!isLoopMode)
        {
            // Without looping, once the row that would be centred falls outside the list, any
            // fling is stopped and the picker snaps back.
            if ((currentIndex - newScrollIndexOffset) < 0 || (currentIndex - newScrollIndexOffset) >= dataList.size())
            {
                scroller.forceFinished(true);
                // snapToItem zeroes scrollOffset, so the touch anchor moves by the consumed
                // distance; the next ACTION_MOVE then measures from the settled position.
                touchDownY += scrollOffset;
                snapToItem();
                return;
            }
        }
        // onIndexChanged fires only when the whole-item offset changes, not on every pixel.
        if (scrollIndexOffset != newScrollIndexOffset)
        {
            scrollIndexOffset = newScrollIndexOffset;

            if (scrollListener != null)
            {
                scrollListener.onIndexChanged(normalizeIndex(-newScrollIndexOffset));
            }
        }
        postInvalidate();
    }

    private void releaseVelocityTracker()
    {
        if (velocityTracker != null)
        {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * 得到y方向的速度
     */
    private int getScrollYVelocity()
    {
        // Units of 1000 give pixels per second. velocityTracker is non-null here because
        // onTouchEvent tracks the event before reaching ACTION_UP.
        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
        return (int) velocityTracker.getYVelocity();
    }

    private void resetScrollState()
    {
        scrollOffset = 0;
        scrollStartOffset = 0;
        scrollIndexOffset = 0;
        scrollDelta = 0;
    }

    @Override
    public void computeScroll()
    {
        // Scroller positions start at 0, so they are added to scrollStartOffset, the drag distance
        // at release (or 0 after scrollToIndex).
        if (scroller.computeScrollOffset())
        {
            //更新scrollOffset
            scrollOffset = scrollStartOffset + scroller.getCurrY();

            if (!scroller.isFinished())
            {
                updateScrollPosition();
            }
            else
            {
                // On the final frame the offset is truncated first, so snapToItem rounds from a
                // whole-item base.
                scrollIndexOffset = (int) (scrollOffset / (textHeight + itemSpacing));
                snapToItem();
            }
        }
    }

    public void moveByItems(int items)
    {
        // Resolves a relative step to an absolute index (wrapped or clamped) before animating to
        // it.
        int newIndex = normalizeIndex(items);
        scrollToIndex(newIndex);
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // Keeps scrolling parents from intercepting any gesture that starts on the picker.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    public void scrollToIndex(int index)
    {
        // Out-of-range targets and the current index are ignored.
        if (index <0 || index >= dataList.size() || currentIndex == index)
        {
            return;
        }
        if (!scroller.isFinished())
        {
            scroller.forceFinished(true);
        }
        // Settles any partial scroll first, so currentIndex is current and scrollStartOffset is
        // zero for computeScroll.
        snapToItem();

        int itemHeight = textHeight + itemSpacing;
        int startY = 0;
        int dy = 0;

        if (!isLoopMode)
        {
            // A positive dy moves content down toward lower indices.
            dy = (currentIndex - index) * itemHeight;
        }
        else
        {
            // Takes the shorter way around the ring. With size 10, current 1, target 8 and
            // itemHeight 40: diff -7, forward 280, wrap 120, so dy = +120 and the wheel passes 0,
            // 9, 8.
            int diff = currentIndex - index;
            int distanceNormal = Math.abs(diff) * itemHeight;
            int distanceInverse = (dataList.size() - Math.abs(diff)) * itemHeight;

            if (diff > 0)
            {//移动距离较近的那一段
                dy = distanceNormal < distanceInverse ? distanceNormal : -distanceInverse;
            }
            else
            {
                dy = distanceNormal < distanceInverse ? -distanceNormal : distanceInverse;
            }
        }
        int duration = 500;
        scroller.startScroll(startY, 0, 0, dy, duration);

        invalidate();
    }

    public int getCurIndex()
    {
        // Raw centre index during a scroll; it is not wrapped through normalizeIndex.
        return currentIndex - scrollIndexOffset;
    }

    public ArrayList<String> getDataList()
    {
        // Returns the internal list itself; edits made through it skip the width measurement and
        // the redraw done by setDataList.
        return dataList;
    }

    @Override protected void onDraw(Canvas canvas)
    {
        if (dataList == null || dataList != null && dataList.size() <= 0)
        {//实际项目中可以使用一个type变量，显示暂无数据的背景空白页
            return;
        }
        // Clips to visibleCount rows around the centre, even when the view is taller.
        canvas.clipRect(centerX - getMeasuredWidth() / 2, centerY - contentHeight / 2,
                centerX + getMeasuredWidth() / 2, centerY + contentHeight / 2);
        // Highlight band one item tall behind the centre row.
        canvas.drawRect(centerX - getMeasuredWidth() / 2, centerY - (itemSpacing + textHeight) / 2,
                centerX + getMeasuredWidth() / 2, centerY + (itemSpacing + textHeight) / 2, centerLinePaint);

        int mDataSize = dataList.size();

        int textItemHeight = textHeight + itemSpacing;
        // One extra row on each side lets partly scrolled rows slide in. With visibleCount 7, i
        // runs from -4 to 4, nine rows.
        int halfVisibleCount = visibleCount / 2 + 1;
        for (int i = -halfVisibleCount; i <= halfVisibleCount; i++)
        {//每个位置
            int actualIndex = currentIndex - scrollIndexOffset + i;
            //currentIndex是指在正中间的index，i是相当于currentIndex此时偏移的index。scrollIndexOffset为中间index偏移的值
            //绘制分割线
            if (i != 0 && i != -1)
            {
                // Lines are fixed at row boundaries and do not follow scrollOffset. Rows -1 and 0
                // skip theirs, which would be the edges of the highlight band.
                canvas.drawLine(centerX - getMeasuredWidth() / 2,
                        centerY - (itemSpacing + textHeight) / 2 - (itemSpacing + textHeight) * i,
                        centerX + getMeasuredWidth() / 2,
                        centerY - (itemSpacing + textHeight) / 2 - (itemSpacing + textHeight) * i, dividerPaint);
            }

            // Same wrap as normalizeIndex, applied to the unclamped row index.
            if (isLoopMode)
            {
                if (actualIndex < 0)
                {
                    actualIndex = actualIndex+1;
                    actualIndex = actualIndex % dataList.size() + dataList.size()-1;
                }
                else
                if (actualIndex > dataList.size() - 1)
                {
                    actualIndex = actualIndex % dataList.size();
                }
            }

            // Without looping, rows beyond either end of the list are left blank.
            if (actualIndex >= 0 && actualIndex < mDataSize)
            {
                // Whole items are already in actualIndex through scrollIndexOffset, so only the
                // remainder of scrollOffset shifts the rows.
                int baseY = (int) (i * textItemHeight + centerY + scrollOffset % textItemHeight);

                //距离中点距离越近越大的缩放比，范围[1,scaleFactor]
                float scale = 1 + (scaleFactor - 1) * (1 - Math.abs(baseY - centerY) * 1.0f / textItemHeight);
                //就是一些可能在人手滑动过快时，baseY超出了中点很远，导致scale小于1的情况
                scale = scale < 1 ? 1:scale;

                if (scale == 1)
                {//远离中点时使用橙色。
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.orange_FCAB53));
                }
                else
                {//靠近中点时使用白色
                    textPaint.setColor(ContextCompat.getColor(getContext(), R.color.white));
                }
                // Size shrinks by 4px per row from the centre: base 60 gives 52 at rows ±2.
                textPaint.setTextSize(textSize - Math.abs(i * 4));
                Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
                String text = dataList.get(actualIndex);
                float textWidth = textPaint.measureText(text);
                // Subtracting half of ascent+descent centres the glyphs vertically on baseY.
                canvas.drawText(text, centerX - textWidth/2, baseY-(fontMetrics.ascent + fontMetrics.descent)/2,textPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        //宽度
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Wrap-content width leaves room for the widest string at full centre scale, plus
        // horizontal padding.
        contentWidth = (int) (maxTextWidth * scaleFactor + getPaddingLeft() + getPaddingRight());

        widthSize = widthMode == MeasureSpec.EXACTLY ? widthSize : contentWidth;

        //高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        textHeight = (int) (fontMetrics.bottom - fontMetrics.top);
        // Example: textHeight 70, itemSpacing 6, visibleCount 7 gives 532.
        contentHeight = textHeight * visibleCount + itemSpacing * visibleCount;
        heightSize = heightMode == MeasureSpec.EXACTLY ? heightSize : contentHeight + getPaddingTop()
                + getPaddingBottom();

        // The centre comes from the chosen size, with padding not offsetting it.
        centerX = widthSize / 2;
        centerY = heightSize / 2;
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        trackVelocity(event);

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:{
                // A touch during a fling stops it and settles on the nearest item at once.
                if (!scroller.isFinished())
                {
                    scroller.forceFinished(true);
                    snapToItem();
                }
                touchDownY = event.getY();
                break;
            }
            case MotionEvent.ACTION_MOVE:{
                // Offset is measured from the down point; a positive value means the finger moved
                // down.
                scrollOffset = event.getY() - touchDownY;
                float distance = Math.abs(scrollOffset);

                // isDragging stays true once the slop is passed, so small moves later in the drag
                // still scroll.
                if (isDragging || distance > touchSlop)
                {//当isDragging为true或者偏移量大于touchslop时。isDragging只会在onTouchEvent的UP置为false。ACTION_DOWN时没改变
                    isDragging = true;
                    updateScrollPosition();
                }
                break;
            }
            case MotionEvent.ACTION_UP:{
                // Velocity is cut to two thirds before the threshold test: 3000 px/s becomes 2000.
                int velocityY = getScrollYVelocity();
                //点击后的手指松开速度，会衰减
                velocityY = velocityY * 2 / 3;
                //如果高于最小速度
                if (Math.abs(velocityY) > minFlingVelocity)
                {
                    // The fling runs from 0 with no Y bounds; computeScroll adds this stored drag
                    // offset.
                    scrollStartOffset = scrollOffset;
                    //按松手速度开始惯性滚动
                    scroller.fling(0, 0, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                    invalidate();
                }
                else
                {
                    snapToItem();
                }
                // A gesture that never passed the slop counts as a tap. With contentHeight 532 and
                // centerY 266, taps above y 178 step to the previous item, taps below 354 to the
                // next, and taps in the middle third do nothing.
                if (!isDragging)
                {
                    //没有拖动时视为点击，点击上方或下方区域就滚到相邻的item
                    if (touchDownY < centerY - contentHeight / 6)
                    {
                        moveByItems(-1);
                    }
                    else
                    if (touchDownY > centerY + contentHeight / 6)
                    {
                        moveByItems(1);
                    }
                }
                isDragging = false;
                releaseVelocityTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                snapToItem();
                isDragging = false;
                releaseVelocityTracker();
                break;
            }
        }
        // Consumes every event, so this view receives the whole gesture.
        return true;
    }

    public void setDataList(ArrayList<String> data)
    {
        // Copies into the picker's own list rather than keeping the caller's.
        dataList.clear();
        dataList.addAll(data);
        //得到最大的数据的宽度。
        if (data != null && data.size() > 0)
        {
            int size = data.size();
            for (int i = 0; i < size; i++)
            {
                float dataWidth = textPaint.measureText(data.get(i));
                if (dataWidth > maxTextWidth)
                {
                    maxTextWidth = dataWidth;
                }
            }

            // Selection resets to the first item only when the new list is non-empty.
            currentIndex = 0;
        }
        //再次绘制，会触发onMeasure和onDraw
        requestLayout();
        invalidate();
    }

    public void setRecycleMode(boolean isRecycle)
    {
        // Only stored here; it takes effect on the next scroll or draw.
        isLoopMode = isRecycle;
    }
}
