/*
 * Drives the card list, its balance dialogs and the card detail against one ApiServer shared by
 * the class, with a tall screen qualifier so the detail's rows fit. Each test logs in its own
 * mobile, joins cards through MineJobs, opens screens as activities and reads back the intents
 * they start through nextScreen. The first test changes a card's status in server state partway
 * through, so screens opened afterwards load the changed card. Two tests hand an event to the
 * activity and expect the reload to keep the item count unchanged.
 */
package com.dallavan.android.ui.activity.card;

import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;

import com.dallavan.android.R;
import com.dallavan.android.bean.Card;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.carddetail.CardDetailActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeAnnualActivity;
import com.dallavan.android.ui.activity.updateidcard.UpdateIDcardActivity;
import com.dallavan.android.util.event.MessageEvent;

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

/** The card list: the user's cards from the server, an item's recharge button and the detail it opens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp") // the card detail's rows on one screen
public class CardActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheCardsRechargesOneAndOpensTheOtherDetail() throws Exception {
        login(server, "13900000201");
        MineJobs.verifyId("王五", "110105194912310037");
        // Product 2 at 900 and product 3 at 1200; the list should count two cards, with a count
        // header at adapter position 0.
        State.Card accident = MineJobs.joinCard(server, "13900000201", 2, 900);
        MineJobs.joinCard(server, "13900000201", 3, 1200);

        CardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        RecyclerView list = cards.findViewById(R.id.my_card_rlv);
        waitFor(() -> texts(cards.getWindow().getDecorView()).toString().contains("您的全部凭证(2张)"));
        show("Card list", cards.getWindow().getDecorView());
        // Three items: the count header plus the two cards.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(texts(list).toString().contains("综合意外互助计划"));

        // Child 1 is the first card row, the product 2 card, and its recharge button sends that
        // card in a card_recharge request.
        tap(list, list.getChildAt(1).findViewById(R.id.card_recharge_btn));
        Intent recharge = nextScreen(cards);
        assertEquals(PlanRechargeActivity.class.getName(), recharge.getComponent().getClassName());
        PlanRechargeNeed need = (PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed");
        assertEquals(accident.ID, need.getCardID());
        assertEquals("card_recharge", need.getType());

        // Position 2 may not be laid out yet, so the list is scrolled and the looper idled before
        // its view holder is read.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idle();
        android.view.View child = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(texts(child).toString().contains("少儿健康互助计划"));
        // The product 3 card's balance prompt opens the annual balance dialog, which is looked up
        // by its fragment tag once it is attached.
        tap(list, child.findViewById(R.id.card_balance_promty_iv));
        waitFor(() -> cards.getSupportFragmentManager().findFragmentByTag("cardBalanceAnnualDialog") != null);
        DialogFragment balance = (DialogFragment) cards.getSupportFragmentManager().findFragmentByTag("cardBalanceAnnualDialog");
        click(balance.getDialog().findViewById(R.id.cardbalance_annual_warming_recharge_btn));
        // That dialog's recharge button targets the card's own product, 3.
        assertEquals(3, ((PlanRechargeNeed) nextScreen(cards).getSerializableExtra("planRechargeNeed")).getProductID());

        server.state.cardOf(server.user("13900000201").peopleID, 3).status = 14; // its annual fee is due
        // The same row is tapped after the server change, and the detail intent carries the
        // product 3 card.
        tap(list, child.findViewById(R.id.card_status_tv));
        Intent detail = nextScreen(cards);
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, ((Card) detail.getSerializableExtra("card")).getProductID());
        // The detail's rows appear only after loading, hence the poll; with the status changed
        // above, the first row's button leads to the annual recharge screen.
        CardDetailActivity shown = open(detail);
        RecyclerView more = shown.findViewById(R.id.carddetail_rlv);
        waitFor(() -> more.getChildCount() > 0); // the more-services rows show
        tap(more, more.getChildAt(0).findViewById(R.id.carddetail_item_btn));
        // Idling lets the work queued by the click finish on the main looper before the next
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlanRechargeAnnualActivity.class.getName(), nextScreen(shown).getComponent().getClassName());

        // a plan's detail lists the member's card of its bound product among its services
        String main = MineJobs.joinCard(server, "13900000201", 1, 1000).ID;
        // The product 1 card is opened by cardID alone, with no card object passed in.
        CardDetailActivity withBound = open(new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class).putExtra("cardID", main));
        RecyclerView services = withBound.findViewById(R.id.carddetail_rlv);
        waitFor(() -> services.getChildCount() > 0);
        tap(services, services.getChildAt(0).findViewById(R.id.carddetail_item_btn));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlanRechargeAnnualActivity.class.getName(), nextScreen(withBound).getComponent().getClassName());
    }

    @Test
    public void joiningForFamilyAsksForTheIdFirst() throws Exception {
        login(server, "13900000202");
        CardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        // No ID was verified for this mobile, so the list loads empty with a zero count.
        waitFor(() -> texts(cards.getWindow().getDecorView()).toString().contains("您的全部凭证(0张)"));
        // Joining for family is refused until the ID is verified: a toast asks for it and the ID
        // screen is started.
        click(cards.findViewById(R.id.card_joinforfamily_btn));
        assertEquals("请先认证身份证", ShadowToast.getTextOfLatestToast());
        assertEquals(UpdateIDcardActivity.class.getName(), nextScreen(cards).getComponent().getClassName());
        // The empty view's button is still present after the refusal.
        assertNotNull(cards.findViewById(R.id.empty_cardList_btn));
    }

    @Test
    public void reloadingAnEmptyListShowsTheEmptyViewOnce() throws Exception {
        login(server, "13900000203");
        CardActivity cards = open(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        RecyclerView list = cards.findViewById(R.id.my_card_rlv);
        waitFor(() -> list.getAdapter().getItemCount() == 2); // the count header and the empty view
        boolean[] reloaded = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        // Code 30 is delivered straight to the handler, and the observer registered after the
        // first load signals when the reload notifies.
        cards.onMessageEvent(new MessageEvent(30));
        waitFor(() -> reloaded[0]);
        // Still two items, so reloading an empty list does not add a second empty view.
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(cards.findViewById(R.id.empty_cardList_btn));
    }
}
