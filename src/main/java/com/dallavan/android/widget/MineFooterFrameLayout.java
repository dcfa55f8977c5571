/*
 * Shows one footer row of three tappable groups. The row is chosen from four inflated layouts by
 * an XML attribute, and two narrow shadow divider views sit over it at the thirds of the width. A
 * click on any group is mapped from its view id to a flat position 0–11, three per row, and passed
 * to footerClickListener. setMineData fills counts for row 1, or two currency amounts for row 2,
 * from a User.
 */
package com.dallavan.android.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.User;
import com.dallavan.android.util.MoneyUtils;

public class MineFooterFrameLayout extends FrameLayout implements View.OnClickListener {
    /**
     * Set from the display width at construction; onMeasure replaces it with the measured width
     * before positioning the dividers.
     */
    private int screenWidth;
    private LinearLayout rowLayout;
    private LinearLayout firstGroup, secondGroup, thirdGroup;
    private View lineView, dividerLeft, dividerRight;
    /**
     * These match the values read from the lineType attribute.
     */
    public static final int LINE_FIRST = 1, LINE_SECOND = 2, LINE_THIRD = 3, LINE_FOURTH = 4;      //第1,2,3,4行
    private int lineType;
    /**
     * onClick calls this without a null check, so it must be set before any group is clicked.
     */
    public OnFooterClickListener footerClickListener;

    public interface OnFooterClickListener {
        void onFooterItemClick(int position);
    }

    public MineFooterFrameLayout(@NonNull Context context) {
        this(context, null);
    }

    public MineFooterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineFooterFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        // In the layout editor nothing is inflated, and the view fields stay null.
        if (isInEditMode()) {
            return;
        }
        // Construction outside edit mode needs XML attributes, so the one-argument constructor,
        // which passes null, throws here.
        if (attrs == null) {
            throw new IllegalArgumentException("Attributes should be provided to this view,");
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineFooterFrameLayout);
        // Index 0 of the styleable selects the row; the default 1 is LINE_FIRST.
        lineType = typedArray.getInt(0, 1);
        typedArray.recycle();
        switch (lineType) {
            case LINE_FIRST:
                // Inflated with a null root, so the root's XML layout params are not applied;
                // addView supplies default params.
                lineView = LayoutInflater.from(getContext()).inflate(R.layout.rlv_mine_footer_first_line, null, false);
                rowLayout = (LinearLayout) lineView.findViewById(R.id.min_footer_first_ll);
                firstGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_first_ll1);
                secondGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_first_ll2);
                thirdGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_first_ll3);
                break;
            case LINE_SECOND:
                lineView = LayoutInflater.from(getContext()).inflate(R.layout.rlv_mine_footer_second_line, null, false);
                rowLayout = (LinearLayout) lineView.findViewById(R.id.min_footer_second_ll);
                firstGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_second_ll1);
                secondGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_second_ll2);
                thirdGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_second_ll3);
                break;
            case LINE_THIRD:
                lineView = LayoutInflater.from(getContext()).inflate(R.layout.rlv_mine_footer_third_line, null, false);
                rowLayout = (LinearLayout) lineView.findViewById(R.id.min_footer_third_ll);
                firstGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_third_ll1);
                secondGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_third_ll2);
                thirdGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_third_ll3);
                break;
            case LINE_FOURTH:
                lineView = LayoutInflater.from(getContext()).inflate(R.layout.rlv_mine_footer_four_line, null, false);
                rowLayout = (LinearLayout) lineView.findViewById(R.id.min_footer_four_ll);
                firstGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_four_ll1);
                secondGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_four_ll2);
                thirdGroup = (LinearLayout) lineView.findViewById(R.id.min_footer_four_ll3);
                break;
        }
        addView(lineView);

        // Added after the row, so the dividers draw on top of it.
        dividerLeft = new View(getContext());
        dividerRight = new View(getContext());
        dividerLeft.setBackgroundResource(R.mipmap.ic_shadow_line);
        dividerRight.setBackgroundResource(R.mipmap.ic_shadow_line);
        // FrameLayout converts these LinearLayout params into its own when adding each view, which
        // is why onMeasure can cast them to FrameLayout.LayoutParams. Each divider gets its own
        // converted copy.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MoneyUtils.dp2px(getContext(), 10.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(dividerLeft,lp);
        addView(dividerRight,lp);

        if (firstGroup != null) firstGroup.setOnClickListener(this);
        if (secondGroup != null) secondGroup.setOnClickListener(this);
        if (thirdGroup != null) thirdGroup.setOnClickListener(this);
    }

    /**
     * 设置"¥"号的大小
     */
    private SpannableString strToSpanSymbolText(String balance) {
        // Only the first character is sized to 15dip (true means dip units), so the input needs at
        // least one character.
        SpannableString spanString = new SpannableString(balance);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(15, true);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    @Override
    public void onClick(View v) {
        // Ids from all four layouts are handled, though only one is inflated. The position is (row
        // − 1) × 3 + column: the second row's third group gives 5.
        switch (v.getId()) {
            case R.id.min_footer_first_ll1:
                footerClickListener.onFooterItemClick(0);
                break;
            case R.id.min_footer_first_ll2:
                footerClickListener.onFooterItemClick(1);
                break;
            case R.id.min_footer_first_ll3:
                footerClickListener.onFooterItemClick(2);
                break;
            case R.id.min_footer_second_ll1:
                footerClickListener.onFooterItemClick(3);
                break;
            case R.id.min_footer_second_ll2:
                footerClickListener.onFooterItemClick(4);
                break;
            case R.id.min_footer_second_ll3:
                footerClickListener.onFooterItemClick(5);
                break;
            case R.id.min_footer_third_ll1:
                footerClickListener.onFooterItemClick(6);
                break;
            case R.id.min_footer_third_ll2:
                footerClickListener.onFooterItemClick(7);
                break;
            case R.id.min_footer_third_ll3:
                footerClickListener.onFooterItemClick(8);
                break;
            case R.id.min_footer_four_ll1:
                footerClickListener.onFooterItemClick(9);
                break;
            case R.id.min_footer_four_ll2:
                footerClickListener.onFooterItemClick(10);
                break;
            case R.id.min_footer_four_ll3:
                footerClickListener.onFooterItemClick(11);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Margins set here, after the children were measured, take effect when onLayout places the
        // dividers.
        screenWidth = getMeasuredWidth();

        FrameLayout.LayoutParams lpLeft = (FrameLayout.LayoutParams) dividerLeft.getLayoutParams();
        // Offsetting by 5dp, half of the 10dp divider width, centres each divider on a third
        // boundary. With width 1080 and 5dp = 15px, the offsets are 345 and 705.
        lpLeft.setMargins(screenWidth/3-MoneyUtils.dp2px(getContext(), 5.0F), 0,0,0);
        FrameLayout.LayoutParams lpRight = (FrameLayout.LayoutParams) dividerRight.getLayoutParams();
        lpRight.setMargins(screenWidth/3*2-MoneyUtils.dp2px(getContext(), 5.0F), 0,0,0);
    }

    public void setFooterFameLayoutClickListener(OnFooterClickListener footerClickListener) {
        this.footerClickListener = footerClickListener;
    }

    /**
     * Only rows 1 and 2 carry data, and the other types do nothing. user must be non-null.
     */
    public void setMineData(User user) {
        switch (lineType) {
            case LINE_FIRST:
                TextView cardNumberTv = (TextView) firstGroup.findViewById(R.id.min_footer_card_number_tv);
                cardNumberTv.setText(String.valueOf(user.getCardNum()));
                TextView familyNumberTv = (TextView) secondGroup.findViewById(R.id.min_footer_family_number_tv);
                familyNumberTv.setText(String.valueOf(user.getFamilyNum()));
                TextView couponNumberTv = (TextView) thirdGroup.findViewById(R.id.min_footer_coupon_number_tv);
                couponNumberTv.setText(String.valueOf(user.getCouponNum()));
                break;
            case LINE_SECOND:
                // Two decimals in the default locale, prefixed by the currency sign that
                // strToSpanSymbolText enlarges.
                String balance = String.format("￥%.2f", user.getBalance());
                String redPackage = String.format("￥%.2f", user.getRedPack());

                TextView loveMoneyTv = (TextView) firstGroup.findViewById(R.id.min_footer_love_money_tv);
                loveMoneyTv.setText(strToSpanSymbolText(balance));
                TextView redPackageTv = (TextView) thirdGroup.findViewById(R.id.min_footer_redpackage_tv);
                redPackageTv.setText(strToSpanSymbolText(redPackage));
                break;
        }
    }
}
