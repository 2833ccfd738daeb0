/*
 * Signs in through the launcher and checks the home shell: the bottom tabs switching four
 * fragments, the permission and installation-id requests, the EventBus unread badge, and the back
 * key. Some tests build a second HomeActivity after sign-in to re-run its start-up requests or its
 * teardown.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import cn.leancloud.chatkit.event.MsgAllUnReadCountEvent;

import com.avos.avoscloud.AVInstallation;
import com.galvavia.school.sys.AppHelper;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** J3: the home shell. */
public class HomeTest extends AppTestBase {

    @Test
    public void j3_tabsSwitchFragments() throws Exception {
        HomeActivity home = signIn();
        int[] fragmentIds = {R.id.home_fragment, R.id.msg_fragment, R.id.contact_fragment, R.id.my_fragment};
        // Goes from tab 3 down to 0, so each tap switches away from another tab; after every tap,
        // only the tapped tab's fragment is shown.
        for (int tab = 3; tab >= 0; tab--) {
            tap(tab(home, tab));
            for (int i = 0; i < fragmentIds.length; i++) {
                Fragment fragment = home.getSupportFragmentManager().findFragmentById(fragmentIds[i]);
                assertEquals("tab " + tab + " fragment " + i, i != tab, fragment.isHidden());
            }
        }
    }

    @Test
    public void j3_permissionsFetchedAndInstallationIdSent() throws Exception {
        signIn();
        // Both answers arrive separately; the wait ends once the permission list holds the
        // announcement permission and the stub server has stored an installation id for u1001.
        waitUntil(() -> AppHelper.getInstance().getPermissionList().contains("message:announcements:addnotice")
                && server.installationIdOf("u1001") != null);
        assertEquals(AVInstallation.getCurrentInstallation().getInstallationId(), server.installationIdOf("u1001"));
    }

    @Test
    public void j3_nullPermissionListKeepsThePermissions() throws Exception {
        signIn();
        awaitAnswers();
        String permissions = AppHelper.getInstance().getPermissionList();
        // Only user/permission answers, and with a null list; every other request gets 404.
        serversAnswer("user/permission", "{\"resultCode\": 0, \"result\": {\"permissionList\": null}}");
        // A new home repeats the permission request; the unchanged string shows that a null list
        // keeps the stored permissions.
        Robolectric.buildActivity(HomeActivity.class).setup();
        awaitAnswers();
        assertEquals(permissions, AppHelper.getInstance().getPermissionList());
    }

    @Test
    public void j3_destroyedHomeLeavesTheEventBus() throws Exception {
        signIn();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // EventBus keeps registered subscribers, so the test checks that destroy takes the
        // activity off the bus.
        home.destroy();
        assertFalse(EventBus.getDefault().isRegistered(home.get()));
    }

    @Test
    public void j3_unreadCountShowsBadgeOnMessagesTab() throws Exception {
        HomeActivity home = signIn();
        // The badge sits at index 1, the messages tab: a count of 3 shows it with "3", and a count
        // of 0 hides it.
        EventBus.getDefault().post(new MsgAllUnReadCountEvent(3));
        assertEquals(View.VISIBLE, home.homeTab.getMsgView(1).getVisibility());
        assertEquals("3", home.homeTab.getMsgView(1).getText().toString());
        EventBus.getDefault().post(new MsgAllUnReadCountEvent(0));
        assertEquals(View.GONE, home.homeTab.getMsgView(1).getVisibility());
    }

    @Test
    public void j3_firstBackPressAsksForASecond() throws Exception {
        HomeActivity home = signIn();
        // onKeyDown is called directly; it consumes the first back press, shows the toast and
        // leaves the activity running.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }
}
