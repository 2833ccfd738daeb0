// Stand-in for the push/chat cloud SDK's entry point: only keeps the debug-log switch.
package com.avos.avoscloud;

public class AVOSCloud {
    private static volatile boolean debugLogEnabled;

    public static void setDebugLogEnabled(boolean enabled) {
        debugLogEnabled = enabled;
    }

    static boolean isDebugLogEnabled() {
        return debugLogEnabled;
    }
}
