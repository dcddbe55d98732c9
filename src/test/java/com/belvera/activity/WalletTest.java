/*
 * Opens WalletActivity the way a user does: build Main, let its own loads finish, tap the coins
 * header, then build the wallet from that Intent one lifecycle step at a time. Stepping by hand
 * lets each reply be queued just before the request it must answer. After setUp the wallet is
 * resumed, showing balance "120" and the two coin rows, and each test starts from that state.
 * Tests queue their reply before the click that sends the request. rows and texts read only what
 * the RecyclerViews currently show.
 */
package com.belvera.activity;

import static com.belvera.Screens.latestDialogMessage;
import static com.belvera.Screens.nextActivity;
import static com.belvera.Screens.settle;
import static com.belvera.Screens.settleUntil;
import static com.belvera.Screens.takeRequestWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belvera.R;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet as Main's header opens it, against the app-server stand-in: its balance and coin
 * transactions, the money tab, add money, redeem (offers, the redeem dialog, 10012) and the
 * redeem history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest {
    /**
     * Reply for the balance request on resume; its total_coins "120" is what setUp waits for.
     */
    private static final String BALANCE = "{\"status\":\"1\",\"data\":{\"total_coins\":\"120\"}}";
    /**
     * Coin tab reply: each row's title and amount fill the title and coins views.
     */
    private static final String COINS = "{\"status\":\"1\",\"data\":["
            + "{\"title\":\"Watch Video\",\"created_date\":\"2019-05-01 10:00\",\"amount\":\"0.5\"},"
            + "{\"title\":\"Spin Bonus\",\"created_date\":\"2019-05-02 11:00\",\"amount\":\"10\"}]}";

    private AppServer server;
    private AdServerStandIn adServer;
    private Intent walletIntent;
    /**
     * The controller stays in a field so tests can recreate, pause or resume the same wallet.
     */
    private ActivityController<WalletActivity> controller;
    private WalletActivity wallet;

    @Before
    public void openWalletFromMainsHeader() throws Exception {
        server = AppServer.start();
        adServer = AdServerStandIn.start();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main's and its tabs' own requests are answered before the wallet's replies are queued.
        settle(2000);
        main.get().findViewById(R.id.coins).performClick();
        walletIntent = nextActivity(WalletActivity.class);
        // Main is paused because the wallet now takes the foreground.
        main.pause();

        controller = Robolectric.buildActivity(WalletActivity.class, walletIntent).create();
        wallet = controller.get();
        // The coin tab asks for its list as the wallet starts, the balance follows on resume.
        server.queue(COINS);
        controller.start();
        RecyclerView coins = wallet.findViewById(R.id.rv_transaction_coin);
        // Waits until the coin reply is handled before queuing BALANCE, so the balance request
        // cannot take the coin list's reply.
        settleUntil(() -> coins.getAdapter() != null);
        server.queue(BALANCE);
        controller.resume().visible();
        settleUntil(() -> "120".equals(wallet.binding.totalCoins.getText().toString()));
    }

    @After
    public void stopServers() throws Exception {
        server.shutdown();
        adServer.stop();
    }

    @Test
    public void walletShowsTheBalanceTheBannerAndTheCoinTransactions() {
        assertEquals("120", wallet.binding.totalCoins.getText().toString());
        // A single child in adView means the banner was added once.
        assertEquals(1, wallet.binding.adView.getChildCount());
        assertEquals(Arrays.asList("Watch Video", "Spin Bonus"), texts(R.id.rv_transaction_coin, R.id.title));
        assertEquals(Arrays.asList("0.5", "10"), texts(R.id.rv_transaction_coin, R.id.coins));
    }

    @Test
    public void aRecreatedWalletShowsOneList() throws Exception {
        // After recreate, exactly one fragment may sit in frame_container. A restored fragment
        // plus a newly added one would count 2.
        controller.recreate();
        settle(500);
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.frame_container).count());
    }

    @Test
    public void moneyTabListsItsTransactions() throws Exception {
        // Queued before the tab click, since the money tab asks for its list when shown. The rows'
        // created_date fills the time view.
        server.queue("{\"status\":\"1\",\"data\":[{\"title\":\"Match won\",\"created_date\":\"2019-05-03\",\"amount\":\"50\"},"
                + "{\"title\":\"Entry fee\",\"created_date\":\"2019-05-04\",\"amount\":\"-10\"}]}");
        wallet.binding.transactionRs.performClick();
        settleUntil(() -> rows(R.id.rv_transaction_rs) == 2);
        assertEquals(Arrays.asList("Match won", "Entry fee"), texts(R.id.rv_transaction_rs, R.id.title));
        assertEquals(Arrays.asList("2019-05-03", "2019-05-04"), texts(R.id.rv_transaction_rs, R.id.time));
    }

    @Test
    public void aTransactionListThatFailsShowsTheError() throws Exception {
        // An empty reply body makes the list request fail, and the screen shows "Error" in a
        // dialog.
        server.queue("");
        wallet.binding.transactionRs.performClick();
        settleUntil(() -> "Error".equals(latestDialogMessage()));
    }

    @Test
    public void addMoneyWantsAnAmountThenCloses() throws Exception {
        // No server traffic here. An empty amount shows a dialog and keeps the screen open, while
        // "100" finishes it.
        wallet.binding.addMoney.performClick();
        AddMoneyActivity addMoney = Robolectric.buildActivity(AddMoneyActivity.class, nextActivity(AddMoneyActivity.class)).setup().get();
        addMoney.binding.addMoney.performClick();
        assertEquals("Enter amount to add into wallet", latestDialogMessage());
        assertFalse(addMoney.isFinishing());
        addMoney.binding.edtAmount.setText("100");
        addMoney.binding.addMoney.performClick();
        assertTrue(addMoney.isFinishing());
    }

    @Test
    public void redeemListsOfferGroupsAndSendsTheRedeem() throws Exception {
        wallet.findViewById(R.id.redeem).performClick();
        Intent redeem = nextActivity(RedeemCoinActivity.class);
        // Queued before RedeemCoinActivity is built, since it requests its offers during setup.
        // Each group has a type and its own list of offers.
        server.queue("{\"status\":\"1\",\"data\":["
                + "{\"type\":\"Paypal\",\"data\":[{\"title\":\"Paypal $5\",\"subtitle\":\"500 coins\",\"type\":\"Paypal\",\"amount\":\"500\"}]},"
                + "{\"type\":\"Paytm\",\"data\":[{\"title\":\"Paytm 100\",\"subtitle\":\"1000 coins\",\"type\":\"Paytm\",\"amount\":\"1000\"}]}]}");
        RedeemCoinActivity activity = Robolectric.buildActivity(RedeemCoinActivity.class, redeem).setup().get();
        RecyclerView groups = activity.findViewById(R.id.rec_redeem_offer);
        settleUntil(() -> groups.getChildCount() == 2);
        assertEquals(Arrays.asList("Paypal", "Paytm"), texts(groups, R.id.offer_type));
        // Each group row holds a nested RecyclerView of that group's offers. Row 0 is the Paypal
        // group, in reply order.
        RecyclerView paypal = groups.getChildAt(0).findViewById(R.id.rec_offer);
        assertEquals(Arrays.asList("Paypal $5"), texts(paypal, R.id.offer_title));

        paypal.getChildAt(0).findViewById(R.id.offer_item).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView account = dialog.findViewById(R.id.act_bal_wallet_paypal_num);
        account.setText("ann");
        // "ann" is not an email, so a toast appears, the dialog stays open and no request is sent.
        dialog.findViewById(R.id.btnRedeem).performClick();
        assertEquals("Email address is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        account.setText("ann@x.org");
        server.queue("{\"status\":\"1\",\"msg\":\"Redeem request sent\"}");
        dialog.findViewById(R.id.btnRedeem).performClick();
        settleUntil(() -> "Redeem request sent".equals(latestDialogMessage()));
        // takeRequestWith skips earlier screen loads and returns the first request with a detail
        // param. The test expects the Paypal offer to be sent as type "2" with its amount "500".
        Map<String, String> params = takeRequestWith(server, "detail");
        assertEquals("ann@x.org", params.get("detail"));
        assertEquals("500", params.get("amount"));
        assertEquals("2", params.get("type"));
    }

    @Test
    public void redeemHistoryListsRowsWithTheirStatusAndAReloadWithoutThemEmptiesIt() throws Exception {
        // The three rows cover status 0, 1 and 2, shown as pending, success and fail. Methods 2, 1
        // and 4 show as "paypal", "paytm" and "google play", each followed by " : \n" and the
        // row's number.
        String history = "{\"status\":\"1\",\"data\":["
                + "{\"amount\":\"500\",\"created_date\":\"2019-05-05\",\"status\":0,\"method\":2,\"number\":\"ann@x.org\"},"
                + "{\"amount\":\"1000\",\"created_date\":\"2019-05-06\",\"status\":1,\"method\":1,\"number\":\"5550100\"},"
                + "{\"amount\":\"300\",\"created_date\":\"2019-05-07\",\"status\":2,\"method\":4,\"number\":\"ann@x.org\"}]}";
        // The fragment loads on create and again on resume.
        server.queue(history);
        server.queue(history);
        wallet.findViewById(R.id.redeem_history).performClick();
        settleUntil(() -> rows(R.id.rec_redeem_history) == 3);
        assertEquals(Arrays.asList("pending", "success", "fail"), texts(R.id.rec_redeem_history, R.id.transaction_status));
        assertEquals(Arrays.asList("paypal : \nann@x.org", "paytm : \n5550100", "google play : \nann@x.org"),
                texts(R.id.rec_redeem_history, R.id.title));

        // Back on the wallet, the history reloads and the stand-in has no rows to give.
        controller.pause().resume();
        // Zero rows means the reload replaced the list with an empty one, not just left it
        // untouched.
        settleUntil(() -> rows(R.id.rec_redeem_history) == 0);
    }

    /**
     * Returns -1 when the list is not in the current layout, so "tab not shown" is told apart from
     * an empty list.
     */
    private int rows(int listId) {
        RecyclerView list = wallet.findViewById(listId);
        return list == null ? -1 : list.getChildCount();
    }

    private List<String> texts(int listId, int viewId) {
        return texts(wallet.findViewById(listId), viewId);
    }

    /** The text of the view with this id in each row the list shows. */
    private static List<String> texts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        // Only rows the RecyclerView has laid out are read. The fixed w360dp-h640dp screen keeps
        // these short lists fully visible.
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }
}
