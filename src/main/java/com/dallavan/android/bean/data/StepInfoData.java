/*
 * Pairs minStep, kept as a String rather than a number, with a list of ReCordInfo entries; neither
 * field is parsed or checked here.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.bbsj.ReCordInfo;

import java.util.List;

public class StepInfoData {
    private String minStep;
    private List<ReCordInfo> record;

    public String getMinStep() {
        return minStep;
    }

    public List<ReCordInfo> getRecord() {
        return record;
    }

    public void setMinStep(String minStep) {
        this.minStep = minStep;
    }

    public void setRecord(List<ReCordInfo> record) {
        this.record = record;
    }
}
