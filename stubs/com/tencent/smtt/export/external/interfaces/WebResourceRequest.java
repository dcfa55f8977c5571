// Stand-in for Tencent X5 (com.tencent.smtt): WebResourceRequest, the request a load error belongs to.
package com.tencent.smtt.export.external.interfaces;

public interface WebResourceRequest {
}
