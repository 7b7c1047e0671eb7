// Stand-in for MMKV (com.tencent:mmkv): the served library's native code cannot load on the JVM,
// and the app only calls initialize. The stand-in records the root directory and stores nothing.
package com.tencent.mmkv;

import android.content.Context;

public final class MMKV {
    private static String rootDir;

    private MMKV() {
    }

    /** Records and returns the root directory, {@code filesDir + "/mmkv"}. */
    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    /** The directory recorded by initialize, or null before it (the test hook). */
    public static String getRootDir() {
        return rootDir;
    }
}
