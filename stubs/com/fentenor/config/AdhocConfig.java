// Stand-in for the AppAdhoc A/B-test SDK (com.fentenor.config): AdhocConfig, what AdhocTracker.init needs.
package com.fentenor.config;

import android.content.Context;

public class AdhocConfig {

    public final Context context;
    public final String appKey;

    private AdhocConfig(Builder builder) {
        this.context = builder.context;
        this.appKey = builder.appKey;
    }

    public static class Builder {
        private Context context;
        private String appKey;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public AdhocConfig build() {
            return new AdhocConfig(this);
        }
    }
}
