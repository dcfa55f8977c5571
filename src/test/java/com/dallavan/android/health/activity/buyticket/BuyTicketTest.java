/*
 * Opens the ticket screen for a course and checks three outcomes against a fresh server: a paid
 * course makes an unpaid order and hands off to payment, a free course is granted at once and
 * leads to the result page, and a course already bought shows the server's message. Each test logs
 * in, then reads the user's tickets and orders straight from the server state.
 */
package com.dallavan.android.health.activity.buyticket;

import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dallavan.android.App;
import com.dallavan.android.R;
import com.dallavan.android.health.activity.payresult.PayResultActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ApiServer;
import standin.server.State;

@RunWith(RobolectricTestRunner.class)
public class BuyTicketTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown, so tickets and orders never
     * carry over.
     */
    private ApiServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The ticket screen as the course screen's buy button opens it. */
    private static BuyTicketActivity openTicket(String id) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), BuyTicketActivity.class).putExtra("id", id).putExtra("type", 4));
    }

    @Test
    public void aPaidTicketMakesAnOrderAndAsksWeChatToPayWhichStaysUnpaid() throws Exception {
        String mobile = login(server, "13800000011").getMobile();
        BuyTicketActivity ticket = openTicket("102");
        // The discounted price showing is the sign the course has loaded.
        waitFor(() -> "9.9".equals(((TextView) ticket.findViewById(R.id.ticket_disPrice)).getText().toString()));
        show("Buy ticket", ticket.getWindow().getDecorView());
        assertTrue(texts(ticket.getWindow().getDecorView()).contains("儿童营养课"));

        ticket.findViewById(R.id.ticket_button_perBuy).performClick();
        // lastOrderId is null until an order exists, hence the null check before reading the
        // order's kind.
        waitFor(() -> server.lastOrderId() != null && "ttk_ticket".equals(server.order(server.lastOrderId()).kind));
        State.Order order = server.order(server.lastOrderId());
        // The 9.9 shown is stored as 990, in hundredths.
        assertEquals(990, order.amount);
        waitFor(() -> App.getInstance().getPayType() == 4);
        // Until the server is told otherwise, the order stays unpaid, no ticket is granted and the
        // screen stays open.
        assertFalse(order.paid);
        assertFalse(server.user(mobile).tickets.contains(102));
        assertFalse(ticket.isFinishing());

        // Marking the order paid grants the ticket at once, with no screen involved.
        server.setOrderPaid(order.order_id);
        assertTrue(server.user(mobile).tickets.contains(102));
    }

    @Test
    public void aFreeCourseIsTakenAtOnceAndLeadsToTheResultPage() throws Exception {
        String mobile = login(server, "13800000012").getMobile();
        BuyTicketActivity ticket = openTicket("101");
        // Course 101 is free, so the screen takes it and finishes without a button press.
        waitFor(ticket::isFinishing);
        assertTrue(server.user(mobile).tickets.contains(101));
        // Two screens start in order, the result page and then the web view, each read by its own
        // nextScreen call.
        Intent result = nextScreen(ticket);
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(WebViewClientActivity.class.getName(), nextScreen(ticket).getComponent().getClassName());

        PayResultActivity page = open(result);
        show("Pay result", page.getWindow().getDecorView());
        TextView enter = page.findViewById(R.id.pay_enterCourse);
        assertEquals("进入课程", enter.getText().toString());
        enter.performClick();
        // Entering the course opens course 101 in the web view and closes the result page.
        assertTrue(nextScreen(page).getStringExtra("url").endsWith("?id=101"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aCourseAlreadyBoughtShowsTheServersMessage() throws Exception {
        String mobile = login(server, "13800000013").getMobile();
        // The ticket is added before the screen opens, so loading ends with the server's message
        // beside the retry button.
        server.user(mobile).tickets.add(102);
        BuyTicketActivity ticket = openTicket("102");
        waitFor(() -> ticket.findViewById(R.id.button_try).isShown());
        assertEquals("您已购买该课程", ((TextView) ticket.findViewById(R.id.textview_content)).getText().toString());
    }
}
