// Stand-in for Tencent X5 (com.tencent.smtt): JsPromptResult, the answer to a page's prompt.
package com.tencent.smtt.export.external.interfaces;

public interface JsPromptResult extends JsResult {
}
