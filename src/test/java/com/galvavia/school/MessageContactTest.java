/*
 * Covers the 消息 and 通讯录 tabs: sending a message to chosen people, the person picker with its quns,
 * groups and members, the colleague and parent contact lists with letter headers and an index
 * strip, and opening a chat. The helpers move from home to SendMsgActivity and then to
 * ChoosePersonActivity. confirm feeds the picker's result code and intent into SendMsgActivity
 * through receiveResult, which is how the picks reach the sending screen here. Assertions read
 * adapters directly, and server.conversations() records what was sent. Tests that switch the
 * server to status 500 check which data and screens survive the failure.
 */
package com.galvavia.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.leancloud.chatkit.activity.LCIMConversationActivity;
import cn.leancloud.chatkit.utils.LCIMConstants;

import com.galvavia.school.activity.ChoosePersonActivity;
import com.galvavia.school.activity.SendMsgActivity;
import com.galvavia.school.adapter.ContactAdapter;
import com.galvavia.school.bean.ChooseReceiverInfo;
import com.galvavia.school.bean.ContactMemberInfo;
import com.galvavia.school.bean.QunGroupInfo;
import com.galvavia.school.bean.QunInfo;
import com.galvavia.school.bean.QunMemberInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** J15-J18 and J27: messages, choosing people, contacts and chat. */
public class MessageContactTest extends AppTestBase {

    /**
     * Colleagues in their expected display order, by pinyin of the surname: the initials C, L, L,
     * W, Z, Z give the header string CL-WZ- asserted below.
     */
    static final String[] COLLEAGUES = {"陈静", "李华", "刘洋", "王建国", "张明", "赵敏"};

    // ---------------------------------------------------------------- helpers

    /** Home, tab 消息, 发消息. */
    static SendMsgActivity sendMsg(HomeActivity home) {
        tap(tab(home, 1));
        // The messages page is a fragment inside home, found by its container id, and its entry is
        // looked up in the fragment's own view.
        Fragment msg = home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
        tap(msg.getView().findViewById(R.id.send_msg_entry));
        return next(home, SendMsgActivity.class);
    }

    /** 选择人员, waiting until the quns and the first qun's groups are shown. */
    static ChoosePersonActivity choosePerson(SendMsgActivity send) throws Exception {
        tap(send, R.id.header_right_btn);
        final ChoosePersonActivity choose = next(send, ChoosePersonActivity.class);
        // The picker loads its quns and the first qun's groups from the server. Waiting for at
        // least one group means later row lookups see loaded data.
        waitUntil(() -> members(choose).getGroupCount() > 0);
        return choose;
    }

    static ListView quns(Activity choose) {
        return (ListView) choose.findViewById(R.id.qun_data_list);
    }

    static ExpandableListAdapter members(Activity choose) {
        return ((ExpandableListView) choose.findViewById(R.id.member_list_view)).getExpandableListAdapter();
    }

    /** 确认, and the picks handed back to SendMsgActivity as its result. */
    static List<ChooseReceiverInfo> confirm(SendMsgActivity send, ChoosePersonActivity choose) {
        tap(choose, R.id.header_right_btn);
        // Confirming with picks finishes the picker; j16 shows that it stays open when nothing is
        // picked.
        assertTrue(choose.isFinishing());
        Intent data = shadowOf(choose).getResultIntent();
        // The result is delivered by hand to the sending screen, which then lists the picks in its
        // grid.
        shadowOf(send).receiveResult(choose.getIntent(), shadowOf(choose).getResultCode(), data);
        // The picks travel as a serializable list under choosePersons, and the unchecked cast
        // expects ChooseReceiverInfo items in it.
        return (List<ChooseReceiverInfo>) data.getSerializableExtra("choosePersons");
    }

    static List<String> names(List<ChooseReceiverInfo> picks) {
        List<String> names = new ArrayList<>();
        for (ChooseReceiverInfo pick : picks) names.add(pick.name);
        return names;
    }

    static List<String> names(ListAdapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // A row may be a chosen receiver, a qun or a contact member. Any other type fails the
            // final cast, so this serves only those three kinds of adapter.
            names.add(item instanceof ChooseReceiverInfo ? ((ChooseReceiverInfo) item).name
                    : item instanceof QunInfo ? ((QunInfo) item).name : ((ContactMemberInfo) item).name);
        }
        return names;
    }

    static List<String> sorted(List<String> list) {
        // Sorts a copy, so sorting a subList never reorders the picked list it views.
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /** Home, tab 通讯录: the list of the child fragment with the tag, once it has rows. */
    static ListView contactList(HomeActivity home, String tag) throws Exception {
        tap(tab(home, 2));
        Fragment contact = home.getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        // The colleague page shows without any tap; only the parent page needs its radio button,
        // and either page must then be visible.
        if ("parent".equals(tag)) tap(contact.getView().findViewById(R.id.parent_rb));
        Fragment page = contact.getChildFragmentManager().findFragmentByTag(tag);
        assertFalse(page.isHidden());
        final ListView list = (ListView) page.getView().findViewById(R.id.data_list_view);
        waitUntil(() -> contactAdapter(list).getCount() > 0);
        return list;
    }

    static ContactAdapter contactAdapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // When the list has header rows, such as the parents' qun header, getAdapter returns a
        // HeaderViewListAdapter around the ContactAdapter, so it is unwrapped here.
        return (ContactAdapter) (adapter instanceof ContactAdapter ? adapter
                : ((HeaderViewListAdapter) adapter).getWrappedAdapter());
    }

    // ---------------------------------------------------------------- J18, J15

    @Test
    public void j18_messagesTabOpensSendMessage() throws Exception {
        SendMsgActivity send = sendMsg(signIn());
        assertEquals("发消息", text(send, R.id.header_title));
    }

    @Test
    public void j15_chosenMemberIsSentAsConversation() throws Exception {
        final SendMsgActivity send = sendMsg(signIn());
        // with nobody chosen the server refuses: its message, and the screen stays
        tap(send, R.id.send_btn);
        waitUntil(() -> "请选择发送人员".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(send.isFinishing());
        // Nothing reached the server's record of conversations.
        assertTrue(server.conversations().isEmpty());
        ChoosePersonActivity choose = choosePerson(send);
        ExpandableListView memberList = (ExpandableListView) choose.findViewById(R.id.member_list_view);
        // Child 1 of group 0 in the first qun is a single member; its add button picks 周强 alone.
        tap(shownRow(memberList, 0, 1).findViewById(R.id.add_btn));
        assertEquals(Arrays.asList("周强"), names(confirm(send, choose)));
        GridView grid = (GridView) send.findViewById(R.id.selected_member_list);
        assertEquals(Arrays.asList("周强"), names(grid.getAdapter()));

        type(send, R.id.content_et, "明天家长会");
        tap(send, R.id.send_btn);
        // Success needs the server's answer, so the test waits for the screen to finish before
        // reading the toast.
        waitUntil(send::isFinishing);
        assertEquals("发送成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> conversation = server.conversations().get(0);
        // The conversation lists the sender u1001 first, then the chosen person's id p2002.
        assertEquals(Arrays.asList("u1001", "p2002"), conversation.get("members"));
        assertEquals("明天家长会", conversation.get("message"));
    }

    @Test
    public void j15_serverErrorKeepsScreenWithoutSuccess() throws Exception {
        SendMsgActivity send = sendMsg(signIn());
        type(send, R.id.content_et, "明天家长会");
        serversAnswer(500);
        tap(send, R.id.send_btn);
        awaitAnswers();
        assertFalse(send.isFinishing());
        // The screen stays open and no success toast shows; the toast that does show is left
        // unchecked.
        assertNotEquals("发送成功！", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- J16

    @Test
    public void j16_qunsGroupsAndPicksOfMemberGroupAndQun() throws Exception {
        SendMsgActivity send = sendMsg(signIn());
        final ChoosePersonActivity choose = choosePerson(send);
        assertEquals(Arrays.asList("三年级一班家长群", "三年级二班家长群", "教研组", "学校行政群"),
                names(quns(choose).getAdapter()));
        assertEquals("家长", ((QunGroupInfo) members(choose).getGroup(0)).name);

        // Tapping 三年级二班家长群 shows its groups and members.
        tap(shownRow(quns(choose), 1));
        // Tapping a qun reloads the member list. The wait needs both the new child count and the
        // new first member, so the first qun's stale rows are not mistaken for the answer.
        waitUntil(() -> members(choose).getChildrenCount(0) == 4
                && "冯雪".equals(((QunMemberInfo) members(choose).getChild(0, 0)).name));
        ExpandableListView memberList = (ExpandableListView) choose.findViewById(R.id.member_list_view);
        // A member of 家长, the whole group 任课老师, then the whole loaded qun 三年级一班家长群.
        tap(shownRow(memberList, 0, 0).findViewById(R.id.add_btn));
        // A child index of -1 addresses group 1's own row, so this adds the whole group.
        tap(shownRow(memberList, 1, -1).findViewById(R.id.add_btn));
        // Qun 0 was loaded first, so its add button picks all of its members at once and marks the
        // qun checked.
        tap(shownRow(quns(choose), 0).findViewById(R.id.add_btn));
        assertTrue(((QunInfo) quns(choose).getAdapter().getItem(0)).isChecked);

        List<String> picked = names(confirm(send, choose));
        // The first three picks keep tap order: the single member, then the group's two members.
        // The remaining picks, from qun 0, come in no fixed order, hence the sorted comparison.
        assertEquals(Arrays.asList("冯雪", "陈静", "王建国"), picked.subList(0, 3));
        // 王建国, of 任课老师 and of this qun, is picked once
        assertEquals(sorted(Arrays.asList("孙丽", "周强", "吴芳", "郑伟", "张明")),
                sorted(picked.subList(3, picked.size())));
    }

    @Test
    public void j16_pickRules_noneRefused_qunAddDropsDuplicates_gridTapRemoves() throws Exception {
        final SendMsgActivity send = sendMsg(signIn());
        final ChoosePersonActivity choose = choosePerson(send);
        // With no picks, confirming is refused locally with a toast and the picker stays open.
        tap(choose, R.id.header_right_btn);
        assertEquals("请选择接收人", ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());

        // 教研组 was never opened; its two groups share 王建国 and 李华.
        tap(shownRow(quns(choose), 2).findViewById(R.id.add_btn));
        // Adding an unopened qun makes the picker load it; the wait is for its first group, with 3
        // members and u1001 first.
        waitUntil(() -> members(choose).getChildrenCount(0) == 3
                && "u1001".equals(((QunMemberInfo) members(choose).getChild(0, 0)).personId));
        // The two groups overlap in two people, so four distinct names result rather than the sum
        // of both groups.
        assertEquals(sorted(Arrays.asList("张明", "李华", "王建国", "陈静")), sorted(names(confirm(send, choose))));

        GridView grid = (GridView) send.findViewById(R.id.selected_member_list);
        // Tapping a picked person in the sending screen's grid removes them from the picks.
        int li = names(grid.getAdapter()).indexOf("李华");
        tap(shownRow(grid, li));
        assertEquals(sorted(Arrays.asList("张明", "王建国", "陈静")), sorted(names(grid.getAdapter())));
        tap(send, R.id.send_btn);
        waitUntil(send::isFinishing);
        // The sender u1001 is also the picked 王建国, and the list holds that id only once, next to
        // the two other remaining picks.
        assertEquals(sorted(Arrays.asList("u1001", "u1002", "u1005")),
                sorted((List<String>) server.conversations().get(0).get("members")));
    }

    @Test
    public void j16_untickRemovesTheMember() throws Exception {
        SendMsgActivity send = sendMsg(signIn());
        ChoosePersonActivity choose = choosePerson(send);
        ExpandableListView memberList = (ExpandableListView) choose.findViewById(R.id.member_list_view);
        tap(shownRow(memberList, 0, 0).findViewById(R.id.add_btn));
        // A second tap on the same add button unticks the first member, so only the second member
        // remains picked.
        tap(shownRow(memberList, 0, 0).findViewById(R.id.add_btn));
        tap(shownRow(memberList, 0, 1).findViewById(R.id.add_btn));
        assertEquals(Arrays.asList("周强"), names(confirm(send, choose)));
    }

    @Test
    public void j16_serverErrorKeepsShownGroupsAndOpensEmpty() throws Exception {
        SendMsgActivity send = sendMsg(signIn());
        ChoosePersonActivity choose = choosePerson(send);
        serversAnswer(500);
        tap(shownRow(quns(choose), 1));
        awaitAnswers();
        // After the server turns to 500, tapping another qun leaves the first qun's groups in
        // place, so child (0, 1) still reads 周强.
        assertEquals("周强", ((QunMemberInfo) members(choose).getChild(0, 1)).name);
        tap(send, R.id.header_right_btn);
        ChoosePersonActivity again = next(send, ChoosePersonActivity.class);
        awaitAnswers();
        // A picker opened afresh while the server still fails shows no quns.
        assertEquals(0, quns(again).getCount());
    }

    // ---------------------------------------------------------------- J17, J27

    @Test
    public void j17_colleaguesSortedWithLetterHeadersAndDial() throws Exception {
        HomeActivity home = signIn();
        ListView list = contactList(home, "colleague");
        assertEquals(Arrays.asList(COLLEAGUES), names(contactAdapter(list)));
        StringBuilder headers = new StringBuilder();
        // Collects one character per row, the letter when the row's header is visible and '-'
        // otherwise, so a letter appears only where the initial changes.
        for (int i = 0; i < COLLEAGUES.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            headers.append(row.findViewById(R.id.py_layout).getVisibility() == View.VISIBLE
                    ? ((TextView) row.findViewById(R.id.py_text)).getText() : "-");
        }
        assertEquals("CL-WZ-", headers.toString());
        tap(shownRow(list, 0).findViewById(R.id.tel_btn));
        // The phone button starts a dial intent for row 0's number.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800001005", dial.getDataString());
    }

    /** Touches the letter at the list's right edge (its index) and returns the first row then shown. */
    static int touchLetter(ListView list, char letter) {
        // The index strip has 27 sections, # followed by A to Z, spread evenly over the list's
        // height.
        String sections = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        // The tap lands 10 dp in from the right edge and at the vertical middle of the letter's
        // section; for 'C', at index 3, y is 3.5/27 of the height.
        tap(list, list.getWidth() - 10 * list.getResources().getDisplayMetrics().density,
                (sections.indexOf(letter) + 0.5f) * list.getHeight() / sections.length());
        idleFor(100);
        return list.getFirstVisiblePosition();
    }

    @Test
    public void j17_indexLetterSelectsFirstRowOfThatOrAnEarlierLetter() throws Exception {
        HomeActivity home = signIn();
        ListView colleagues = contactList(home, "colleague");
        // A letter selects the first row with that initial, or with the nearest earlier one when
        // none has it. L goes to row 1 and C to row 0. M, with no M colleague, falls back to L's
        // row 1.
        assertEquals(1, touchLetter(colleagues, 'L'));
        assertEquals(0, touchLetter(colleagues, 'C'));
        assertEquals(1, touchLetter(colleagues, 'M'));
        // the parents' list has its quns as a header row
        ListView parents = contactList(home, "parent");
        // Row 0 is the qun header, so member positions shift by one. H picks member 3 and C member
        // 0. K, with no K parent, falls back to H's member 3, and S picks member 5.
        assertEquals(1 + 3, touchLetter(parents, 'H'));
        assertEquals(1 + 0, touchLetter(parents, 'C'));
        assertEquals(1 + 3, touchLetter(parents, 'K'));
        assertEquals(1 + 5, touchLetter(parents, 'S'));
    }

    @Test
    public void j17_parentsTabShowsQunsAboveMembers() throws Exception {
        HomeActivity home = signIn();
        ListView list = contactList(home, "parent");
        Fragment contact = home.getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        // Choosing parents hides the colleague page; it still exists.
        assertTrue(contact.getChildFragmentManager().findFragmentByTag("colleague").isHidden());
        // The quns form a nested list inside the header row, reached through the members list's
        // own view tree.
        ListView header = (ListView) list.findViewById(R.id.group_list);
        assertEquals(Arrays.asList("三年级一班家长群", "三年级二班家长群"), names(header.getAdapter()));
        View row = header.getAdapter().getView(1, null, header);
        assertEquals("群号：100302", ((TextView) row.findViewById(R.id.group_no_text)).getText().toString());
        // The parents below the quns are ordered by pinyin of the surname, as the colleagues are.
        assertEquals(Arrays.asList("陈静", "冯雪", "高洁", "何军", "林涛", "孙丽", "吴芳", "张明", "郑伟", "周强"),
                names(contactAdapter(list)));
    }

    @Test
    public void j17_serverErrorLeavesBothListsEmpty() throws Exception {
        signIn();
        serversAnswer(500);
        // The user is already signed in, so relaunching with the server failing makes home and its
        // contact pages load only 500 answers.
        Activity launch = launch();
        waitUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        HomeActivity home = next(launch, HomeActivity.class);
        awaitAnswers();
        tap(tab(home, 2));
        Fragment contact = home.getSupportFragmentManager().findFragmentById(R.id.contact_fragment);
        for (String tag : new String[]{"colleague", "parent"}) {
            View page = contact.getChildFragmentManager().findFragmentByTag(tag).getView();
            // Both pages exist, and their adapters hold no rows.
            assertEquals(0, contactAdapter((ListView) page.findViewById(R.id.data_list_view)).getCount());
        }
    }

    @Test
    public void j27_chatFromContactShowsPeerName() throws Exception {
        HomeActivity home = signIn();
        ListView list = contactList(home, "colleague");
        // getChildAt(1) is the second row on screen; its chat button opens a conversation with
        // peer u1003.
        tap(list.getChildAt(1).findViewById(R.id.chat_btn));
        final LCIMConversationActivity chat = next(home, LCIMConversationActivity.class);
        assertEquals("u1003", chat.getIntent().getStringExtra(LCIMConstants.PEER_ID));
        // The title is filled in later, once the peer's name is known, hence the wait.
        waitUntil(() -> "李华".contentEquals(chat.getTitleView().getText()));
    }
}
