// Stand-in for the chat UI kit's conversation screen: shows the peer's name (looked up through the
// profile provider) as the title and a short line naming the conversation.
package cn.leancloud.chatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

import cn.leancloud.chatkit.LCChatKit;
import cn.leancloud.chatkit.LCChatKitUser;
import cn.leancloud.chatkit.LCChatProfileProvider;
import cn.leancloud.chatkit.LCChatProfilesCallBack;
import cn.leancloud.chatkit.utils.LCIMConstants;

/**
 * Shows only the peer's name as the title and one text line; the real screen opens the
 * conversation and shows its messages with an input bar.
 */
public class LCIMConversationActivity extends Activity {
    private TextView titleView;
    private TextView bodyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(this);
        bodyView = new TextView(this);
        root.addView(titleView);
        root.addView(bodyView);
        setContentView(root);

        final String peerId = getIntent() == null ? null : getIntent().getStringExtra(LCIMConstants.PEER_ID);
        showName(peerId);

        LCChatProfileProvider provider = LCChatKit.getInstance().getProfileProvider();
        if (provider != null && peerId != null) {
            provider.fetchProfiles(Collections.singletonList(peerId), new LCChatProfilesCallBack() {
                @Override
                public void done(List<LCChatKitUser> userList, Exception exception) {
                    if (exception != null || userList == null) {
                        return;
                    }
                    for (final LCChatKitUser user : userList) {
                        if (user != null && peerId.equals(user.getUserId())) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showName(user.getUserName());
                                }
                            });
                            return;
                        }
                    }
                }
            });
        }
    }

    private void showName(String name) {
        String text = name == null ? "" : name;
        titleView.setText(text);
        bodyView.setText("与 " + text + " 的会话");
        setTitle(text);
    }

    public TextView getTitleView() {
        return titleView;
    }
}
