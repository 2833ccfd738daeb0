package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.leancloud.chatkit.LCChatKit;

import org.junit.Test;

/** J1: the start, and J2: signing in. */
public class StartTest extends AppTestBase {

    @Test
    public void j1_freshStartShowsLoginAfterTwoSeconds() throws Exception {
        Activity launchActivity = launch();
        idleFor(1900);
        assertNull(shadowOf(launchActivity).peekNextStartedActivity());
        idleFor(100);
        next(launchActivity, LoginActivity.class);
    }

    @Test
    public void j1_storedUserOpensChatThenHome() throws Exception {
        signIn();
        final Activity launchActivity = launch();
        waitUntil(() -> shadowOf(launchActivity).peekNextStartedActivity() != null);
        next(launchActivity, HomeActivity.class);
        assertEquals("u1001", LCChatKit.getInstance().getCurrentUserId());
    }
}
