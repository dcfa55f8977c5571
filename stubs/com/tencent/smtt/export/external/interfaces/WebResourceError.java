// Stand-in for Tencent X5 (com.tencent.smtt): WebResourceError, the error of a failed load.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceError {
}
