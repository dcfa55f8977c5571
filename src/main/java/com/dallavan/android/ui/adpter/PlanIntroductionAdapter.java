/*
 * Renders the second-level entries of a product's plan introduction as rows of a text and an
 * amount, closing the last row with a dashed line instead of a divider. The amount field may hold
 * "#"-separated pieces; those at odd indexes are drawn at a fixed 15dp size and the rest keep the
 * view's own size. The constructor is package-private, so only classes in this package can create
 * it. Unlike the other adapters here, its rows stay enabled and it has no setter for the list.
 */
package com.dallavan.android.ui.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.product.ProductDetail;
import com.dallavan.android.widget.HorDashedLine;

import java.util.List;

public class PlanIntroductionAdapter extends BaseAdapter {

    private final Context context;

    /**
     * Read by getCount and getView on every call; set only in the constructor.
     */
    private List<ProductDetail.ProductViewsBean._$1Bean.SecondsBean> seconds;

    PlanIntroductionAdapter(Context context, List<ProductDetail.ProductViewsBean._$1Bean.SecondsBean> seconds) {
        this.context = context;
        this.seconds = seconds;
    }

    @Override
    public int getCount() {
        return seconds.size();
    }

    @Override
    public Object getItem(int position) {
        return seconds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final PlanIntroductionViewHolder viewHolder;
        if (view == null) {
            viewHolder = new PlanIntroductionViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.rlv_productdetail_item_planintroduction_content, null, false);
            viewHolder.contentTv = (TextView) view.findViewById(R.id.productdetail_item_noscroll_content_tv);
            viewHolder.moneyTv = (TextView) view.findViewById(R.id.productdetail_item_noscroll_money_tv);
            viewHolder.dashLine = (HorDashedLine) view.findViewById(R.id.productdetail_item_noscroll_content_first_dashline);
            viewHolder.divider = view.findViewById(R.id.productdetail_item_noscroll_content_first_view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (PlanIntroductionViewHolder) view.getTag();
        }
        viewHolder.contentTv.setText(seconds.get(position).getField1());
        String field2 = seconds.get(position).getField2();
        // String.split drops trailing empty pieces, so "12#345#" gives ["12", "345"]; with no "#"
        // there is a single piece, and the text is set unchanged.
        String[] split = field2.split("#");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (split.length > 1) {
            for (int i = 0; i < split.length; i++) {
                // Odd indexes are the parts between the first and second "#", the third and
                // fourth, and so on; for "from #100# each", only "100" is enlarged.
                if (i % 2 == 1) {
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(split[i]);
                    // The second argument, true, makes 15 a dip value, so the enlarged size
                    // follows screen density rather than raw pixels.
                    spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, split[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.append(spannableString);
                } else {
                    spannableStringBuilder.append(split[i]);
                }
            }
            viewHolder.moneyTv.setText(spannableStringBuilder);
        } else {
            viewHolder.moneyTv.setText(field2);
        }

        // Divider and dash line are set as opposites: every row but the last gets the divider, and
        // the last gets only the dash line. Both branches run on each bind so recycled rows do not
        // keep the wrong one.
        if (position == seconds.size() - 1) {
            viewHolder.divider.setVisibility(View.GONE);
        } else {
            viewHolder.divider.setVisibility(View.VISIBLE);
        }
        //设置最后一条条目的虚线显示
        if (position == seconds.size() - 1) {
            viewHolder.dashLine.setVisibility(View.VISIBLE);
        } else {
            viewHolder.dashLine.setVisibility(View.GONE);
        }

        return view;
    }

    final class PlanIntroductionViewHolder {
        TextView contentTv;
        HorDashedLine dashLine;
        TextView moneyTv;
        View divider;
    }
}
