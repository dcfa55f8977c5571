// Stand-in for Getui push (com.igexin.sdk.message): GTCmdMessage, the answer to a command such as setTag.
package com.igexin.sdk.message;

public class GTCmdMessage {
    private final int action;

    public GTCmdMessage(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
