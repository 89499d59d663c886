// Stand-in for Volcengine's MSConfig (com.volcengine.mobsecBiz.metasec, not served): the app id,
// licence, channel and data observer a MSManager is set up with.
package com.volcengine.mobsecBiz.metasec.ml;

public class MSConfig {

    /** Told of data the SDK reports back. */
    public interface DataObserver {
        void onDataReceived(String msg);
    }

    final String appId;
    final String license;
    final int clientType;
    final String channel;
    final DataObserver dataObserver;

    private MSConfig(Builder b) {
        appId = b.appId;
        license = b.license;
        clientType = b.clientType;
        channel = b.channel;
        dataObserver = b.dataObserver;
    }

    public static class Builder {
        private final String appId;
        private final String license;
        private final int clientType;
        private String channel;
        private DataObserver dataObserver;

        public Builder(String appId, String license, int clientType) {
            this.appId = appId;
            this.license = license;
            this.clientType = clientType;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder addDataObserver(DataObserver observer) {
            this.dataObserver = observer;
            return this;
        }

        public MSConfig build() {
            return new MSConfig(this);
        }
    }
}
