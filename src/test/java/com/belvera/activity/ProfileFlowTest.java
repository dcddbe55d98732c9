/*
 * Each test starts from a logged-in MainActivity on its Profile tab. setUp fills LoginActivity
 * with queued login and settings replies, builds Main from the intent the login started, then
 * queues the stats reply and taps the fourth tab. Tests then tap Profile rows, build the activity
 * each row starts with its own queued reply, and check what the screen shows and what the request
 * carried. settleRequests drains the requests of each load, so later takeRequest calls see only
 * the test's own.
 */
package com.belvera.activity;

import static com.belvera.Screens.latestDialogMessage;
import static com.belvera.Screens.nextActivity;
import static com.belvera.Screens.settleRequests;
import static com.belvera.Screens.settleUntil;
import static com.belvera.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.belvera.R;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The Profile tab after a login, against the app-server stand-in: its stats and links, and each
 * screen its rows open through the interstitial chain (my statistics, top players, notifications,
 * my profile with the change-password form, refer and earn).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileFlowTest {
    /**
     * Login reply: the token, the user fields the Profile tab and ProfileActivity show, and the
     * code ReferEarnActivity shows and shares.
     */
    private static final String USER = "{\"status\":\"1\",\"msg\":\"ok\",\"data\":{\"token\":\"tok7\",\"data\":"
            + "{\"user_id\":\"7\",\"name\":\"Ann\",\"phone\":\"5550100\",\"email\":\"ann@x.org\",\"code\":\"ANN7\"}}}";
    /**
     * Settings reply whose two links the about-us and how-it-works rows open later without a new
     * request.
     */
    private static final String SETTINGS = "{\"status\":\"1\",\"data\":{\"about_us\":\"https://x.org/about\","
            + "\"how_it_work\":\"https://x.org/how\",\"update\":{\"version\":\"10\"}}}";
    /**
     * Stats reply: matches joined, kills and amount won, expected in match_played, total_kill and
     * amount_won.
     */
    private static final String STATS = "{\"status\":\"1\",\"data\":{\"match_join\":\"12\",\"kill_count\":\"30\",\"total_win\":\"450\"}}";

    private AppServer server;
    private AdServerStandIn adServer;
    /**
     * Kept so stopServers can pause, stop and destroy Main before the servers stop.
     */
    private ActivityController<MainActivity> main;

    /** Logs in, opens Main and its Profile tab, which asks for the stats. */
    @Before
    public void openProfileTab() throws Exception {
        server = AppServer.start();
        adServer = AdServerStandIn.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.edtEmail.setText("ann@x.org");
        login.binding.edtPassword.setText("secret");
        // Both replies are queued before the click, so the login request takes USER and the
        // settings request after it takes SETTINGS.
        server.queue(USER);
        server.queue(SETTINGS);
        login.binding.btnLogin.performClick();
        // Main is built from the intent the login started, so it gets whatever extras the login
        // put in it.
        main = Robolectric.buildActivity(MainActivity.class, nextActivity()).setup();
        // Drains the requests Main made on startup, so STATS, queued next, goes to the tab's
        // request.
        settleRequests(server);
        server.queue(STATS);
        // Child 3 of the tab layout is the fourth tab.
        main.get().binding.tabLayoutMain.getChildAt(3).performClick();
        settleRequests(server);
    }

    @After
    public void stopServers() throws Exception {
        main.pause().stop().destroy();
        server.shutdown();
        adServer.stop();
    }

    @Test
    public void profileShowsTheUserAndTheStatsOfTheReplyAndOpensTheStoredLinks() throws Exception {
        assertEquals("Ann", text(main.get(), R.id.user_name));
        assertEquals("ann@x.org", text(main.get(), R.id.user_email));
        // The stats fill in after the reply is handled, so the test waits for the first field
        // before reading the other two.
        settleUntil(() -> "12".equals(text(main.get(), R.id.match_played)));
        assertEquals("30", text(main.get(), R.id.total_kill));
        assertEquals("450", text(main.get(), R.id.amount_won));
        main.get().findViewById(R.id.about_us).performClick();
        // The link comes from the settings reply saved during setUp.
        assertEquals("https://x.org/about", nextActivity().getDataString());
        main.get().findViewById(R.id.how_it_works).performClick();
        Intent howItWorks = nextActivity();
        // The how-it-works intent is also checked for ACTION_VIEW; for about-us only the data is
        // checked.
        assertEquals(Intent.ACTION_VIEW, howItWorks.getAction());
        assertEquals("https://x.org/how", howItWorks.getDataString());
    }

    @Test
    public void myStatisticsListsTheMatchesOfTheReply() throws Exception {
        RecyclerView list = openList(R.id.my_statistics, MyStatisticsActivity.class, R.id.rv_statistics,
                "{\"status\":\"1\",\"data\":[{\"name\":\"Duo 4\",\"match_time\":\"2019-05-01\",\"total_paid\":\"10\",\"total_win\":\"0\"},"
                        + "{\"name\":\"Solo 9\",\"match_time\":\"2019-05-02\",\"total_paid\":\"5\",\"total_win\":\"80\"}]}");
        // Name and match time share one view, joined by a newline.
        assertEquals("Duo 4\n2019-05-01", text(list.getChildAt(0), R.id.match_info));
        // The second row proves the order follows the reply: its paid 5 and won 80 come from the
        // second item.
        assertEquals("5", text(list.getChildAt(1), R.id.total_paid));
        assertEquals("80", text(list.getChildAt(1), R.id.total_won));
    }

    @Test
    public void topPlayersListsThePlayersOfTheReply() throws Exception {
        RecyclerView list = openList(R.id.top_player, TopPlayerActivity.class, R.id.rv_top_players,
                "{\"status\":\"1\",\"data\":[{\"name\":\"Bo\",\"total_win\":\"900\"},{\"name\":\"Cy\",\"total_win\":\"700\"}]}");
        assertEquals("Bo", text(list.getChildAt(0), R.id.player_name));
        assertEquals("700", text(list.getChildAt(1), R.id.amount_won));
    }

    @Test
    public void notificationsListsTheNotificationsOfTheReply() throws Exception {
        RecyclerView list = openList(R.id.important_updates, NotificationActivity.class, R.id.rv_notification,
                "{\"status\":\"1\",\"data\":[{\"notification\":\"Room open\",\"created_date\":\"2019-05-01\"},"
                        + "{\"notification\":\"Prize paid\",\"created_date\":\"2019-05-02\"}]}");
        assertEquals("Room open", text(list.getChildAt(0), R.id.txt_notification));
        assertEquals("2019-05-02", text(list.getChildAt(1), R.id.created_date));
    }

    @Test
    public void changePasswordSendsBothPasswordsAndShowsTheReplyAndAnEmptyOrMismatchedFieldSendsNothing() throws Exception {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, openRow(R.id.my_profile, ProfileActivity.class)).setup().get();
        assertEquals("Ann", profile.binding.userName.getText().toString());
        assertEquals("ann@x.org", profile.binding.userEmail.getText().toString());
        assertEquals("5550100", profile.binding.userPhone.getText().toString());
        profile.binding.forgotPassword.performClick();
        Intent form = nextActivity(ChangePasswordActivity.class);
        ChangePasswordActivity activity = Robolectric.buildActivity(ChangePasswordActivity.class, form).setup().get();
        // With every field empty, the click shows the old-password message and sends nothing.
        activity.binding.btnChangePassword.performClick();
        assertEquals("Please enter old password", latestDialogMessage());
        activity.binding.edtOldPassword.setText("secret");
        activity.binding.edtNewPassword.setText("secret2");
        activity.binding.edtConfirmPassword.setText("secret3");
        // New and confirm passwords that differ are refused before any request.
        activity.binding.btnChangePassword.performClick();
        assertEquals("Passwords do not match", latestDialogMessage());
        activity.binding.edtConfirmPassword.setText("secret2");
        // Queued only now, so none of the refused clicks could have consumed it.
        server.queue("{\"status\":\"1\",\"msg\":\"Password changed\"}");
        activity.binding.btnChangePassword.performClick();
        settleUntil(() -> "Password changed".equals(latestDialogMessage()));
        // The first request the server saw is the filled one: the refused clicks sent none.
        Map<String, String> params = server.takeRequest().params();
        assertEquals("secret", params.get("old_password"));
        assertEquals("secret2", params.get("new_password"));
    }

    @Test
    public void referShowsTheCodeFromTheLoginAndSharesIt() throws Exception {
        ReferEarnActivity refer = Robolectric.buildActivity(ReferEarnActivity.class, openRow(R.id.refer_and_earn, ReferEarnActivity.class)).setup().get();
        assertEquals("ANN7", refer.binding.userCode.getText().toString());
        // WhatsApp is not installed here, so the share goes through the chooser.
        refer.binding.shareWhasapp.performClick();
        Intent chooser = nextActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent sits inside the chooser as EXTRA_INTENT, and its text must contain the
        // code from the login reply.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ANN7"));
    }

    /** Opens a list screen from its Profile row with the reply queued; returns its list once it holds two rows. */
    private RecyclerView openList(int row, Class<? extends Activity> screen, int listId, String reply) throws Exception {
        // The row is tapped first, and the reply is queued before the screen is built, so the list
        // request the screen makes on setup takes it.
        Intent intent = openRow(row, screen);
        server.queue(reply);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        RecyclerView list = activity.findViewById(listId);
        // Waits for exactly two rows, the number of items each reply given here holds.
        settleUntil(() -> list.getChildCount() == 2);
        return list;
    }

    /** Taps a Profile row: the interstitial loads, shows and is dismissed, then the row's screen starts. */
    private Intent openRow(int row, Class<? extends Activity> screen) throws InterruptedException {
        // The tap goes through the interstitial chain, and nextActivity asserts the started class.
        // The caller builds the screen from the returned intent.
        main.get().findViewById(row).performClick();
        return nextActivity(screen);
    }
}
