/*
 * Holds the nickname, avatar URL and join time of one user who joined a product, all read-only.
 */
package com.dallavan.android.beans.Product;

/**
 * A user who joined a product.
 */
public class ProductJoinUser {
    private String nickname;
    private String headimgurl;
    private String created;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getCreated() {
        return created;
    }
}
