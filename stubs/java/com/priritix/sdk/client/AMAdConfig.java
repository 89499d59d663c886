// Stand-in for the "AM" ad SDK (com.priritix.sdk.client, not in the tree): the init configuration.
package com.priritix.sdk.client;

public class AMAdConfig {

    private final AMCustomController customController;

    private AMAdConfig(Builder builder) {
        this.customController = builder.customController;
    }

    public AMCustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private AMCustomController customController;

        public Builder setCustomController(AMCustomController controller) {
            this.customController = controller;
            return this;
        }

        public AMAdConfig build() {
            return new AMAdConfig(this);
        }
    }
}
