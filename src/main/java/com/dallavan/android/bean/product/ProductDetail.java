/*
 * Models the product detail answer and feeds it directly into a multi-type, expandable list. The
 * product itself is the header row. Under key "2", productViews forms a three-level tree: a
 * _$2Bean section at level 0, SecondsBeanX children at level 1, and ThirdsBean leaves below them.
 * Each class takes its view type from a ProductDetailMultipleItem constant, which the adapter maps
 * to a layout. Every class is Serializable so the whole tree can travel in an Intent.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail page; the header row (view type 4) of the detail list, and handed on in an Intent.
 * productViews holds the plan texts: "1" the plan introduction, "2" the expandable sections.
 */
public class ProductDetail implements Serializable, MultiItemEntity {
    private int ID;
    private int type;
    private String sologan;
    private String target;
    /**
     * baseMoney is a double here, while both JavaScript payment beans carry the base money as an
     * int, so a fractional value would not carry over unchanged.
     */
    private double baseMoney;
    private String bannerImgURL;
    private String donationMoney;
    private String helpedNumber;
    /**
     * hasCard is a primitive, so it reads false when the answer omits it.
     */
    private boolean hasCard;
    private String shareWXTitle;
    private String shareWXContent;
    private String shareWXImgURL;
    private String shareWXURL;
    /**
     * This is null when the answer has no productViews. Each getter below also returns null when
     * the key "1" or "2" is missing.
     */
    private ProductViewsBean productViews;

    public int getID() {
        return ID;
    }

    public int getType() {
        return type;
    }

    public String getSologan() {
        return sologan;
    }

    public String getTarget() {
        return target;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public String getBannerImgURL() {
        return bannerImgURL;
    }

    public String getDonationMoney() {
        return donationMoney;
    }

    public String getHelpedNumber() {
        return helpedNumber;
    }

    public boolean isHasCard() {
        return hasCard;
    }

    public String getShareWXTitle() {
        return shareWXTitle;
    }

    public String getShareWXContent() {
        return shareWXContent;
    }

    public String getShareWXImgURL() {
        return shareWXImgURL;
    }

    public String getShareWXURL() {
        return shareWXURL;
    }

    public ProductViewsBean getProductViews() {
        return productViews;
    }

    @Override
    public int getItemType() {
        // Always returns the header type, whatever the product's type field holds.
        return ProductDetailMultipleItem.MORE_PLAN_INTR11;
    }

    public static class ProductViewsBean implements Serializable {
        @SerializedName("1")
        private _$1Bean _$1;
        @SerializedName("2")
        private _$2Bean _$2;

        public _$1Bean get_$1() {
            return _$1;
        }

        public _$2Bean get_$2() {
            return _$2;
        }

        public static class _$1Bean implements Serializable {
            private List<SecondsBean> seconds;

            public List<SecondsBean> getSeconds() {
                return seconds;
            }

            /**
             * The three fields are generic text slots, and nothing in this class gives them a
             * fixed meaning.
             */
            public static class SecondsBean implements Serializable {
                private String field1;
                private String field2;
                private String field3;

                public String getField1() {
                    return field1;
                }

                public String getField2() {
                    return field2;
                }

                public String getField3() {
                    return field3;
                }
            }
        }

        /**
         * Level 0 of the expandable tree. Gson fills only seconds, while the expandable children
         * that AbstractExpandableItem keeps are a separate list, so they must be added from
         * seconds before this section can expand.
         */
        public static class _$2Bean extends AbstractExpandableItem<_$2Bean.SecondsBeanX> implements Serializable, MultiItemEntity {
            private String field3;
            private List<SecondsBeanX> seconds;

            public String getField3() {
                return field3;
            }

            public List<SecondsBeanX> getSeconds() {
                return seconds;
            }

            @Override
            public int getItemType() {
                return ProductDetailMultipleItem.MORE_PLAN_SECTION;
            }

            @Override
            public int getLevel() {
                // Levels must grow with depth: 0 for this section and 1 for SecondsBeanX.
                return 0;
            }

            public static class SecondsBeanX extends AbstractExpandableItem<SecondsBeanX.ThirdsBean> implements Serializable, MultiItemEntity {
                private String field1;
                private String field2;
                private String field3;
                /**
                 * thirds is the parsed list of leaves. As with seconds, the leaves still have to
                 * be added as sub-items before this row can expand.
                 */
                private List<ThirdsBean> thirds;

                public String getField1() {
                    return field1;
                }

                public String getField2() {
                    return field2;
                }

                public String getField3() {
                    return field3;
                }

                public List<ThirdsBean> getThirds() {
                    return thirds;
                }

                @Override
                public int getItemType() {
                    return ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV1;
                }

                @Override
                public int getLevel() {
                    return 1;
                }

                /**
                 * Leaf rows have no level and no children, so they never expand.
                 */
                public static class ThirdsBean implements Serializable, MultiItemEntity {
                    private String field1;
                    private String field3;

                    public String getField1() {
                        return field1;
                    }

                    public String getField3() {
                        return field3;
                    }

                    @Override
                    public int getItemType() {
                        return ProductDetailMultipleItem.MORE_PLAN_EXPANDABLE_LV2;
                    }
                }
            }
        }
    }
}
