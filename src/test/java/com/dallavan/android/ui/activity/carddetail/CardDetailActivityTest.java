/*
 * Tests the card detail screen opened by card ID, with one ApiServer shared across the class.
 * openDetail logs in, verifies an ID and joins product 2 for the given mobile, then waits until
 * the plan name has loaded. Every test uses its own mobile and ID, so the shared server keeps
 * their cards apart. rechargeFrom is the common path from the balance prompt through its dialog to
 * the recharge intent, and the download tests cover a saved document, a document the server lacks,
 * and refused storage permission.
 */
package com.dallavan.android.ui.activity.carddetail;

import static com.dallavan.android.AppTestSupport.click;
import static com.dallavan.android.AppTestSupport.login;
import static com.dallavan.android.AppTestSupport.nextScreen;
import static com.dallavan.android.AppTestSupport.open;
import static com.dallavan.android.AppTestSupport.show;
import static com.dallavan.android.AppTestSupport.startServer;
import static com.dallavan.android.AppTestSupport.tap;
import static com.dallavan.android.AppTestSupport.texts;
import static com.dallavan.android.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dallavan.android.R;
import com.dallavan.android.bean.CardDetail;
import com.dallavan.android.bean.PlanRechargeNeed;
import com.dallavan.android.ui.MineJobs;
import com.dallavan.android.ui.activity.bill.BillActivity;
import com.dallavan.android.ui.activity.filedownload.ZtbFilesActivity;
import com.dallavan.android.ui.activity.planrecharge.PlanRechargeActivity;
import com.dallavan.android.ui.activity.webview.WebViewClientActivity;
import com.dallavan.android.widget.dialog.DownloadDialog;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.ApiServer;
import standin.server.State;

/** Card detail as the web card list opens it (extra cardID): the ID row, bill, help records and documents. */
@RunWith(RobolectricTestRunner.class)
public class CardDetailActivityTest {
    private static ApiServer server;

    @BeforeClass
    public static void setUpServer() {
        server = startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static CardDetailActivity openDetail(String mobile, String idCard) throws Exception {
        login(server, mobile);
        MineJobs.verifyId("赵六", idCard);
        State.Card card = MineJobs.joinCard(server, mobile, 2, 900);
        CardDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class)
                .putExtra("cardID", card.ID));
        // The wait ends only once the product's name is shown, so callers start from a loaded
        // screen.
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("综合意外互助计划"));
        return detail;
    }

    @Test
    public void showsTheCardMasksTheIdAndOpensBillAndHelpRecords() throws Exception {
        CardDetailActivity detail = openDetail("13900000301", "110105194912310045");
        show("Card detail", detail.getWindow().getDecorView());
        TextView join = detail.findViewById(R.id.carddetail_join_tv);
        // The masked form keeps the first five and the last of the ID's eighteen characters,
        // hiding the twelve between; each click on the eye icon toggles between the masked and the
        // full form.
        assertEquals("赵六/11010************5", join.getText().toString());
        click(detail.findViewById(R.id.carddetail_join_iv));
        assertEquals("赵六/110105194912310045", join.getText().toString());
        click(detail.findViewById(R.id.carddetail_join_iv));
        assertEquals("赵六/11010************5", join.getText().toString());

        // The card ID is read back from server state so the bill and help intents can be matched
        // against it.
        String cardID = server.state.cardOf(server.user("13900000301").peopleID, 2).ID;
        click(detail.findViewById(R.id.my_bill_btn));
        Intent bill = nextScreen(detail);
        assertEquals(BillActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals(cardID, bill.getStringExtra("cardID"));
        click(detail.findViewById(R.id.help_count_btn));
        Intent help = nextScreen(detail);
        assertEquals(WebViewClientActivity.class.getName(), help.getComponent().getClassName());
        // The help-records page is a web view whose URL ends in that card ID.
        assertTrue(help.getStringExtra("url").endsWith(cardID));

        // A product 2 card raises the plain balance dialog, not the annual one.
        PlanRechargeActivity recharge = open(rechargeFrom(detail, "cardBalanceDialog", R.id.cardbalance_warming_recharge_btn, 2));
        RecyclerView channels = recharge.findViewById(R.id.plan_recharge_rlv);
        // Polling until there are more than three items waits for the payment channels to load.
        waitFor(() -> channels.getAdapter().getItemCount() > 3);
        // The last adapter item is treated as a footer, so the last channel sits one position
        // above it; scrolling first gives that channel a view holder before the tap.
        int footer = channels.getAdapter().getItemCount() - 1;
        channels.scrollToPosition(footer);
        waitFor(() -> channels.findViewHolderForAdapterPosition(footer - 1) != null);
        tap(channels, channels.findViewHolderForAdapterPosition(footer - 1).itemView); // the last channel offered
        click(recharge.findViewById(R.id.planrecharge_pay_btn));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast())); // the Alipay SDK's answer here
    }

    @Test
    public void anAnnualCardsBalanceDialogRechargesItsProduct() throws Exception {
        login(server, "13900000304");
        MineJobs.verifyId("赵七", "110105194912310070");
        State.Card card = MineJobs.joinCard(server, "13900000304", 3, 1200);
        CardDetailActivity detail = open(new Intent(RuntimeEnvironment.getApplication(), CardDetailActivity.class)
                .putExtra("cardID", card.ID));
        waitFor(() -> texts(detail.getWindow().getDecorView()).toString().contains("少儿健康互助计划"));
        // A product 3 card raises its balance dialog under a different tag, and that dialog's
        // button sends product 3 to the recharge screen.
        rechargeFrom(detail, "cardDetailBalanceAnnualDialog", R.id.cardbalance_annual_warming_recharge_btn, 3);
    }

    /** Taps the balance prompt, then the dialog's recharge button; the recharge screen's intent, which names the card's product. */
    private static Intent rechargeFrom(CardDetailActivity detail, String tag, int button, int productID) throws Exception {
        click(detail.findViewById(R.id.carddetail_balance_promty_iv));
        // The dialog becomes findable by tag only after its fragment is attached, hence the poll
        // instead of an immediate lookup.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(tag) != null);
        click(((DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(button));
        Intent recharge = nextScreen(detail);
        // The product check happens here, so each caller verifies it without repeating the cast.
        assertEquals(productID, ((PlanRechargeNeed) recharge.getSerializableExtra("planRechargeNeed")).getProductID());
        return recharge;
    }

    @Test
    public void downloadsADocumentIntoTheFilesList() throws Exception {
        CardDetailActivity detail = openDetail("13900000302", "110105194912310053");
        // Granted before the click so the download starts without a runtime prompt.
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.carddetail_group1_download_tv));
        Intent[] files = new Intent[1];
        // The intent found by the poll is kept in the array, since a lambda can only assign
        // through an effectively final holder.
        waitFor(() -> (files[0] = nextScreen(detail)) != null);
        assertEquals(ZtbFilesActivity.class.getName(), files[0].getComponent().getClassName());
        ZtbFilesActivity list = open(files[0]);
        // The saved file's name appears once the files list has loaded, and today's date appears
        // alongside it.
        waitFor(() -> texts(list.getWindow().getDecorView()).toString().contains("detail-2-detail"));
        show("Downloaded files", list.getWindow().getDecorView());
        assertTrue(texts(list.getWindow().getDecorView()).contains(java.time.LocalDate.now().toString()));
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.files_rlv);
        click(rows.getChildAt(0));
        // Tapping a row offers the document through a chooser wrapping an intent typed
        // application/pdf.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("application/pdf", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
    }

    @Test
    public void aDocumentTheServerLacksShowsTheFailureAndOpensNoFilesList() throws Exception {
        CardDetailActivity detail = openDetail("13900000305", "110105194912310089");
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The download bean is built from JSON that points at a document path the server has
        // nothing for, and the dialog is shown directly rather than through the detail screen's
        // link.
        Bundle args = new Bundle();
        args.putSerializable("Download", new Gson().fromJson("{\"type\":1,\"title\":\"detail\",\"name\":\"999-detail\",\"time\":\"2026-01-01\",\"url\":\""
                + server.baseUrl() + "doc/999/detail\"}", CardDetail.Group1Bean.DataBean.Download.class));
        DownloadDialog dialog = new DownloadDialog();
        dialog.setArguments(args);
        dialog.show(detail.getSupportFragmentManager(), "downloadDialog");
        // The dialog's status text changes to the failure message once the request fails, so the
        // test polls for it.
        waitFor(() -> dialog.getDialog() != null && "下载失败".equals(
                ((TextView) dialog.getDialog().findViewById(R.id.dialog_download_status_tv)).getText().toString()));
        // Nothing was started, so a failed download never opens the files list.
        assertNull(nextScreen(detail));
    }

    @Test
    public void refusedStoragePermissionShowsTheCodesMessage() throws Exception {
        CardDetailActivity detail = openDetail("13900000303", "110105194912310061");
        shadowOf(detail.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail.findViewById(R.id.carddetail_group2_download_tv));
        // Answers the pending permission request with a denial, after which the screen shows the
        // storage-permission toast.
        MineJobs.denyPermissionRequest(detail);
        waitFor(() -> "下载文件需要允许权限".equals(ShadowToast.getTextOfLatestToast()));
    }
}
