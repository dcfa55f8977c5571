/*
 * Wraps one WxPayApiParameters object under apiParameters; getApiParameters returns null until
 * setApiParameters stores a value.
 */
package com.dallavan.android.bean.data;

import com.dallavan.android.bean.WxPayApiParameters;

public class WxPayApiParametersData {
    private WxPayApiParameters apiParameters;

    public WxPayApiParameters getApiParameters() {
        return apiParameters;
    }

    public void setApiParameters(WxPayApiParameters apiParameters) {
        this.apiParameters = apiParameters;
    }
}
