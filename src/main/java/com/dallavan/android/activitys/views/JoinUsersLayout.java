/*
 * Shows a horizontal row of overlapping round avatars for the users who joined. When joinCount is
 * larger than the list, a gray "+N" label follows. Each call to setJoinUsers rebuilds the row from
 * scratch: the avatars are stacked in one FrameLayout, spaced by left margins, and loaded with
 * Picasso.
 */
package com.dallavan.android.activitys.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.beans.Product.ProductJoinUser;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class JoinUsersLayout extends LinearLayout {
    private Context context;

    public JoinUsersLayout(Context context) {
        super(context);
        init(context);
    }

    public JoinUsersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JoinUsersLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * 初始化，设置水平方向并垂直居中
     */
    private void init(Context context) {
        this.setOrientation(HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.context = context;
    }


    /**
     * add 用户加入项
     */

    public void setJoinUsers(List<ProductJoinUser> joinUsers,int joinCount) {
        // A null list leaves the current children untouched; an empty list clears them and adds an
        // empty frame.
        if (joinUsers != null) {
            this.removeAllViews();// 清空所有子控件
            // 整体
            LinearLayout.LayoutParams rootLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // One params object is shared by the avatar frame and the count label, giving each a 2
            // px right margin.
            rootLp.setMargins(0, 0, 2, 0);
            FrameLayout joinLayout = new FrameLayout(context);
            int imageWidth = getResources().getDimensionPixelSize(R.dimen.join_user_width);
            int imageHeight = getResources().getDimensionPixelSize(R.dimen.join_user_height);
            int offset = getResources().getDimensionPixelSize(R.dimen.join_user_offset);
            // Goes from last to first, so user 0 is added last and drawn on top of its right-hand
            // neighbour in the FrameLayout.
            for (int i = joinUsers.size() - 1; i >= 0; i--) {
                CircleImageView avatarImageView = new CircleImageView(context);
                avatarImageView.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.join_user_border_width));
                avatarImageView.setBorderColor(ContextCompat.getColor(context, android.R.color.white));
                FrameLayout.LayoutParams itemLp = new FrameLayout.LayoutParams(imageWidth, imageHeight);
                // Each avatar starts offset px before the previous one ends. With a width of 30
                // and an offset of 10, avatar 2 sits at 40 px and overlaps avatar 1 by 10 px.
                itemLp.setMargins((imageWidth - offset) * i, 0, 0, 0);

                joinLayout.addView(avatarImageView, itemLp);
                Picasso.with(context)
                        .load(TextUtils.isEmpty(joinUsers.get(i).getHeadimgurl()) ? null : joinUsers.get(i).getHeadimgurl())
                        .placeholder(R.mipmap.default_loading)
                        .into(avatarImageView);
            }
            this.addView(joinLayout, rootLp);
            // For example, 3 avatars with joinCount 10 produce "+7"; no label is added when
            // joinCount is at most the list size.
            if (joinUsers.size() < joinCount) {
                TextView moreTextView = new TextView(context);
                moreTextView.setText(String.format("+%d", joinCount - joinUsers.size()));
                // The dimension is read in pixels, so the size is applied as pixels rather than
                // being scaled again as sp.
                moreTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.join_user_text_size));
                moreTextView.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                this.addView(moreTextView, rootLp);
            }
        }
    }
}
