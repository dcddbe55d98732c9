/*
 * Drives the match screens end to end under Robolectric, each test starting from the MainActivity
 * that openMain sets up. A test queues one JSON reply on the AppServer, then triggers the one
 * request it answers: a pull to refresh, a tab switch or a click. It then waits with settleUntil
 * or rows until the views show that reply. Replies are assembled by match, list and detail from
 * the MATCH and PLAYERS templates. fragment finds live fragments by a recursive search of the
 * fragment managers, and activities a click launches are taken from nextActivity as intents and
 * built by hand. Ad failure flags are static and are set back in finally blocks.
 */
package com.belvera.fragment;

import static com.belvera.Screens.latestDialogMessage;
import static com.belvera.Screens.nextActivity;
import static com.belvera.Screens.settle;
import static com.belvera.Screens.settleRequests;
import static com.belvera.Screens.settleUntil;
import static com.belvera.Screens.takeRequestWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.iwgang.countdownview.CountdownView;

import com.belvera.R;
import com.belvera.Screens;
import com.belvera.activity.JoinDialogActivity;
import com.belvera.activity.JoinSuccessActivity;
import com.belvera.activity.JoinTaskActivity;
import com.belvera.activity.MainActivity;
import com.belvera.activity.MatchDetailActivity;
import com.belvera.activity.MatchResultDetailActivity;
import com.belvera.server.AppServer;
import com.elmelia.ads.lw.AdServerStandIn;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The match screens through MainActivity and the screens its lists open, against the app-server
 * stand-in: the four lists, match detail, result detail, the join flow and spectate. Main's own
 * start-up requests get the stand-in's status-"0" reply; each list is then loaded by its pull to
 * refresh or its tab with a queued reply, so that the one request has the one reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MatchesTest {
    /**
     * Format arguments in order: id, name, match_time, entry_fee_coin, count (a bare %d),
     * is_joined (a bare %d) and status. total_spot is fixed at 100, so a count of 40 reads "Only
     * 60 Spot Left" and a count of 100 reads "Contest full". The tests use status "0" for upcoming
     * or pending, "1" for ongoing, "2" for completed and "3" for canceled.
     */
    private static final String MATCH = "{\"id\":\"%s\",\"name\":\"%s\",\"type\":\"Solo\",\"version\":\"TPP\","
            + "\"map\":\"Erangel\",\"match_time\":\"%s\",\"entry_fee_coin\":\"%s\",\"win_price\":\"500\","
            + "\"per_kill\":\"10\",\"detail\":\"Room opens 10 min before\",\"count\":%d,\"total_spot\":\"100\","
            + "\"is_joined\":%d,\"status\":\"%s\"}";
    /**
     * Two players in a fixed order, Ann at position 0 and Bob at 1; the same array serves as a
     * detail's players, winners and results.
     */
    private static final String PLAYERS = "[{\"pubg_name\":\"Ann\",\"total_kill\":\"7\",\"amount_won\":\"120\"},"
            + "{\"pubg_name\":\"Bob\",\"total_kill\":\"3\",\"amount_won\":\"40\"}]";

    /**
     * Used only for its package manager, where a test installs a package to mark a join task done.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private AppServer server;
    private AdServerStandIn adServer;
    /**
     * Kept so that tests can pause and resume Main to make it reload, and so that stopServers can
     * drive it through destroy.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openMain() throws Exception {
        // Both servers start before Main is set up, because setup sends Main's start-up requests.
        server = AppServer.start();
        adServer = AdServerStandIn.start();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Main's start-up requests (balance, My matches' list and balance, Upcoming's and Ongoing's
        // lists) get the stand-in's "nothing to show" before any reply is queued.
        settleRequests(server);
    }

    @After
    public void stopServers() throws Exception {
        // Finished as at logout, so that Main's Home page (one instance for the whole app) keeps
        // no page chosen here for the next Main.
        main.get().finish();
        // Runs the rest of the lifecycle after finish, so Main's fragments are torn down before
        // the servers go away.
        main.pause().stop().destroy();
        server.shutdown();
        adServer.stop();
    }

    @Test
    public void upcomingListsMatchesWithFeesCountdownsAndAnAd() throws Exception {
        // An absolute time two hours ahead; the countdown check below allows up to two minutes
        // between building this reply and reading the view.
        long inTwoHours = System.currentTimeMillis() + Duration.ofHours(2).toMillis();
        UpcomingFragment upcoming = fragment(UpcomingFragment.class);
        // "Free" hides the entry fee view on the first row, and count 100 of 100 makes the second
        // row full.
        server.queue(list(match("1", "Night Duel", inTwoHours, "Free", 40, 0, "0"), match("2", "Day Squad", inTwoHours, "20", 100, 0, "0")));
        refresh(upcoming.binding.swipeRefresh);
        // Three rows, because one native ad follows the first match; this puts Day Squad at
        // adapter position 2.
        RecyclerView list = rows(upcoming.binding.rvUpcoming, 3);
        assertEquals("Night Duel", text(list, 0, R.id.war_name));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.entryfee).getVisibility());
        assertEquals("Only 60 Spot Left", text(list, 0, R.id.spot_left));
        long left = ((CountdownView) row(list, 0).findViewById(R.id.cv_countdownView)).getRemainTime();
        assertTrue(left > Duration.ofMinutes(118).toMillis() && left <= Duration.ofHours(2).toMillis());
        // A native ad follows the first match.
        assertTrue(((ViewGroup) row(list, 1).findViewById(R.id.fb_ad_container)).getChildCount() > 0);
        assertEquals("Day Squad", text(list, 2, R.id.war_name));
        assertEquals("20 Coin", text(list, 2, R.id.match_entryfee));
        assertEquals("Contest full", text(list, 2, R.id.spot_left));
    }

    @Test
    public void upcomingMatchOpensItsDetailWhoseJoinLeadsToTheJoinDialog() throws Exception {
        UpcomingFragment upcoming = fragment(UpcomingFragment.class);
        // A time of 0 makes match() use its fixed time, and is_joined 1 marks the match as joined.
        server.queue(list(match("7", "Night Duel", 0, "20", 40, 1, "0")));
        refresh(upcoming.binding.swipeRefresh);
        row(rows(upcoming.binding.rvUpcoming, 1), 0).performClick();
        // Queued after the click but before the activity is built: the click only yields an
        // intent, and the detail request goes out when the activity is set up.
        server.queue(detail(match("7", "Night Duel", 0, "20", 40, 1, "0"), "\"room_id\":\"4411\",\"room_password\":\"pw9\",\"players\":" + PLAYERS));
        Activity detail = Robolectric.buildActivity(MatchDetailActivity.class, nextActivity(MatchDetailActivity.class)).setup().get();
        // Waits for the detail reply to be shown; the title is the last thing this test can see
        // change.
        settleUntil(() -> "Night Duel".equals(Screens.text(detail, R.id.war_type)));
        assertEquals("7", takeRequestWith(server, "match_id").get("match_id"));
        // user_id shows for a joined match; the pending-match test checks that it is GONE when
        // is_joined is 0.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.user_id).getVisibility());
        assertEquals("Room ID: 4411", Screens.text(detail, R.id.match_id));
        assertEquals("Password: pw9", Screens.text(detail, R.id.match_password));
        assertEquals("Bob", text(detail.findViewById(R.id.rv_player), 1, R.id.player_name));
        detail.findViewById(R.id.btn_join).performClick();
        // The detail hands the whole match JSON to the join dialog as its "data" extra.
        assertTrue(nextActivity(JoinDialogActivity.class).getStringExtra("data").contains("\"id\":\"7\""));
    }

    @Test
    public void aMatchStillOpensWhenNoInterstitialFills() throws Exception {
        UpcomingFragment upcoming = fragment(UpcomingFragment.class);
        server.queue(list(match("7", "Night Duel", 0, "20", 40, 0, "0")));
        refresh(upcoming.binding.swipeRefresh);
        RecyclerView list = rows(upcoming.binding.rvUpcoming, 1);
        // Every ad source is made to fail, so the click must open the detail with no interstitial
        // shown. setNoFill is not undone because the ad server is stopped after each test and a
        // new one is started.
        AdSettings.failLoads = true;
        adServer.setNoFill(true);
        AdRequest.failLoads = true;
        try {
            // Facebook, then LVDO through the ad server, then AdMob.
            row(list, 0).performClick();
            // The intent still carries the clicked match's id.
            assertEquals("7", nextActivity(MatchDetailActivity.class).getStringExtra("match_id"));
        } finally {
            AdSettings.failLoads = false;
            AdRequest.failLoads = false;
        }
    }

    @Test
    public void joinGoesThroughTheDialogAndTheTasksToSuccessAndUpcomingShowsItJoined() throws Exception {
        UpcomingFragment upcoming = fragment(UpcomingFragment.class);
        server.queue(list(match("7", "Night Duel", 0, "20", 40, 0, "0")));
        refresh(upcoming.binding.swipeRefresh);
        RecyclerView list = rows(upcoming.binding.rvUpcoming, 1);
        // The row's own join button, not the row, starts the join flow.
        row(list, 0).findViewById(R.id.btn_join).performClick();
        Activity dialog = Robolectric.buildActivity(JoinDialogActivity.class, nextActivity(JoinDialogActivity.class)).setup().get();
        ((EditText) dialog.findViewById(R.id.edt_pubg_name)).setText("AnnX");
        dialog.findViewById(R.id.btn_join).performClick();
        Intent tasks = nextActivity(JoinTaskActivity.class);
        // The dialog finishes itself once it has handed the name on to the task screen.
        assertTrue(dialog.isFinishing());

        // The app's own package is installed, so its task is done.
        server.queue("{\"status\":\"1\",\"data\":[{\"type\":\"own\",\"title\":\"Install Belvera\",\"icon\":\"\",\"package\":\"com.belvera.app\"}]}");
        // The task reply was queued first because setup requests the task list.
        Activity join = Robolectric.buildActivity(JoinTaskActivity.class, tasks).setup().get();
        RecyclerView taskList = rows(join.findViewById(R.id.rv_join_task), 1);
        assertEquals("Install Belvera", text(taskList, 0, R.id.txtTitle));
        server.queue("{\"status\":\"1\",\"msg\":\"Joined\"}");
        join.findViewById(R.id.btn_join).performClick();
        Intent success = nextActivity(JoinSuccessActivity.class);
        // The join request is the one that carries pubg_name; the dialog's name and the match id
        // travel with it.
        Map<String, String> params = takeRequestWith(server, "pubg_name");
        assertEquals("AnnX", params.get("pubg_name"));
        assertEquals("7", params.get("match_id"));
        assertEquals("coin", params.get("amount"));
        // match_detail carries the "detail" field of the MATCH template.
        assertEquals("Room opens 10 min before", success.getStringExtra("match_detail"));

        Robolectric.buildActivity(JoinSuccessActivity.class, success).setup();
        // Resuming Main makes Upcoming reload. The queued reply has count 41 and is_joined 1, so
        // the same RecyclerView instance rebinds its row to "Joined" and "41/100".
        server.queue(list(match("7", "Night Duel", 0, "20", 41, 1, "0")));
        main.pause().resume();
        settleUntil(() -> "Joined".equals(text(list, 0, R.id.btn_join)));
        assertEquals("41/100", text(list, 0, R.id.spot));
    }

    @Test
    public void myMatchesJoinRefusedByTheServerShowsItsMessage() throws Exception {
        MyMatchesFragment myMatches = fragment(MyMatchesFragment.class);
        server.queue(list(match("8", "Day Squad", 0, "20", 40, 0, "0")));
        refresh(myMatches.binding.swipeRefresh);
        row(rows(myMatches.binding.rvMyMatches, 1), 0).findViewById(R.id.btn_join).performClick();
        // In My matches the join opens a Dialog instead of JoinDialogActivity, so it is read
        // through ShadowDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_pubg_name)).setText("AnnX");
        dialog.findViewById(R.id.btn_join).performClick();

        // The task's package is not installed, so the first join attempt below is stopped with a
        // message.
        server.queue("{\"status\":\"1\",\"data\":[{\"type\":\"chat\",\"title\":\"Install Chat\",\"icon\":\"\",\"package\":\"com.example.chat\"}]}");
        ActivityController<JoinTaskActivity> join = Robolectric.buildActivity(JoinTaskActivity.class, nextActivity(JoinTaskActivity.class)).setup();
        RecyclerView tasks = rows(join.get().findViewById(R.id.rv_join_task), 1);
        join.get().findViewById(R.id.btn_join).performClick();
        assertEquals("Please complete all tasks", latestDialogMessage());
        row(tasks, 0).findViewById(R.id.cardViewJoinTask).performClick();
        // Clicking the task card opens a view intent on the store page of the task's package.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.chat", nextActivity(null).getDataString());

        // Installing the package and resuming the task screen lets it check the task again;
        // settle(200) gives that check time to finish.
        PackageInfo chat = new PackageInfo();
        chat.packageName = "com.example.chat";
        shadowOf(app.getPackageManager()).installPackage(chat);
        join.pause().resume();
        settle(200);
        // A status "0" reply makes the screen show the server's msg in a dialog.
        server.queue("{\"status\":\"0\",\"msg\":\"Not enough coins\"}");
        join.get().findViewById(R.id.btn_join).performClick();
        settleUntil(() -> "Not enough coins".equals(latestDialogMessage()));
        assertEquals("AnnX", takeRequestWith(server, "pubg_name").get("pubg_name"));
    }

    @Test
    public void ongoingListsMatchesWhenItsTabShows() throws Exception {
        // Queued before the tab change, because Ongoing loads its list when its page first shows.
        server.queue(list(match("3", "Live Duel", 0, "Free", 40, 1, "1"), match("4", "Live Squad", 0, "20", 40, 0, "1")));
        fragment(HomeFragment.class).binding.viewPager.setCurrentItem(1);
        RecyclerView list = rows(fragment(OngoingFragment.class).binding.rvOngoing, 3);
        assertEquals("Live Duel", text(list, 0, R.id.war_name));
        // is_join text follows is_joined: 1 reads "Joined" and 0 reads "Not Joined".
        assertEquals("Joined", text(list, 0, R.id.is_join));
        assertEquals("Live Squad", text(list, 2, R.id.war_name));
        assertEquals("Not Joined", text(list, 2, R.id.is_join));
    }

    @Test
    public void resultsListMatchesWhenItsTabIsChosen() throws Exception {
        // Status "2" makes the row read "Statistics" and status "3" makes it read "Canceled".
        server.queue(list(match("5", "Old Duel", 0, "Free", 40, 1, "2"), match("6", "Old Squad", 0, "20", 40, 0, "3")));
        fragment(HomeFragment.class).binding.tabLayout.getTabAt(2).select();
        RecyclerView list = rows(fragment(ResultFragment.class).binding.rvResult, 3);
        assertEquals("Old Duel", text(list, 0, R.id.war_name));
        assertEquals("Statistics", text(list, 0, R.id.match_statistics));
        assertEquals("Old Squad", text(list, 2, R.id.war_name));
        assertEquals("Canceled", text(list, 2, R.id.match_statistics));
    }

    @Test
    public void myMatchesListsMatchesAndAPendingOneOpensItsDetailForJoining() throws Exception {
        // Clicks Main's second tab, the page that holds My matches.
        main.get().binding.tabLayoutMain.getChildAt(1).performClick();
        MyMatchesFragment myMatches = fragment(MyMatchesFragment.class);
        server.queue(list(match("8", "Day Squad", 0, "20", 40, 0, "0"), match("9", "Old Duel", 0, "Free", 40, 1, "2")));
        refresh(myMatches.binding.swipeRefresh);
        RecyclerView list = rows(myMatches.binding.rvMyMatches, 3);
        assertEquals("Day Squad", text(list, 0, R.id.war_name));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.linPending).getVisibility());
        assertEquals("Old Duel", text(list, 2, R.id.war_name));
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.linCompleted).getVisibility());

        // MyMatches sends the spots as String: 40 of 100 taken, so the detail's join opens the dialog.
        row(list, 0).performClick();
        server.queue(detail(match("8", "Day Squad", 0, "20", 40, 0, "0"), "\"players\":[]"));
        Activity detail = Robolectric.buildActivity(MatchDetailActivity.class, nextActivity(MatchDetailActivity.class)).setup().get();
        settleUntil(() -> "Day Squad".equals(Screens.text(detail, R.id.war_type)));
        // Hidden here because the match is not joined; compare the VISIBLE check in the upcoming
        // detail test.
        assertEquals(View.GONE, detail.findViewById(R.id.user_id).getVisibility());
        detail.findViewById(R.id.btn_join).performClick();
        nextActivity(JoinDialogActivity.class);
    }

    @Test
    public void resultDetailListsWinnersAndResults() throws Exception {
        MyMatchesFragment myMatches = fragment(MyMatchesFragment.class);
        server.queue(list(match("9", "Old Duel", 0, "Free", 40, 1, "2")));
        refresh(myMatches.binding.swipeRefresh);
        // On a completed match, the statistics button opens the result detail.
        row(rows(myMatches.binding.rvMyMatches, 1), 0).findViewById(R.id.match_statistics).performClick();
        server.queue(detail(match("9", "Old Duel", 0, "Free", 40, 1, "2"), "\"winners\":" + PLAYERS + ",\"results\":" + PLAYERS));
        Activity result = Robolectric.buildActivity(MatchResultDetailActivity.class, nextActivity(MatchResultDetailActivity.class)).setup().get();
        settleUntil(() -> "Old Duel".equals(Screens.text(result, R.id.war_type)));
        assertEquals("9", takeRequestWith(server, "match_id").get("match_id"));
        RecyclerView winners = result.findViewById(R.id.rv_winner_list);
        RecyclerView results = result.findViewById(R.id.rv_result_list);
        assertEquals("Ann", text(winners, 0, R.id.player_name));
        // Bob's amount_won of 40, shown with " Coin" appended.
        assertEquals("40 Coin", text(winners, 1, R.id.amount_won));
        assertEquals("Bob", text(results, 1, R.id.player_name));
        assertEquals("3", text(results, 1, R.id.total_kill));
    }

    @Test
    public void spectateOpensTheLinkOrShowsTheMessage() throws Exception {
        server.queue(list(match("3", "Live Duel", 0, "Free", 40, 1, "1")));
        fragment(HomeFragment.class).binding.viewPager.setCurrentItem(1);
        RecyclerView list = rows(fragment(OngoingFragment.class).binding.rvOngoing, 1);
        // A status "1" reply with a link opens a view intent on that link; the status "0" reply
        // below shows its msg in a dialog.
        server.queue("{\"status\":\"1\",\"data\":{\"link\":\"https://live.example/3\"}}");
        row(list, 0).findViewById(R.id.Spectre).performClick();
        assertEquals("https://live.example/3", nextActivity(null).getDataString());
        assertEquals("3", takeRequestWith(server, "match_id").get("match_id"));
        server.queue("{\"status\":\"0\",\"msg\":\"Not live yet\"}");
        row(list, 0).findViewById(R.id.Spectre).performClick();
        settleUntil(() -> "Not live yet".equals(latestDialogMessage()));
    }

    @Test
    public void aRefreshWithNoMatchesEmptiesTheLists() throws Exception {
        UpcomingFragment upcoming = fragment(UpcomingFragment.class);
        // Each list is first filled with one row, then refreshed with an empty data array and must
        // drop to no children.
        server.queue(list(match("1", "Night Duel", 0, "20", 40, 0, "0")));
        refresh(upcoming.binding.swipeRefresh);
        rows(upcoming.binding.rvUpcoming, 1);
        server.queue(list());
        refresh(upcoming.binding.swipeRefresh);
        settleUntil(() -> upcoming.binding.rvUpcoming.getChildCount() == 0);

        MyMatchesFragment myMatches = fragment(MyMatchesFragment.class);
        server.queue(list(match("8", "Day Squad", 0, "20", 40, 0, "0")));
        refresh(myMatches.binding.swipeRefresh);
        rows(myMatches.binding.rvMyMatches, 1);
        server.queue(list());
        refresh(myMatches.binding.swipeRefresh);
        settleUntil(() -> myMatches.binding.rvMyMatches.getChildCount() == 0);

        // Results has not loaded yet, so its first list comes from selecting the tab and only the
        // second comes from a refresh.
        server.queue(list(match("5", "Old Duel", 0, "Free", 40, 1, "2")));
        fragment(HomeFragment.class).binding.tabLayout.getTabAt(2).select();
        ResultFragment results = fragment(ResultFragment.class);
        rows(results.binding.rvResult, 1);
        server.queue(list());
        refresh(results.binding.swipeRefresh);
        settleUntil(() -> results.binding.rvResult.getChildCount() == 0);
    }

    @Test
    public void myMatchesRowOfACanceledMatchReusedForACompletedOneReadsStatistics() throws Exception {
        MyMatchesFragment myMatches = fragment(MyMatchesFragment.class);
        // Twelve matches: the first six are canceled (status "3") and the last six are completed
        // (status "2").
        String[] matches = new String[12];
        for (int i = 0; i < matches.length; i++) {
            matches[i] = match(String.valueOf(i), "Match " + i, 0, "20", 40, 1, i < 6 ? "3" : "2");
        }
        server.queue(list(matches));
        // Native ads fail so that no ad rows are added and the adapter counts exactly 12.
        AdSettings.failLoads = true;
        try {
            refresh(myMatches.binding.swipeRefresh);
            RecyclerView list = myMatches.binding.rvMyMatches;
            settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 12 && row(list, 0) != null);
            // Scrolling to the end makes RecyclerView recycle rows first bound to canceled matches
            // for completed ones. Each visible row must then read "Statistics", so a reused row
            // may not keep "Canceled".
            while (list.canScrollVertically(1)) {
                list.scrollBy(0, 50);
            }
            assertEquals("Match 11", text(list, 11, R.id.war_name));
            for (int i = 0; i < list.getChildCount(); i++) {
                assertEquals("Statistics", Screens.text(list.getChildAt(i), R.id.match_statistics));
            }
        } finally {
            AdSettings.failLoads = false;
        }
    }

    @Test
    public void aNativeAdThatFailsIsNotAskedForAgainAndAgain() throws Exception {
        AdSettings.failLoads = true;
        try {
            server.queue(list(match("3", "Live Duel", 0, "Free", 40, 1, "1")));
            fragment(HomeFragment.class).binding.viewPager.setCurrentItem(1);
            OngoingFragment ongoing = fragment(OngoingFragment.class);
            rows(ongoing.binding.rvOngoing, 1);
            server.queue(list(match("5", "Old Duel", 0, "Free", 40, 1, "2")));
            fragment(HomeFragment.class).binding.tabLayout.getTabAt(2).select();
            ResultFragment results = fragment(ResultFragment.class);
            rows(results.binding.rvResult, 1);
            // Gives both fragments time to try and fail their native ads before the ad objects are
            // captured.
            settle(4500);
            Object ongoingAd = ongoing.nativeAd;
            Object resultsAd = results.nativeAd;
            settle(2000);
            // The same object two seconds later shows that no new native ad was built after the
            // failure.
            assertSame(ongoingAd, ongoing.nativeAd);
            assertSame(resultsAd, results.nativeAd);
        } finally {
            AdSettings.failLoads = false;
        }
    }

    @Test
    public void twoRefreshesInARowLeaveOneAdChainThatEnds() throws Exception {
        server.queue(list(match("3", "Live Duel", 0, "Free", 40, 1, "1")));
        fragment(HomeFragment.class).binding.viewPager.setCurrentItem(1);
        OngoingFragment ongoing = fragment(OngoingFragment.class);
        rows(ongoing.binding.rvOngoing, 1);
        String twoMatches = list(match("3", "Live Duel", 0, "Free", 40, 1, "1"), match("4", "Live Squad", 0, "20", 40, 0, "1"));
        // One reply for each of the two refreshes that follow back to back.
        server.queue(twoMatches);
        server.queue(twoMatches);
        refresh(ongoing.binding.swipeRefresh);
        refresh(ongoing.binding.swipeRefresh);
        settle(1500);
        // Captured after both refreshes have settled; if a second ad chain were still running it
        // would replace nativeAd within the next 1.5 seconds.
        Object ad = ongoing.nativeAd;
        settle(1500);
        assertSame(ad, ongoing.nativeAd);
    }

    private static String match(String id, String name, long time, String fee, int count, int joined, String status) {
        // Formats in the JVM's default time zone. A time of 0 is replaced by the fixed constant,
        // so tests that don't care about the time all get the same one.
        String matchTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time == 0 ? 4102444800000L : time));
        return String.format(MATCH, id, name, matchTime, fee, count, joined, status);
    }

    private static String list(String... matches) {
        // With no arguments the data array is empty, which the empty-list test uses.
        return "{\"status\":\"1\",\"data\":[" + String.join(",", matches) + "]}";
    }

    /** A 10008 or 10009 reply: the match with the detail's own fields added. */
    private static String detail(String match, String fields) {
        // substring drops the match object's closing brace so the extra fields land inside it. The
        // final "}}" then closes the match and the reply. For example, a match ending
        // "status":"0"} with "players":[] becomes
        // {"status":"1","data":{...,"status":"0","players":[]}}.
        return "{\"status\":\"1\",\"data\":" + match.substring(0, match.length() - 1) + "," + fields + "}}";
    }

    /** A pull to refresh, as the list's SwipeRefreshLayout reports it. */
    private static void refresh(SwipeRefreshLayout layout) {
        // Reads SwipeRefreshLayout's private mListener by reflection and calls it directly, which
        // skips the drag gesture and the spinner.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
    }

    /** Waits until the list shows this many rows (matches and ads). */
    private static RecyclerView rows(RecyclerView list, int rows) throws InterruptedException {
        // The item count alone can be right before layout has run, so this also waits until the
        // last position has a bound view.
        settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && row(list, rows - 1) != null);
        return list;
    }

    /**
     * Returns null when no such fragment is attached yet; callers then fail on first use.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        return find(main.get().getSupportFragmentManager(), type);
    }

    /**
     * Depth-first search: each fragment is checked, then its child fragments, because the list
     * fragments are nested inside HomeFragment's pager.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            T found = type.isInstance(fragment) ? type.cast(fragment) : find(fragment.getChildFragmentManager(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // Null when the position has not been laid out, such as before layout or when it is off
        // screen.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(RecyclerView list, int position, int id) {
        return Screens.text(row(list, position), id);
    }
}
