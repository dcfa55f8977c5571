/*
 * Gathers what is shown with one product: the Product itself, its comments, joining users, share
 * data, a footer text and five numbered groups. group1 is a ProductMenuGroup, while group2 to
 * group5 share the ProductOptionGroup type. Code can therefore treat those four groups alike but
 * must handle group1 on its own. Each field has a plain getter and setter; an object or list that
 * was never set stays null, and cardID stays 0.
 */
package com.dallavan.android.beans.Product;

import com.dallavan.android.beans.Share;

import java.util.List;

public class ProductExtraData {
    private Product product;

    private String footer;

    private List<ProductComment> productcomments;

    /**
     * An int rather than an object, so an unset cardID reads as 0 and cannot be told apart from an
     * id of 0.
     */
    private int cardID;

    private Share share;

    /**
     * Nothing here limits the list to five entries; the setter stores whatever list it is given.
     */
    private List<ProductJoinUser> last5users;

    /**
     * The only group typed as a menu group; the four after it are option groups.
     */
    private ProductMenuGroup group1;

    private ProductOptionGroup group2;

    private ProductOptionGroup group3;

    private ProductOptionGroup group4;

    private ProductOptionGroup group5;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public List<ProductComment> getProductcomments() {
        return productcomments;
    }

    public void setProductcomments(List<ProductComment> productcomments) {
        this.productcomments = productcomments;
    }

    public int getCardID() {
        return cardID;
    }

    public void setCardID(int cardID) {
        this.cardID = cardID;
    }

    public Share getShare() {
        return share;
    }

    public void setShare(Share share) {
        this.share = share;
    }

    public List<ProductJoinUser> getLast5users() {
        return last5users;
    }

    public void setLast5users(List<ProductJoinUser> last5users) {
        this.last5users = last5users;
    }

    public ProductMenuGroup getGroup1() {
        return group1;
    }

    public void setGroup1(ProductMenuGroup group1) {
        this.group1 = group1;
    }

    public ProductOptionGroup getGroup2() {
        return group2;
    }

    public void setGroup2(ProductOptionGroup group2) {
        this.group2 = group2;
    }

    public ProductOptionGroup getGroup3() {
        return group3;
    }

    public void setGroup3(ProductOptionGroup group3) {
        this.group3 = group3;
    }

    public ProductOptionGroup getGroup4() {
        return group4;
    }

    public void setGroup4(ProductOptionGroup group4) {
        this.group4 = group4;
    }

    public ProductOptionGroup getGroup5() {
        return group5;
    }

    public void setGroup5(ProductOptionGroup group5) {
        this.group5 = group5;
    }
}
