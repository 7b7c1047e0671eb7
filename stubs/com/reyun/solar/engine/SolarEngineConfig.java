// Stand-in for the SolarEngine analytics SDK, which no registry here serves: the SDK's settings.
// With logEnabled, the stand-in logs each tracked event to logcat.
package com.reyun.solar.engine;

public final class SolarEngineConfig {
    final boolean logEnabled;

    private SolarEngineConfig(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public static final class Builder {
        private boolean logEnabled;

        public Builder() {
        }

        public Builder logEnabled() {
            this.logEnabled = true;
            return this;
        }

        /** Accepted and not used: the stand-in has no debug mode. */
        public Builder isDebugModel(boolean debugModel) {
            return this;
        }

        public SolarEngineConfig build() {
            return new SolarEngineConfig(logEnabled);
        }
    }
}
