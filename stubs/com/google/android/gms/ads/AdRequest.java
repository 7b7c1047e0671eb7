// Stand-in for the Google Mobile Ads SDK, which no registry here serves: an ad request. The
// stand-in sends nothing anywhere; network extras are accepted and not used.
package com.google.android.gms.ads;

import android.os.Bundle;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        /**
         * The extras are dropped here; the real builder attaches them to the request.
         */
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle networkExtras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
