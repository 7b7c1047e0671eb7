// Stand-in for Google's User Messaging Platform (UMP) SDK, which no registry here serves: the
// parameters of a consent info update (the app sets none).
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder() {
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
