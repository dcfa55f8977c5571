/*
 * Builds the person-choosing list from mixed entities and picks a layout by item type: 0 is a join
 * header, 1 a person who may be chosen, 2 a person who may not, 3 a dashed divider and 4 a warning
 * header. convert casts each item to the class expected for its type, so an entity's getItemType
 * must match its class. Types 0 and 3 need no data and are left as inflated.
 */
package com.dallavan.android.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallavan.android.R;
import com.dallavan.android.bean.people.AllowPeople;
import com.dallavan.android.bean.people.NotAllowPeople;
import com.dallavan.android.bean.people.PeopleHeader;
import com.dallavan.android.widget.SmoothRadioBox;

import java.util.List;

public class ChoosePeopleAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity,BaseViewHolder> {
    public ChoosePeopleAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers are the values the entities return from getItemType; a type with no
        // registered layout has nothing to inflate here.
        addItemType(0, R.layout.rlv_choosepeople_join_header);
        addItemType(1, R.layout.rlv_choose_people_item_type1);
        addItemType(2, R.layout.rlv_choose_people_item_type2);
        addItemType(3, R.layout.view_dashline);
        addItemType(4, R.layout.rlv_choosepeople_warming_header);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch(item.getItemType()) {
            case 1: {
                final AllowPeople allowPeople = (AllowPeople) item;
                helper.setText(R.id.allow_people_name_tv, allowPeople.getRelationship() + "—" + allowPeople
                        .getName());
                // The message is shown only when present, wrapped in full-width parentheses.
                if(!TextUtils.isEmpty(allowPeople.getMessage())) {
                    helper.setText(R.id.allow_people_message_tv, "（" + allowPeople.getMessage() + "）");
                } else {
                    helper.setText(R.id.allow_people_message_tv, "");
                }
                // The message icon reports clicks through the adapter's child click listener and
                // is visible only for a non-zero relationship code.
                helper.addOnClickListener(R.id.allow_people_message_iv);
                helper.setVisible(R.id.allow_people_message_iv, allowPeople.getRelationshipCode() !=
                        0);
                SmoothRadioBox smoothRadioBox = helper.getView(R.id.allow_people_checkbox);
                smoothRadioBox.setChecked(allowPeople.isCheck(), allowPeople.isCheck());
                break;
            }
            case 2: {
                final NotAllowPeople notAllowPeople = (NotAllowPeople) item;
                helper.setText(R.id.notallow_people_name_tv, notAllowPeople.getRelationship() +
                        "—" + notAllowPeople
                        .getName());
                // Unlike type 1, the message is always wrapped in parentheses with no emptiness
                // check, and getMessage must be non-null because contains is called on it below.
                helper.setText(R.id.notallow_people_message_tv, "（" + notAllowPeople.getMessage
                        () + "）")
                        .addOnClickListener(R.id.notallow_people_message_iv);
                helper.setVisible(R.id.notallow_people_message_iv, notAllowPeople
                        .getRelationshipCode() != 0);
                // The icon depends on whether the message contains the text 已加入; any other message
                // gets the other icon.
                helper.setImageResource(R.id.notallow_people_check_iv, notAllowPeople.getMessage()
                                .contains("已加入") ? R
                        .mipmap.ic_gray_people : R.mipmap
                        .ic_gray_nopeople);
                break;
            }
            case 4:
                PeopleHeader peopleHeader = (PeopleHeader) item;
                TextView tv1 = (TextView) helper.getView(R.id.choosepeople_warming_header_age_tv);
                TextView tv2 = (TextView) helper.getView(R.id.choosepeople_warming_header_comply_tv);
                TextView tv3 = (TextView) helper.getView(R.id.choosepeople_warming_header_disclaimer_tv);
                // Colours the first character and everything from index 9 to the end of the
                // formatted text. The formatted plan_join_age string must therefore be at least 9
                // characters long, or setSpan throws. The offset 9 is fixed and does not follow
                // the length of the target value.
                SpannableString ss1 = new SpannableString(String.format(mContext.getString(R.string.plan_join_age), (peopleHeader).getTarget()));
                ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R
                                .color.colorPrimary)), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R
                                .color.colorPrimary)), 9, ss1.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv1.setText(ss1);

                // Only the first character of the compliance and disclaimer texts is coloured.
                SpannableString ss2 = new SpannableString(mContext.getString(R.string.plan_join_conply));
                ss2.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R
                                .color.colorPrimary)), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv2.setText(ss2);

                SpannableString ss3 = new SpannableString(mContext.getString(R.string.plan_join_disclaimer));
                ss3.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R
                                .color.colorPrimary)), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv3.setText(ss3);
        }

    }
}
