/*
 * Mutable bean for one selectable product: text fields, a double baseMoney, and the flags disabled
 * and checked, each with a plain getter and setter. Unset fields read null, 0.0 or false.
 */
package com.dallavan.android.bean;

public class BindProduct {
    /**
     * The accessors keep the field's spelling, getSologan and setSologan.
     */
    private String sologan;

    private String desc;

    private String id;

    private String descColor;

    private double baseMoney;

    private boolean disabled;

    private String descUrl;

    /**
     * checked is set independently of disabled; nothing in this class stops a disabled product
     * from being marked checked.
     */
    private boolean checked;

    public String getSologan() {
        return sologan;
    }

    public void setSologan(String sologan) {
        this.sologan = sologan;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDescColor() {
        return descColor;
    }

    public void setDescColor(String descColor) {
        this.descColor = descColor;
    }

    public double getBaseMoney() {
        return baseMoney;
    }

    public void setBaseMoney(double baseMoney) {
        this.baseMoney = baseMoney;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    public String getDescUrl() {
        return descUrl;
    }

    public void setDescUrl(String descUrl) {
        this.descUrl = descUrl;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
