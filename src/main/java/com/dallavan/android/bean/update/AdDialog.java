/*
 * Holds one home-screen ad dialog as parsed from JSON: a type number plus an ExtraBean carrying
 * the ad's id, content, image URL, text and link. Both classes are Serializable so the whole
 * object can be put into the dialog's arguments and read back there.
 */
package com.dallavan.android.bean.update;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An ad dialog of the home screen; Serializable since it travels in the dialog's arguments.
 */
public class AdDialog implements Serializable {
    /**
     * The JSON key is "type"; the annotation lets Gson fill the field under the name typeX.
     */
    @SerializedName("type")
    private int typeX;
    private ExtraBean extra;

    public int getTypeX() {
        return typeX;
    }

    public void setTypeX(int typeX) {
        this.typeX = typeX;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Nested payload of the ad; imgUrl has a getter but no setter, so only deserialization fills
     * it.
     */
    public static class ExtraBean implements Serializable {
        private String uniqueId;
        private String content;
        private String imgUrl;
        private String text;
        private String url;

        public String getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
