package com.dallavan.android.bean.people;

/**
 * A relationship choice: its code (1 father ... 10 grandmother), its name, and whether it is picked.
 */
public class RelationShip {
    private int relationShip;
    private String content;
    private boolean check;

    public int getRelationShip() {
        return relationShip;
    }

    public String getContent() {
        return content;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public RelationShip(int relationShip, String content) {
        this.relationShip = relationShip;
        this.content = content;
    }
}
