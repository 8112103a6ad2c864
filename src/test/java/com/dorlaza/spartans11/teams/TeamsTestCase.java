package com.dorlaza.spartans11.teams;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.AppTestCase;
import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PickCapViceCapActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Steps the team, score and league tests share: rows of lists found by their text, a team
 * built and saved through the app's own screens, other users' entries made at the backend, and
 * moving a match on (put back when the test ends, as the backend is shared by all tests).
 */
abstract class TeamsTestCase extends AppTestCase {

    /** A full cricket eleven of the seed's first match (NRT vs SCH), 100 credits, 6 + 5 per side. */
    static final String[] KEEPER = {"Sahil Bhat"};
    static final String[] BATSMEN = {"Manav Reddy", "Vivek Malhotra", "Ravi Pillai", "Karan Kulkarni"};
    static final String[] ALL_ROUNDERS = {"Vikram Joshi", "Rohan Rao", "Girish Rao"};
    static final String[] BOWLERS = {"Vikram Malhotra", "Siddharth Chawla", "Rohan Iyer"};
    /** The same eleven as player ids, for entries made at the backend. */
    static final String[] ELEVEN = {"101", "103", "104", "115", "116", "111", "123", "112", "107", "119", "120"};

    private final List<String> moved = new ArrayList<>();

    @After
    public void putBackMatchesAndSport() {
        for (String matchId : moved) {
            backend.setMatchStatus(matchId, "notstarted");
        }
        GlobalData.getInstance().setTypeOfGame("1");
    }

    /** The score feed moves a match on ("started" / "completed"). */
    void setMatchStatus(String matchId, String status) {
        moved.add(matchId);
        backend.setMatchStatus(matchId, status);
    }

    /** Builds the eleven above on the team list's "create team" and saves it with its captains. */
    static ChooseLeagueactivity createTeam(MyTeamListActivity teams) throws Exception {
        tap(teams, R.id.btn_create_team);
        CreateTeamActivity builder = squad(follow(teams, CreateTeamActivity.class));
        pick(builder, R.id.rl_keeper, KEEPER);
        pick(builder, R.id.rl_batsmen, BATSMEN);
        pick(builder, R.id.rl_all_rounder, ALL_ROUNDERS);
        pick(builder, R.id.rl_bowler, BOWLERS);
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity captains = follow(builder, PickCapViceCapActivity.class);
        captains(captains, "Manav Reddy", "Ravi Pillai");
        return saved(captains);
    }

    /** Submits the captain screen and follows the app to the contest list it opens on success. */
    static ChooseLeagueactivity saved(Activity captains) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        tap(captains, R.id.btn_submit);
        waitUntil("team saved", () -> ShadowToast.shownToastCount() > toasts);
        assertTrue(latestToast(), nextStartedIs(captains, ChooseLeagueactivity.class));
        return contests(follow(captains, ChooseLeagueactivity.class));
    }

    static boolean nextStartedIs(Activity from, Class<?> screen) {
        android.content.Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).peekNextStartedActivity();
        }
        return intent != null && intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName());
    }

    /** Opens a role tab of a team builder and taps "+" on the named players. */
    static void pick(Activity builder, int tab, String... names) {
        tap(builder, tab);
        RecyclerView list = (RecyclerView) builder.findViewById(R.id.player_list);
        for (String name : names) {
            tap(row(list, name).findViewById(R.id.img_add));
        }
    }

    /** Taps C on one player and VC on another on a captain screen. */
    static void captains(Activity screen, String captain, String viceCaptain) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rv_all_rounder);
        tap(row(list, captain).findViewById(R.id.btn_captain));
        tap(row(list, viceCaptain).findViewById(R.id.btn_vice_caption));
    }

    /** ChooseLeague: JOIN on a contest group's first contest, confirm the fee, then the team list in join mode. */
    static MyTeamListActivity join(ChooseLeagueactivity contests, String contestType) throws Exception {
        RecyclerView groups = (RecyclerView) contests.findViewById(R.id.rv_mega_league);
        RecyclerView inner = (RecyclerView) row(groups, contestType).findViewById(R.id.rcv_leagues);
        tap(rowAt(inner, 0).findViewById(R.id.bt_contest_join));
        waitUntil("fee dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_join_contest) != null);
        Dialog dialog = shownDialog();
        tap(dialog.findViewById(R.id.btn_join_contest));
        return teamList(follow(contests, MyTeamListActivity.class));
    }

    /** The row of a list that shows the text in any of its text views, brought on screen. */
    static View row(RecyclerView list, String text) {
        assertNotNull("list has no adapter", list.getAdapter());
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View item = rowAt(list, position);
            if (withText(item, text) != null) {
                return item;
            }
        }
        fail("no row shows " + text);
        return null;
    }

    /** The first text view under the view that shows exactly this text. */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Another user's eleven above, captain 103, made and joined to a contest at the backend; returns the
     * team name shown.
     */
    static String otherEntry(String matchId, String contestId, String viceCaptainId) throws Exception {
        String mobile = newAccount("Secret@123");
        String token = tokenOf(mobile, "Secret@123");
        StringBuilder players = new StringBuilder();
        for (String id : ELEVEN) {
            players.append(players.length() == 0 ? "" : ",").append("{\"playerId\":\"").append(id).append("\",\"playerType\":\"")
                    .append(id.equals("103") ? "captain" : id.equals(viceCaptainId) ? "viceCaptain" : "").append("\"}");
        }
        JsonObject saved = call("POST", "/Spartans/team/createAndJoinTeam", token, "{\"matchId\":\"" + matchId
                + "\",\"seasonId\":\"1\",\"contestId\":\"" + contestId + "\",\"gameType\":\"1\",\"playersList\":[" + players + "]}");
        if (!"success".equals(saved.get("status").getAsString())) {
            fail(saved.toString());
        }
        return "Team" + mobile.substring(6) + " (T1)";
    }
}
