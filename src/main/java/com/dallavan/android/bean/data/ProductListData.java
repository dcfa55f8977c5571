package com.dallavan.android.bean.data;

import java.io.Serializable;
import java.util.List;

/**
 * Only its row type ProductList is used: a product entry of the home list, held by Product.
 */
public class ProductListData {

    /**
     * joinNode and planNode are the age steps (e.g. 0, 18, 65) of joining and of the plan.
     */
    public static class ProductList implements Serializable {
        private int type;
        private String sologan;
        private String desc;
        private String notice;
        private String productIcon;
        private String productLogo;
        private BtnBean btn;
        private List<Integer> joinNode;
        private List<Integer> planNode;

        public int getType() {
            return type;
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

        public String getProductIcon() {
            return productIcon;
        }

        public String getProductLogo() {
            return productLogo;
        }

        public BtnBean getBtn() {
            return btn;
        }

        public List<Integer> getJoinNode() {
            return joinNode;
        }

        public List<Integer> getPlanNode() {
            return planNode;
        }

        public static class BtnBean implements Serializable {
            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
