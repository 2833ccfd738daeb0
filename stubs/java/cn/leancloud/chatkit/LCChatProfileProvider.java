// Stand-in for the chat UI kit's profile provider: the app supplies user names and avatars.
package cn.leancloud.chatkit;

import java.util.List;

public interface LCChatProfileProvider {
    void fetchProfiles(List<String> userIdList, LCChatProfilesCallBack callBack);
}
