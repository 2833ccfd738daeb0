// Stand-in for the chat UI kit's entry point: holds the profile provider and signs a client in
// (which fails, as the real sign-in does, when the device has no network).
package cn.leancloud.chatkit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;

public class LCChatKit {
    private static final LCChatKit INSTANCE = new LCChatKit();

    private volatile LCChatProfileProvider profileProvider;
    private volatile Context context;
    private volatile String currentUserId;

    private LCChatKit() {
    }

    public static LCChatKit getInstance() {
        return INSTANCE;
    }

    /**
     * The app id and key are ignored here; the real kit initializes the cloud SDK with them.
     */
    public void init(Context context, String appId, String appKey) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setProfileProvider(LCChatProfileProvider provider) {
        this.profileProvider = provider;
    }

    public LCChatProfileProvider getProfileProvider() {
        return profileProvider;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void open(final String userId, final AVIMClientCallback callback) {
        final AVIMClient client;
        final AVIMException error;
        if (userId == null || userId.length() == 0) {
            client = null;
            error = new AVIMException("userId can not be empty");
        } else if (!networkConnected()) {
            client = null;
            error = new AVIMException("network unavailable");
        } else {
            // No server connection is opened here, unlike the real kit, which opens the client
            // before calling back.
            client = AVIMClient.getInstance(userId);
            error = null;
            currentUserId = userId;
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.done(client, error);
            }
        });
    }

    private boolean networkConnected() {
        if (context == null) {
            return true;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
