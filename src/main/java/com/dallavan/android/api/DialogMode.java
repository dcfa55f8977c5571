/*
 * Three progress-dialog modes, each carrying a fixed code (0, 1 or 2) returned by getCode; isValid
 * returns true for all three, so no current constant reaches its default branch.
 */
package com.dallavan.android.api;

/**
 * 加载进度框模式
 *
 */
public enum DialogMode {
    /**
     * 通用对话框模式
     */
    FULLSCREEN(0),
    /**
     * 小型对话框模式
     */
    SMALL(1),
    /**
     * 没有显示 对话框
     */
    NODIALOG(2);
    private final int code;

    DialogMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isValid() {
        switch (this) {
            case FULLSCREEN:
                return true;
            case SMALL:
                return true;
            case NODIALOG:
                return true;
            default:
                return false;
        }
    }
}
