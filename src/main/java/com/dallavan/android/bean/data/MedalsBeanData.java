/*
 * Wraps a single MedalsBean under medalsData, reached through getMedalsData and setMedalsData.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.mine.MedalsBean;

public class MedalsBeanData {
    private MedalsBean medalsData;

    public MedalsBean getMedalsData() {
        return medalsData;
    }

    public void setMedalsData(MedalsBean medalsData) {
        this.medalsData = medalsData;
    }
}
