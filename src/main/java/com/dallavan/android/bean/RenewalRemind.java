/*
 * Holds the renewal reminder, read-only and filled by deserialization. Both it and InfoBean are
 * Serializable, so the whole reminder can be put into an Intent or Bundle.
 */
package com.dallavan.android.bean;

import java.io.Serializable;

/**
 * Renewal reminder: need is 1 when the dialog should show; info carries its image, link and three lines.
 */
public class RenewalRemind implements Serializable {
    private int need;
    private InfoBean info;

    public int getNeed() {
        return need;
    }

    public InfoBean getInfo() {
        return info;
    }

    /**
     * Must stay Serializable along with the outer class; otherwise serializing a reminder with
     * info set fails.
     */
    public static class InfoBean implements Serializable {
        private String img;
        private String link;
        private String remind1;
        private String remind2;
        private String remind3;

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public String getRemind1() {
            return remind1;
        }

        public String getRemind2() {
            return remind2;
        }

        public String getRemind3() {
            return remind3;
        }
    }
}
