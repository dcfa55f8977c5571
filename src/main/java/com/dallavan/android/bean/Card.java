/*
 * Models one card entry in a multi-type list as a serializable bean. It holds the card's dates,
 * money amounts, person and product data, up to six linked Card objects and three nested beans.
 * The accessors only read and write fields; nothing is computed, validated or kept in step between
 * fields. Primitive fields read 0, 0.0 or false, and references read null until set. Serialization
 * follows the whole object graph, which works because the linked Cards and every nested class,
 * down to StudyBtn and Policy, implement Serializable.
 */
package com.dallavan.android.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * As a MultiItemEntity it reports mItemType through getItemType(), and the multi-type list adapter
 * picks the row layout from that value.
 */
public class Card implements Serializable, MultiItemEntity {

    /**
     * Also the default: mItemType starts at 0, so a Card on which setItemType is never called
     * reports CARD_TYPE.
     */
    public static final int CARD_TYPE  = 0;
    public static final int STUDY_TYPE = 1;

    /**
     * 卡ID
     */
    private String ID;
    /**
     * status and statusSFZ are separate ints written by separate setters; neither changes the
     * other.
     */
    private int status;

    /**
     * Declared above its field statusSFZ, whose getter sits at the end of the accessors; Java lets
     * members appear in any order.
     */
    public void setStatusSFZ(int statusSFZ) {
        this.statusSFZ = statusSFZ;
    }

    /**
     * 身份证信息
     */
    private int statusSFZ;

    /**
     * 开始时间
     */
    private String startDate;
    /**
     * 结束时间
     */
    private String endDate;
    /**
     * startDate, endDate and annualDate are kept as Strings and never parsed or compared here, so
     * their format is whatever the setter received.
     */
    private String annualDate;
    /**
     * 余额
     */
    private double hzBalance;
    /**
     * 卡名称
     */
    private String productSologan;
    /**
     * 赠送余额
     */
    private int donateNum;
    /**
     * baoe is a String, unlike the double amounts hzBalance, productAnnualMoney and
     * productBaseMoney, so any arithmetic on it has to parse it first.
     */
    private String baoe;
    private String baoeDesc;
    /**
     * The money fields are doubles, so sums carry binary floating-point rounding: 0.1 + 0.2 yields
     * 0.30000000000000004.
     */
    private double productAnnualMoney;
    /**
     * 底部logo图
     */
    private String packageImgURL;
    /**
     * 卡icon
     */
    private String imgURL;
    /**
     * 卡类型
     */
    private int    productType;
    /**
     * productID is an int while the card's own ID is a String, so the two can't be compared
     * directly.
     */
    private int    productID;
    /**
     * 进度
     */
    private WatchingDataBean watchingData;
    private double productBaseMoney;
    /**
     * 是否可以更新
     */
    private boolean update;
    /**
     * idCard and peopleName are plain Strings with no format checks in this class.
     */
    private String  idCard;
    private String  peopleName;
    private int     joinStatus;
    private int     peopleID;
    /**
     * 绑定的其他卡信息
     */
    private boolean bdmyztc;
    private boolean bdhzys;
    private boolean bdbwsj;
    private boolean bdqjb;
    private boolean bdqmys;
    private boolean bdzyb;
    /**
     * Each bd* flag above pairs with the bd*Card of the same prefix, but separate setters write
     * them, so a true flag doesn't mean the card is non-null.
     */
    private Card    bdmyztcCard;
    /**
     * A linked Card is itself a full Card and can link further Cards, so serializing one card
     * writes every card reachable from it.
     */
    private Card    bdhzysCard;
    private Card    bdbwsjCard;
    private Card    bdqjbCard;
    private Card    bdqmysCard;
    private Card    bdzybCard;
    /**
     * 是否有活动
     */
    private boolean actPop;
    /**
     * 是否有上下
     */
    private boolean upPop;
    /**
     * Written only by setItemType, which accepts any int and passes it through unchanged to
     * getItemType().
     */
    private int mItemType;
    /**
     * Held apart from watchingData.joinDays; neither value is derived from the other in this
     * class.
     */
    private int productWatchingDays;

    /**
     * getEndDateDesc returns this as stored. It is null until setEndDateDesc runs, so callers must
     * check before reading buyStatus or endDesc.
     */
    private EndDateDescBean endDateDesc;

    /**
     * Likewise null until set; getStudyProduct gives no default object.
     */
    private StudyProduct studyProduct;
    /**
     * 到期日期说明
     */
    private String expireDateDesc;

    public double getHzBalance() {
        return hzBalance;
    }

    public String getProductSologan() {
        return productSologan;
    }

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public boolean isBdmyztc() {
        return bdmyztc;
    }

    public void setBdmyztc(boolean bdmyztc) {
        this.bdmyztc = bdmyztc;
    }

    public boolean isBdhzys() {
        return bdhzys;
    }

    public void setBdhzys(boolean bdhzys) {
        this.bdhzys = bdhzys;
    }

    public boolean isBdbwsj() {
        return bdbwsj;
    }

    public void setBdbwsj(boolean bdbwsj) {
        this.bdbwsj = bdbwsj;
    }

    public boolean isBdqjb() {
        return bdqjb;
    }

    public void setBdqjb(boolean bdqjb) {
        this.bdqjb = bdqjb;
    }

    public boolean isBdqmys() {
        return bdqmys;
    }

    public void setBdqmys(boolean bdqmys) {
        this.bdqmys = bdqmys;
    }

    public boolean isBdzyb() {
        return bdzyb;
    }

    public void setBdzyb(boolean bdzyb) {
        this.bdzyb = bdzyb;
    }

    /**
     * Returns null when no progress bean was set; the bean itself has no setters, so its values
     * can't be changed through its methods.
     */
    public WatchingDataBean getWatchingData() {
        return watchingData;
    }

    public void setWatchingData(WatchingDataBean watchingData) {
        this.watchingData = watchingData;
    }

    public double getProductBaseMoney() {
        return productBaseMoney;
    }

    public void setProductBaseMoney(double productBaseMoney) {
        this.productBaseMoney = productBaseMoney;
    }

    public double getProductAnnualMoney() {
        return productAnnualMoney;
    }

    public void setProductAnnualMoney(double productAnnualMoney) {
        this.productAnnualMoney = productAnnualMoney;
    }

    public Card getBdmyztcCard() {
        return bdmyztcCard;
    }

    public void setBdmyztcCard(Card bdmyztcCard) {
        this.bdmyztcCard = bdmyztcCard;
    }

    public Card getBdhzysCard() {
        return bdhzysCard;
    }

    public void setBdhzysCard(Card bdhzysCard) {
        this.bdhzysCard = bdhzysCard;
    }

    public Card getBdbwsjCard() {
        return bdbwsjCard;
    }

    public void setBdbwsjCard(Card bdbwsjCard) {
        this.bdbwsjCard = bdbwsjCard;
    }

    public Card getBdqjbCard() {
        return bdqjbCard;
    }

    public void setBdqjbCard(Card bdqjbCard) {
        this.bdqjbCard = bdqjbCard;
    }

    public Card getBdqmysCard() {
        return bdqmysCard;
    }

    public void setBdqmysCard(Card bdqmysCard) {
        this.bdqmysCard = bdqmysCard;
    }

    public Card getBdzybCard() {
        return bdzybCard;
    }

    public void setBdzybCard(Card bdzybCard) {
        this.bdzybCard = bdzybCard;
    }

    public int getProductWatchingDays() {
        return productWatchingDays;
    }

    public void setProductWatchingDays(int productWatchingDays) {
        this.productWatchingDays = productWatchingDays;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public void setItemType(int itemType) {
        mItemType = itemType;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }

    public boolean isActPop() {
        return actPop;
    }

    public void setActPop(boolean actPop) {
        this.actPop = actPop;
    }

    public boolean isUpPop() {
        return upPop;
    }

    public void setUpPop(boolean upPop) {
        this.upPop = upPop;
    }

    /**
     * Reads paymentStatus, declared just below; it stays a raw int, and no method here maps it to
     * the states its comment lists.
     */
    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setProductSologan(String productSologan) {
        this.productSologan = productSologan;
    }

    /**
     * 判断是否已经过期，正常、打折
     */
    private int     paymentStatus;

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        this.peopleName = peopleName;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }

    public int getPeopleID() {
        return peopleID;
    }

    public void setPeopleID(int peopleID) {
        this.peopleID = peopleID;
    }

    public String getBaoeDesc() {
        return baoeDesc;
    }

    public void setBaoeDesc(String baoeDesc) {
        this.baoeDesc = baoeDesc;
    }

    public String getAnnualDate() {
        return annualDate;
    }

    public void setAnnualDate(String annualDate) {
        this.annualDate = annualDate;
    }

    public String getPackageImgURL() {
        return packageImgURL;
    }

    public void setPackageImgURL(String packageImgURL) {
        this.packageImgURL = packageImgURL;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getDonateNum() {
        return donateNum;
    }

    public void setDonateNum(int donateNum) {
        this.donateNum = donateNum;
    }

    public String getExpireDateDesc() {
        return expireDateDesc;
    }

    public void setExpireDateDesc(String expireDateDesc) {
        this.expireDateDesc = expireDateDesc;
    }

    public EndDateDescBean getEndDateDesc() {
        return endDateDesc;
    }

    public void setEndDateDesc(EndDateDescBean endDateDesc) {
        this.endDateDesc = endDateDesc;
    }

    public StudyProduct getStudyProduct() {
        return studyProduct;
    }

    public void setStudyProduct(StudyProduct studyProduct) {
        this.studyProduct = studyProduct;
    }

    public String getBaoe() {
        return baoe;
    }

    public void setBaoe(String baoe) {
        this.baoe = baoe;
    }

    public void setHzBalance(double hzBalance) {
        this.hzBalance = hzBalance;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStatusSFZ() {
        return statusSFZ;
    }

    /**
     * Static nested class, so it holds no reference to an outer Card and can be serialized on its
     * own.
     */
    public static class EndDateDescBean implements Serializable{

        private String  buyStatus;
        private String  endDesc;
        /**
         * 没有直接购买按钮的情况
         */
        private int     direct_status;

        /**
         * renew17Status is declared after its accessors and reads false until set.
         */
        public boolean isRenew17Status() {
            return renew17Status;
        }

        public void setRenew17Status(boolean renew17Status) {
            this.renew17Status = renew17Status;
        }

        private boolean renew17Status;

        public String getBuyStatus() {
            return buyStatus;
        }

        public void setBuyStatus(String buyStatus) {
            this.buyStatus = buyStatus;
        }

        public String getEndDesc() {
            return endDesc;
        }

        public void setEndDesc(String endDesc) {
            this.endDesc = endDesc;
        }

        public int getDirect_status() {
            return direct_status;
        }

        public void setDirect_status(int direct_status) {
            this.direct_status = direct_status;
        }
    }

    /**
     * Static nested bean with its own nested StudyBtn and Policy. btn and policy are null until
     * their setters run, so reading btn.getUrl() on an unset product throws NullPointerException.
     */
    public static class StudyProduct implements Serializable {
        private String    policyNo;
        private String    desc1;
        private String    desc2;
        private String    policyData;
        private String    addProductName;
        private StudyBtn  btn;
        private Policy    policy;
        private String    bottomUrl;

        public String getAddProductName() {
            return addProductName;
        }

        public StudyBtn getBtn() {
            return btn;
        }

        public Policy getPolicy() {
            return policy;
        }

        public String getPolicyNo() {
            return policyNo;
        }

        public String getDesc1() {
            return desc1;
        }

        public String getDesc2() {
            return desc2;
        }

        public String getPolicyData() {
            return policyData;
        }

        public void setAddProductName(String addProductName) {
            this.addProductName = addProductName;
        }

        public void setBtn(StudyBtn btn) {
            this.btn = btn;
        }

        public void setPolicy(Policy policy) {
            this.policy = policy;
        }

        public void setPolicyNo(String policyNo) {
            this.policyNo = policyNo;
        }

        public void setDesc1(String desc1) {
            this.desc1 = desc1;
        }

        public void setDesc2(String desc2) {
            this.desc2 = desc2;
        }

        public void setPolicyData(String policyData) {
            this.policyData = policyData;
        }

        public String getBottomUrl() {
            return bottomUrl;
        }

        public void setBottomUrl(String bottomUrl) {
            this.bottomUrl = bottomUrl;
        }

        /**
         * Three independent Strings, each null until its setter runs; setters come before getters
         * here.
         */
        public static class StudyBtn implements Serializable {
            private String btnText;
            private String btnInfo;
            private String url;

            public void setBtnText(String btnText) {
                this.btnText = btnText;
            }

            public void setBtnInfo(String btnInfo) {
                this.btnInfo = btnInfo;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getBtnText() {
                return btnText;
            }

            public String getBtnInfo() {
                return btnInfo;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Like StudyBtn, a leaf of the serialized graph: it holds only Strings, so nothing further
         * is written for it.
         */
        public static class Policy implements Serializable {
            private String policyText;
            private String url;

            public void setPolicyText(String policyText) {
                this.policyText = policyText;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getPolicyText() {
                return policyText;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * Waiting-period progress of the card: days joined so far, with its label and description.
     */
    public static class WatchingDataBean implements Serializable {
        /**
         * There are no setters, so joinDays, text and desc can't be changed through this class's
         * methods; joinDays reads 0 and the Strings null if never filled.
         */
        private int joinDays;
        private String text;
        private String desc;

        public int getJoinDays() {
            return joinDays;
        }

        public String getText() {
            return text;
        }

        public String getDesc() {
            return desc;
        }
    }
}
