// Stand-in for Meituan Robust (com.meituan.robust): ChangeQuickRedirect, a loaded hot-fix patch of one class.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
