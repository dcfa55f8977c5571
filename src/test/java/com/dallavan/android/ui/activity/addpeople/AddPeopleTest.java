/*
 * Exercises AddPeopleActivity against a local ApiServer shared by the class. The screen is opened
 * the way its callers open it, with an UpdatePeople extra whose type field selects the mode: add,
 * modifyAll, relationShip or modify. Each test logs in its own mobile so people from other tests
 * don't mix in, then drives the form and checks both the toast and the person the server stores.
 * confirmSays clears earlier toasts before pressing confirm, and addCard puts a card straight into
 * server state so that a member counts as having one.
 */
package com.dallavan.android.ui.activity.addpeople;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.ui.activity.choosepeople.ChoosePeopleTest.addPerson;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.people.UpdatePeople;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Adding, editing and deleting a family member in the modes its callers open it in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the whole form and the relation picker on one screen
public class AddPeopleTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The screen as MyFamilyActivity and ChoosePeoPleActivity open it for a listed member. */
    private static AddPeopleActivity edit(String type, int peopleID, String name, String idCard, int relation, String relationName)
            throws Exception {
        // The fields a listed member carries; add mode passes 0 and nulls, so the form starts
        // empty.
        UpdatePeople people = new UpdatePeople();
        people.setType(type);
        people.setPeopleID(peopleID);
        people.setName(name);
        people.setIdCard(idCard);
        people.setRelation(relation);
        people.setRelationShip(relationName);
        AddPeopleActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), AddPeopleActivity.class)
                .putExtra("updatePeople", people));
        show("Add people (" + type + ")", screen.getWindow().getDecorView());
        return screen;
    }

    /**
     * Fills a field by setting its text directly, without typing events.
     */
    private static void set(AddPeopleActivity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void confirmSays(AddPeopleActivity screen, String toast) throws Exception {
        // Reset first so a toast left over from an earlier click can't satisfy the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.dialog_add_people_confirm_btn).performClick();
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Writes a card for product 2 straight into server state, keyed by "c" plus the person id,
     * with no order or payment behind it.
     */
    private static void addCard(String mobile, int peopleID) {
        State.Card card = new State.Card();
        card.ID = "c" + peopleID;
        card.userID = server.user(mobile).ID;
        card.peopleID = peopleID;
        card.productID = 2;
        server.state.cards.put(card.ID, card);
    }

    @Test
    public void addingChecksEachFieldInTurnAndShowsTheServersRefusal() throws Exception {
        login(server, "13800000921");
        AddPeopleActivity add = edit("add", 0, null, null, 0, null);
        // The checks run in a fixed order, each toast naming the first field that fails: empty
        // name, a name over fifteen characters (the one typed next has sixteen), empty relation,
        // empty ID number, then a malformed ID number.
        confirmSays(add, "姓名不能为空");
        set(add, R.id.dialog_add_people_name_edit, "一二三四五六七八九十一二三四五六");
        confirmSays(add, "姓名不能超过15个字");
        set(add, R.id.dialog_add_people_name_edit, "孙兄");
        confirmSays(add, "关系不能为空");
        set(add, R.id.dialog_add_people_nrelationship_edit, "父亲");
        confirmSays(add, "请填写身份证信息");
        set(add, R.id.dialog_add_people_idcard_edit, "1101");
        confirmSays(add, "身份证号码格式不正确");
        // The refused form stays open, and the user's people list still holds one person, so
        // nothing was added.
        assertFalse(add.isFinishing());
        assertEquals(1, server.state.peopleOf(server.user("13800000921").ID).size());
    }

    @Test
    public void aMemberWithoutCardsIsEditedWhollyAndCanBeDeleted() throws Exception {
        login(server, "13800000922");
        int id = addPerson("周父", 1, "110101196001010066");
        AddPeopleActivity edit = edit("modifyAll", id, "周父", "110101196001010066", 1, "父亲");
        set(edit, R.id.dialog_add_people_name_edit, "周爸");
        // Opens the relation picker; position 3 of its list is the relation noted inline, which
        // replaces the stored 父亲.
        click(edit.findViewById(R.id.dialog_add_people_arrow_ll));
        RecyclerView relations = edit.findViewById(R.id.add_people_rlv);
        tap(relations, relations.findViewHolderForAdapterPosition(3).itemView); // 儿子
        confirmSays(edit, "修改成功");
        assertEquals("周爸", server.state.people.get(id).name);
        assertEquals("儿子", server.state.people.get(id).relationship);
        assertTrue(edit.isFinishing());

        // Reopened for the same id, where the add_tv button deletes; afterwards the server still
        // holds the person, marked deleted.
        AddPeopleActivity delete = edit("modifyAll", id, "周爸", "110101196001010066", 1, "父亲");
        ShadowToast.reset();
        delete.findViewById(R.id.dialog_add_people_add_tv).performClick();
        waitFor(() -> "删除家人成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.state.people.get(id).deleted);
    }

    @Test
    public void aMemberWithACardChangesOnlyTheRelationOrCompletesTheId() throws Exception {
        String mobile = "13800000923";
        login(server, mobile);
        int brother = addPerson("吴兄", 7, "110101198001010077");
        addCard(mobile, brother);
        // With a card, relationShip mode disables the name field; confirming keeps the name and
        // the relation as given.
        AddPeopleActivity relation = edit("relationShip", brother, "吴兄", "110101198001010077", 7, "兄弟");
        assertFalse(relation.findViewById(R.id.dialog_add_people_name_edit).isEnabled());
        confirmSays(relation, "修改成功");
        assertEquals("兄弟", server.state.people.get(brother).relationship);
        assertEquals("吴兄", server.state.people.get(brother).name);

        // Added with an empty ID number and a card; modify mode opened with a null ID lets the
        // test fill it in, and the relation stays 姐妹.
        int sister = addPerson("吴妹", 8, "");
        addCard(mobile, sister);
        AddPeopleActivity modify = edit("modify", sister, "吴妹", null, 8, "姐妹");
        set(modify, R.id.dialog_add_people_idcard_edit, "110101199001010088");
        confirmSays(modify, "修改成功");
        assertEquals("110101199001010088", server.state.people.get(sister).idCard);
        assertEquals("姐妹", server.state.people.get(sister).relationship);
    }
}
