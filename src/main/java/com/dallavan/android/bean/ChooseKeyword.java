/*
 * Describes one selectable keyword tag: its name, whether it is chosen, and two drawable resources
 * for its chosen and unchosen backgrounds.
 */
package com.dallavan.android.bean;

import android.support.annotation.DrawableRes;

public class ChooseKeyword {

    public String getName() {
        return name;
    }

    /**
     * 是否被选中
     */
    private boolean isCheck;

    /**
     * 名称
     */
    private String name;

    /**
     * Although the names say Color, both fields are annotated as drawable resource ids, so they
     * hold references to drawables and not colour values.
     */
    @DrawableRes
    private int bgCheckColor;

    @DrawableRes
    private int bgNormalColor;

    /**
     * With this constructor isCheck stays false and both background ids stay 0 until their setters
     * are called.
     */
    public ChooseKeyword(final String name) {
        this.name = name;
    }

    public int getBgCheckColor() {
        return this.bgCheckColor;
    }

    public int getBgNormalColor() {
        return this.bgNormalColor;
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public void setBgCheckColor(@DrawableRes final int bgCheckColor) {
        this.bgCheckColor = bgCheckColor;
    }

    public void setBgNormalColor(@DrawableRes final int bgNormalColor) {
        this.bgNormalColor = bgNormalColor;
    }

    public void setCheck(final boolean isCheck) {
        this.isCheck = isCheck;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public ChooseKeyword(final String name, final boolean isCheck, @DrawableRes final int bgCheckColor,
                         @DrawableRes final int bgNormalColor) {
        this.name = name;
        this.isCheck = isCheck;
        this.bgCheckColor = bgCheckColor;
        this.bgNormalColor = bgNormalColor;
    }
}
