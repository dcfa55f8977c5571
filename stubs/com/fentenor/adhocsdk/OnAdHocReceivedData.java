// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.adhocsdk): OnAdHocReceivedData.
package com.fentenor.adhocsdk;

public interface OnAdHocReceivedData {
    void onReceivedData(ExperimentFlags experimentFlags);
}
