/*
 * Drives the attendance screens from sign-in against the stub server's seeded records, checking
 * counters, lists, cell colours and fail states. Tests sign in, open attendance home from the Home
 * entry, then tap through to a detail screen. loaded waits until that screen's list has rows. row
 * builds a row view straight from the adapter, and texts joins several views' texts with single
 * spaces, so a whole row compares as one string.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galvavia.school.activity.AttendAbnormalDetailActivity;
import com.galvavia.school.activity.AttendClassDetailActivity;
import com.galvavia.school.activity.AttendDetailActivity;
import com.galvavia.school.activity.AttendHomeActivity;
import com.galvavia.school.activity.AttendStudentHistoryActivity;
import com.galvavia.school.activity.AttendhistoryActivity;
import com.galvavia.school.bean.AttendPersonInfo;
import com.yyydjk.library.DropDownMenu;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** J22-J26: attendance, against the stub server's clock records (latest day first). */
public class AttendTest extends AppTestBase {

    /**
     * The nine counter views, in the order every count string here uses; texts reads them from
     * home's window or from a history or detail row.
     */
    static final int[] COUNTERS = {R.id.morning_late_text, R.id.morning_leaveEarly_text, R.id.morning_noClock_text,
            R.id.afternoon_late_text, R.id.afternoon_leaveEarly_text, R.id.afternoon_noClock_text,
            R.id.night_late_text, R.id.night_leaveEarly_text, R.id.night_noClock_text};
    /** The seed's counts for the latest day: late, leave-early, no-clock per morning, afternoon, night. */
    static final String TODAY_COUNTS = "4 1 1 1 1 3 3 3 1";

    /**
     * Only the tap and the started screen are handled; the screen's answers are not awaited, so
     * callers wait for what they need.
     */
    static AttendHomeActivity attendHome() throws Exception {
        HomeActivity home = signIn();
        tap(home, R.id.attend_entry);
        return next(home, AttendHomeActivity.class);
    }

    /** Opens the screen behind a view of attendance home and waits for its list. */
    static <T extends Activity> ListView open(int id, Class<T> cls) throws Exception {
        AttendHomeActivity attend = attendHome();
        tap(attend, id);
        return loaded(next(attend, cls));
    }

    static ListView loaded(Activity activity) throws Exception {
        final ListView list = activity.findViewById(R.id.data_list_view);
        // Waits on the row count rather than on all requests, so it returns as soon as the list
        // has data.
        waitUntil(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    static String texts(View view, int... ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // Each id is cast to TextView; the space goes in only after the first text, so ids
            // showing 4 and 1 give "4 1".
            sb.append(sb.length() > 0 ? " " : "").append(((TextView) view.findViewById(id)).getText());
        }
        return sb.toString();
    }

    static View row(ListView list, int position) {
        // Builds a new row with no recycled view, so rows not laid out on screen can still be
        // read; taps use shownRow or getChildAt instead, since only attached rows receive touches.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void j22_attendHomeShowsDateFiltersCountersAndOpensScreens() throws Exception {
        final AttendHomeActivity attend = attendHome();
        // Today's date in the default locale, with two spaces before the weekday.
        assertEquals(new DateTime().toString("yyyy-MM-dd  E"), text(attend, R.id.date_text));
        // A non-zero morning-late count is taken as the sign that the counts have arrived.
        waitUntil(() -> !"0".equals(text(attend, R.id.morning_late_text)));
        assertEquals(TODAY_COUNTS, texts(attend.getWindow().getDecorView(), COUNTERS));

        DropDownMenu menu = attend.findViewById(R.id.dropDownMenu);
        ViewGroup tabs = (ViewGroup) menu.getChildAt(0);
        assertEquals("全校", ((TextView) tabs.getChildAt(0)).getText().toString());
        // The second tab is the sex filter; its list is reached by walking DropDownMenu's own
        // child views, so this path follows that library's layout.
        tap(tabs.getChildAt(1));
        assertTrue(menu.isShowing());
        ListView sexList = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildAt(1);
        assertEquals(View.VISIBLE, sexList.getVisibility());
        // Picking row 1 closes the menu and writes its label, 男, on the tab.
        tap(shownRow(sexList, 1));
        assertFalse(menu.isShowing());
        assertEquals("男", ((TextView) tabs.getChildAt(1)).getText().toString());

        // next asserts which screen was started and sets it up, without waiting for that screen's
        // answers.
        tap(attend, R.id.night_noClock_text);
        next(attend, AttendAbnormalDetailActivity.class);
        tap(attend, R.id.detail_btn);
        next(attend, AttendClassDetailActivity.class);
        tap(attend, R.id.history_btn);
        next(attend, AttendhistoryActivity.class);
        tap(attend, R.id.header_right_btn);
        next(attend, AttendDetailActivity.class);
    }

    @Test
    public void j22_gradeMenuListsTheGradesAndAPickCountsThatGrade() throws Exception {
        final AttendHomeActivity attend = attendHome();
        waitUntil(() -> !"0".equals(text(attend, R.id.morning_late_text)));
        // The counters do not show whether the grade list has arrived, so every request is awaited
        // before the menu opens.
        awaitAnswers(); // the grade list comes in its own answer
        DropDownMenu menu = attend.findViewById(R.id.dropDownMenu);
        TextView gradeTab = (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        tap(gradeTab);
        ListView grades = (ListView) ((ViewGroup) ((ViewGroup) menu.getChildAt(1)).getChildAt(2)).getChildAt(0);
        // 不限 heads the menu, but choosing it sets the tab to 全年级, as checked below.
        assertEquals(Arrays.asList("不限", "三年级", "四年级"), Arrays.asList(
                grades.getAdapter().getItem(0), grades.getAdapter().getItem(1), grades.getAdapter().getItem(2)));
        assertEquals(3, grades.getAdapter().getCount());
        // 四年级 is one class: its counts are that class's
        tap(grades.getChildAt(2));
        assertEquals("四年级", gradeTab.getText().toString());
        // The same counts as the third row of the per-class detail.
        waitUntil(() -> "0 0 0 0 0 0 1 1 0".equals(texts(attend.getWindow().getDecorView(), COUNTERS)));
        tap(gradeTab);
        tap(grades.getChildAt(0));
        assertEquals("全年级", gradeTab.getText().toString());
        waitUntil(() -> TODAY_COUNTS.equals(texts(attend.getWindow().getDecorView(), COUNTERS)));
    }

    @Test
    public void j23_abnormalDetailListsTodaysAbnormalRecords() throws Exception {
        ListView list = open(R.id.morning_late_text, AttendAbnormalDetailActivity.class);
        // 18 is the sum of today's nine counters, 4+1+1+1+1+3+3+3+1, so tapping one counter lists
        // every abnormal record of the day.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("刘子涵 三年级一班 07:42", texts(row(list, 0), R.id.name_text, R.id.class_name_text, R.id.time_text));
    }

    @Test
    public void j23_noAbnormalRecordsShowsNoDataTip() throws Exception {
        // Reaches into the stub server's data by reflection and clears the attendance days before
        // sign-in, so no day has any records.
        Object db = field(server, "db");
        ((List<?>) field(field(db, "attendance"), "days")).clear();
        AttendHomeActivity attend = attendHome();
        tap(attend, R.id.morning_late_text);
        AttendAbnormalDetailActivity detail = next(attend, AttendAbnormalDetailActivity.class);
        final View root = detail.getWindow().getDecorView();
        waitUntil(() -> visibleTexts(root).contains("暂无数据"));
        // The data layout is hidden while the tip shows.
        assertEquals(View.GONE, detail.findViewById(R.id.data_layout).getVisibility());
    }

    @Test
    public void j24_classDetailCellsAndRowOpensStudentHistoryDays() throws Exception {
        ListView list = open(R.id.detail_btn, AttendClassDetailActivity.class);
        assertEquals(10, list.getAdapter().getCount());
        // Cells are pairs of times joined by a slash, in the order morning in and out, afternoon
        // in and out, night in and out.
        assertEquals("刘子涵 07:42/07:30 11:55/11:50 13:50/14:00 17:35/17:30 19:10/19:00 21:05/21:00",
                texts(row(list, 0), R.id.name_text, R.id.morning_in_text, R.id.morning_out_text,
                        R.id.afternoon_in_text, R.id.afternoon_out_text, R.id.night_in_text, R.id.night_out_text));
        // Only attached rows take taps; the student history screen is started from the list's own
        // activity, not from attendance home.
        tap(list.getChildAt(0));
        ListView days = loaded(next((Activity) list.getContext(), AttendStudentHistoryActivity.class));
        assertEquals(7, days.getAdapter().getCount());
        assertEquals("刘子涵", ((AttendPersonInfo) days.getAdapter().getItem(0)).name);
        // another row opens its own student's history
        tap(list.getChildAt(1));
        ListView other = loaded(next((Activity) list.getContext(), AttendStudentHistoryActivity.class));
        assertEquals("陈思远", ((AttendPersonInfo) other.getAdapter().getItem(0)).name);
        // Row 0 is today: the month and day in 月/日 form, a space, then the weekday.
        assertEquals(new DateTime().toString("MM月dd日") + " " + new DateTime().toString("E"),
                texts(row(days, 0), R.id.date_text, R.id.week_text));
        // the night cells show the night records, not the afternoon ones
        assertEquals("13:50/14:00 17:35/17:30 19:10/19:00 21:05/21:00", texts(row(days, 0), R.id.afternoon_in_text,
                R.id.afternoon_out_text, R.id.night_in_text, R.id.night_out_text));
    }

    @Test
    public void j24_cellBackgroundsFollowAbnormalType() throws Exception {
        ListView list = open(R.id.detail_btn, AttendClassDetailActivity.class);
        // s01 morning in late (1), s02 morning out missing (3), s04 afternoon out early (2), s03 normal (0)
        assertBackground(row(list, 0), R.id.morning_in_text, R.drawable.attend_time_late_bg);
        assertBackground(row(list, 1), R.id.morning_out_text, R.drawable.attend_time_no_clock_bg);
        assertBackground(row(list, 3), R.id.afternoon_out_text, R.drawable.attend_time_leave_early_bg);
        assertBackground(row(list, 2), R.id.night_in_text, R.drawable.attend_time_default_bg);
        // shownRow scrolls row 0 into view if needed, so the tap lands on it.
        tap(shownRow(list, 0));
        ListView days = loaded(next((Activity) list.getContext(), AttendStudentHistoryActivity.class));
        assertBackground(row(days, 0), R.id.afternoon_in_text, R.drawable.attend_time_default_bg);
        // The history's colours are checked on today's row: afternoon-in normal, night-in late.
        assertBackground(row(days, 0), R.id.night_in_text, R.drawable.attend_time_late_bg);
    }

    @Test
    public void j25_historyCountsPerDay() throws Exception {
        ListView list = open(R.id.history_btn, AttendhistoryActivity.class);
        // Seven days with today first; today's counts equal the home counters.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals(new DateTime().toString("yyyy-MM-dd"), texts(row(list, 0), R.id.date_text));
        assertEquals(TODAY_COUNTS, texts(row(list, 0), COUNTERS));
        assertEquals("2 1 1 2 1 1 3 1 2", texts(row(list, 1), COUNTERS));
    }

    @Test
    public void j26_detailCountsPerClass() throws Exception {
        ListView list = open(R.id.header_right_btn, AttendDetailActivity.class);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("三年级一班", texts(row(list, 0), R.id.name_text));
        // The class rows add up to the home totals; for example, morning late is 2+2+0 = 4 and
        // night no-clock is 0+1+0 = 1.
        assertEquals("2 0 1 1 1 1 1 0 0", texts(row(list, 0), COUNTERS));
        assertEquals("2 1 0 0 0 2 1 2 1", texts(row(list, 1), COUNTERS));
        assertEquals("0 0 0 0 0 0 1 1 0", texts(row(list, 2), COUNTERS));
    }

    @Test
    public void j23_j26_serverErrorShowsEachScreensFailState() throws Exception {
        AttendHomeActivity attend = attendHome();
        tap(attend, R.id.detail_btn);
        ListView classes = loaded(next(attend, AttendClassDetailActivity.class));
        // The servers are switched only after the class list has loaded; from here on every
        // request gets HTTP 500, so each screen opened next shows its fail tip.
        serversAnswer(500);
        tap(shownRow(classes, 0));
        showsFailState(next((Activity) classes.getContext(), AttendStudentHistoryActivity.class));
        // Attendance home is still set up, so its views start the remaining screens, and each
        // fails the same way.
        tap(attend, R.id.morning_late_text);
        showsFailState(next(attend, AttendAbnormalDetailActivity.class));
        tap(attend, R.id.detail_btn);
        showsFailState(next(attend, AttendClassDetailActivity.class));
        tap(attend, R.id.history_btn);
        showsFailState(next(attend, AttendhistoryActivity.class));
        tap(attend, R.id.header_right_btn);
        showsFailState(next(attend, AttendDetailActivity.class));
    }

    static void assertBackground(View row, int id, int drawable) {
        // Compares the solid colours of two GradientDrawables, so each background must be a shape
        // with a solid colour; hex strings make a mismatch readable.
        int expected = ((GradientDrawable) row.getContext().getDrawable(drawable)).getColor().getDefaultColor();
        int actual = ((GradientDrawable) row.findViewById(id).getBackground()).getColor().getDefaultColor();
        assertEquals(Integer.toHexString(expected), Integer.toHexString(actual));
    }
}
