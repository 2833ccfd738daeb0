// Stand-in for the chat UI kit's profile callback: receives the fetched users or an error.
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfilesCallBack {
    void done(List<LCChatKitUser> userList, Exception exception);
}
