package com.dallavan.android.beans.Product;

/**
 * A reply under a product comment.
 */
public class ProductSubComment {
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
