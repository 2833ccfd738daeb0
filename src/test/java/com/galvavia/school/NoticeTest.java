/*
 * Exercises the notice list, the unread-notice list, the notice detail and publishing, starting
 * from Home's notice entries after sign-in. home signs in and waits for the permission list, then
 * the tests assert on rows read from the adapter of data_list_view. answered registers a
 * DataSetObserver around an action, so assertions wait until the answer has changed the list;
 * filter builds on it, and look hands the detail's result back to the list. DAYS_AGO mirrors the
 * ages of the seeded notices, so date filters can be checked against counts computed on the day of
 * the run.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvavia.school.activity.NoticeAddActivity;
import com.galvavia.school.activity.NoticeDetailActivity;
import com.galvavia.school.activity.NoticeListActivity;
import com.galvavia.school.activity.NoticeUnLockListActivity;
import com.galvavia.school.bean.InformAnnouncementInfo;
import com.galvavia.school.data.BaseAppServerUrl;
import com.galvavia.school.sys.AppHelper;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** J11-J14: notices, from Home's notice entries. */
public class NoticeTest extends AppTestBase {

    /** daysAgo of the 24 seeded notices; the 10 announcements hold 公告 in the title, the 14 notices 通知. */
    static final int[] DAYS_AGO = {0, 0, 1, 2, 3, 4, 6, 8, 9, 11, 13, 16, 19, 22, 26, 30, 35, 41, 48, 56, 65, 75, 88, 100};

    static HomeActivity home(String login) throws Exception {
        HomeActivity home = signIn(login, PASSWORD);
        // Waiting for the permission list keeps checks such as publishShown from running before it
        // arrives.
        waitUntil(() -> !AppHelper.getInstance().getPermissionList().isEmpty());
        return home;
    }

    static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.data_list_view);
    }

    static InformAnnouncementInfo row(Activity activity, int i) {
        return (InformAnnouncementInfo) list(activity).getAdapter().getItem(i);
    }

    /** Runs the action and waits until the answer has changed the list. */
    static void answered(Activity activity, Runnable action) throws Exception {
        // A one-element array lets the anonymous observer count changes in a captured local.
        int[] changes = {0};
        DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        };
        // The observer is registered before the action runs, so a change the action causes at once
        // is not missed. It is removed afterwards so later calls count afresh.
        list(activity).getAdapter().registerDataSetObserver(observer);
        action.run();
        waitUntil(() -> changes[0] > 0);
        list(activity).getAdapter().unregisterDataSetObserver(observer);
    }

    /** Clicks a filter and checks how many rows the answer lists. */
    static void filter(Activity activity, int id, int rows) throws Exception {
        answered(activity, () -> tap(activity, id));
        // The rows are counted only after the change, so the number reflects the filtered answer.
        assertEquals(rows, list(activity).getCount());
    }

    static boolean publishShown(Activity activity) {
        // The publish control counts as shown only when both the header's right layout and its
        // button are visible.
        return activity.findViewById(R.id.header_right_layout).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.header_right_btn).getVisibility() == View.VISIBLE;
    }

    /** Taps row i, waits for the detail's result and hands it back to the list. */
    static NoticeDetailActivity look(Activity list, int i) throws Exception {
        tap(shownRow(list(list), i));
        NoticeDetailActivity detail = next(list, NoticeDetailActivity.class);
        // The detail reports RESULT_OK once it has loaded. Passing its result to the list by hand
        // is what updates the row's islooked.
        waitUntil(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        shadowOf(list).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        return detail;
    }

    static int seededWithin(LocalDate begin, LocalDate end) {
        int n = 0;
        for (int d : DAYS_AGO) {
            LocalDate day = LocalDate.now().minusDays(d);
            // Both ends are inclusive. With begin today minus 10 and end today minus 5, the ages
            // 6, 8 and 9 fall inside, giving 3 as the custom range test expects.
            n += day.isBefore(begin) || day.isAfter(end) ? 0 : 1;
        }
        return n;
    }

    @Test
    public void j11_listFromHomeOpensDetailAndMarksRowLooked() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        // The first page holds 20 of the 24 seeded notices.
        assertEquals(20, list(notices).getCount());
        assertTrue(publishShown(notices));
        assertEquals("n5001", row(notices, 1).id);
        assertEquals("0", row(notices, 1).islooked);
        look(notices, 1);
        assertEquals("1", row(notices, 1).islooked);
        ImageView state = (ImageView) list(notices).getAdapter().getView(1, null, list(notices)).findViewById(R.id.state_iv);
        assertEquals(R.mipmap.looked, shadowOf(state.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void j11_typeBoxesFilterByType() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        // No type box starts ticked, so all types are listed. Ticking 通知 lists its 14, and ticking
        // 公告 as well lists both, capped at the page of 20. Unticking 通知 leaves the 10 公告, each
        // with type 0. Unticking 公告 returns to all 20, and 我 lists the 5 own notices.
        filter(notices, R.id.notice_cb, 14);
        filter(notices, R.id.announcement_cb, 20);
        filter(notices, R.id.notice_cb, 10);
        assertEquals("0", row(notices, 9).type);
        filter(notices, R.id.announcement_cb, 20);
        filter(notices, R.id.me_cb, 5);
        assertEquals("1", row(notices, 4).isOur);
    }

    @Test
    public void j11_dateRangesAndCustomRangeCombineWithType() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        LocalDate today = LocalDate.now();
        // Two seeded notices are 0 days old.
        filter(notices, R.id.today_rb, 2);
        // Week and month counts depend on the day of the run, so they are computed from DAYS_AGO
        // for the current Monday-to-Sunday week and calendar month.
        filter(notices, R.id.week_rb, seededWithin(today.with(DayOfWeek.MONDAY), today.with(DayOfWeek.SUNDAY)));
        filter(notices, R.id.month_rb, seededWithin(today.withDayOfMonth(1), today.with(TemporalAdjusters.lastDayOfMonth())));
        tap(notices, R.id.custom_rb);
        assertEquals(View.VISIBLE, notices.findViewById(R.id.custom_layout).getVisibility());
        // The begin date is written with unpadded numbers and the end date in ISO form, so the
        // search must accept both spellings.
        LocalDate begin = today.minusDays(10), end = today.minusDays(5);
        ((TextView) notices.findViewById(R.id.beginDate_text)).setText(begin.getYear() + "-" + begin.getMonthValue() + "-" + begin.getDayOfMonth());
        ((TextView) notices.findViewById(R.id.endDate_text)).setText(end.toString());
        // Searching lists the notices 6, 8 and 9 days old and closes the custom panel.
        filter(notices, R.id.custom_search_btn, 3);
        assertEquals(View.GONE, notices.findViewById(R.id.custom_layout).getVisibility());
        // The type box narrows within the custom range: 2 of those 3 are 通知.
        filter(notices, R.id.notice_cb, 2);
    }

    @Test
    public void j11_titleSearchDropsTypeAndDateAndTheyDropIt() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        filter(notices, R.id.announcement_cb, 10);
        filter(notices, R.id.today_rb, 1);
        type(notices, R.id.search_title_et, "通知");
        // The title search ignores the 公告 and today filters set before it and lists all 14 notices
        // titled 通知.
        filter(notices, R.id.search_btn, 14);
        // Ticking a type box then drops the title search again.
        filter(notices, R.id.notice_cb, 2);
    }

    @Test
    public void j11_pagingAppendsAndKeepsFilter() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        // A bottom pull appends page 2, the last 4 notices, giving 24 with n5024 last. A top pull
        // reloads page 1 alone.
        answered(notices, () -> notices.onRefresh(SwipyRefreshLayoutDirection.BOTTOM));
        assertEquals(24, list(notices).getCount());
        assertEquals("n5024", row(notices, 23).id);
        answered(notices, () -> notices.onRefresh(SwipyRefreshLayoutDirection.TOP));
        assertEquals(20, list(notices).getCount());
        filter(notices, R.id.notice_cb, 14);
        // With 通知 showing its 14 rows, a bottom pull adds nothing, because the filter still
        // applies to the next page.
        answered(notices, () -> notices.onRefresh(SwipyRefreshLayoutDirection.BOTTOM));
        assertEquals(14, list(notices).getCount());
    }

    @Test
    public void j11_j12_withoutPermissionNoPublish() throws Exception {
        // The zhang login has no publish permission, so neither list shows the publish control.
        HomeActivity home = home("zhang");
        assertFalse(publishShown(open(home, R.id.notice_entry, NoticeListActivity.class)));
        assertFalse(publishShown(open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class)));
    }

    @Test
    public void j12_unlookedListThenEmptyTip() throws Exception {
        HomeActivity home = home(LOGIN);
        NoticeUnLockListActivity unlooked = open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        assertEquals(8, list(unlooked).getCount());
        // page 2, pulled from the bottom, is empty: the eight rows stay shown
        unlooked.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        assertEquals(8, list(unlooked).getCount());
        assertEquals(View.VISIBLE, unlooked.findViewById(R.id.data_layout).getVisibility());
        assertTrue(publishShown(unlooked));
        for (int i = 0; i < 8; i++) {
            assertEquals("0", row(unlooked, i).islooked);
            // Each look marks one notice read through the detail screen.
            look(unlooked, i);
        }
        // A freshly opened unread list has nothing left, so the data layout is gone and the empty
        // tip shows.
        NoticeUnLockListActivity empty = open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        assertEquals(View.GONE, empty.findViewById(R.id.data_layout).getVisibility());
        assertTrue(visibleTexts(empty.findViewById(R.id.main_layout)).contains(empty.getString(R.string.no_notice_tip_text)));
    }

    @Test
    public void j12_serverErrorShowsFailStateAndRetryReloadsPageOne() throws Exception {
        NoticeUnLockListActivity unlooked = open(home(LOGIN), R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        serversAnswer(500);
        unlooked.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        showsFailState(unlooked);
        // Pointing the app back at server.url() ends the failure. The retry is the main layout's
        // second child, and tapping it reloads page one with its 8 rows.
        BaseAppServerUrl.setAppServerUrl(server.url());
        answered(unlooked, () -> tap(((ViewGroup) unlooked.findViewById(R.id.main_layout)).getChildAt(1)));
        assertEquals(8, list(unlooked).getCount());
    }

    /** 刘洋 (u1006) publishes n notices, which are unread for the others. */
    void othersPublish(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            String json = "{\"uid\":\"u1006\",\"title\":\"通知" + i + "\",\"type\":\"1\"}";
            // Each post inserts a type 1 notice from u1006 through the server's insert endpoint,
            // outside the app, and closes the response.
            new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/app/announcementsController/insertAnnouncements")
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().close();
        }
    }

    @Test
    public void j12_emptyLaterPageIsAskedForAgainOnTheNextPull() throws Exception {
        othersPublish(2);
        // chen's 18 unread and these two fill page 1; page 2 is empty until one more comes
        NoticeUnLockListActivity unlooked = open(home("chen"), R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        assertEquals(20, list(unlooked).getCount());
        // This first bottom pull finds page 2 empty.
        unlooked.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        othersPublish(1);
        // After one more notice is published, this pull must ask for page 2 again rather than skip
        // past it, bringing the count to 21.
        unlooked.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        assertEquals(21, list(unlooked).getCount());
    }

    @Test
    public void j13_detailShowsNoticeReturnsLookedAndServerMarksIt() throws Exception {
        HomeActivity home = home(LOGIN);
        NoticeUnLockListActivity unlooked = open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        assertEquals("n5001", row(unlooked, 0).id);
        NoticeDetailActivity detail = look(unlooked, 0);
        String texts = visibleTexts(detail.getWindow().getDecorView());
        // The visible texts put title, author and date on consecutive lines; texts is also the
        // failure message, so a failure shows what was found.
        assertTrue(texts, texts.contains("关于五一劳动节放假安排的公告\n赵敏\n" + LocalDate.now() + " "));
        assertTrue(texts, texts.contains("\n各位老师：关于五一劳动节放假安排的。"));
        InformAnnouncementInfo result = (InformAnnouncementInfo) shadowOf(detail).getResultIntent().getSerializableExtra("announcementInfo");
        assertEquals("n5001", result.id);
        assertEquals("1", result.islooked);
        assertEquals("1", row(unlooked, 0).islooked);
        // Reopening the unread list shows 7, one fewer than before, since n5001 is now read.
        assertEquals(7, list(open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class)).getCount());
    }

    @Test
    public void j14_publishShowsInListAsOwn() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        tap(notices, R.id.header_right_btn);
        NoticeAddActivity add = next(notices, NoticeAddActivity.class);
        type(add, R.id.title_et, "运动会报名公告");
        type(add, R.id.content_et, "请各班报名");
        tap(add, R.id.announcement_rb);
        tap(add, R.id.submit_btn);
        waitUntil(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // After a top refresh the new notice heads the list with type 0, as an announcement, and
        // marked as the user's own.
        answered(notices, () -> notices.onRefresh(SwipyRefreshLayoutDirection.TOP));
        InformAnnouncementInfo first = row(notices, 0);
        assertEquals("运动会报名公告", first.title);
        assertEquals("0", first.type);
        assertEquals("1", first.isOur);
    }

    @Test
    public void j14_blankRefusedAndFailureKeepsScreen() throws Exception {
        NoticeListActivity notices = open(home(LOGIN), R.id.notice_entry, NoticeListActivity.class);
        tap(notices, R.id.header_right_btn);
        NoticeAddActivity add = next(notices, NoticeAddActivity.class);
        type(add, R.id.title_et, "标题");
        tap(add, R.id.submit_btn);
        // A title without content is refused with a toast and no request is sent.
        assertEquals("请输入标题和内容", ShadowToast.getTextOfLatestToast());
        type(add, R.id.content_et, "内容");
        // Stopping the server makes the request fail, so publishing shows 发布失败 and the add screen
        // stays open.
        server.stop();
        tap(add, R.id.submit_btn);
        waitUntil(() -> "发布失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }
}
