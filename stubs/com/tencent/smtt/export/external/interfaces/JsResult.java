// Stand-in for Tencent X5 (com.tencent.smtt): JsResult, the answer to a page's alert or confirm.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
}
