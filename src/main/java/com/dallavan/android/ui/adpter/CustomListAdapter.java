/*
 * Binds a list of ProductCustomList entries to ListView rows, each showing a name, an optional
 * join-age line, a description and a round logo loaded with Picasso. The list is held by reference
 * and replaced through setCustomList, which asks the list to redraw; getCount and getView read it
 * directly on every call. Rows cannot be selected, so the only interaction is the watch button,
 * which passes the entry's ID to the listener set with setOnCustomClickListener. Row views are
 * recycled through a holder kept in each view's tag.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductCustomList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CustomListAdapter extends BaseAdapter {

    /**
     * Backing data read on every getCount and getView call, so it must be non-null while the
     * adapter is attached.
     */
    private List<ProductCustomList> customList;

    private Context context;

    /**
     * Optional; while it is unset, watch-button taps do nothing.
     */
    private OnCustomClickListener listener;

    @Override
    public ProductCustomList getItem(int position) {

        return customList.get(position);
    }

    /**
     * Replaces the data and notifies observers, so the attached list re-reads the count and
     * rebinds the visible rows.
     */
    public void setCustomList(List<ProductCustomList> customList) {
        this.customList = customList;
        this.notifyDataSetChanged();
    }

    public CustomListAdapter(List<ProductCustomList> customList, Context context) {
        this.customList = customList;
        this.context = context;
    }

    public void setOnCustomClickListener(OnCustomClickListener listener){
        this.listener = listener;
    }

    /**
     * Returning false for every position turns off row selection and the list's own item clicks;
     * taps are handled only by the button inside each row.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public int getCount() {
        return customList.size();
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final CustomListViewHolder viewHolder;
        // A null view means no recycled row is available, so the layout is inflated once and its
        // child views are cached in a holder stored as the view's tag; later calls reuse that
        // holder instead of searching the view tree again.
        if (view == null) {
            viewHolder = new CustomListViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rlv_productcustomlist_item, null, false);
            viewHolder.titleTv = (TextView) view.findViewById(R.id.productcustom_title_tv);
            viewHolder.joinAgeTv = (TextView) view.findViewById(R.id.prodctcustomdetail_item_joinAge_tv);
            viewHolder.desTv = (TextView) view.findViewById(R.id.prodctcustomdetail_item_des_tv);
            viewHolder.logoImage = (CircleImageView) view.findViewById(R.id.circleImageView);
            viewHolder.watchButton = (Button) view.findViewById(R.id.prodctcustomdetail_watch_btn);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CustomListViewHolder) view.getTag();
        }

        viewHolder.titleTv.setText(customList.get(position).getName());
        // The join-age text is filled when a join age is present and cleared otherwise.
        if (!TextUtils.isEmpty(customList.get(position).getJoinAge())) {
            String whitch_age_ji_join = String.format(context.getString(R.string.whitch_age_ji_can_join), customList.get(position).getJoinAge());
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(whitch_age_ji_join);
            // The colour span runs from index 0 to four characters before the end, so the last
            // four characters keep the default colour; for a 12-character string, characters 0 to
            // 7 are coloured.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), 0, spannableStringBuilder.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.joinAgeTv.setText(spannableStringBuilder);
        } else {
            viewHolder.joinAgeTv.setText("");
        }

        viewHolder.desTv.setText(customList.get(position).getDes());

        // An empty URL is turned into null because Picasso rejects an empty path but accepts null,
        // in which case it only shows the placeholder.
        String logoUrl = null;
        if (!TextUtils.isEmpty(customList.get(position).getLogoUrl())) {
            logoUrl = customList.get(position).getLogoUrl();
        }
        Picasso.with(context).load(logoUrl).placeholder(R.mipmap.default_small_loading).into(viewHolder.logoImage);

        // A new listener is set on every bind, replacing the one left from the row's earlier
        // position, so the captured position always matches the entry now shown.
        viewHolder.watchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.customClikc(customList.get(position).getID());
                }
            }
        });

        return view;
    }

    /**
     * Callback that receives the ID of the entry whose watch button was tapped, not its position.
     */
    public interface OnCustomClickListener{
        void customClikc(int i);
    }

    final class CustomListViewHolder {

        TextView titleTv;

        TextView joinAgeTv;

        TextView desTv;

        Button watchButton;

        CircleImageView logoImage;
    }
}
