/*
 * Describes one share target as an icon resource, a title and an int type code, and supplies the
 * default targets that ShareToTypeLayout turns into buttons. The type code is what
 * ShareToTypeLayout passes to its listener when the matching button is tapped.
 */
package com.dallavan.android.beans;

import com.dallavan.android.R;

import java.util.ArrayList;
import java.util.List;

public class ShareType {

    private int imageRes;
    private String title;
    private int type;

    /**
     * Type codes 0 to 3; ShareToSinaWeibo is defined here but is not added by getShareTypeList.
     */
    public static final int ShareToWeiXin = 0;
    public static final int ShareToWeixinZone = 1;
    public static final int ShareToSinaWeibo = 2;
    public static final int ShareToMessage = 3;

    public ShareType(int imageRes, String title, int type) {
        this.imageRes = imageRes;
        this.title = title;
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static List<ShareType> getShareTypeList() {

        List<ShareType> types = new ArrayList<>();
        // Builds a new list on every call. The list order here is the left-to-right button order
        // in ShareToTypeLayout.
        types.add(new ShareType(R.mipmap.share_wechat, "微信", ShareToWeiXin));
        types.add(new ShareType(R.mipmap.share_wechat_zone, "朋友圈", ShareToWeixinZone));
        types.add(new ShareType(R.mipmap.share_message, "短信", ShareToMessage));
        return types;
    }
}
