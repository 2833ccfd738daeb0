// Stand-in for the chat SDK's client: one client object per client id.
package com.avos.avoscloud.im.v2;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only the id; the real client also connects to the server.
 */
public class AVIMClient {
    private static final Map<String, AVIMClient> CLIENTS = new HashMap<String, AVIMClient>();

    private final String clientId;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static synchronized AVIMClient getInstance(String clientId) {
        AVIMClient client = CLIENTS.get(clientId);
        if (client == null) {
            client = new AVIMClient(clientId);
            CLIENTS.put(clientId, client);
        }
        return client;
    }

    public String getClientId() {
        return clientId;
    }
}
