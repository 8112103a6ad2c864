/*
 * Tests the team builder for a seed match that has not started. Each test logs a new account in,
 * opens the match's cash contests, goes through My Teams to a fresh CreateTeamActivity, then taps
 * role tabs and "+" buttons. After each tap it reads the toast the tap left: add() clears earlier
 * toasts first, so a null result means the pick was taken. The checks cover the counters (players,
 * credits left, count per role), which refusal the builder gives for a pick that breaks a rule,
 * the preview sheet, and the player profile opened from a player's picture.
 */
package com.dorlaza.spartans11.match;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PickCapViceCapActivity;
import com.dorlaza.spartans11.activity.PlayerActivity;
import com.dorlaza.spartans11.activity.TeamDetailActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J19 building a cricket eleven under the builder's rules; J20 its preview; J21 a player's profile. */
public class CreateTeamTest extends MatchTestCase {

    @Test
    public void j19_buildAnElevenAndGoOnToCaptainPick() throws Exception {
        CreateTeamActivity builder = createTeamFromMyTeams(contests(dashboard(), MATCH, R.id.btn_cash_contest));
        assertEquals(MATCH, text(builder, R.id.tv_game_title));
        assertEquals(startOfMatch("1"), text(builder, R.id.tv_league_match_time));
        // With no tab tapped the list holds four rows. The next test adds the keepers Sahil Bhat
        // and Sahil Chawla from this same first view, so this is the keeper tab.
        assertEquals(4, ((RecyclerView) builder.findViewById(R.id.player_list)).getAdapter().getItemCount());
        // With no players picked, Next is refused by toast, and nextStarted() returning null shows
        // no screen was launched.
        tap(builder, R.id.bt_next);
        assertEquals("Team count should be equal to 11", latestToast());
        assertNull(nextStarted(builder));

        pickEleven(builder);
        assertEquals("11/11", text(builder, R.id.tv_player_no));
        // 100 minus the 88 credits of the eleven pickEleven chooses gives 12 left.
        assertEquals("12/100", text(builder, R.id.tv_credit_left));
        // The role counters add up to the eleven: 1 + 4 + 4 + 2 = 11.
        assertEquals("1", text(builder, R.id.tv_keeper));
        assertEquals("4", text(builder, R.id.tv_bats_men));
        assertEquals("4", text(builder, R.id.tv_bowler));
        assertEquals("2", text(builder, R.id.tv_all_rounder));
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity pick = follow(builder, PickCapViceCapActivity.class);
        // rowTexts brings each row on screen in turn, so rows below the fold are read as well.
        List<String> shown = rowTexts((RecyclerView) pick.findViewById(R.id.rv_all_rounder));
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Wicket-Keeper", "Sahil Chawla", "All-Rounders",
                "Girish Rao", "Pranav Mehta", "Batsmen", "Harsh Gill", "Bowlers", "Ravi Das")));
        // 15 rows are four role headers plus the eleven players.
        assertEquals(15, ((RecyclerView) pick.findViewById(R.id.rv_all_rounder)).getAdapter().getItemCount());
    }

    @Test
    public void j19_creditsSideAndKeeperLimits() throws Exception {
        CreateTeamActivity builder = createTeamFromMyTeams(contests(dashboard(), MATCH, R.id.btn_cash_contest));
        // No tab is tapped first, so this pick comes from the keeper tab the builder opens on.
        add(builder, "Sahil Bhat");
        assertEquals("only 1 wicket keeper allowed", add(builder, "Sahil Chawla"));
        tab(builder, R.id.rl_batsmen);
        for (String name : new String[]{"Manav Reddy", "Vivek Malhotra", "Ravi Pillai", "Karan Kulkarni"}) {
            add(builder, name);
        }
        tab(builder, R.id.rl_bowler);
        for (String name : new String[]{"Vikram Malhotra", "Sahil Malhotra", "Siddharth Chawla", "Rohan Iyer"}) {
            add(builder, name);
        }
        tab(builder, R.id.rl_all_rounder);
        add(builder, "Vikram Joshi");
        // 1 keeper + 4 batsmen + 4 bowlers + 1 all-rounder makes 10, and 8 credits left means
        // those ten cost 92.
        assertEquals("10/11", text(builder, R.id.tv_player_no));
        assertEquals("8/100", text(builder, R.id.tv_credit_left));

        // A second keeper is refused once more players are in; it must not give back credits it never took.
        tab(builder, R.id.rl_keeper);
        assertEquals("only 1 wicket keeper allowed", add(builder, "Sahil Chawla"));
        tab(builder, R.id.rl_all_rounder);
        // Rohan Rao costs more than the 8 credits left; the refusal leaves the count at 10.
        assertEquals("Insufficient Credits", add(builder, "Rohan Rao"));
        assertEquals("10/11", text(builder, R.id.tv_player_no));
        tab(builder, R.id.rl_batsmen);
        // Accepted with no toast. Credits fall from 8 to 0, so this batsman costs exactly 8 and
        // the team now has 5 batsmen.
        assertNull(add(builder, "Nikhil Kulkarni"));
        assertEquals("11/11", text(builder, R.id.tv_player_no));
        assertEquals("0/100", text(builder, R.id.tv_credit_left));
        tab(builder, R.id.rl_bowler);
        // With eleven already picked, the refusal shown for this bowler names the per-team limit,
        // not the full-eleven message j19_roleLimits gets.
        assertEquals("Max 7 players from 1 team", add(builder, "Dev Malhotra"));
        assertEquals("4", text(builder, R.id.tv_bowler));
    }

    @Test
    public void j19_roleLimitsKeeperFirstAndFullEleven() throws Exception {
        // The My Team screen is kept so that two separate builders can be opened from it.
        MyTeamListActivity myTeams = myTeams(contests(dashboard(), MATCH, R.id.btn_cash_contest));
        CreateTeamActivity builder = createTeam(myTeams);
        tab(builder, R.id.rl_all_rounder);
        for (String name : new String[]{"Vikram Joshi", "Girish Rao", "Rohan Rao"}) {
            add(builder, name);
        }
        // A fourth all-rounder is refused, and the counter confirms the refused pick was not
        // added.
        assertEquals("Max 3 All-Rounders Are Allowed", add(builder, "Pranav Mehta"));
        assertEquals("3", text(builder, R.id.tv_all_rounder));

        // A new builder starts empty. The final "2" all-rounders check shows the first builder's
        // three did not carry over.
        builder = createTeam(myTeams);
        tab(builder, R.id.rl_batsmen);
        for (String name : new String[]{"Nikhil Kulkarni", "Varun Iyer", "Harsh Gill", "Karan Verma"}) {
            add(builder, name);
        }
        tab(builder, R.id.rl_bowler);
        for (String name : new String[]{"Dev Malhotra", "Bharat Iyer", "Nikhil Das"}) {
            add(builder, name);
        }
        // Seven players are in and none is a keeper, so this eighth pick is refused with a call to
        // choose the keeper first.
        assertEquals("Please Select Wicket Keeper", add(builder, "Ravi Das"));
        tab(builder, R.id.rl_keeper);
        add(builder, "Sahil Chawla");
        tab(builder, R.id.rl_batsmen);
        add(builder, "Vivek Malhotra");
        // The keeper and Vivek Malhotra bring the batsmen to five, so the sixth is refused.
        assertEquals("Max 5 Batsmen Are Allowed", add(builder, "Karan Kulkarni"));
        assertEquals("5", text(builder, R.id.tv_bats_men));
        tab(builder, R.id.rl_all_rounder);
        add(builder, "Girish Rao");
        add(builder, "Pranav Mehta");
        assertEquals("11/11", text(builder, R.id.tv_player_no));
        // 1 + 5 + 3 + 2 = 11 players, so any further pick is refused whatever its role.
        assertEquals("Max 11 players allowed", add(builder, "Rohan Rao"));
        assertEquals("2", text(builder, R.id.tv_all_rounder));
    }

    @Test
    public void j20_previewShowsThePlayersPickedSoFar() throws Exception {
        CreateTeamActivity builder = createTeamFromMyTeams(contests(dashboard(), MATCH, R.id.btn_cash_contest));
        // This comes from the keeper tab the builder opens on, which fills the preview's keeper
        // slot.
        add(builder, "Manav Chawla");
        tab(builder, R.id.rl_batsmen);
        add(builder, "Ravi Pillai");
        add(builder, "Varun Iyer");
        tab(builder, R.id.rl_bowler);
        add(builder, "Bharat Iyer");
        // The preview fills only the picked slots. The unfilled third batsman and second bowler
        // rows are hidden (GONE).
        tap(builder, R.id.ll_team_preview);
        Dialog sheet = shownDialog();
        assertEquals("Manav Chawla", text(sheet, R.id.tv_wicket_keeper_name));
        assertEquals("Ravi Pillai", text(sheet, R.id.tv_bats_one));
        assertEquals("Varun Iyer", text(sheet, R.id.tv_bats_two));
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_bat_three).getVisibility());
        assertEquals("Bharat Iyer", text(sheet, R.id.tv_bowl_one));
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_bowl_two).getVisibility());
        tap(sheet.findViewById(R.id.img_close));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void j21_playerProfileWithMatchHistoryAndTeamScreen() throws Exception {
        CreateTeamActivity builder = createTeamFromMyTeams(contests(dashboard(), MATCH, R.id.btn_cash_contest));
        // Tapping the player's picture, not "+", opens the profile instead of adding him.
        tap(player(builder, "Sahil Bhat").findViewById(R.id.player_image));
        PlayerActivity profile = follow(builder, PlayerActivity.class);
        assertEquals("Keeper", text(profile, R.id.tv_bat_type));
        assertEquals("NRT", text(profile, R.id.tv_hand_type));
        assertEquals("9", text(profile, R.id.tv_credits));
        RecyclerView history = profile.findViewById(R.id.player_points_history);
        // The history list gets its adapter only after a server reply, so the test waits for it.
        waitUntil("match history", () -> history.getAdapter() != null);
        // This match (not started: 0 points), then the finished NRT vs WSW (6 points).
        assertEquals(2, history.getAdapter().getItemCount());
        // Total points is 0, in line with this match not having started.
        assertEquals("0", text(profile, R.id.tv_total_points));
        // Row 1 is the finished match. rowAt brings the row on screen before it is read.
        View finished = rowAt(history, 1);
        assertEquals("NRT", text(finished, R.id.team));
        assertEquals("6", text(finished, R.id.points));
        // Only the percent sign is checked; the selection share itself is not fixed.
        assertTrue(text(finished, R.id.selectedby).endsWith("%"));

        // Tapping a history row opens the team detail screen for that match.
        tap(finished);
        follow(profile, TeamDetailActivity.class);
        // A history row names no team (the app hands over an empty one): the screen shows the server's answer.
        waitUntil("team", () -> "Team not found".equals(latestToast()));
    }
}
