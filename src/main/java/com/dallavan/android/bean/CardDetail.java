/*
 * Holds the card detail response. It has getters only, so its private fields are filled by
 * deserialization. Only Download is Serializable, which lets a single download travel in a Bundle
 * without the classes around it.
 */
package com.dallavan.android.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Card detail page: the card, and group1 with the three info entries (text, web link, document download).
 */
public class CardDetail {
    private Card card;
    private Group1Bean group1;

    public Card getCard() {
        return card;
    }

    public Group1Bean getGroup1() {
        return group1;
    }

    public static class Group1Bean {
        /**
         * Null when the response carries no entries, so callers check it before iterating.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String text;
            private String extra;
            private Download download;

            public String getText() {
                return text;
            }

            public String getExtra() {
                return extra;
            }

            public Download getDownload() {
                return download;
            }

            /**
             * Serializable: it is handed to DownloadDialog in a Bundle.
             */
            public static class Download implements Serializable {
                private int type;
                private String title;
                private String name;
                private String time;
                /**
                 * The address the document is fetched from.
                 */
                private String url;

                public int getType() {
                    return type;
                }

                public String getTitle() {
                    return title;
                }

                public String getName() {
                    return name;
                }

                public String getTime() {
                    return time;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
