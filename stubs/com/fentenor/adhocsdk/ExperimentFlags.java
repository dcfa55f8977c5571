// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.adhocsdk): ExperimentFlags, the flags of this client.
package com.fentenor.adhocsdk;

public class ExperimentFlags {

    private final String flagState;

    ExperimentFlags(String flagState) {
        this.flagState = flagState;
    }

    /** "EXPERIMENT_OK" when the flags were fetched. */
    public String getFlagState() {
        return flagState;
    }
}
