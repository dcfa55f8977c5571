/*
 * Maps the home screen answer onto four product lists, each with its own row type, plus the
 * donation totals. SpecialBean and MainBean have the same fields. ExtraBean lacks notice, and
 * CustomeBean has only slogan, description and button, so code that shows a row must use the
 * getters of that row's own type. All four row types share the nested BtnBean for the button text.
 * Gson fills every field, and there are no setters.
 */
package com.dallavan.android.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Product lists of the home screen (special, main, extra and custom rows) and the donation totals.
 * The rows are Serializable since Product holds them.
 */
public class TProduct {
    /**
     * A list stays null when the answer omits its key, so callers must check each one before
     * iterating.
     */
    private List<SpecialBean> special;
    private List<MainBean> main;
    private List<ExtraBean> extra;
    /**
     * The field is spelled custome to match the JSON key. Gson matches field names here, so
     * renaming the field breaks parsing.
     */
    private List<CustomeBean> custome;
    private DescNumberBean descNumber;

    public List<SpecialBean> getSpecial() {
        return special;
    }

    public List<MainBean> getMain() {
        return main;
    }

    public List<ExtraBean> getExtra() {
        return extra;
    }

    public List<CustomeBean> getCustome() {
        return custome;
    }

    public DescNumberBean getDescNumber() {
        return descNumber;
    }

    public static class SpecialBean implements Serializable {
        private String productID;
        private int goType;
        private String targetUrl;
        private String productLogo;
        private String sologan;
        private String desc;
        private String notice;
        /**
         * btn is null when a row comes without a button object.
         */
        private BtnBean btn;

        public String getProductID() {
            return productID;
        }

        public int getGoType() {
            return goType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getSologan() {
            return sologan;
        }

        public String getDesc() {
            return desc;
        }

        public String getNotice() {
            return notice;
        }

        public BtnBean getBtn() {
            return btn;
        }
    }

    /**
     * MainBean has exactly the same fields as SpecialBean, but the two are separate types, so a
     * list of one cannot be used where the other is expected.
     */
    public static class MainBean implements Serializable {
        private String productID;
        private int goType;
        private String targetUrl;
        private String productLogo;
        private String sologan;
        private String desc;
        private String notice;
        private BtnBean btn;

        public String getProductID() {
            return productID;
        }

        public int getGoType() {
            return goType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getSologan() {
            return sologan;
        }

        public String getDesc() {
            return desc;
        }

        public String getNotice() {
            return notice;
        }

        public BtnBean getBtn() {
            return btn;
        }
    }

    /**
     * ExtraBean has the same fields as MainBean except notice.
     */
    public static class ExtraBean implements Serializable {
        private String productID;
        private int goType;
        private String targetUrl;
        private String productLogo;
        private String sologan;
        private String desc;
        private BtnBean btn;

        public String getProductID() {
            return productID;
        }

        public int getGoType() {
            return goType;
        }

        public String getTargetUrl() {
            return targetUrl;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public String getSologan() {
            return sologan;
        }

        public String getDesc() {
            return desc;
        }

        public BtnBean getBtn() {
            return btn;
        }
    }

    /**
     * CustomeBean carries no product ID, go type or URL, only display text.
     */
    public static class CustomeBean implements Serializable {
        private String sologan;
        private String desc;
        private BtnBean btn;

        public String getSologan() {
            return sologan;
        }

        public String getDesc() {
            return desc;
        }

        public BtnBean getBtn() {
            return btn;
        }
    }

    /**
     * BtnBean is Serializable because the rows are. A non-serializable field would make
     * serializing any row that holds a button fail.
     */
    public static class BtnBean implements Serializable {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Unlike the rows, this class is not Serializable. Both totals arrive as strings and must be
     * parsed before any arithmetic.
     */
    public static class DescNumberBean {
        private String donationTotalMoney;
        private String donationTotalNum;

        public String getDonationTotalMoney() {
            return donationTotalMoney;
        }

        public String getDonationTotalNum() {
            return donationTotalNum;
        }
    }
}
