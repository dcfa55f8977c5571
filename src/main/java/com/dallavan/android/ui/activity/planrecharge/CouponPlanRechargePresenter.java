/*
 * Drives a coupon-based plan recharge screen. Most public methods send one HTTP request through
 * the base presenter's request or post helpers and pass the parsed BaseResponse data to the view
 * from the success callback. createOrder is the entry to payment: it posts the order JSON, then
 * uses the returned order to choose a path. An amount of 0 goes to balance payment; otherwise
 * payType selects the Alipay or WeChat path, and both of those report the created order to the
 * view before the payment result. addProductTag and loadVouchers send no request; they only update
 * push tags or the locally saved user.
 */
package com.dallavan.android.ui.activity.planrecharge;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.dallavan.android.bean.PayChannel;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.bean.User;
import com.dallavan.android.bean.WxPayparma;
import com.dallavan.android.bean.coupon.UserCoupon;
import com.dallavan.android.bean.data.BalanceData;
import com.dallavan.android.bean.data.BaseResponse;
import com.dallavan.android.bean.data.BindProductData;
import com.dallavan.android.bean.data.ProductDoucumentUrlsData;
import com.dallavan.android.bean.data.WxPayApiParametersData;
import com.dallavan.android.bean.product.ProductCreateOrder;
import com.dallavan.android.bean.ztbpackage.WhichDialog;
import com.dallavan.android.repository.ApiGateway;
import com.dallavan.android.api.ApiUrls;
import com.dallavan.android.api.DialogMode;
import com.dallavan.android.api.JsonCallback;
import com.dallavan.android.data.network.okgo.model.HttpMethod;
import com.dallavan.android.data.network.okgo.model.HttpParams;
import com.dallavan.android.pay.AlipayHelper;
import com.dallavan.android.pay.PayCallback;
import com.dallavan.android.ui.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * The view type V is generic so the Dagger factory can build this presenter for any
 * CouponContractView; every callback below reaches the screen through getView().
 */
public class CouponPlanRechargePresenter<V extends CouponPlanRechargeContract.CouponContractView> extends BasePresenter<V> implements CouponPlanRechargeContract.CouponContractPresenter<V> {


    /**
     * Called by CouponPlanRechargePresenter_Factory; the context and gateway go to BasePresenter,
     * which supplies getContext() and getApiService() used below.
     */
    @Inject
    CouponPlanRechargePresenter(Context context, ApiGateway apiGateway) {
        super(context, apiGateway);
    }

    /**
     * 用微信支付
     */
    private void payWithWx(final ProductCreateOrder data) {
        // Needs at least one sub-order, because the product slogan comes from
        // getSubOrders().get(0); an empty list throws IndexOutOfBoundsException before any request
        // is made.
        final WxPayparma wxPayparma = new WxPayparma(data.getOrderData().getPayApp(), data.getOrderData().getOrder_no(), data.getOrderData().getOrder_id(),
                data.getOrderData().getSubOrders().get(0).getProductSologan(), "示例APP充值");
        // Unlike the Alipay path, which sends form parameters, this request sends a
        // Gson-serialized JSON body.
        post("api/wcPayment?v=3.1", new Gson().toJson(wxPayparma), DialogMode.SMALL, new TypeToken<BaseResponse<WxPayApiParametersData>>() {
        }.getType(), new JsonCallback<BaseResponse<WxPayApiParametersData>>() {
            @Override
            public void onSuccess(BaseResponse<WxPayApiParametersData> response) {
                WxPayApiParametersData orderData = response.getData();
                // No payment SDK is called here: the view receives the order first, then the API
                // parameters together with payApp, and the payment is started from there.
                getView().returnProductCreateOrder(data);
                getView().returnPayPackageOrderResultByWx(orderData.getApiParameters(), data.getOrderData().getPayApp());
            }
        });
    }


    /**
     * 用阿里支付
     */
    private void payWithAlipay(final ProductCreateOrder data) {
        // Form fields payApp, orderID and orderNo are copied unchanged from the created order.
        HttpParams params = new HttpParams();
        params.put("payApp", data.getOrderData().getPayApp());
        params.put("orderID", data.getOrderData().getOrder_id());
        params.put("orderNo", data.getOrderData().getOrder_no());
        request(HttpMethod.POST, "api/alipayPayment?v=3.0", params, DialogMode.SMALL, new TypeToken<BaseResponse<String>>() {
        }.getType(), new JsonCallback<BaseResponse<String>>() {


            @Override
            public void onSuccess(BaseResponse<String> response) {
                Log.d("alipayresponse", "onSuccess: " + response.getData());
                // A null or empty data string counts as failure and only shows a toast; a
                // non-empty string is the payment string handed to AlipayHelper.
                if (!TextUtils.isEmpty(response.getData())) {

                    getView().returnProductCreateOrder(data);
                    // The view is cast to Context, so the view implementation must be a Context
                    // such as an Activity, or this line throws ClassCastException.
                    AlipayHelper.pay(response.getData(), new PayCallback() {
                        @Override
                        public void onFailed(String failedMessage) {
                            getView().onToast(failedMessage);
                        }

                        @Override
                        public void onSuccess() {
                            // Success reports through returnPingxxPaySuccess with an empty string,
                            // then shows a toast; failure only toasts the helper's message.
                            getView().returnPingxxPaySuccess("");
                            getView().onToast("支付成功");
                        }
                    }, (Context) getView());
                } else {
                    getView().onToast("支付失败");
                }
            }
        });

    }


    /**
     * 用余额支付
     */
    private void payWithBalance(final ProductCreateOrder data) {
        // The order ID travels in the query string and no body parameters are sent; the response
        // data is ignored, and only the success callback matters.
        request(HttpMethod.POST, "api/paymentByBalance?v=3.0&orderID=" + data.getOrderData().getOrder_id(), null, DialogMode.SMALL,  new TypeToken<BaseResponse>() {
        }.getType(), new JsonCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                getView().returnPayByBalanceSuccess(data);
            }
        });
    }

    /**
     * 加载绑定的产品
     */
    @Override
    public void loadBindProducts(int productID, int refProductID, int peopleID) {
        HttpParams params = new HttpParams();
        params.put("peopleID", peopleID);
        params.put("productID", productID);
        params.put("refProductID", refProductID);
        // NODIALOG keeps this load silent; on failure the base handling runs first, then the
        // server message is toasted.
        request(HttpMethod.POST, "api/getBindProduct?v=3.1", params, DialogMode.NODIALOG, new TypeToken<BaseResponse<BindProductData>>() {
        }.getType(), new JsonCallback<BaseResponse<BindProductData>>() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                getView().onToast(response.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<BindProductData> response) {
                BindProductData orderData = response.getData();
                getView().returnBindProductData(orderData.getBindProducts());
            }
        });
    }


    /**
     * 创建订单，再按支付方式支付
     */
    @Override
    public void createOrder(final int productID, String requestJson, final String payType) {
        // The request JSON is built by the caller and posted unchanged, and the payment path is
        // chosen only after the server returns the order.
        Log.d("requesetCreateOrder", "requesetCreateOrder: " + requestJson);
        post("api/createOrder?v=3.1", requestJson, DialogMode.SMALL, new TypeToken<BaseResponse<ProductCreateOrder>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductCreateOrder>>() {
            @Override
            public void onSuccess(BaseResponse<ProductCreateOrder> response) {
                ProductCreateOrder data = response.getData();
                // A zero amount always goes to balance payment, whatever payType is; for example,
                // amount 0 with payType "wx" calls payWithBalance and never payWithWx.
                if (data.getOrderData().getAmount()==0){
                    payWithBalance(data);
                }else {
                    // 这里再调用支付
                    switch (payType) {
                        case "alipay":
                        case "cmb_wallet":
                            payWithAlipay(data);
                            break;
                        case "wx":
                            payWithWx(data);
                            break;
                    }
                }

            }
        });
    }

    /**
     * 加载可用的优惠券
     */

    @Override
    public void loadPlanVouchers(PlanRechargeNeed productPackageByID, double money) {
        String url;
        int q;
        // Calling equals on the literal makes a null type fall through to 0; only "card_join"
        // gives 1, and "card_recharge" and every other type give 0.
        if ("card_join".equals(productPackageByID.getType())) {
            q = 1;
        } else if ("card_recharge".equals(productPackageByID.getType())) {
            q = 0;
        } else {
            q = 0;
        }

        HttpParams params = new HttpParams();
        params.put("money", money);
        // A slogan containing "99" or "套餐" selects the default vouchers URL, which ignores
        // productID, q and ID; any other slogan builds the product-specific URL. The money
        // parameter is sent in both cases.
        if (productPackageByID.getSologan().contains("99") || productPackageByID.getSologan().contains("套餐")) {
            url = ApiUrls.getDefaultVouchersUrl();
        } else {
            url = ApiUrls.getUserVouchersUrl(productPackageByID.getProductID(), q, productPackageByID.getID());
        }
        // A failure shows the server message as a toast; a success passes the whole UserCoupon to
        // the view.
        request(HttpMethod.GET, url, params, DialogMode.NODIALOG, new TypeToken<BaseResponse<UserCoupon>>() {
        }.getType(), new JsonCallback<BaseResponse<UserCoupon>>() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                getView().onToast(response.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<UserCoupon> response) {
                UserCoupon data = response.getData();
                getView().returnVouchersData(data);
            }
        });
    }

    /**
     * 加载支付渠道
     */
    @Override
    public void loadPayChannel(int id) {
        // FULLSCREEN mode is used here, and both a server failure (with its message) and a
        // transport error (without one) call showLoadingFail, so the screen leaves its loading
        // state either way.
        request(HttpMethod.GET, "api/payChannel?v=3.0&productID=" + id, null, DialogMode.FULLSCREEN, new TypeToken<BaseResponse<PayChannel>>() {
        }.getType(), new JsonCallback<BaseResponse<PayChannel>>() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                getView().showLoadingFail(response.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<PayChannel> response) {

                PayChannel data = response.getData();
                getView().returnPayChannel(data);

            }

            @Override
            public void onError( Throwable e) {
                super.onError(e);
                getView().showLoadingFail();
            }
        });
    }

    /**
     * 用户余额
     */
    @Override
    public void loadUserBalance() {
        // Only page 1 is requested; on success the content screen is shown before the balance is
        // delivered.
        request(HttpMethod.GET, "api/userBalance?v=3.0&page=1", null, DialogMode.NODIALOG, new TypeToken<BaseResponse<BalanceData>>() {
        }.getType(), new JsonCallback<BaseResponse<BalanceData>>() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                getView().onToast(response.getMessage());
            }

            @Override
            public void onSuccess(BaseResponse<BalanceData> response) {
                BalanceData balance = response.getData();
                getView().showContentScreen();
                getView().returnUserBalance(balance.getBalance());
            }
        });
    }

    /**
     * 给个推设置Tags
     */
    @Override
    public void addProductTag(ProductCreateOrder response) {
        // Does nothing when there is no saved user or the order is null; the tag name is "pid_"
        // plus the first sub-order's product ID.
        if (getApiService().getUser() == null) return;
        if (response != null) {
            List<String> mGettuiTags = getApiService().getUser().getTag();
            if (mGettuiTags != null) {
                // When the user already has this tag, no call is made; otherwise every existing
                // tag is sent together with the new one, e.g. tags ["a","b"] and product 7 give
                // ["a","b","pid_7"].
                if (!mGettuiTags.contains("pid_" + response.getOrderData().getSubOrders().get(0).getProductID())) {
                    String[] tags = mGettuiTags.toArray(new String[0]);

                    // The array has one more slot than the existing tags, so the new tag fills the
                    // last index.
                    Tag[] tagParam = new Tag[tags.length + 1];
                    for (int i = 0; i < tags.length; i++) {
                        Tag tag = new Tag();
                        tag.setName(tags[i]);
                        tagParam[i] = tag;
                    }
                    Tag tag = new Tag();
                    tag.setName("pid_" + response.getOrderData().getSubOrders().get(0).getProductID());
                    tagParam[tagParam.length - 1] = tag;
                    // The current time in milliseconds, as a string, is the serial number passed
                    // to setTag; the returned code is only logged.
                    int i = PushManager.getInstance().setTag(getContext(), tagParam, System.currentTimeMillis() + "");
                    Log.e("tag", i + "");
                }
            } else {
                // A user with a null tag list gets a single-element array holding just the new
                // product tag.
                Tag[] tag = new Tag[1];
                Tag mTag = new Tag();
                mTag.setName("pid_" + response.getOrderData().getSubOrders().get(0).getProductID());
                tag[0] = mTag;
                PushManager.getInstance().setTag(getContext(), tag, System.currentTimeMillis() + "");
            }
        }
    }

    /**
     * 获取产品文档中的年费说明链接
     */
    @Override
    public void loadAnnualDetail(int productId) {
        // The product ID goes in the query string of a POST with no body; the view receives only
        // the annual URL from the returned document URLs.
        String url = "api/productDocumentUrls?id=" + productId;
        request(HttpMethod.POST, url, null, DialogMode.SMALL, new TypeToken<BaseResponse<ProductDoucumentUrlsData>>() {
        }.getType(), new JsonCallback<BaseResponse<ProductDoucumentUrlsData>>() {
            @Override
            public void onSuccess(BaseResponse<ProductDoucumentUrlsData> response) {
                ProductDoucumentUrlsData data = response.getData();
                getView().returnAnnualDetail(data.getUrls().getAnnual());
            }
        });

    }

    /**
     * 用户的卡数加一并保存
     */
    @Override
    public void loadVouchers() {
        // Makes no request: it adds one to the saved user's card count and saves the user, and
        // does nothing when no user is stored.
        if (getApiService().getUser() == null) return;
        User user = getApiService().getUser();
        user.setCardNum(user.getCardNum() + 1);
        getApiService().saveUser(user);
    }

    /**
     * 可用优惠券页面
     */
    @Override
    public void loadVouchersForProducts(double money, final PlanRechargeNeed re, String ids) {
        // q is derived the same way as in loadPlanVouchers: 1 only for "card_join".
        int q;
        if ("card_join".equals(re.getType())) {
            q = 1;
        } else if ("card_recharge".equals(re.getType())) {
            q = 0;
        } else {
            q = 0;
        }

        HttpParams params = new HttpParams();
        params.put("money", money);
        String url;
        // Uses the same slogan rule as loadPlanVouchers; the other URL lists the package's product
        // ID first, then ids, e.g. product 5 and ids "8,9" give "5,8,9".
        if (re.getSologan().contains("99") || re.getSologan().contains("套餐")) {
            url = ApiUrls.getDefaultVouchersUrl();
        } else {
            url = ApiUrls.getUserVouchersForPeopleUrl(re.getProductID() + "," + ids, q, re.getID());
        }
        // Unlike loadPlanVouchers, this shows a SMALL dialog, has no failure toast, and delivers
        // the result to returnAviableAndDisable.
        request(HttpMethod.GET, url, params, DialogMode.SMALL, new TypeToken<BaseResponse<UserCoupon>>() {
        }.getType(), new JsonCallback<BaseResponse<UserCoupon>>() {
            @Override
            public void onSuccess(BaseResponse<UserCoupon> response) {
                UserCoupon data = response.getData();
                getView().returnAviableAndDisable(data);
            }
        });
    }

    /**
     * 请求打开哪个dialog
     */

    @Override
    public void loadWhichDialog(PlanRechargeNeed re) {
        String s;
        // When isShowNianFei is true, the referenced product ID is sent instead of the product's
        // own ID, in both cases as a string.
        if (re.isShowNianFei()) {
            s = re.getRefProductID() + "";
        } else {
            s = re.getProductID() + "";
        }
        // getUser() is not null-checked here, so this method needs a saved user; the final
        // argument 2 is passed to the URL builder unchanged.
        String url = ApiUrls.getMonthFeeNoticeUrl(getApiService().getUser().getID(), re.getID() + "", s, 2);
        request(HttpMethod.GET, url, null, DialogMode.NODIALOG, new TypeToken<BaseResponse<WhichDialog>>() {
        }.getType(), new JsonCallback<BaseResponse<WhichDialog>>() {
            @Override
            public void onSuccess(BaseResponse<WhichDialog> response) {
                getView().returnShowWhichDialog(response.getData());
            }
        });
    }
}
