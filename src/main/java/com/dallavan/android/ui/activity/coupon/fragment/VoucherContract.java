/*
 * Declares the voucher screen contract: the view receives a VoucherList through showVoucher, and
 * the presenter bound to such a view offers useVoucher for a voucher id.
 */
package com.dallavan.android.ui.activity.coupon.fragment;

import com.dallavan.android.bean.coupon.VoucherList;
import com.dallavan.android.ui.base.MvpPresenter;
import com.dallavan.android.ui.base.MvpView;

public class VoucherContract {
    public interface VoucherView extends MvpView {
        void showVoucher(VoucherList vouchers);
    }

    public interface VoucherPresenter<V extends VoucherView> extends MvpPresenter<V> {
        void useVoucher(String id);
    }
}
