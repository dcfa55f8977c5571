// Stand-in for Umeng push, older API (com.umeng.message): IUmengRegisterCallback.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onRegistered(String registrationId);
}
