// Stand-in for the SolarEngine analytics SDK, which no registry here serves: called when
// SolarEngineManager.initialize has finished (status 0 is success).
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int status);
}
