// Stand-in for the ToBid/WindMill-style mediation host (com.velrilio.sdk, not served): the start
// configuration; it carries the app's privacy controller.
package com.velrilio.sdk;

public class WMAdConfig {

    private final WMCustomController customController;

    private WMAdConfig(Builder builder) {
        this.customController = builder.customController;
    }

    public WMCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private WMCustomController customController;

        public Builder customController(WMCustomController controller) {
            this.customController = controller;
            return this;
        }

        public WMAdConfig build() {
            return new WMAdConfig(this);
        }
    }
}
