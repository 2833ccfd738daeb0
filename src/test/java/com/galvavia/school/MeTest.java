/*
 * Drives the 我 tab of the signed-in home screen: the user and school names, the password change
 * form and the wage slip list with its detail grid. meTab starts every test from a fresh sign-in,
 * and passwordScreen builds on it to reach the password form. The tests read who is signed in from
 * the AppHelper singleton after each step. Some tests make the server answer status 500 before the
 * tapped action, so the failure path is taken.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvavia.school.activity.UpdatePasswordActivity;
import com.galvavia.school.activity.WageDetailActivity;
import com.galvavia.school.activity.WageListActivity;
import com.galvavia.school.sys.AppHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** J19: the me tab, J20: changing the password, J21: wage slips. */
public class MeTest extends AppTestBase {

    /** Signs in and opens tab 我. */
    static HomeActivity meTab() throws Exception {
        HomeActivity home = signIn();
        // Tab 3 is 我; the other tests use tab 1 for 消息 and tab 2 for 通讯录.
        tap(tab(home, 3));
        return home;
    }

    static UpdatePasswordActivity passwordScreen() throws Exception {
        HomeActivity home = meTab();
        tap(home, R.id.update_pwd_entry);
        return next(home, UpdatePasswordActivity.class);
    }

    /**
     * Fills the old, new and confirmation fields in that order and only then taps save, so each
     * field holds this call's value when the form is checked. An empty string leaves a field blank
     * for the empty-password rule.
     */
    static void submit(UpdatePasswordActivity screen, String old, String newPassword, String confirmation) {
        type(screen, R.id.password_et, old);
        type(screen, R.id.new_password_et, newPassword);
        type(screen, R.id.confirmation_et, confirmation);
        tap(screen, R.id.btn_save);
    }

    static String row(ListView list, int position, int id) {
        // Builds the row straight from the adapter with no recycled view, so any position can be
        // read, even one not scrolled into view.
        View row = list.getAdapter().getView(position, null, list);
        TextView view = row.findViewById(id);
        // A hidden or gone view reads as null instead of its text, which lets callers assert that
        // a row has no year header by comparing with null.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void j19_meTabShowsUserAndSchoolAndOpensWagesAndPassword() throws Exception {
        HomeActivity home = meTab();
        assertEquals("王建国", text(home, R.id.user_name_text));
        assertEquals("星河实验学校", text(home, R.id.sch_name_text));
        // Both entries are tapped on the same home activity, and each tap must start the expected
        // screen, checked in turn.
        tap(home, R.id.wage_entry);
        next(home, WageListActivity.class);
        tap(home, R.id.update_pwd_entry);
        next(home, UpdatePasswordActivity.class);
    }

    @Test
    public void j20_changedPasswordIsNeededAtNextSignIn() throws Exception {
        final UpdatePasswordActivity screen = passwordScreen();
        submit(screen, "123456", "654321", "654321");
        // The save is answered asynchronously, so the test waits until the screen has started
        // another activity before reading the toast and the user id.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // A successful change signs the user out, so the global user id is cleared.
        assertNull(AppHelper.getInstance().getUserId());
        LoginActivity login = next(screen, LoginActivity.class);
        type(login, R.id.user_name_et, LOGIN);
        type(login, R.id.password_et, PASSWORD);
        tap(login, R.id.login_btn);
        // The old password must now fail; the test waits for the wrong-credentials toast because
        // the login answer arrives later.
        waitUntil(() -> ShadowToast.getLatestToast() != null
                && "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in with the new password restores user u1001, which shows the change reached the
        // server.
        submitLogin(login, LOGIN, "654321");
        assertEquals("u1001", AppHelper.getInstance().getUserId());
    }

    @Test
    public void j20_passwordRulesRefuseWithTheirToasts() throws Exception {
        UpdatePasswordActivity screen = passwordScreen();
        // 33 characters, one over the 32 limit asserted in its case.
        String long33 = "123456789012345678901234567890123";
        // Each case is old, new and confirmation password plus the expected toast. An empty new
        // password is refused before any length check. A 4-character old password gets the same
        // length toast as a short new one. The mismatch toast appears only when both lengths pass.
        String[][] cases = {
                {"123456", "", "", "密码不能为空"},
                {"1234", "654321", "654321", "密码长度不能少于5"},
                {"123456", "6543", "654321", "密码长度不能少于5"},
                {"123456", long33, long33, "密码长度不能超过32"},
                {"123456", "654321", "654320", "新密码与确认密码不一致，请重新输入"},
        };
        // These rules are checked without waiting for the server, so each toast is read directly
        // after submit.
        for (String[] c : cases) {
            submit(screen, c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // the server refuses a wrong old password: its message, and the user stays signed in
        submit(screen, "999999", "654321", "654321");
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The pause gives any late navigation time to start, so the null check that follows cannot
        // pass merely because it ran too early.
        settle(300);
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals("u1001", AppHelper.getInstance().getUserId());
        // a server error: the failure toast, and the user stays signed in
        serversAnswer(500);
        submit(screen, "123456", "654321", "654321");
        waitUntil(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertEquals("u1001", AppHelper.getInstance().getUserId());
    }

    @Test
    public void j21_wageSlipOpensDetailGrid() throws Exception {
        HomeActivity home = meTab();
        tap(home, R.id.wage_entry);
        final WageListActivity wages = next(home, WageListActivity.class);
        final ListView list = wages.findViewById(R.id.data_list_view);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        // The seeded list holds 15 slips, one per month counting back from the current month.
        assertEquals(15, list.getAdapter().getCount());
        // The title uses the first day of the current month, with the month not zero-padded: for
        // year Y and month 3 it reads Y年3月工资单.
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        assertEquals(month.getYear() + "年" + month.getMonthValue() + "月工资单", row(list, 0, R.id.title_text));
        tap(shownRow(list, 0));
        WageDetailActivity detail = next(wages, WageDetailActivity.class);
        // The detail's title must equal the tapped row's title.
        assertEquals(row(list, 0, R.id.title_text), text(detail, R.id.title_text));
        GridView grid = detail.findViewById(R.id.data_list_view);
        assertEquals(7, grid.getAdapter().getCount());
        // Each cell is built from the grid's adapter without a recycled view, so both ends are
        // readable even if they are off screen.
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("基本工资", ((TextView) first.findViewById(R.id.title_text)).getText().toString());
        assertEquals("4300", ((TextView) first.findViewById(R.id.content_text)).getText().toString());
        View last = grid.getAdapter().getView(6, null, grid);
        assertEquals("实发", ((TextView) last.findViewById(R.id.title_text)).getText().toString());
        assertEquals("5665", ((TextView) last.findViewById(R.id.content_text)).getText().toString());
    }

    @Test
    public void j21_serverErrorShowsFailState() throws Exception {
        HomeActivity home = meTab();
        // The error is set before the entry is tapped, so the list's very first load fails.
        serversAnswer(500);
        tap(home, R.id.wage_entry);
        showsFailState(next(home, WageListActivity.class));
    }

    @Test
    public void j21_yearHeaderOnFirstSlipOfEachYear() throws Exception {
        HomeActivity home = meTab();
        tap(home, R.id.wage_entry);
        final ListView list = next(home, WageListActivity.class).findViewById(R.id.data_list_view);
        waitUntil(() -> list.getAdapter().getCount() > 0);
        LocalDate month = LocalDate.now().withDayOfMonth(1);
        // Row i is the slip i months before the current month. A year header shows on row 0 and on
        // each row whose following month lies in another year, that is, on each December. Example:
        // if the current month is March, row 3 (December) gets the header. The 15 rows end at row
        // 14 (January), so only rows 0 and 3 have headers.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            LocalDate slip = month.minusMonths(i);
            boolean firstOfYear = i == 0 || slip.getYear() != slip.plusMonths(1).getYear();
            assertEquals("row " + i, firstOfYear ? String.valueOf(slip.getYear()) : null,
                    row(list, i, R.id.year_text));
            // The date text is the zero-padded month followed by day 01, for example 03-01 for
            // March.
            assertEquals(String.format("%02d-01", slip.getMonthValue()), row(list, i, R.id.date_text));
        }
    }
}
