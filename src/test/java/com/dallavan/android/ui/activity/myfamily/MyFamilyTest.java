/*
 * Runs the family screens against an ApiServer shared by the class, with each test logging in its
 * own mobile number. Members are seeded through ChoosePeopleTest.addPerson, and the list is opened
 * with openFamily, which waits until a given name appears. The tests cover adding a member through
 * AddPeopleActivity and joining a plan from a member's row. They also cover a member with no ID
 * card, who must pass UpdatePeopleActivity's checks before reaching the plan choice. The server's
 * state is then read directly to confirm what each screen saved.
 */
package com.dallavan.android.ui.activity.myfamily;

import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static com.dallavan.android.ui.activity.choosepeople.ChoosePeopleTest.addPerson;
import static com.dallavan.android.ui.activity.choosepeople.ChoosePeopleTest.rowShowing;
import static com.dallavan.android.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.activity.addpeople.AddPeopleActivity;
import com.dallavan.android.ui.activity.chooseplan.ChoosePlanActivity;
import com.dallavan.android.ui.activity.productdetail.JkcnActivity;
import com.dallavan.android.ui.activity.updatepeople.UpdatePeopleActivity;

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

/** My family: the list, adding a member, joining a plan and completing a member's ID first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class MyFamilyTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The list fills from the server after the activity opens. Waiting for a known name keeps
     * callers from reading or tapping rows before they exist.
     */
    private static MyFamilyActivity openFamily(String waitForName) throws Exception {
        MyFamilyActivity family = open(new Intent(RuntimeEnvironment.getApplication(), MyFamilyActivity.class));
        RecyclerView list = family.findViewById(R.id.myfamily_rlv);
        waitFor(() -> texts(list).toString().contains(waitForName));
        show("My family", list);
        return family;
    }

    @Test
    public void addingAMemberFromTheListShowsThemInTheList() throws Exception {
        String mobile = "13800000911";
        login(server, mobile);
        addPerson("张父", 1, "110101196001010011");
        MyFamilyActivity family = openFamily("张父");
        // One seeded member, so the count reads "1" before anything is added.
        assertEquals("1", ((TextView) family.findViewById(R.id.myfamily_number_tv)).getText().toString());

        family.findViewById(R.id.myfamily_rl).performClick();
        AddPeopleActivity add = open(nextScreen(family));
        ((TextView) add.findViewById(R.id.dialog_add_people_name_edit)).setText("李母");
        // The arrow opens the relationship list, and tapping a row copies its label into the
        // relationship field.
        add.findViewById(R.id.dialog_add_people_arrow_ll).performClick();
        RecyclerView relations = add.findViewById(R.id.add_people_rlv);
        waitFor(() -> relations.getChildCount() > 0);
        tap(relations, rowShowing(relations, "母亲"));
        assertEquals("母亲", ((TextView) add.findViewById(R.id.dialog_add_people_nrelationship_edit)).getText().toString());
        ((TextView) add.findViewById(R.id.dialog_add_people_idcard_edit)).setText("110101196201010022");
        add.findViewById(R.id.dialog_add_people_confirm_btn).performClick();

        // On success the add screen finishes and shows a toast. The family list then reloads to
        // show the new member and a count of 2.
        waitFor(add::isFinishing);
        assertEquals("添加家人成功", ShadowToast.getTextOfLatestToast());
        RecyclerView list = family.findViewById(R.id.myfamily_rlv);
        waitFor(() -> texts(list).toString().contains("李母"));
        assertEquals("2", ((TextView) family.findViewById(R.id.myfamily_number_tv)).getText().toString());
        // The newly added member sits at index 2 of this user's people on the server; that ID is
        // looked up in the people map.
        State.Person mother = server.state.people.get(server.state.peopleOf(server.user(mobile).ID).get(2).ID);
        assertEquals("李母", mother.name);
        assertEquals("母亲", mother.relationship);
    }

    @Test
    public void joiningAPlanListsThePlansTheMemberLacksAndOpensTheHealthNotice() throws Exception {
        login(server, "13800000912");
        int son = addPerson("王子", 4, "110101201001010033");
        // Giving the son a card for product 1 directly in server state makes product 1 a plan he
        // already holds, so the plan list must leave it out.
        State.Card card = new State.Card();
        card.ID = "c912";
        card.userID = server.user("13800000912").ID;
        card.peopleID = son;
        card.productID = 1;
        server.state.cards.put(card.ID, card);
        MyFamilyActivity family = openFamily("王子");
        RecyclerView list = family.findViewById(R.id.myfamily_rlv);
        tap(list, rowShowing(list, "王子").findViewById(R.id.rlv_item_myfamily_add_btn));

        ChoosePlanActivity plans = open(nextScreen(family));
        RecyclerView planList = plans.findViewById(R.id.chooseplan_rlv);
        waitFor(() -> texts(planList).toString().contains("少儿健康互助计划"));
        show("Choose plan", planList);
        // The plan with this name is absent because the member already holds it or cannot join it.
        // The child plan, by contrast, is listed.
        assertFalse(texts(planList).toString().contains("中青年抗癌计划"));
        tap(planList, rowShowing(planList, "少儿健康互助计划"));
        plans.findViewById(R.id.chooseplan_next_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce enable clicks again

        Intent jkcn = nextScreen(plans);
        assertEquals(JkcnActivity.class.getName(), jkcn.getComponent().getClassName());
        // Choosing the child plan hands JkcnActivity plan type "0" and a need for product 3, tied
        // to the son's ID and typed card_join.
        assertEquals("0", jkcn.getStringExtra("planType"));
        PlanRechargeNeed need = (PlanRechargeNeed) jkcn.getSerializableExtra("planRechargeNeed");
        assertEquals(3, need.getProductID());
        assertEquals(son, need.getID());
        assertEquals("card_join", need.getType());
    }

    @Test
    public void aMemberWithoutIdCompletesItBeforeChoosingAPlan() throws Exception {
        login(server, "13800000913");
        // An empty ID card makes this member's row show the 实名 prompt. Her add button then opens
        // the ID update screen instead of the plan list.
        int daughter = addPerson("赵女", 5, "");
        MyFamilyActivity family = openFamily("赵女");
        RecyclerView list = family.findViewById(R.id.myfamily_rlv);
        assertTrue(texts(rowShowing(list, "赵女")).contains("实名"));
        tap(list, rowShowing(list, "赵女").findViewById(R.id.rlv_item_myfamily_add_btn));

        UpdatePeopleActivity update = open(nextScreen(family));
        TextView error = update.findViewById(R.id.reset_new_password_edit_error_tv);
        // Three attempts follow: an empty ID shows the cannot-be-empty message, "12345" fails the
        // format check, and the 18-digit number is accepted.
        update.findViewById(R.id.updatepeople_next_step_btn).performClick();
        waitFor(() -> update.getString(R.string.idcard_cant_be_null).equals(error.getText().toString()));
        TextView idCard = update.findViewById(R.id.updatepeople_idcard_et);
        // The main looper is idled between attempts for the same debounce reason given in the plan
        // test, so the next click is not dropped.
        shadowOf(Looper.getMainLooper()).idle();
        idCard.setText("12345");
        update.findViewById(R.id.updatepeople_next_step_btn).performClick();
        waitFor(() -> "身份证号码格式不正确".equals(error.getText().toString()));
        shadowOf(Looper.getMainLooper()).idle();
        idCard.setText("110101201301010055");
        update.findViewById(R.id.updatepeople_next_step_btn).performClick();

        // A valid ID is saved to the server, and the screen finishes. It then passes the same
        // member on to the plan choice.
        waitFor(update::isFinishing);
        assertEquals("110101201301010055", server.state.people.get(daughter).idCard);
        Intent plans = nextScreen(update);
        assertEquals(ChoosePlanActivity.class.getName(), plans.getComponent().getClassName());
        assertEquals(daughter, ((PlanRechargeNeed) plans.getSerializableExtra("planRechargeNeed")).getID());
    }
}
