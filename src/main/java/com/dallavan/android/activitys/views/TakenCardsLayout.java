/*
 * Shows a horizontal strip of fixed-size image views, one per TakenCard, each loading the card's
 * image URL through Picasso. setTokenCards clears and rebuilds the strip for each non-null list
 * and leaves it unchanged on null.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.bean.ztbpackage.TakenCard;

import java.util.List;

public class TakenCardsLayout extends LinearLayout {

    private Context context;

    public TakenCardsLayout(Context context) {
        super(context);
        initView(context);
    }

    public TakenCardsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TakenCardsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
    }

    public void setTokenCards(List<TakenCard> cards) {

        if(cards != null) {
            removeAllViews();
            // Every card gets the same width and height from dimension resources. The shared
            // params also set margins of 5 px on top and 2 px on the right, in raw pixels rather
            // than dp.
            LinearLayout.LayoutParams params = new LayoutParams(getResources().getDimensionPixelSize(R.dimen.taken_card_width), getResources()
                    .getDimensionPixelSize(R.dimen.taken_card_height));
            params.setMargins(0, 5, 2, 0);
            for( TakenCard card : cards) {
                ImageView view = new ImageView(context);
                // FIT_CENTER scales the whole image to fit inside the fixed card box without
                // cropping and keeps its aspect ratio.
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                view.setAdjustViewBounds(true);
                addView(view, params);
                // Picasso fills the view asynchronously, so the default_loading placeholder shows
                // until the image arrives.
                Picasso.with(context).load(card.getImgURL()).placeholder(R.mipmap.default_loading).into(view);
            }
        }
    }
}
