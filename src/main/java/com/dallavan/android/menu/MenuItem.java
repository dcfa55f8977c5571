/*
 * Menu entry pairing a drawable resource id with a title; getDefaultItems supplies a fixed set of
 * six entries.
 */
package com.dallavan.android.menu;

import com.dallavan.android.R;

import java.util.ArrayList;
import java.util.List;

public class MenuItem {

    private int icon;
    private String title;

    public MenuItem() {
    }

    /**
     * Builds a new mutable list on every call, so a caller may change its copy without affecting
     * other callers; the entries keep the insertion order shown.
     */
    public static List<MenuItem> getDefaultItems() {
        List<MenuItem> items = new ArrayList<>();
        items.add(new MenuItem(R.mipmap.home_recharge, "充值续费"));
        items.add(new MenuItem(R.mipmap.home_publicity, "互助公示"));
        items.add(new MenuItem(R.mipmap.ic_sharefriend, "邀请有奖"));
        items.add(new MenuItem(R.mipmap.home_consult, "健康咨询"));
        items.add(new MenuItem(R.mipmap.home_farmers_mall, "扶农助农"));
        items.add(new MenuItem(R.mipmap.home_yzfm, "医嘱FM"));
        return items;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuItem(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

}
