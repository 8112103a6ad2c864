/*
 * Drives the joined-contests, leaderboard, other-team and player-points screens from end to end
 * against the shared backend, and checks the texts they show. Most tests begin with joinMega,
 * which builds the seed eleven through the app and joins the first match's Mega Contest. Then live
 * marks match 1 started with setMatchStatus, which TeamsTestCase puts back after each test, and
 * reopens the match from the home screen. Other users' entries are made with otherEntry before a
 * board is opened, so the first load already includes them. joined waits until a screen has bound
 * its list and its first team score, so the assertions that follow read loaded data.
 */
package com.dorlaza.spartans11.teams;

import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.JoinedContestsActivity;
import com.dorlaza.spartans11.activity.LeagueDetailActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.PlayerPointsActivity;
import com.dorlaza.spartans11.activity.PlayerPointsPreviewActivity;
import com.dorlaza.spartans11.activity.UserJoinContestsActivity;
import com.dorlaza.spartans11.adapter.PlayerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J26 the contests joined for a match with the live score; J27 a contest's leaderboard, paged, and
 * its PDF request; J28 another user's team with points; J29 player points for a match. The user
 * joins the first match's Mega Contest through the app, other users join at the backend, then the
 * score feed starts the match.
 */
public class ScoreTest extends TeamsTestCase {

    @Test
    public void j26_contestsJoinedForAMatchWithTheLiveScore() throws Exception {
        // The contest list that saving the team returns counts the user's joined contests on its
        // join button, and here that count is one.
        ChooseLeagueactivity contests = joinMega();
        assertEquals("CONTEST JOINED(1)", text(contests, R.id.btn_contest_join));
        tap(contests, R.id.btn_contest_join);
        UserJoinContestsActivity upcoming = joined(follow(contests, UserJoinContestsActivity.class));
        View row = row((RecyclerView) upcoming.findViewById(R.id.rv_joined_contests), "Mega Contest");
        assertEquals("Joined-with: 1 Team", text(row, R.id.tv_team_name));
        // The match has not started, so the team-one score holds only the empty brackets.
        assertEquals("( )", text(upcoming, R.id.tv_team_one_score));

        // The same Mega entry now shows on the live screen with its points and entry fee.
        JoinedContestsActivity live = live(contests);
        assertEquals("NRT VS SCH", text(live, R.id.tv_game_title));
        assertEquals("168/6(20.0)", text(live, R.id.tv_team_one_score));
        assertEquals("156/9(20.0)", text(live, R.id.tv_team_two_score));
        assertEquals("NRT won the toss and chose to bat", text(live, R.id.tv_match_result));
        row = row((RecyclerView) live.findViewById(R.id.rv_joined_contests), "Mega Contest");
        assertEquals("Joined-with: 1 Team", text(row, R.id.tv_team_name));
        assertEquals("312.5", text(row, R.id.tv_points));
        assertEquals("20", text(row, R.id.tv_entry_fee));

        // finished: the result instead of the toss
        setMatchStatus("1", "completed");
        // Going back reaches the home screen, where the finished match's card is looked up with
        // index 2, while live uses index 1.
        live.onBackPressed();
        NavMainActivityV2 main = follow(live, NavMainActivityV2.class);
        // The tap goes to the card's rl_live_matches_list view inside the row that row() found by
        // its title text.
        tap(row(matches(main, 2), "NRT vs SCH").findViewById(R.id.rl_live_matches_list));
        JoinedContestsActivity finished = joined(follow(main, JoinedContestsActivity.class));
        assertEquals("NRT won by 12 runs", text(finished, R.id.tv_match_result));
        assertEquals("168/6(20.0)", text(finished, R.id.tv_team_one_score));
    }

    @Test
    public void j26_liveMatchWithoutJoinedContestsOffersTheUpcomingMatches() throws Exception {
        // SCH vs ERN is a match the user never joined, so its screen has no joined rows of its
        // own.
        NavMainActivityV2 main = loggedIn();
        tap(row(matches(main, 1), "SCH vs ERN").findViewById(R.id.rl_live_matches_list));
        // The activity is built through a controller from the intent that home started, so the
        // test holds its lifecycle and can destroy it below.
        ActivityController<JoinedContestsActivity> screen = Robolectric.buildActivity(JoinedContestsActivity.class, nextStarted(main)).setup();
        JoinedContestsActivity joined = joined(screen.get());
        assertEquals("142/4(16.3)", text(joined, R.id.tv_team_one_score));
        // With nothing joined, the screen shows tv_join_contest and lists other matches, each row
        // with a countdown text view.
        assertEquals(View.VISIBLE, joined.findViewById(R.id.tv_join_contest).getVisibility());
        TextView countdown = row((RecyclerView) joined.findViewById(R.id.rv_joined_contests), "NRT vs SCH").findViewById(R.id.tv_time);

        // leaving the screen stops the rows' countdowns
        screen.pause().stop().destroy();
        // After destroy, idling two seconds lets any tick still posted run; equal text before and
        // after shows the countdown no longer updates.
        String left = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void j26_freeContestsOnAnOfferedMatchBuildForThatMatch() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(row(matches(main, 1), "SCH vs ERN").findViewById(R.id.rl_live_matches_list));
        JoinedContestsActivity joined = joined(follow(main, JoinedContestsActivity.class));
        // The free-contest button on the ERN vs WSW row opens that match's contest list, not the
        // list of the match whose screen is shown.
        tap(row((RecyclerView) joined.findViewById(R.id.rv_joined_contests), "ERN vs WSW").findViewById(R.id.btn_free_contest));
        MyTeamListActivity teams = myTeams(contests(follow(joined, ChooseLeagueactivity.class)));
        tap(teams, R.id.btn_create_team);
        CreateTeamActivity builder = squad(follow(teams, CreateTeamActivity.class));
        // The builder shows match "2"'s start time, so its squad comes from that match.
        assertEquals(startOfMatch("2"), text(builder, R.id.tv_league_match_time));
        pick(builder, R.id.rl_keeper, "Arjun Verma");
        // One keeper leaves 91.5 of 100 credits, so Arjun Verma costs 8.5.
        assertEquals("91.5/100", text(builder, R.id.tv_credit_left));
    }

    @Test
    public void j27_contestLeaderboardPagedAndItsPdfDownloadRequest() throws Exception {
        ChooseLeagueactivity contests = joinMega();
        // Twenty-one others join contest 5 of match 1 with vice-captain 115, one more than a page
        // of 20, so a second page exists.
        for (int i = 0; i < 21; i++) {
            otherEntry("1", "5", "115");
        }
        LeagueDetailActivity board = leaderboard(live(contests));
        final RecyclerView rows = (RecyclerView) board.findViewById(R.id.player_list);
        waitUntil("first page", () -> rows.getAdapter().getItemCount() > 0);
        // the user's own entry first, then a page of 20 others
        assertEquals(21, rows.getAdapter().getItemCount());
        // The user's team name comes from the "prefs" preferences; its row shows the name plus a
        // trailing space, with "(T1)" in a separate view.
        String team = app().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("teamname", "");
        assertEquals(team + " ", text(rowAt(rows, 0), R.id.tv_username));
        assertEquals("(T1)", text(rowAt(rows, 0), R.id.tv_teamname));
        // The user's own row is drawn on bg_shipdetail, while another user's row, such as the one
        // at index 2, is white.
        assertEquals(app().getResources().getColor(R.color.bg_shipdetail), ((ColorDrawable) rowAt(rows, 0).getBackground()).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) rowAt(rows, 2).getBackground()).getColor());

        // scrolling to the end asks for the next page a second later
        rowAt(rows, 20);
        // Idling one second lets the delayed request for the next page go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        waitUntil("second page", () -> rows.getAdapter().getItemCount() > 21);
        // Set.add returns false on a repeated team name, so any overlap between the two pages
        // fails the test.
        Set<String> entries = new HashSet<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            assertTrue(entries.add(((PlayerAdapter) rows.getAdapter()).getItem(i).getUserTeamName()));
        }

        // The match has started, so the PDF button is visible.
        assertEquals(View.VISIBLE, board.findViewById(R.id.fb_download).getVisibility());
        tap(board, R.id.fb_download);
        // Robolectric's ShadowDownloadManager records enqueued requests instead of downloading
        // them.
        final ShadowDownloadManager downloads = shadowOf((DownloadManager) board.getSystemService(Context.DOWNLOAD_SERVICE));
        waitUntil("download", () -> downloads.getRequestCount() == 1);
        assertEquals("https://images.example/assets/images/leaderBoard/leaderboard_5_1.pdf",
                shadowOf(downloads.getRequest(downloadId(downloads))).getUri().toString());
    }

    @Test
    public void j27_leaderboardBeforeTheStartHasNoPdfNorTeamPreviews() throws Exception {
        ChooseLeagueactivity contests = joinMega();
        // There is one other entry, added before the match starts, so the board has a second row
        // to tap.
        otherEntry("1", "5", "107");
        tap(contests, R.id.btn_contest_join);
        LeagueDetailActivity board = leaderboard(joined(follow(contests, UserJoinContestsActivity.class)));
        final RecyclerView rows = (RecyclerView) board.findViewById(R.id.player_list);
        waitUntil("leaderboard", () -> rows.getAdapter().getItemCount() > 1);
        // Before the start the PDF button is GONE, and another entry's price reads "0".
        assertEquals(View.GONE, board.findViewById(R.id.fb_download).getVisibility());
        assertEquals("0", text(rowAt(rows, 1), R.id.tv_price));
        tap(rowAt(rows, 1).findViewById(R.id.itemview));
        // nextStartedIs checks both the board and the application for a started intent, so no
        // preview screen was opened from either.
        assertFalse(nextStartedIs(board, PlayerPointsPreviewActivity.class));
    }

    @Test
    public void j27_aLeaderboardOfOnePageAsksForNoSecondPage() throws Exception {
        // A Practice Contest, the free contest with id 1, receives one other entry, so the user
        // plus one other fit in a single page.
        ChooseLeagueactivity contests = createTeam(join(contests(loggedIn(), "NRT vs SCH", R.id.btn_free_contest), "Practice Contest"));
        otherEntry("1", "1", "107");
        tap(contests, R.id.btn_contest_join);
        UserJoinContestsActivity joined = joined(follow(contests, UserJoinContestsActivity.class));
        // Counting the dialogs already shown means only those opened from here on are compared
        // below.
        int dialogs = ShadowDialog.getShownDialogs().size();
        tap(row((RecyclerView) joined.findViewById(R.id.rv_joined_contests), "Practice Contest").findViewById(R.id.tv_leader_board));
        LeagueDetailActivity board = follow(joined, LeagueDetailActivity.class);
        final RecyclerView rows = (RecyclerView) board.findViewById(R.id.player_list);
        waitUntil("leaderboard", () -> rows.getAdapter().getItemCount() == 2);
        rowAt(rows, 1);
        // Reaching the last row and idling 1.5 s, longer than the one second the paged board
        // waits, would surface a second-page progress dialog if one were requested.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // the first page's progress dialog only
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void j28_anotherUsersTeamWithPoints() throws Exception {
        ChooseLeagueactivity contests = joinMega();
        String other = otherEntry("1", "5", "107");
        LeagueDetailActivity board = leaderboard(live(contests));
        final RecyclerView rows = (RecyclerView) board.findViewById(R.id.player_list);
        waitUntil("leaderboard", () -> rows.getAdapter().getItemCount() > 0);
        // otherEntry returns a name such as "Team1234 (T1)"; dropping the last four characters
        // gives "Team1234 ", the trailing-space form the board shows.
        tap(row(rows, other.substring(0, other.length() - 4)).findViewById(R.id.itemview));

        PlayerPointsPreviewActivity team = follow(board, PlayerPointsPreviewActivity.class);
        // The keeper view reads "Player" until the team has loaded.
        waitUntil("team", () -> !text(team, R.id.tv_wicket_keeper_name).equals("Player"));
        assertEquals(other, text(team, R.id.tv_Teamname));
        assertEquals("Sahil Bhat", text(team, R.id.tv_wicket_keeper_name));
        assertEquals("28", text(team, R.id.tv_keeper_points));
        assertEquals("Manav Reddy", text(team, R.id.tv_bats_one));
        assertEquals("123", text(team, R.id.tv_bats_men_points_one));
        // In ELEVEN, id 103 is Manav Reddy, so he is C, and 123 is twice the 61.5 that j29 shows
        // for him.
        assertEquals("C", text(team, R.id.tv_bat_capone));
        assertEquals("Vikram Malhotra", text(team, R.id.tv_bowl_one));
        assertEquals("92.25", text(team, R.id.tv_bowler_points_one));
        // The vice-captain id 107 is Vikram Malhotra in ELEVEN's order.
        assertEquals("VC", text(team, R.id.tv_bat_bowlcapone));
    }

    @Test
    public void j29_playerPointsForAMatch() throws Exception {
        JoinedContestsActivity live = live(joinMega());
        tap(live, R.id.tv_view_player_points);
        PlayerPointsActivity points = follow(live, PlayerPointsActivity.class);
        final RecyclerView rows = (RecyclerView) points.findViewById(R.id.rv_player_points);
        waitUntil("player points", () -> rows.getAdapter() != null);
        // The points list holds 24 player rows for match 1.
        assertEquals(24, rows.getAdapter().getItemCount());
        View row = row(rows, "Manav Reddy");
        assertEquals("NRT", text(row, R.id.tv_team));
        assertEquals("61.5", text(row, R.id.tv_point));
        assertEquals("0", text(row(rows, "Ravi Pillai"), R.id.tv_point));
    }

    /** A new user's eleven joined to the first match's Mega Contest through the app. */
    private ChooseLeagueactivity joinMega() throws Exception {
        // The order of steps is logged-in home, then NRT vs SCH's cash contests, then JOIN on the
        // Mega group, then createTeam, which saves the eleven and returns the contest list.
        return createTeam(join(contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest), "Mega Contest"));
    }

    /** The score feed starts the match; back home, the Live tab's card opens the joined contests. */
    private JoinedContestsActivity live(ChooseLeagueactivity contests) throws Exception {
        // The status is changed before going back, so the home screen that follows lists match 1
        // in the tab at index 1.
        setMatchStatus("1", "started");
        contests.onBackPressed();
        NavMainActivityV2 main = follow(contests, NavMainActivityV2.class);
        tap(row(matches(main, 1), "NRT vs SCH").findViewById(R.id.rl_live_matches_list));
        return joined(follow(main, JoinedContestsActivity.class));
    }

    /**
     * The generic type lets it return UserJoinContestsActivity as well; an upcoming match's "( )"
     * still has a non-zero length, so the wait ends.
     */
    private static <T extends JoinedContestsActivity> T joined(final T screen) throws Exception {
        waitUntil("joined contests", () -> ((RecyclerView) screen.findViewById(R.id.rv_joined_contests)).getAdapter() != null
                && text(screen, R.id.tv_team_one_score).length() > 0);
        return screen;
    }

    private static LeagueDetailActivity leaderboard(JoinedContestsActivity joined) {
        // The board always opens from the Mega Contest row's leader-board link.
        tap(row((RecyclerView) joined.findViewById(R.id.rv_joined_contests), "Mega Contest").findViewById(R.id.tv_leader_board));
        return follow(joined, LeagueDetailActivity.class);
    }

    private static long downloadId(ShadowDownloadManager downloads) {
        // The shadow's request ids are not known here, so the scan counts up from 0 to the first
        // id holding a request; it is used only after a request has been counted.
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        return id;
    }
}
