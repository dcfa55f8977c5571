package com.dallavan.android.api;

/**
 * 支持 添加 context 属性
 */
public interface ContextAware {
}
