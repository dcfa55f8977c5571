/*
 * Groups an Apk version with two AdDialog values, dialog and dialog2, each read and written
 * independently through its own getter and setter.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.update.AdDialog;
import com.dallavan.android.bean.update.Apk;

public class ApkUpdataData {
    private Apk version;
    private AdDialog dialog;
    /**
     * A second, separate AdDialog slot; it stays null unless setDialog2 is called.
     */
    private AdDialog dialog2;

    public AdDialog getDialog() {
        return dialog;
    }

    public AdDialog getDialog2() {
        return dialog2;
    }

    public Apk getVersion() {
        return version;
    }

    public void setDialog(AdDialog dialog) {
        this.dialog = dialog;
    }

    public void setDialog2(AdDialog dialog2) {
        this.dialog2 = dialog2;
    }

    public void setVersion(Apk version) {
        this.version = version;
    }
}
