/*
 * Holds one product comment with its author's nickname and avatar URL, its text and creation time,
 * plus the replies shown beneath it. Every field is read-only through getters.
 */
package com.dallavan.android.beans.Product;

import java.util.List;

/**
 * A user's comment on a product, with the replies under it.
 */
public class ProductComment {
    private int id;
    private String nickname;
    private String headimgurl;
    private String content;
    private String created;
    /**
     * Each reply carries only a nickname and its text; replies have no id or time of their own.
     */
    private List<ProductSubComment> subcomments;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getContent() {
        return content;
    }

    public String getCreated() {
        return created;
    }

    public List<ProductSubComment> getSubcomments() {
        return subcomments;
    }
}
