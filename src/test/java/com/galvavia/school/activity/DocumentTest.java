/*
 * Exercises the home tab, the document lists, a document's detail and attachments, the dispose
 * form and the colleague picker against the stub server. The static helpers chain navigation.
 * pendingDetail finds d1001 in the pending list, disposeScreen taps its dispose button, and
 * chooseColleagues opens the picker. Each helper waits for server answers before returning, so the
 * next step sees loaded views. Some tests change what the server returns: they sign in as another
 * user, force 500 answers, or rewrite receiver states by reflection in pending. Their later
 * assertions depend on doing this in that order.
 */
package com.galvavia.school.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.galvavia.school.AppTestBase;
import com.galvavia.school.HomeActivity;
import com.galvavia.school.R;
import com.galvavia.school.bean.CheckHistoryInfo;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.DocumentCheckInfo;
import com.galvavia.school.bean.DocumentInfo;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J4-J10: the home tab and official documents. */
public class DocumentTest extends AppTestBase {

    /**
     * Every list screen used here has the view id data_list_view. This one accessor therefore
     * serves the document lists, the detail's check history and the dispose screen's history.
     */
    static ListAdapter rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.data_list_view)).getAdapter();
    }

    /**
     * Taps the shown row at position, takes the activity it starts as cls, and waits for that
     * screen's server answers so its views are filled before the caller reads them.
     */
    static <T extends Activity> T tapRow(Activity activity, int position, Class<T> cls) throws Exception {
        tap(shownRow((ListView) activity.findViewById(R.id.data_list_view), position));
        T next = next(activity, cls);
        awaitAnswers();
        return next;
    }

    /** From Home's pending list: the detail of pending document d1001 (two files). */
    static DocumentDetailActivity pendingDetail(HomeActivity home) throws Exception {
        Activity pending = open(home, R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        // Precondition: d1001 must be among the loaded rows, because the scan has no other stop
        // than finding it.
        int row = 0;
        while (!"d1001".equals(((DocumentInfo) rows(pending).getItem(row)).id)) {
            row++;
        }
        return tapRow(pending, row, DocumentDetailActivity.class);
    }

    /** The dispose screen of pending document d1001. */
    static DocumentDisposeActivity disposeScreen(HomeActivity home) throws Exception {
        DocumentDetailActivity detail = pendingDetail(home);
        tap(detail, R.id.dispose_btn);
        return next(detail, DocumentDisposeActivity.class);
    }

    /** The colleague picker opened from the dispose screen, with its departments loaded. */
    static ChooseColleagueActivity chooseColleagues(DocumentDisposeActivity dispose) throws Exception {
        tap(dispose, R.id.choose_person_btn);
        ChooseColleagueActivity choose = next(dispose, ChooseColleagueActivity.class);
        awaitAnswers();
        return choose;
    }

    /** The picker's row for the group (child -1) or its child; a child's group is opened by a tap. */
    static View pickerRow(ChooseColleagueActivity choose, int group, int child) {
        // A child row exists only while its group is expanded, so a collapsed group is opened
        // first by tapping its groupto view. Group rows (child -1) need no expanding.
        if (child >= 0 && !choose.memberListView.isGroupExpanded(group)) {
            tap(shownRow(choose.memberListView, group, -1).findViewById(R.id.groupto));
        }
        return shownRow(choose.memberListView, group, child);
    }

    /** The names of the colleagues the picker lists, group after group. */
    static List<String> listed(ChooseColleagueActivity choose, String search) {
        // Typing the search and idling 100 ms lets the filter run before the adapter is read.
        // Names are collected per group, so a colleague who belongs to two groups is listed twice.
        type(choose, R.id.group_number_input, search);
        idleFor(100);
        List<String> names = new ArrayList<>();
        for (int g = 0; g < choose.mColleagueDataAdapter.getGroupCount(); g++) {
            for (int c = 0; c < choose.mColleagueDataAdapter.getChildrenCount(g); c++) {
                names.add(choose.mColleagueDataAdapter.getChild(g, c).name);
            }
        }
        return names;
    }

    static String date(ListAdapter rows, int row) {
        // createTime begins with the yyyy-MM-dd date. Its first 10 characters therefore compare as
        // strings in date order against the range bounds built in the range test.
        return ((DocumentInfo) rows.getItem(row)).createTime.substring(0, 10);
    }

    @Test
    public void j4_homeShowsPendingCountsAndOpensEachEntry() throws Exception {
        HomeActivity home = signIn();
        awaitAnswers();
        // 5 and 8 are the stub data's pending documents and unread notices for the signed-in user.
        // Each open then checks that its entry starts the expected screen.
        assertEquals("5", text(home, R.id.doc_num_text));
        assertEquals("8", text(home, R.id.notice_num_text));
        open(home, R.id.doc_list_entry, DocumentListActivity.class);
        open(home, R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        open(home, R.id.notice_entry, NoticeListActivity.class);
        open(home, R.id.notice_unlook_entry, NoticeUnLockListActivity.class);
        open(home, R.id.attend_entry, AttendHomeActivity.class);
    }

    @Test
    public void j5_pullsReplaceOrAppendPagesAndRowOpensDetail() throws Exception {
        DocumentListActivity docs = open(signIn(), R.id.doc_list_entry, DocumentListActivity.class);
        // The first page holds 20 rows. A bottom pull appends the next page (5 more, 25 in all). A
        // top pull reloads page 1 and replaces the rows, so the count is back to 20.
        assertEquals(20, rows(docs).getCount());
        docs.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        assertEquals(25, rows(docs).getCount());
        docs.onRefresh(SwipyRefreshLayoutDirection.TOP);
        awaitAnswers();
        assertEquals(20, rows(docs).getCount());
        DocumentDetailActivity detail = tapRow(docs, 0, DocumentDetailActivity.class);
        assertEquals(((DocumentInfo) rows(docs).getItem(0)).title, text(detail, R.id.title_text));
    }

    @Test
    public void j5_rangesAndTitleFilterTheList() throws Exception {
        DocumentListActivity docs = open(signIn(), R.id.doc_list_entry, DocumentListActivity.class);
        DateTime now = new DateTime();
        // Each pair is the inclusive first and last day for today, this week (Monday to Sunday,
        // from withDayOfWeek(1) and 7) and this month. The pairs are in the same order as buttons.
        String[][] ranges = {
                {now.toString("yyyy-MM-dd"), now.toString("yyyy-MM-dd")},
                {now.withDayOfWeek(1).toString("yyyy-MM-dd"), now.withDayOfWeek(7).toString("yyyy-MM-dd")},
                {now.withDayOfMonth(1).toString("yyyy-MM-dd"), now.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")}};
        int[] buttons = {R.id.today_rb, R.id.week_rb, R.id.month_rb};
        for (int i = 0; i < buttons.length; i++) {
            tap(docs, buttons[i]);
            awaitAnswers();
            // Requiring at least two rows keeps the bounds check from passing vacuously on an
            // empty list.
            assertTrue(rows(docs).getCount() >= 2);
            for (int row = 0; row < rows(docs).getCount(); row++) {
                assertTrue(date(rows(docs), row) + " in " + ranges[i][0],
                        date(rows(docs), row).compareTo(ranges[i][0]) >= 0 && date(rows(docs), row).compareTo(ranges[i][1]) <= 0);
            }
        }
        // custom range in the unpadded form the date picker writes; the panel closes on search
        tap(docs, R.id.custom_rb);
        assertEquals(View.VISIBLE, docs.customLayout.getVisibility());
        DateTime day = now.minusDays(10);
        // Month and day are not zero-padded here, unlike the padded yyyy-MM-dd used for the check
        // at 285. Only one stub document falls on that day.
        String picked = day.getYear() + "-" + day.getMonthOfYear() + "-" + day.getDayOfMonth();
        ((TextView) docs.findViewById(R.id.beginDate_text)).setText(picked);
        ((TextView) docs.findViewById(R.id.endDate_text)).setText(picked);
        tap(docs, R.id.custom_search_btn);
        awaitAnswers();
        assertEquals(1, rows(docs).getCount());
        assertEquals(day.toString("yyyy-MM-dd"), date(rows(docs), 0));
        assertEquals(View.GONE, docs.customLayout.getVisibility());
        // the title goes with every request
        type(docs, R.id.search_title_et, "开学");
        docs.onRefresh(SwipyRefreshLayoutDirection.TOP);
        awaitAnswers();
        // With the title added to the request, the reload returns no rows.
        assertEquals(0, rows(docs).getCount());
    }

    @Test
    public void j6_pendingListHoldsStateOneRowsAndOpensDetail() throws Exception {
        Activity pending = open(signIn(), R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        // There are exactly five pending rows, each with state 1. State 0 marks a done document,
        // which j7_doneDocumentHasNoDisposeButton relies on.
        assertEquals(5, rows(pending).getCount());
        for (int row = 0; row < 5; row++) {
            assertEquals(1, ((DocumentInfo) rows(pending).getItem(row)).state);
        }
        // page 2, pulled from the bottom, is empty: the five rows stay shown, with no tip
        ((DocumentUnProcessListActivity) pending).onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        assertEquals(5, rows(pending).getCount());
        assertEquals(View.VISIBLE, pending.findViewById(R.id.data_layout).getVisibility());
        assertFalse(visibleTexts(pending.getWindow().getDecorView()).contains(pending.getString(R.string.no_doc_tip_text)));
        tapRow(pending, 0, DocumentDetailActivity.class);
    }

    @Test
    public void j6_noPendingDocumentsShowsTip() throws Exception {
        // The stub user li has no pending documents, so the list screen shows the no-document tip.
        Activity pending = open(signIn("li", PASSWORD), R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        assertTrue(visibleTexts(pending.getWindow().getDecorView()).contains(pending.getString(R.string.no_doc_tip_text)));
    }

    @Test
    public void j7_detailShowsPreviousCheckContentAndHistory() throws Exception {
        DocumentDetailActivity detail = pendingDetail(signIn());
        ListAdapter checks = rows(detail);
        assertTrue(checks.getCount() > 0);
        // The previous handler and opinion shown on the detail come from the last entry of the
        // check history, not the first.
        DocumentCheckInfo last = (DocumentCheckInfo) checks.getItem(checks.getCount() - 1);
        assertEquals(last.check_emp.name, text(detail, R.id.before_process_person_text));
        assertEquals(last.opinion, text(detail, R.id.before_process_content_text));
        // The body loads into the web view from the stub server's files path, named after the
        // document id.
        assertEquals(server.url() + "/files/doc-d1001.html", shadowOf(detail.detailWebView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, detail.disposeBtn.getVisibility());
        tap(detail, R.id.header_right_btn);
        next(detail, DocumentFileActivity.class);
    }

    @Test
    public void j7_doneDocumentHasNoDisposeButton() throws Exception {
        DocumentListActivity docs = open(signIn(), R.id.doc_list_entry, DocumentListActivity.class);
        int done = 0;
        while (((DocumentInfo) rows(docs).getItem(done)).state != 0) {
            done++;
        }
        assertEquals(View.GONE, tapRow(docs, done, DocumentDetailActivity.class).disposeBtn.getVisibility());
    }

    @Test
    public void j8_attachmentsNumberedPreviewedAndDownloaded() throws Exception {
        DocumentDetailActivity detail = pendingDetail(signIn());
        tap(detail, R.id.header_right_btn);
        DocumentFileActivity files = next(detail, DocumentFileActivity.class);
        // Attachment rows are numbered from 1, so position 1 shows "2.". Its preview uses
        // doc-d1001-2 with .html appended, and its download uses the same path without the suffix.
        View second = shownRow(files.dataListView, 1);
        assertEquals("2.", ((TextView) second.findViewById(R.id.file_no_text)).getText().toString());
        tap(second.findViewById(R.id.preview_btn));
        AccessoryActivity accessory = next(files, AccessoryActivity.class);
        assertEquals(server.url() + "/files/doc-d1001-2.html", shadowOf(accessory.webView).getLastLoadedUrl());
        assertEquals("下载", text(accessory, R.id.header_right_btn));
        tap(accessory, R.id.header_right_btn);
        DownloadManager downloads = (DownloadManager) accessory.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one DownloadManager request is queued per tap on the download button.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(Uri.parse(server.url() + "/files/doc-d1001-2"), shadowOf(shadowOf(downloads).getRequest(0)).getUri());
    }

    @Test
    public void j9_disposeRefusesBlankOpinionAndForwardWithoutReceivers() throws Exception {
        DocumentDisposeActivity dispose = disposeScreen(signIn());
        // The checks run in order. A blank opinion is refused first, and only once an opinion is
        // typed does the missing-receiver check speak. The screen's list stays empty throughout.
        tap(dispose, R.id.submit_btn);
        assertEquals("请输入批示", ShadowToast.getTextOfLatestToast());
        type(dispose, R.id.dispose_text, "请转交处理");
        tap(dispose, R.id.submit_btn);
        assertEquals("请选择转办人员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(dispose).getCount());
    }

    @Test
    public void j9_j10_forwardToChosenColleaguesWithFileAndHistory() throws Exception {
        HomeActivity home = signIn();
        DocumentDisposeActivity dispose = disposeScreen(home);
        ChooseColleagueActivity choose = chooseColleagues(dispose);
        // pick a whole department: one grid entry, all its people in the result
        tap(pickerRow(choose, 2, -1).findViewById(R.id.add_btn));
        // Adding a whole group makes a single grid entry, while chooseReceiverInfos gets one entry
        // per member of group 2.
        assertEquals(1, choose.mDataQuickAdapter.getCount());
        int members = choose.mColleagueDataAdapter.getChildrenCount(2);
        assertEquals(members, choose.chooseReceiverInfos.size());
        tap(choose, R.id.header_right_btn);
        ArrayList<ChooseReceiverInfo> chosen = (ArrayList<ChooseReceiverInfo>) shadowOf(choose).getResultIntent()
                .getSerializableExtra("choosePersons");
        assertEquals(members, chosen.size());
        // The picker's result is handed back to the dispose screen by hand, paired with the intent
        // the picker was started with, because Robolectric does not deliver results on its own.
        shadowOf(dispose).receiveResult(shadowOf(dispose).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        assertEquals(chosen.get(0).name, text(dispose, R.id.choose_people_text).split(",")[0]);

        tap(dispose, R.id.choose_accessory_text);
        // Choosing an attachment starts a system chooser for result. A temp file's URI is returned
        // to it, and the screen shows only that file's name.
        Intent chooser = shadowOf(dispose).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        File file = File.createTempFile("reply", ".txt");
        try (FileWriter writer = new FileWriter(file)) {
            writer.write("回复意见");
        }
        shadowOf(dispose).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals(file.getName(), text(dispose, R.id.choose_accessory_text));

        type(dispose, R.id.dispose_text, "请各位老师落实");
        tap(dispose, R.id.submit_btn);
        awaitAnswers();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the success toast and finishes the dispose screen.
        assertTrue(dispose.isFinishing());

        // the document left the pending list, and the server kept the check and the file
        Activity pending = open(home, R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        // The forward removes d1001 from the pending list (five become four). In the full list it
        // then sits at row 1. Its detail shows the new opinion as the latest check and three
        // attachments: the two files plus the uploaded one.
        assertEquals(4, rows(pending).getCount());
        DocumentListActivity docs = open(home, R.id.doc_list_entry, DocumentListActivity.class);
        DocumentDetailActivity again = tapRow(docs, 1, DocumentDetailActivity.class);
        assertEquals("d1001", again.documentInfo.id);
        assertEquals("请各位老师落实", text(again, R.id.before_process_content_text));
        assertEquals(3, again.documentInfo.accessory.size());
    }

    /** On Robolectric's default 470dp-high screen the dispose form leaves its history list no height. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j9_historyListsNewestFiveAndTapReusesOne() throws Exception {
        DocumentDetailActivity detail = pendingDetail(signIn());
        tap(detail, R.id.dispose_btn);
        DocumentDisposeActivity dispose = next(detail, DocumentDisposeActivity.class);
        // With btnCenterLeft chosen, submitting needs only an opinion, so no colleagues are picked
        // in this test.
        tap(dispose, R.id.btnCenterLeft);
        for (int i = 1; i <= 6; i++) {
            type(dispose, R.id.dispose_text, "意见" + i);
            tap(dispose, R.id.submit_btn);
            awaitAnswers();
            // Six opinions are submitted. The short sleep gives each submit a later clock time, so
            // the newest-first order of the history is well defined.
            Thread.sleep(2);
        }
        tap(detail, R.id.dispose_btn);
        DocumentDisposeActivity again = next(detail, DocumentDisposeActivity.class);
        // The next dispose screen lists only the newest five, newest first: opinions 6 down to 2.
        assertEquals(5, rows(again).getCount());
        assertEquals("意见6", ((CheckHistoryInfo) rows(again).getItem(0)).getContent());
        assertEquals("意见2", ((CheckHistoryInfo) rows(again).getItem(4)).getContent());
        // Tapping history row 2, which counts down from 6 to opinion 4, copies that opinion's text
        // into the opinion box.
        tap(shownRow((ListView) again.findViewById(R.id.data_list_view), 2));
        assertEquals("意见4", text(again, R.id.dispose_text));
        // the document was done by the first submit: the server refuses, the screen stays
        tap(again, R.id.btnCenterLeft);
        tap(again, R.id.submit_btn);
        // waitUntil polls for the refusal toast because it is the only sign of the server's
        // answer. The screen must not finish on a refusal.
        waitUntil(() -> "该公文已办理".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    /** Makes the first count of the user's received documents pending, the rest done. */
    void pending(int count) throws Exception {
        // Reaches into the stub server's db by reflection. For every receiver entry of u1001, in
        // list order, the first count entries get state 1 and the rest 0 through the
        // post-decrement check. For example, pending(2) marks the first two matching entries 1 and
        // all later ones 0.
        for (Object document : (List<?>) field(field(server, "db"), "documents")) {
            for (Object receiver : (List<?>) field(document, "receivers")) {
                if ("u1001".equals(field(receiver, "uid"))) {
                    Field state = receiver.getClass().getDeclaredField("state");
                    state.setAccessible(true);
                    state.setInt(receiver, count-- > 0 ? 1 : 0);
                }
            }
        }
    }

    @Test
    public void j5_j6_serverErrorShowsFailStateAndAnEmptyLaterPageIsAskedForAgain() throws Exception {
        HomeActivity home = signIn();
        // Twenty pending documents fill page 1 exactly, so the bottom pull finds page 2 empty.
        // After a 21st becomes pending, the next pull must ask for page 2 again, not page 3, and
        // add the one new row.
        pending(20);
        DocumentUnProcessListActivity pending = open(home, R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        assertEquals(20, rows(pending).getCount());
        // page 2 is empty until one more document comes; the next pull asks for page 2 again
        pending.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        pending(21);
        pending.onRefresh(SwipyRefreshLayoutDirection.BOTTOM);
        awaitAnswers();
        assertEquals(21, rows(pending).getCount());
        // From here every stub answer is a 500, so both lists must open in their fail state.
        serversAnswer(500);
        tap(home, R.id.doc_list_entry);
        showsFailState(next(home, DocumentListActivity.class));
        tap(home, R.id.doc_unprocess_entry);
        showsFailState(next(home, DocumentUnProcessListActivity.class));
    }

    @Test
    public void j7_j9_serverErrorIsToldAndTheDisposeScreenStays() throws Exception {
        Activity pending = open(signIn(), R.id.doc_unprocess_entry, DocumentUnProcessListActivity.class);
        serversAnswer(500);
        // The detail's load fails with the request-failed toast, yet the dispose screen still
        // opens. Its failed submit shows the operation-failed toast and leaves the screen open.
        DocumentDetailActivity detail = tapRow(pending, 0, DocumentDetailActivity.class);
        assertEquals("请求失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        tap(detail, R.id.dispose_btn);
        DocumentDisposeActivity dispose = next(detail, DocumentDisposeActivity.class);
        tap(dispose, R.id.btnCenterLeft);
        type(dispose, R.id.dispose_text, "已阅");
        tap(dispose, R.id.submit_btn);
        awaitAnswers();
        assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
        assertFalse(dispose.isFinishing());
    }

    @Test
    public void j10_gridTapRemovesPickAndNameFilterNarrows() throws Exception {
        ChooseColleagueActivity choose = chooseColleagues(disposeScreen(signIn()));
        // One group pick and one child of group 2 make two grid entries. Tapping the first grid
        // entry undoes the group pick: its people leave the result, its group mark is cleared, and
        // only the child remains.
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        tap(pickerRow(choose, 2, 0).findViewById(R.id.add_btn));
        assertEquals(2, choose.mDataQuickAdapter.getCount());
        tap(shownRow(choose.selectedMemberList, 0));
        assertEquals(1, choose.mDataQuickAdapter.getCount());
        assertEquals(1, choose.chooseReceiverInfos.size());
        assertTrue(!choose.mColleagueDataAdapter.getGroup(0).isSelected());

        // Searching an existing name leaves only names containing it. Groups keep their positions,
        // so that person is still group 2's first child.
        String name = choose.mColleagueDataAdapter.getChild(2, 0).name;
        type(choose, R.id.group_number_input, name);
        awaitAnswers();
        for (int g = 0; g < choose.mColleagueDataAdapter.getGroupCount(); g++) {
            for (int c = 0; c < choose.mColleagueDataAdapter.getChildrenCount(g); c++) {
                assertTrue(choose.mColleagueDataAdapter.getChild(g, c).name.contains(name));
            }
        }
        assertEquals(name, choose.mColleagueDataAdapter.getChild(2, 0).name);
    }

    @Test
    public void j10_eachSearchFiltersTheFullListsAndClearingKeepsPicks() throws Exception {
        ChooseColleagueActivity choose = chooseColleagues(disposeScreen(signIn()));
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        assertEquals(Arrays.asList("张明"), listed(choose, "张"));
        assertEquals(Arrays.asList("刘洋", "刘洋"), listed(choose, "刘"));
        // An empty search restores all seven listed entries, which count a shared colleague once
        // per group.
        assertEquals(7, listed(choose, "").size());
        // no refetch: 教务处 and its people are still marked, and a tap on it undoes the pick
        assertTrue(choose.mColleagueDataAdapter.getGroup(0).isSelected());
        assertTrue(choose.mColleagueDataAdapter.getChild(0, 1).isSelected);
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        assertEquals(0, choose.mDataQuickAdapter.getCount());
        assertEquals(0, choose.chooseReceiverInfos.size());
    }

    @Test
    public void j10_gridAndResultAgreeAfterGroupRemovals() throws Exception {
        ChooseColleagueActivity choose = chooseColleagues(disposeScreen(signIn()));
        // 教务处 and 办公室 share 刘洋: untick 办公室, then tap 教务处's grid entry
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        tap(pickerRow(choose, 3, -1).findViewById(R.id.add_btn));
        tap(pickerRow(choose, 3, -1).findViewById(R.id.add_btn));
        tap(choose.selectedMemberList.getChildAt(0));
        // Both group picks are undone, so the grid and the result are empty even though the shared
        // colleague was in both groups.
        assertEquals(0, choose.mDataQuickAdapter.getCount());
        assertEquals(0, choose.chooseReceiverInfos.size());
        // 刘洋 picked one by one keeps his entry, pick and mark when his group's pick is undone
        tap(pickerRow(choose, 0, 1).findViewById(R.id.add_btn));
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        tap(pickerRow(choose, 0, -1).findViewById(R.id.add_btn));
        // After his group is picked and unpicked, the individually picked colleague stays the only
        // grid entry, still marked, and is the only person in the result intent.
        assertEquals("刘洋", choose.mDataQuickAdapter.getItem(0).name);
        assertEquals(1, choose.mDataQuickAdapter.getCount());
        assertTrue(choose.mColleagueDataAdapter.getChild(0, 1).isSelected);
        tap(choose, R.id.header_right_btn);
        ArrayList<ChooseReceiverInfo> chosen = (ArrayList<ChooseReceiverInfo>) shadowOf(choose).getResultIntent()
                .getSerializableExtra("choosePersons");
        assertEquals(1, chosen.size());
        assertEquals("刘洋", chosen.get(0).name);
    }

    @Test
    public void j10_serverErrorLeavesPickerEmpty() throws Exception {
        DocumentDisposeActivity dispose = disposeScreen(signIn());
        serversAnswer(500);
        // With 500 answers the picker loads no departments and shows zero groups.
        assertEquals(0, chooseColleagues(dispose).mColleagueDataAdapter.getGroupCount());
    }
}
