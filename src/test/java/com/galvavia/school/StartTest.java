/*
 * Drives the launch screen and sign-in through Robolectric against the stub server that
 * AppTestBase provides. Each test launches or signs in. It then idles the looper for a fixed time,
 * or polls until an activity start or a toast appears. Finally it checks which screen comes next,
 * the toast text, and the stored user and chat session. The J1 tests cover the launch timer and
 * the stored-user path, and the J2 tests cover a good and a wrong password.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import cn.leancloud.chatkit.LCChatKit;

import com.galvavia.school.sys.AppHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1: the start, and J2: signing in. */
public class StartTest extends AppTestBase {

    @Test
    public void j1_freshStartShowsLoginAfterTwoSeconds() throws Exception {
        Activity launchActivity = launch();
        // The two idles bracket the launch delay: after 1900 ms nothing has been started, and
        // after 2000 ms in total the login screen must be the next activity.
        idleFor(1900);
        assertNull(shadowOf(launchActivity).peekNextStartedActivity());
        idleFor(100);
        next(launchActivity, LoginActivity.class);
    }

    @Test
    public void j1_storedUserOpensChatThenHome() throws Exception {
        // Signing in first leaves a stored user, so the launch takes the stored-user path.
        // waitUntil polls instead of idling a fixed time because that start follows the chat
        // open's answer.
        signIn();
        final Activity launchActivity = launch();
        waitUntil(() -> shadowOf(launchActivity).peekNextStartedActivity() != null);
        next(launchActivity, HomeActivity.class);
        assertEquals("u1001", LCChatKit.getInstance().getCurrentUserId());
    }

    @Test
    public void j1_chatOpenFailingShowsErrorThenLogin() throws Exception {
        signIn();
        // With no active network the chat open fails, so after the same 2000 ms the launch screen
        // shows the request-failed toast and goes to login instead of home.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity launchActivity = launch();
        idleFor(2000);
        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        next(launchActivity, LoginActivity.class);
    }

    @Test
    public void j2_signInStoresUserOpensChatAndShowsHome() throws Exception {
        signIn();
        // The stored id and login name come from the stub account for LOGIN, and the chat kit
        // session must carry that same id.
        assertEquals("u1001", AppHelper.getInstance().getUserId());
        assertEquals("teacher", AppHelper.getInstance().getUserLoginInfo().getUserLoginName());
        assertEquals("u1001", LCChatKit.getInstance().getCurrentUserId());
    }

    @Test
    public void j2_wrongPasswordShowsServerMessageAndStays() throws Exception {
        final LoginActivity loginActivity = next(launchToLogin(), LoginActivity.class);
        type(loginActivity, R.id.user_name_et, LOGIN);
        type(loginActivity, R.id.password_et, "wrong");
        tap(loginActivity, R.id.login_btn);
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        // No screen was started and no user id was stored, so a refused sign-in leaves the app
        // signed out on the login screen.
        assertNull(shadowOf(loginActivity).peekNextStartedActivity());
        assertNull(AppHelper.getInstance().getUserId());
    }
}
