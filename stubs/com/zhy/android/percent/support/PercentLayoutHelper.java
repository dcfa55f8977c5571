// Stand-in for zhy percent-support (com.zhy.android.percent.support): PercentLayoutHelper, the
// app:layout_widthPercent / app:layout_heightPercent sizing shared by the percent layouts.
package com.zhy.android.percent.support;

import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/** Values such as "50%", "50%w" or "30%h": a share of the parent's width or height. */
public class PercentLayoutHelper {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public interface PercentLayoutParams {
        /** The child's percentages, read from its layout attributes. */
        PercentLayoutHelper.PercentInfo getPercentLayoutInfo();
    }

    /** Shares of 1 (negative when unset); widthOfHeight/heightOfWidth take the other side of the parent. */
    public static class PercentInfo {
        float widthPercent = -1, heightPercent = -1;
        boolean widthOfHeight, heightOfWidth;
    }

    public static PercentInfo getPercentLayoutInfo(AttributeSet attrs) {
        PercentInfo info = new PercentInfo();
        if (attrs == null) {
            return info;
        }
        String width = attrs.getAttributeValue(NS, "layout_widthPercent");
        String height = attrs.getAttributeValue(NS, "layout_heightPercent");
        if (width != null && width.contains("%")) {
            info.widthPercent = Float.parseFloat(width.substring(0, width.indexOf('%')).trim()) / 100f;
            info.widthOfHeight = width.endsWith("h");
        }
        if (height != null && height.contains("%")) {
            info.heightPercent = Float.parseFloat(height.substring(0, height.indexOf('%')).trim()) / 100f;
            info.heightOfWidth = height.endsWith("w");
        }
        return info;
    }

    /** Sets each child's width/height from its percentages before the layout measures. */
    public static void adjustChildren(ViewGroup host, int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int height = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof PercentLayoutParams)) {
                continue;
            }
            PercentInfo info = ((PercentLayoutParams) params).getPercentLayoutInfo();
            if (info.widthPercent >= 0) {
                params.width = (int) ((info.widthOfHeight ? height : width) * info.widthPercent);
            }
            if (info.heightPercent >= 0) {
                params.height = (int) ((info.heightOfWidth ? width : height) * info.heightPercent);
            }
        }
    }
}
