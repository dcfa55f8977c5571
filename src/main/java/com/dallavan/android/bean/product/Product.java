/*
 * Wraps one row for a multi-type list adapter. Each constructor stores an item type code from the
 * constants below plus at most one payload: a banner list, a title, a product list, or one of the
 * TProduct beans. getItemType hands that code to the adapter so it can choose the row's layout.
 * Fields that the chosen constructor does not set stay null, so a reader must use the getter that
 * matches the row's type.
 */
package com.dallavan.android.bean.product;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dallavan.android.bean.data.ProductBannerData;
import com.dallavan.android.bean.data.ProductListData;
import com.dallavan.android.bean.data.TProduct;

import java.io.Serializable;
import java.util.List;

/**
 * Product数据对象，
 */

public class Product implements Serializable, MultiItemEntity {

//    产品Adapter类型总表
    public static final int PRODUCTBANNER = 0;
    /**
     * Codes run from 0 to 14 with no gaps or repeats; they must stay distinct, since getItemType
     * returns them as the row's view type.
     */
    public static final int PRODUCTTOTALNUM = 1;
    public static final int PRODUCTTYPE = 2;
    public static final int PRODUCSHADOW = 3;
    public static final int PRODUCTLIST = 4;
    public static final int PRODUCTLEIBAOXIAN = 5;
    public static final int PRODUCTJIGOU = 6;
    public static final int PRODUCTHEADER = 7;
    public static final int PRODUCTTITLE = 8;
    public static final int PRODUCTCENTER = 9;
    public static final int PRODUCTHRIZONTALRLV = 10;
    public static final int PRODUCTLIST1 = 11;
    public static final int PRODUCTLIST2 = 12;
    public static final int PRODUCTBOTTOM = 13;
    public static final int PRODUCTDIVIDER = 14;
    /**
     * Set only by constructors and never changed afterwards, because there is no setter; a row's
     * type is fixed for its lifetime.
     */
    private int mItemType;
    private List<ProductBannerData.BannersBean> mProductBannerList;
    private String title;
    /**
     * Not tied to any constructor: it is filled afterwards through setTotalNumber and stays null
     * otherwise.
     */
    private String totalNumber;
    private ProductListData.ProductList mProductList;
    private TProduct.CustomeBean mCustomeBean;
    private TProduct.ExtraBean mExtraBean;
    private TProduct.MainBean mMainBean;
    private TProduct.SpecialBean mSpecialBean;
    /**
     * Set only by the three-argument product-list constructor or by its setter.
     */
    private String zeroYearsOldDays;


    /**
     * Creates a row that carries just its type and no payload.
     */
    public Product(int itemType) {
        this.mItemType = itemType;
    }


    /**
     * title has no setter, so this constructor is the only way to give a row a title.
     */
    public Product(int itemType, String title) {
        this.mItemType = itemType;
        this.title = title;
    }

    public Product(int mItemType, List<ProductBannerData.BannersBean> productBannerList) {
        this.mItemType = mItemType;
        this.mProductBannerList = productBannerList;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    /**
     * Returns the same field as getExtraBean below, so the two getters are interchangeable.
     */
    public TProduct.ExtraBean getExtraBeans() {
        return mExtraBean;
    }

    public Product(int mItemType, TProduct.ExtraBean extraBean) {
        this.mItemType = mItemType;
        mExtraBean = extraBean;
    }

    public Product(int itemType, TProduct.SpecialBean specialBean) {
        this.mItemType = itemType;
        this.mSpecialBean = specialBean;
    }

    public Product(int itemType, TProduct.MainBean mainBean) {
        this.mItemType = itemType;
        this.mMainBean = mainBean;
    }

    public Product(int itemType, TProduct.CustomeBean customeBean) {
        this.mItemType = itemType;
        this.mCustomeBean = customeBean;
    }

    public Product(int mItemType, ProductListData.ProductList productList) {
        this.mItemType = mItemType;
        this.mProductList = productList;
    }


    /**
     * Same as the two-argument product-list constructor, but also records zeroYearsOldDays
     * alongside the list.
     */
    public Product(int mItemType, ProductListData.ProductList productList, String zeroYearsOldDays) {
        this.mItemType = mItemType;
        this.mProductList = productList;
        this.zeroYearsOldDays = zeroYearsOldDays;
    }

    /**
     * The multi-item adapter calls this to pick the view type; it returns the code given at
     * construction.
     */
    @Override
    public int getItemType() {
        return mItemType;
    }


    public TProduct.ExtraBean getExtraBean() {
        return mExtraBean;
    }


    public TProduct.SpecialBean getSpecialBean() {
        return mSpecialBean;
    }


    public TProduct.MainBean getMainBean() {
        return mMainBean;
    }


    public TProduct.CustomeBean getCustomeBean() {
        return mCustomeBean;
    }


    public ProductListData.ProductList getProductList() {
        return mProductList;
    }


    public void setProductList(ProductListData.ProductList productList) {
        mProductList = productList;
    }


    public String getTitle() {
        return title;
    }

    public List<ProductBannerData.BannersBean> getProductBannerList() {
        return mProductBannerList;
    }

    public void setProductBannerList(List<ProductBannerData.BannersBean> productBannerList) {
        mProductBannerList = productBannerList;
    }

    public String getZeroYearsOldDays() {
        return zeroYearsOldDays;
    }

    public void setZeroYearsOldDays(String zeroYearsOldDays) {
        this.zeroYearsOldDays = zeroYearsOldDays;
    }
}
