/*
 * Drives the captain and vice-captain screen through to the save, once from a cash contest's join
 * button (create and join) and once from My Teams (create only). Both paths open the team builder,
 * pick eleven players with pickEleven, mark captain and vice-captain through the buttons of the
 * row found by player name, and submit; the contest screen's counters and the saved team's card
 * are then checked. The first test also sets match 1 to started on the backend to provoke a
 * refusal, restoring it in a finally block so that later tests see it not started.
 */
package com.dorlaza.spartans11.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PickCapViceCapActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** J22 picking captain and vice-captain and saving the team: create-and-join from a contest, or add from My Teams. */
public class CaptainTest extends MatchTestCase {

    @Test
    public void j22_createAndJoinFromAContestsJoinButton() throws Exception {
        ChooseLeagueactivity cash = contests(dashboard(), MATCH, R.id.btn_cash_contest);
        // Spots left before joining, compared with one fewer after the save.
        String spots = text(contest(cash, "Mega Contest", "20"), R.id.tv_sports_left);
        tap(contest(cash, "Mega Contest", "20").findViewById(R.id.bt_contest_join));
        // The balance dialog appears after the join tap; its join button is waited for before use.
        waitUntil("balance check", () -> shownDialog().findViewById(R.id.btn_join_contest) != null);
        tap(shownDialog().findViewById(R.id.btn_join_contest));
        // With no saved team yet, confirming leads to My Teams, where a team is created.
        MyTeamListActivity myTeams = follow(cash, MyTeamListActivity.class);
        CreateTeamActivity builder = createTeam(myTeams);
        pickEleven(builder);
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity pick = follow(builder, PickCapViceCapActivity.class);
        captain(pick, "Nikhil Kulkarni");
        viceCaptain(pick, "Dev Malhotra");
        // The server refuses the save: the screen stays as it was, and what is tapped next is what is saved.
        RecyclerView list = pick.findViewById(R.id.rv_all_rounder);
        // Snapshot of every row's texts, to show that the refused save left the screen unchanged.
        List<String> shown = rowTexts(list);
        backend.setMatchStatus("1", "started");
        // The status is restored even if the wait fails, because other tests depend on match 1
        // being not started.
        try {
            tap(pick, R.id.btn_submit);
            waitUntil("refusal", () -> "The match has already started".equals(latestToast()));
        } finally {
            backend.setMatchStatus("1", "notstarted");
        }
        // The earlier picks are still shown after the refusal; the taps below replace them.
        assertEquals(shown, rowTexts(list));
        // The card at the end names Varun Iyer and Bharat Iyer, so the picks made after the
        // refusal are what got saved.
        captain(pick, "Varun Iyer");
        viceCaptain(pick, "Bharat Iyer");
        tap(pick, R.id.btn_submit);

        waitForScreen(pick);
        assertEquals("Team created and contest joined", latestToast());
        ChooseLeagueactivity after = follow(pick, ChooseLeagueactivity.class);
        // The contest screen reloads its counters, so the joined count is waited for.
        waitUntil("contests", () -> text(after, R.id.btn_contest_join).equals("CONTEST JOINED(1)"));
        assertEquals("MY TEAMS(1)", text(after, R.id.btn_my_team));
        assertEquals(fewer(spots), text(contest(after, "Mega Contest", "20"), R.id.tv_sports_left));
        View team = row((RecyclerView) myTeams(after).findViewById(R.id.my_team_list), R.id.tv_team_name, "T1");
        // The card's first two entries are the captain and vice-captain names.
        assertEquals(Arrays.asList("Varun Iyer", "Bharat Iyer", "1", "4", "2", "4"), teamCard(team));
    }

    @Test
    public void j22_addFromMyTeamsWithOneCaptainAndOneViceCaptain() throws Exception {
        // Through the free-contest button: the team builder needs the match's sides from it too.
        ChooseLeagueactivity free = contests(dashboard(), MATCH, R.id.btn_free_contest);
        CreateTeamActivity builder = createTeamFromMyTeams(free);
        assertEquals(MATCH, text(builder, R.id.tv_game_title));
        // The time shown is the start of match 1, formatted by startOfMatch.
        assertEquals(startOfMatch("1"), text(builder, R.id.tv_league_match_time));
        pickEleven(builder);
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity pick = follow(builder, PickCapViceCapActivity.class);

        // With nothing chosen, submit is refused with a toast.
        tap(pick, R.id.btn_submit);
        assertEquals("Please Select Captain and Vice-Captain", latestToast());
        // The captain chosen as vice-captain is captain no more.
        captain(pick, "Girish Rao");
        // Making the captain also vice-captain leaves the team without a captain, so submit is
        // refused again.
        viceCaptain(pick, "Girish Rao");
        tap(pick, R.id.btn_submit);
        assertEquals("Please Select Captain and Vice-Captain", latestToast());
        // Neither refusal started another screen.
        assertNull(nextStarted(pick));
        // Girish Rao stays vice-captain and Sahil Chawla becomes captain, as the card below
        // confirms.
        captain(pick, "Sahil Chawla");
        tap(pick, R.id.btn_submit);

        waitForScreen(pick);
        assertEquals("Team created successfully", latestToast());
        ChooseLeagueactivity after = follow(pick, ChooseLeagueactivity.class);
        waitUntil("contests", () -> text(after, R.id.btn_my_team).equals("MY TEAMS(1)"));
        // Creating from My Teams joins no contest, so the joined count stays 0.
        assertEquals("CONTEST JOINED(0)", text(after, R.id.btn_contest_join));
        MyTeamListActivity myTeams = myTeams(after);
        RecyclerView teams = myTeams.findViewById(R.id.my_team_list);
        // The list's adapter is only set once the teams have loaded.
        waitUntil("my teams", () -> teams.getAdapter() != null);
        View team = row(teams, R.id.tv_team_name, "T1");
        assertEquals(Arrays.asList("Sahil Chawla", "Girish Rao", "1", "4", "2", "4"), teamCard(team));
    }

    private static void captain(PickCapViceCapActivity pick, String name) {
        // The row is found by player name in the rv_all_rounder list, and its own captain button
        // is tapped.
        tap(row((RecyclerView) pick.findViewById(R.id.rv_all_rounder), R.id.tv_player_namee, name).findViewById(R.id.btn_captain));
    }

    private static void viceCaptain(PickCapViceCapActivity pick, String name) {
        tap(row((RecyclerView) pick.findViewById(R.id.rv_all_rounder), R.id.tv_player_namee, name).findViewById(R.id.btn_vice_caption));
    }
}
