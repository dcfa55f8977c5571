/*
 * Backs a ListView of ProductComment items. setData swaps the list, and getView fills a row with
 * avatar, texts and the comment's replies. A tap on the row's reply view calls the listener from
 * setOnReplyClickListener. That field is read at tap time, so the listener may be set or replaced
 * after rows exist.
 */
package com.dallavan.android.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dallavan.android.R;
import com.dallavan.android.activitys.views.ProductSubCommentsLayout;
import com.dallavan.android.beans.Product.ProductComment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a product's comments: avatar, nickname, date, text, the replies under it and a reply
 * link that hands the comment to the listener.
 */
public class CommentAdapter extends BaseAdapter {

    /**
     * Receives the comment of the row whose reply link was tapped.
     */
    public interface OnReplyClickListener {
        void onReplyClick(ProductComment comment);
    }

    private final Context context;
    private List<ProductComment> data = new ArrayList<>();
    /**
     * May stay null; reply taps then do nothing.
     */
    private OnReplyClickListener onReplyClickListener;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ProductComment> data) {
        // A null list becomes empty; otherwise the caller's list is kept as is, not copied.
        this.data = data == null ? new ArrayList<ProductComment>() : data;
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ProductComment getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled row is offered; every field below is rewritten either
            // way.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_comment_item, parent, false);
        }
        // Final so the click listener below can capture it. Each getView installs a fresh listener
        // bound to this row's current comment, so a recycled row reports the comment it now shows.
        final ProductComment item = getItem(position);
        // An empty avatar URL is turned into a null load. Picasso then shows the default user
        // photo instead of requesting an empty path.
        Picasso.with(context).load(TextUtils.isEmpty(item.getHeadimgurl()) ? null : item.getHeadimgurl())
                .placeholder(R.mipmap.default_user_photo).into((ImageView) convertView.findViewById(R.id.commentItemAvatarIv));
        ((TextView) convertView.findViewById(R.id.commentItemNicknameTv)).setText(item.getNickname());
        ((TextView) convertView.findViewById(R.id.commentItemDateTv)).setText(item.getCreated());
        ((TextView) convertView.findViewById(R.id.commentItemContentTv)).setText(item.getContent());
        ProductSubCommentsLayout subComments = (ProductSubCommentsLayout) convertView.findViewById(R.id.commentItemSubCommentsLayout);
        // Drops any child views a recycled row still holds from the comment it showed before,
        // before this comment's replies are set.
        subComments.removeAllViews();
        subComments.setProductSubComments(item.getSubcomments());
        convertView.findViewById(R.id.commentItemReplyTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a registered listener the tap is ignored.
                if (onReplyClickListener != null) {
                    onReplyClickListener.onReplyClick(item);
                }
            }
        });
        return convertView;
    }
}
