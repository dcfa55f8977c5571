/*
 * Binds a multi-type list of amount choices: fixed amounts rendered as buttons, and an editable
 * amount field. Button rows colour themselves by isCheck() and show "name元" with an optional
 * smaller, grey description on a second line. The edit row filters input with DecimalInputFilter,
 * shows the name and description as a hint when not checked, and takes focus when checked. Each
 * edit is sent to OnTextEditListener with the view type stored in the EditText's tag.
 */
package com.dallavan.android.ui.adpter;

import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dallavan.android.R;
import com.dallavan.android.bean.CheckRadioBtnMultipleitem;
import com.dallavan.android.widget.DecimalInputFilter;

import java.util.List;

public class CheckRadioBtnAdpter extends BaseMultiItemQuickAdapter<CheckRadioBtnMultipleitem, BaseViewHolder> {
    public CheckRadioBtnAdpter(List<CheckRadioBtnMultipleitem> data) {
        super(data);
        // Each item type gets its own layout, so convert can switch on getItemViewType().
        addItemType(CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON, R.layout.rlv_checkradiobtn_item);
        addItemType(CheckRadioBtnMultipleitem.CHECKRADIOBTN_EDITTEXT, R.layout.rlv_editmoney_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, CheckRadioBtnMultipleitem item) {
        switch (helper.getItemViewType()) {
            case CheckRadioBtnMultipleitem.CHECKRADIOBTN_BUTTON:
                // A checked button is filled with white text; an unchecked one is white with
                // orange text.
                helper.setBackgroundRes(R.id.rlv_checkradio_item_btn, item.isCheck() ? R.drawable.shape_bg_fcab53_cn_10 : R.drawable.shape_bg_white_cn_10_sk_fcab53);
                helper.setTextColor(R.id.rlv_checkradio_item_btn, item.isCheck() ?
                        ContextCompat.getColor(mContext, R.color.white) :
                        ContextCompat.getColor(mContext, R.color.orange_FCAB53));
                if (TextUtils.isEmpty(item.getDec()))
                    helper.setText(R.id.rlv_checkradio_item_btn,item.getName()+"元");
                else {
                    String s = item.getName()+"元" + "\n" + item.getDec();
                    SpannableString sp = new SpannableString(s);
                    // The spans start at name length + 1, just after "元": for name "50" and
                    // description "d", s is "50元\nd" and indexes 3 onward are smaller and grey.
                    sp.setSpan(new AbsoluteSizeSpan(12, true), item.getName()
                            .length()+1, sp.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.textColor_ABABAB)), item.getName().length()+1, sp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    helper.setText(R.id.rlv_checkradio_item_btn, sp);
                }
                break;
            case CheckRadioBtnMultipleitem.CHECKRADIOBTN_EDITTEXT:
                EditText editText = helper.getView(R.id.rlv_bbzschoosekeyword_item_eidt);
                helper.setBackgroundRes(R.id.rlv_bbzschoosekeyword_item_eidt, item.isCheck() ?
                        R.drawable.shape_bg_white_cn_10_sk_fcab53 :
                        R.drawable.shape_bg_white_cn_10_sk_fcab53);
                // 限制输入的内容
                editText.setFilters(new InputFilter[]{new DecimalInputFilter()});
                // The tag is null only the first time this EditText is bound, so a recycled field
                // gets one InputWatcher rather than one per bind.
                if (editText.getTag() == null)
                    editText.addTextChangedListener(new InputWatcher(editText));
                // 设置Tag
                editText.setTag(helper.getItemViewType());
                // 设置提示
                if (!item.isCheck()) {
                    if (TextUtils.isEmpty(item.getDec())) {
                        editText.setHint(item.getName());
                    } else {
                        String s = item.getName() + "\n" + item.getDec();
                        SpannableString sp = new SpannableString(s);
                        // Unlike the button case there is no "元", so the spans begin right at the
                        // newline after the name.
                        sp.setSpan(
                                new AbsoluteSizeSpan(12, true),
                                item.getName().length(),
                                sp.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp.setSpan(
                                new ForegroundColorSpan(
                                        ContextCompat.getColor(mContext, R.color.textColor_ABABAB)),
                                item.getName().length(),
                                sp.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        editText.setHint(sp);
                    }
                    // An unchecked field drops focus while a checked one asks for it, so the
                    // selected amount is the one being edited.
                    editText.clearFocus();
                } else {
                    editText.requestFocus();
                }
                break;
        }
    }

    /**
     * Must be set before the field is edited, since InputWatcher calls it without a null check.
     */
    private OnTextEditListener listener;

    public void setListener(OnTextEditListener listener) {
        this.listener = listener;
    }

    public interface OnTextEditListener {
        void onTextEdited(int type, String text);
    }

    /**
     * Keeps its EditText so it can read the tag, set in convert, when the text changes.
     */
    final class InputWatcher implements TextWatcher {

        private EditText editText;

        InputWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The tag holds the item view type as an Integer, so toString and parseInt give back
            // the same value, such as CHECKRADIOBTN_EDITTEXT, as the edit type.
            if (s != null)
                listener.onTextEdited(Integer.parseInt(editText.getTag().toString()), s.toString());
        }
    }
}
