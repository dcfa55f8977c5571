/*
 * A vertical list of sub-comments, one TextView per comment, each showing "nickname：content" with
 * the nickname coloured in the primary colour. Each call to setProductSubComments replaces all
 * rows; bindComment builds the spanned text for each one.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.beans.Product.ProductSubComment;

import java.util.List;

public class ProductSubCommentsLayout extends LinearLayout {
    private Context context;

    public ProductSubCommentsLayout(Context context) {
        super(context);
        init(context);
    }

    public ProductSubCommentsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductSubCommentsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.setOrientation(VERTICAL);
        this.context = context;
    }

    public void setProductSubComments(List<ProductSubComment> subComments) {
        // A null list leaves the existing rows as they are; an empty list clears them.
        if (subComments != null) {
            this.removeAllViews();
            LayoutParams subCommentLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The shared params give each row a 5 px top margin and the full width.
            subCommentLayoutParams.setMargins(0, 5, 0, 0);
            for (ProductSubComment comment : subComments) {
                TextView subCommentTv = new TextView(context);
                TextViewCompat.setTextAppearance(subCommentTv, R.style.text_lightgray_12);
                this.addView(subCommentTv, subCommentLayoutParams);
                bindComment(subCommentTv, comment);
            }
        }
    }

    /**
     * 展示每条子評論内容
     */
    private void bindComment(TextView textView, ProductSubComment comment) {
        // Uses a full-width colon. For example, nickname "ab" and content "hi" give "ab：hi", and
        // the span below colours characters 0 to 2. A null nickname is formatted as the text
        // "null".
        String content = String.format("%s：%s",comment.getNickname(),comment.getContent());
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The span is only set when the nickname is non-empty; it covers the nickname and not the
        // colon.
        if (!TextUtils.isEmpty(comment.getNickname())) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)),
                    0, comment.getNickname().length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }
}
