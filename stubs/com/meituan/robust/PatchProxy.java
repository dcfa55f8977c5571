// Stand-in for Meituan Robust (com.meituan.robust): PatchProxy, the check each patchable method
// makes first. With no patch loaded (changeQuickRedirect null) the original code runs.
package com.meituan.robust;

public class PatchProxy {

    public static boolean isSupport(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                    boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return changeQuickRedirect != null
                && changeQuickRedirect.isSupport(methodName(current, isStatic, methodNumber), paramsArray);
    }

    public static Object accessDispatch(Object[] paramsArray, Object current, ChangeQuickRedirect changeQuickRedirect,
                                        boolean isStatic, int methodNumber, Class[] paramsClassTypes, Class returnType) {
        return changeQuickRedirect.accessDispatch(methodName(current, isStatic, methodNumber), paramsArray);
    }

    private static String methodName(Object current, boolean isStatic, int methodNumber) {
        return (isStatic || current == null ? "static" : current.getClass().getName()) + ":" + methodNumber;
    }
}
