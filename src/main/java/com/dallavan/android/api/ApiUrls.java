/*
 * Collects the server addresses the app calls: two base URLs read from JVM system properties with
 * built-in defaults, a fixed statistics base, many relative endpoint paths with their query
 * strings, HTTP header names, and small builders that splice arguments into a path or a full URL.
 * The PATH_ constants carry no host, and those ending in '=' expect the caller to append one
 * value. Constants built from getWxBaseUrl or getJktBaseUrl are computed once, when the class is
 * initialised, so a property set after that point reaches only the getter methods, which read the
 * property on every call.
 */
package com.dallavan.android.api;

import java.util.Locale;

public class ApiUrls {
    /**
     * Fixed at false; as a compile-time constant it is inlined into the classes that read it, so
     * changing it means rebuilding those classes too.
     */
    public static final boolean DEBUG = false;

    /**
     * Host of the statistics endpoint that PV_URL extends; unlike the two base URLs, no system
     * property can override it.
     */
    public static final String BASE_RPC_URL = "https://stats.aidplatform.example/app/";

    /**
     * Reads the dallavan.jktBaseUrl system property on each call and falls back to the built-in
     * address when it is unset; HELP_URL and MAIN_URL capture the value only once.
     */
    public static String getJktBaseUrl() {
        return System.getProperty("dallavan.jktBaseUrl", "https://health.careplatform.example/");
    }


    /**
     * Same lookup for dallavan.wxBaseUrl. The default ends in '/', and every path appended to it
     * starts without one, so an override must also end in '/'.
     */
    public static String getWxBaseUrl() {

        return System.getProperty("dallavan.wxBaseUrl", "https://web.aidplatform.example/");
    }


    /**
     * Evaluated at class initialisation, so it keeps the wx base seen at that moment; the caller
     * appends the token after 'token='.
     */
    public static final String VERIFY_CODE_URL = getWxBaseUrl() + "api/getVerifyCode?v=3&token=";

    /**
     * android 启动x引导
     */
    public static final String PATH_GET_ANDROID_LAUNCH = "api/getAndroidLaunch?v=3.0";

    /**
     * Paths ending in '=' are incomplete: for example, peopleID 42 appended gives
     * 'api/peopleCard?v=3.0&peopleID=42'.
     */
    public static final String PATH_PEOPLE_CARD = "api/peopleCard?v=3.0&peopleID=";
    public static final String PATH_USE_VOUCHER = "api/useVoucher?v=3.0&id=";
    public static final String PATH_RED_PACKET = "api/redPacket?v=3.3";
    public static final String PATH_RED_PAK_CASHOUT = "api/redPakCashout?v=3.0";

    /**
     * Only the header names are defined here, not their values.
     */
    public static final String HEADER_REST_CLIENT = "X_REST_CLIENT";
    public static final String HEADER_REST_CLIENT_VERSION = "X_REST_CLIENT_VERSION";
    public static final String HEADER_REST_TYPE = "X_REST_TYPE";
    public static final String HEADER_REST_TOKEN = "X_REST_TOKEN";
    /**
     * Relative, host-less form of what getProductViewUrl(18) builds.
     */
    public static final String PATH_PRODUCT_VIEW_18 = "product/view?id=18";

    public static String getProductViewUrl(int productId) {
        return String.format(Locale.getDefault(), getWxBaseUrl() + "product/view?id=%1$d", productId);
    }

    public static final String PATH_CANCER_APP_PACKAGE = "api/cancerAppPackage?type=2";

    /**
     * The id is appended verbatim; for example, 7 gives '.../product/appConfirm?productID=7'.
     */
    public static String getProductConfirmUrl(int productID) {
        return getWxBaseUrl() + "product/appConfirm?productID=" + productID;
    }

    /**
     * Fixes type=package99 and appends both ids unencoded; under Java string concatenation, a null
     * voucherId becomes the text 'null'.
     */
    public static final String getPlaceOrderUrl(int peopleId, String voucherId) {
        return getWxBaseUrl() + "payment/placeOrder?type=package99&peopleID=" + peopleId + "&voucherID=" + voucherId;
    }

    public static final String PATH_YIZHU_BUY_TICKET = "api/yizhuBuyTicket?v=2.0";

    /**
     * Returns a fixed absolute address that ignores both base-URL properties.
     */
    public static String getShortLinkUrl() {
        return "http://shortlink.example/01squc";
    }

    /**
     * 帮助中心
     */
    public static final String HELP_URL = getJktBaseUrl() + "ttk/help";

    /**
     * 主页
     */
    public static final String MAIN_URL = getJktBaseUrl() + "ttk/main";


    public static final String PATH_GET_MEDALS = "api/getMedals?v=3.0&check=0";

    public static final String PATH_USER_BALANCE = "api/userBalance?v=3.0&page=";


    /**
     * The cardType argument is sent as the page parameter, and pcid goes in unencoded; for
     * example, ("c1", 2) gives 'api/cardBalance?v=3.0&id=c1&page=2'.
     */
    public static String getCardBalanceUrl(String pcid, int cardType) {
        return "api/cardBalance?v=3.0&id=" + pcid + "&page=" + cardType;
    }


    public static final String PATH_YIZHU_CREATE_ORDER = "api/yizhuCreateOrder?v=2.0";
    public static final String PATH_EM_DETAIL = "api/emDetail?v=3.0";

    /**
     * Carries no v= parameter, unlike most paths here.
     */
    public static final String PATH_NEED_REMIND = "api/needRemind"; //是否需要提醒

    /**
     * 支付页面地址
     */
    public static String getMultiCardsPaymentUrl(String orderID) {
        // Uses a fixed host instead of getWxBaseUrl, so the dallavan.wxBaseUrl property does not
        // change this address.
        return "https://web.aidplatform.example/payment/multiCards?type=recharge&id=" + orderID;
    }

    public static String getMonthFeeNoticeUrl(String userId, String peopleId, String productId, int type) {
        // No version parameter; the three string ids go in unencoded, in the order userID,
        // peopleID, productID, followed by the numeric type.
        return "api/monthFeeNotice?userID=" + userId + "&peopleID=" + peopleId + "&productID=" + productId + "&type=" + type;
    }


    /**
     * Both login paths fix from=ztbAndroid; the caller appends the token or the resetPassword
     * value.
     */
    public static final String PATH_USER_LOGIN = "api/userLogin?v=3.0&from=ztbAndroid&token=";
    public static final String PATH_MOBILE_LOGIN = "api/mobileLogin?v=3.0&from=ztbAndroid&resetPassword=";

    public static final String PATH_GENERATE_CODE = "api/generateCode?v=3.0&token=";//图形验证码
    public static final String PATH_PEOPLE_ADD_PRODUCT = "api/peopleAddProduct?v=3.2&peopleID=";//根据产品下单
    public static final String PATH_GENERATE_VOICE = "api/generateVoice?v=3.0&token=";//语音验证码
    public static final String PATH_VALIDATE_CODE = "api/validateCode?v=3.0";
    public static final String PATH_VALIDATE_PASSWORD = "api/validatePassword?v=3.0";
    public static final String PATH_ADD_BBSJ_STEP = "api/addBbsjStep?v=3.0";

    public static final String PATH_GET_BBSJ_STEP_INFO = "api/getBbsjStepInfo?v=3.0";

    public static final String PATH_GET_BBSJ_TOTAL_STEP = "api/getBbsjTotalStep?v=3.0";

    public static final String PATH_GET_ANDROID_SET = "api/getAndroidSet?v=3.0&deviceCode=";//读取系统设置

    public static final String PATH_UPDATE_PASSWORD = "api/updatePassword?v=3.0";
    public static final String PATH_CARD_VIEW = "api/cardView?v=3.1&id=";//保单ID
    public static final String PATH_PACKAGE_LIST = "api/packageList?v=3.0";//可选套餐列表
    public static final String PATH_SELECT_PRODUCT = "api/selectProduct?v=3.0&type=";
    public static final String PATH_CARD_LIST = "api/cardList?v=3.3";
    public static final String PATH_GET_MESSAGE = "api/getMessage?v=3.1&page=";//消息列表

    public static final String PATH_MESSAGE_DETAIL = "api/messageDetail?v=3.0&ID=";//消息详情

    public static final String PATH_GET_BIND_PRODUCT = "api/getBindProduct?v=3.1";//通过绑定产品

    public static final String PATH_PAY_CHANNEL = "api/payChannel?v=3.0&productID=";//支付渠道,需带上产品ID作为参数。

    public static final String PATH_CREATE_ORDER = "api/createOrder?v=3.1";//创建绑定单

    public static final String PATH_PACKAGE_ORDER_CREATE = "api/packageOrderCreate?v=3.0";//套餐的创建

    public static final String PATH_PACKAGE_VIEW = "api/packageView?v=3.0&id=";//套餐详细信息

    public static final String PATH_WC_PAYMENT = "api/wcPayment?v=3.1";//微信支付接口

    public static final String PATH_PINGXX_PAYMENT = "api/pingxxPayment?v=3.0";

    public static final String PATH_ALIPAY_PAYMENT = "api/alipayPayment?v=3.0";

    public static final String PATH_PAYMENT_BY_BALANCE = "api/paymentByBalance?v=3.0&orderID=";//余额支付接口

    /**
     * Holds a literal '?' where the user id belongs; getMultiCardListUrl builds the filled-in
     * form, so 'u1' gives 'api/multiCardList?userID=u1&v=3.0'.
     */
    public static final String PATH_MULTI_CARD_LIST = "api/multiCardList?userID=?&v=3.0";//获取卡列表

    public static final String getMultiCardListUrl(String userId) {
        return "api/multiCardList?userID=" + userId + "&v=3.0";
    }

    public static final String PATH_UPLOAD_HEADIMG = "api/uploadHeadimg?v=3.0";//上传头像

    /**
     * 修改信息
     */
    public static final String PATH_UPDATE_NICKNAME = "api/updateNickname?v=3.0";//修改昵称
    public static final String PATH_UPDATE_MOBILE = "api/updateMobile?v=3.0";//修改手机号码
    public static final String PATH_UPDATE_EMAIL = "api/updateEmail?v=3.0";//修改Email
    public static final String PATH_UPDATE_ADDRESS = "api/updateAddress?v=3.0";//修改地址
    public static final String PATH_SAVE_EMERGENCY = "api/saveEmergency?v=3.0";//编辑紧急联系人信息
    public static final String PATH_APPLY_FEEDBACK = "api/applyFeedback?v=3.0&type=";//常用问题、意见反馈

    public static final String PATH_GET_MINE = "api/getMine?v=3.0";//我的信息

    public static final String PATH_YIZHU_INDEX = "api/yizhuIndex?v=2.0";
    public static final String PATH_YIZHU_EVENT_LIST = "api/yizhuEventList?v=2.0";
    public static final String PATH_YIZHU_YIZHU_LIST = "api/yizhuYizhuList?v=2.0";
    public static final String PATH_YIZHU_TEACHER_LIST = "api/yizhuTeacherList?v=2.0";
    public static final String PATH_YIZHU_VIEW = "api/yizhuView?v=2.0";
    public static final String PATH_YIZHU_ORG_LIST = "api/yizhuOrgList?v=2.0";
    public static final String PATH_YIZHU_FOCUS = "api/yizhuFocus?v=2.0";
    public static final String PATH_YIZHU_TEACHER_PAGE = "api/yizhuTeacherPage?v=2.0";
    public static final String PATH_YIZHU_ORG_PAGE = "api/yizhuOrgPage?v=2.0";

    //行走君地址
    public static final String PATH_WALKMAN_CATE_VIEW = "api/walkman/cateView?v=2.0";


    /**
     * Absolute statistics URL, waiting for the caller to append a ts value.
     */
    public static final String PV_URL = BASE_RPC_URL + "pv?ts=";

    /**
     * The page number goes straight into the query; page 2 gives 'api/orderRecord?v=3.0&page=2'.
     */
    public static String getOrderRecordUrl(int page) {
        return "api/orderRecord?v=3.0&page=" + page;
    }

    public static final String PATH_ADD_PEOPLE = "api/addPeople?v=3.0&noIdCard=";//添加被保护人

    public static final String PATH_GET_HELPER_PRODUCT = "api/getHelperProduct?v=3.0&age=";

    public static final String PATH_HELPER_PRODUCT = "api/helperProduct?v=3.0&id=";

    /**
     * Fixed query with pid 1, isNew, isSelf and isApp all 0, and activityNo 99; it takes no
     * per-user input.
     */
    public static String getDefaultVouchersUrl() {
        return "api/userVouchers?pid=1&isNew=0&isSelf=0&isApp=0&activityNo=99";
    }

    /**
     * Builds the same query as getUserVouchersForPeopleUrl except that pid is an int here; both
     * set isApp=1 and v=3.1.
     */
    public static String getUserVouchersUrl(int pid, int isNew, int peopleId) {
        return "api/userVouchers?pid=" + pid + "&isNew=" + isNew + "&peopleID=" + peopleId + "&isApp=1&v=3.1";
    }

    public static String getUserVouchersForPeopleUrl(String pid, int isNew, int peopleId) {
        return "api/userVouchers?pid=" + pid + "&isNew=" + isNew + "&peopleID=" + peopleId + "&isApp=1&v=3.1";
    }

    /**
     * 产品文件列表
     */
    public static final String PATH_PRODUCT_DOCUMENT_URLS = "api/productDocumentUrls?id=";

    public static final String PATH_UPDATE_PEOPLE = "api/updatePeople?v=3.0&id=";

    /**
     * Page index and size map to the short p and l parameters; (1, 20) gives
     * 'api/customList?v=3.0&p=1&l=20'.
     */
    public static String getCustomListUrl(int pageIndex, int pageSize) {
        return "api/customList?v=3.0&p=" + pageIndex + "&l=" + pageSize;
    }

    /**
     * 验证码地址
     */
    public static final String PATH_NEED_INPUT_VERIFY = "api/needInputVerify?v=3.0&easy=0&type=userLogin";

    /**
     * Mobile-login counterpart of PATH_NEED_INPUT_VERIFY: here the caller chooses easy, whereas
     * that constant fixes easy=0 and type=userLogin.
     */
    public static String getNeedInputVerifyUrl(int EasyType) {
        return "api/needInputVerify?v=3.0&easy=" + EasyType + "&type=mobileLogin";
    }

    /**
     * 产品详情
     */
    public static String getProductViewDetailUrl(int productId, int pregnant, int rich) {
        // Parameter names differ from the query keys: pregnant is sent as base and rich as
        // moneyList, so (5, 1, 0) gives 'api/productView?v=3.0&id=5&base=1&moneyList=0'.
        return "api/productView?v=3.0&id=" + productId + "&base=" + pregnant + "&moneyList=" + rich;
    }

    public static String getWechatLoginUrl(String type) {
        // The argument becomes the appid parameter despite its name, and device is fixed at 4.
        return "api/wechatLogin?v=3.0&device=4&appid=" + type;
    }

    /**
     * 获取版本更新
     */
    public static final String PATH_ANDROID_VERSION = "api/androidversion?v=4.0";


    public static final String PATH_UPDATE_INVITE_PEOPLE = "api/updateInvitePeople";

    /**
     * 获取banner 地址
     */
    public static final String PATH_GET_BANNER = "api/getBanner?v=3.0&scene=androidApp";

    public static final String PATH_INDEX_PROD_LIST = "api/indexProdList?v=3.8";


    public static final String PATH_JOIN_NUM = "api/joinNum?easy=0&v=3.0";

    /**
     * 通过 父账号 id 获取 子账号
     */
    public static final String PATH_GET_PEOPLE_LIST = "api/getPeopleList?pid=";
    /**
     * Same endpoint as PATH_GET_PEOPLE_LIST with v=3.0 placed before pid; both expect the parent
     * id appended.
     */
    public static final String PATH_GET_PEOPLE_LIST_BY_PID_V3 = "api/getPeopleList?v=3.0&pid=";


    /**
     * Absolute, and fixed at class initialisation from the wx base.
     */
    public static final String PATH_CARD_QUIT_URL = getWxBaseUrl() + "user/cardQuit";

    /**
     * 充值续费 page of one card.
     */
    public static String getRenewUrl(String cardId) {
        // Reads the wx base on every call, so unlike PATH_CARD_QUIT_URL it follows later property
        // changes.
        return getWxBaseUrl() + "card/renew?id=" + cardId;
    }
}
