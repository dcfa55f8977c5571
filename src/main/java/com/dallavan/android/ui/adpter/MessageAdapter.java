/*
 * Shows messages as rows of title, content and creation date, with the list of Message objects
 * held by reference and replaced through setMessages, which redraws the list. Row selection is
 * disabled, so taps are caught on each row's inner layout and passed as a position to the listener
 * set with setOnItemClickListener. Holders stored in view tags let recycled rows skip view
 * lookups.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.Message;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

    private List<Message> messages;

    private Context context;

    private OnItemClickListener listener;

    /**
     * Returns the list held by the adapter itself, so a caller can look up the message for a
     * position received in onItemClick.
     */
    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
        this.notifyDataSetChanged();
    }

    public MessageAdapter(List<Message> messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * False for every row keeps the list from handling item clicks itself, which is why clicks go
     * through the inner layout instead.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final MessageViewHolder viewHolder;
        // No recycled view means the layout is inflated and its child views are cached in a tagged
        // holder for later reuse.
        if (view == null) {
            viewHolder = new MessageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rlv_item_message, null, false);
            viewHolder.layout = (LinearLayout) view.findViewById(R.id.message_ll);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.message_title_tv);
            viewHolder.descTv = (TextView) view.findViewById(R.id.message_dec_tv);
            viewHolder.timeTv = (TextView) view.findViewById(R.id.message_time_tv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MessageViewHolder) view.getTag();
        }

        viewHolder.titleTv.setText(messages.get(position).getTitle());
        viewHolder.descTv.setText(messages.get(position).getContent());
        viewHolder.timeTv.setText(messages.get(position).getCreateDate());
        // The listener is replaced on each bind so a recycled row reports its current position;
        // with no listener registered, taps do nothing.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        return view;
    }

    final class MessageViewHolder {

        LinearLayout layout;

        TextView titleTv;

        TextView descTv;

        TextView timeTv;
    }

    /**
     * Receives the adapter position of the tapped row, not a message ID.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
