/*
 * Singleton built once from the application Context, with a process-wide flag that records the
 * first checksum-invalid event. onChecksumInvalid needs AppHelper.init to have run, since
 * AppHelper.getInstance throws otherwise. In this class the flag only ever moves from false to
 * true.
 */
package com.galvavia.school.sys;

import android.content.Context;

/**
 * 此类为单例，对网络操作的统一处理
 */
public final class NetworkManager {
    private static volatile NetworkManager sInstance;

    private final Context mContext;

    private static volatile boolean isChecksumInvalidHandled = false;

    private static synchronized boolean isChecksumInvalidHandled() {
        return NetworkManager.isChecksumInvalidHandled;
    }

    private static synchronized void setChecksumInvalidHandled(boolean handled) {
        NetworkManager.isChecksumInvalidHandled = handled;
    }

    private NetworkManager(Context context) {
        this.mContext = context;
    }

    public static synchronized NetworkManager getInstance(Context context) {
        // The first Context passed is kept, and later arguments are ignored.
        if (sInstance == null) {
            sInstance = new NetworkManager(context.getApplicationContext());
        }

        return sInstance;
    }

    public synchronized void onChecksumInvalid() {
        AppHelper.getInstance();
        if (!isChecksumInvalidHandled()) {
            setChecksumInvalidHandled(true);
        }
    }
}
