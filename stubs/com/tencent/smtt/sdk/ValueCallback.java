// Stand-in for Tencent X5 (com.tencent.smtt): ValueCallback, as in X5 an Android ValueCallback.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
