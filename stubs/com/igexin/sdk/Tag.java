// Stand-in for Getui push (com.igexin.sdk): Tag, a push tag of this device.
package com.igexin.sdk;

public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
