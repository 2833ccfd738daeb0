package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.data.DatabaseHelper;
import com.galvavia.school.data.RetrofitHelper;
import com.galvavia.school.stub.StubServer;
import com.galvavia.school.sys.AppHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * Starts the stub server for each test, points both server URLs at it, and drives the app's
 * screens the way a person would: from the launcher, through taps, waiting for the answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String LOGIN = "teacher";
    public static final String PASSWORD = "123456";

    protected StubServer server;
    private HttpServer statusServer;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        BaseAppServerUrl.setAppServerUrl(server.url());
        BaseAppServerUrl.setCloudServerUrl(server.url());
        // Singletons outlive a test in Robolectric's sandbox; give each test the new application.
        setStatic(AppHelper.class, "sInstance", null);
        AppHelper.init(RuntimeEnvironment.getApplication());
        setStatic(DatabaseHelper.class, "instance", null);
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
        if (statusServer != null) {
            statusServer.stop(0);
        }
    }

    /** Points both server URLs at a server that answers every request with the HTTP status. */
    protected void serversAnswer(final int status) throws Exception {
        statusServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        statusServer.createContext("/", exchange -> {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        statusServer.start();
        String url = "http://127.0.0.1:" + statusServer.getAddress().getPort();
        BaseAppServerUrl.setAppServerUrl(url);
        BaseAppServerUrl.setCloudServerUrl(url);
    }

    /** As serversAnswer(404), but the app server's path answers with the JSON text. */
    protected void serversAnswer(String path, final String json) throws Exception {
        serversAnswer(404);
        statusServer.createContext("/app/" + path, exchange -> {
            byte[] body = json.getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The value of an object's field, e.g. the stub server's data. */
    public static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** Runs the main looper until the condition holds; answers arrive from the server's threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until no request is in flight and nothing is left to run now. */
    public static void awaitAnswers() throws Exception {
        Field field = RetrofitHelper.class.getDeclaredField("CLIENT");
        field.setAccessible(true);
        final Dispatcher dispatcher = ((OkHttpClient) field.get(null)).dispatcher();
        waitUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Keeps running the main looper for a while, for answers nobody waits on. */
    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets the main looper's clock run, e.g. over the launch screen's delay. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Asserts the activity started the given screen next and brings that screen up with a copy of
     * the intent, parcelled as Android does, so the new screen gets copies of the extras.
     */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Robolectric.buildActivity(cls, Intent.CREATOR.createFromParcel(parcel)).setup().get();
    }

    /** Starts the app's launcher activity as Android does. */
    public static Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** From the launcher: waits for the login screen, signs in and returns the home screen. */
    public static HomeActivity signIn(String login, String password) throws Exception {
        LoginActivity loginActivity = next(launchToLogin(), LoginActivity.class);
        return submitLogin(loginActivity, login, password);
    }

    public static HomeActivity signIn() throws Exception {
        return signIn(LOGIN, PASSWORD);
    }

    static Activity launchToLogin() throws Exception {
        Activity launchActivity = launch();
        idleFor(2000);
        return launchActivity;
    }

    static HomeActivity submitLogin(final LoginActivity loginActivity, String login, String password) throws Exception {
        type(loginActivity, R.id.user_name_et, login);
        type(loginActivity, R.id.password_et, password);
        tap(loginActivity, R.id.login_btn);
        waitUntil(() -> shadowOf(loginActivity).peekNextStartedActivity() != null);
        return next(loginActivity, HomeActivity.class);
    }

    /** Taps a view (e.g. a Home entry), brings up the screen it starts and waits for its answers. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> cls) throws Exception {
        tap(from, viewId);
        T activity = next(from, cls);
        awaitAnswers();
        return activity;
    }

    /** The tab of Home's bottom bar at the index (0 首页, 1 消息, 2 通讯录, 3 我). */
    public static View tab(HomeActivity home, int index) {
        return ((ViewGroup) home.homeTab.getChildAt(0)).getChildAt(index);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger's tap at the middle of the view, where it stands on the screen. */
    public static void tap(View view) {
        idleFor(100); // a frame: lays out what changed
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A finger's tap at the point (x, y) of the view, where it stands on the screen. */
    public static void tap(View view, float inX, float inY) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + inX, y = at[1] + inY;
        Rect shown = new Rect();
        assertTrue("not on the screen: " + view, view.isShown() && view.getGlobalVisibleRect(shown) && shown.contains((int) x, (int) y));
        View root = view.getRootView();
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        idleFor(300); // a list performs its item click a moment after the finger lifts
    }

    /** The row shown for the group (child -1) or the group's child, e.g. to tap its add button. */
    public static View shownRow(ExpandableListView list, int group, int child) {
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        return shownRow(list, list.getFlatListPosition(packed));
    }

    /** The row shown for the list position, scrolled onto the screen first where it is not. */
    public static View shownRow(AbsListView list, int position) {
        idleFor(100);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null || row.getBottom() > list.getHeight()) {
            list.setSelection(position);
            idleFor(100);
            row = list.getChildAt(position - list.getFirstVisiblePosition());
        }
        return row;
    }

    public static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows its fail state, with the tip to retry. */
    public static void showsFailState(Activity activity) throws Exception {
        final View root = activity.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("加载失败，点击重试"));
    }

    /** The texts a person sees on the screen, one per line. */
    public static String visibleTexts(View view) {
        StringBuilder sb = new StringBuilder();
        collectTexts(view, sb);
        return sb.toString();
    }

    private static void collectTexts(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), sb);
            }
        }
    }
}
