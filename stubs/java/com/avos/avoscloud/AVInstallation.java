// Stand-in for the push/chat cloud SDK's device installation: one per process, with a random id;
// saving only marks it saved and reports success on the main thread.
package com.avos.avoscloud;

import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class AVInstallation {
    private static AVInstallation current;

    private final String installationId;
    private volatile boolean saved;

    private AVInstallation(String installationId) {
        this.installationId = installationId;
    }

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation(UUID.randomUUID().toString().replace("-", ""));
        }
        return current;
    }

    public String getInstallationId() {
        return installationId;
    }

    public void saveInBackground(final SaveCallback callback) {
        saved = true;
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(null);
            }
        });
    }

    boolean isSaved() {
        return saved;
    }
}
