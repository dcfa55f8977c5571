/*
 * Holds one update-check result: a message, a download link, whether an upgrade is offered and
 * whether it is forced. Every field can be changed through setters, and Serializable lets the
 * object travel through Java serialization.
 */
package com.dallavan.android.bean.update;

import java.io.Serializable;

public class Apk implements Serializable{

    private String msg;
    private String link;
    private boolean isUpgrade;
    /**
     * Kept apart from isUpgrade and not checked against it, so forceUpgrade can be true while
     * isUpgrade is false.
     */
    private boolean forceUpgrade;

    public Apk(String msg, String link, boolean isUpgrade, boolean forceUpgrade) {
        this.msg = msg;
        this.link = link;
        this.isUpgrade = isUpgrade;
        this.forceUpgrade = forceUpgrade;
    }

    public String getLink() {
        return link;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isForceUpgrade() {
        return forceUpgrade;
    }

    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setForceUpgrade(boolean forceUpgrade) {
        this.forceUpgrade = forceUpgrade;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUpgrade(boolean upgrade) {
        isUpgrade = upgrade;
    }
}
