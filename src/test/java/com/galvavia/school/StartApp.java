package com.galvavia.school;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * The start command (see README): starts the stub server, launches the app as Android does,
 * optionally signs in with -Dlogin and -Dpassword, prints the landing screen's visible texts and
 * saves it as target/start.png. Not part of the test run (surefire's name patterns skip it).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        System.out.println("Stub server: " + server.url());
        Activity screen = next(launchToLogin(), LoginActivity.class);
        String login = System.getProperty("login", "");
        if (!login.isEmpty()) {
            final Activity loginActivity = screen;
            type(loginActivity, R.id.user_name_et, login);
            type(loginActivity, R.id.password_et, System.getProperty("password", ""));
            tap(loginActivity, R.id.login_btn);
            waitUntil(() -> shadowOf(loginActivity).peekNextStartedActivity() != null
                    || ShadowToast.getLatestToast() != null);
            if (shadowOf(loginActivity).peekNextStartedActivity() != null) {
                screen = next(loginActivity, HomeActivity.class);
                settle(1000);
            } else {
                System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
        View decorView = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println(visibleTexts(decorView));

        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
