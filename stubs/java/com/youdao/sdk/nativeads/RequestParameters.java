// Stand-in for the Youdao ad SDK (com.youdao.sdk, not served): the parameters of an ad request,
// built under the names the adapters call (c() a builder, e(...) the location, a() build).
package com.youdao.sdk.nativeads;

import android.location.Location;

public class RequestParameters {

    private final Location location;

    private RequestParameters(Builder builder) {
        this.location = builder.location;
    }

    public Location getLocation() {
        return location;
    }

    public static Builder c() {
        return new Builder();
    }

    public static class Builder {
        private Location location;

        public Builder e(Location location) {
            this.location = location;
            return this;
        }

        public RequestParameters a() {
            return new RequestParameters(this);
        }
    }
}
