package com.dallavan.android.bean.bbsj;

/**
 * One entry of the step record list of StepInfoData; nothing reads its fields yet.
 */
public class ReCordInfo {
}
