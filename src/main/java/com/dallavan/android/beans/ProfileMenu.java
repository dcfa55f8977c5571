/*
 * Describes one entry of a sectioned menu: its section and row position, a name, subname and
 * description, and a resource ID. It can be created empty and filled through setters, or filled
 * all at once with the six-argument constructor.
 */
package com.dallavan.android.beans;

public class ProfileMenu {

    /**
     * Section and row indexes both start at 0 when the no-argument constructor is used.
     */
    private int sectionIndex = 0;
    private int rowIndex = 0;
    private String menuName;
    private String menuSubName;
    private String menuDesc;
    /**
     * A boxed Integer that defaults to 0; the six-argument constructor copies resId as given, so
     * unlike the int fields this one can end up null.
     */
    private Integer menuResId = 0;

    public ProfileMenu() {

    }

    /**
     * Arguments map in order to section, row, name, subname, description and resource ID, with no
     * checks on any of them.
     */
    public ProfileMenu(int _sectionIndex, int _rowIndex, String _menuName, String _menuSubName, String _menuDesc, Integer resId) {
        sectionIndex = _sectionIndex;
        rowIndex = _rowIndex;
        menuName = _menuName;
        menuSubName = _menuSubName;
        menuDesc = _menuDesc;
        menuResId = resId;
    }

    public int getSectionIndex() {
        return sectionIndex;
    }

    public void setSectionIndex(int sectionIndex) {
        this.sectionIndex = sectionIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuSubName() {
        return menuSubName;
    }

    public void setMenuSubName(String menuSubName) {
        this.menuSubName = menuSubName;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public Integer getMenuResId() {
        return menuResId;
    }

    public void setMenuResId(Integer menuResId) {
        this.menuResId = menuResId;
    }
}
