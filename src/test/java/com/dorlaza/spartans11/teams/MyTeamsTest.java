/*
 * Exercises the saved teams of one cricket match: the team card and preview, editing and cloning a
 * team, and the six-team limit. The tests chain TeamsTestCase helpers: contests opens the match
 * from the dashboard, myTeams opens MY TEAMS, createTeam saves a team, and squad waits for a
 * builder's players. saved finishes the captain screen and returns to the contests screen. Each
 * next screen is taken with follow, so the steps must run in the order the app starts those
 * screens.
 */
package com.dorlaza.spartans11.teams;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.EditTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PickCapViceCaptainEditActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** J24 my teams for a match and one team's preview; J25 edit and clone a saved team. */
public class MyTeamsTest extends TeamsTestCase {

    @Test
    public void j24_myTeamsForAMatchAndOneTeamsPreview() throws Exception {
        // createTeam returns to the contests screen, whose MY TEAMS label then carries the count.
        ChooseLeagueactivity contests = createTeam(myTeams(contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest)));
        assertEquals("MY TEAMS(1)", text(contests, R.id.btn_my_team));

        MyTeamListActivity teams = myTeams(contests);
        View card = rowAt((RecyclerView) teams.findViewById(R.id.my_team_list), 0);
        assertEquals("T1", text(card, R.id.tv_team_name));
        // Captain, vice-captain, then the role counts 1 + 4 + 3 + 3, which make eleven.
        assertEquals(Arrays.asList("Manav Reddy", "Ravi Pillai", "1", "4", "3", "3"), teamCard(card));

        tap(card.findViewById(R.id.img_preview));
        MyTeamActivity preview = follow(teams, MyTeamActivity.class);
        assertEquals("Sahil Bhat", text(preview, R.id.tv_wicket_keeper_name));
        assertEquals("Manav Reddy", text(preview, R.id.tv_bats_one));
        assertEquals("Vikram Joshi", text(preview, R.id.tv_all_one));
        assertEquals("Vikram Malhotra", text(preview, R.id.tv_bowl_one));
        // The captain's marker shows on the first batsman slot.
        assertEquals("C", text(preview, R.id.tv_bat_capone));
    }

    @Test
    public void j25_editAndCloneASavedTeam() throws Exception {
        MyTeamListActivity teams = myTeams(createTeam(myTeams(contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest))));

        // edit: the builder opens with the saved eleven picked; one bowler is swapped
        tap(rowAt((RecyclerView) teams.findViewById(R.id.my_team_list), 0).findViewById(R.id.img_edit));
        // squad waits until the builder has loaded the saved team.
        EditTeamActivity edit = squad(follow(teams, EditTeamActivity.class));
        assertEquals("11/11", text(edit, R.id.tv_player_no));
        tap(edit, R.id.rl_bowler);
        // The close icon on a picked player's row removes that player, leaving 10/11.
        tap(row((RecyclerView) edit.findViewById(R.id.player_list), "Rohan Iyer").findViewById(R.id.img_close));
        assertEquals("10/11", text(edit, R.id.tv_player_no));
        pick(edit, R.id.rl_bowler, "Nikhil Das");
        tap(edit, R.id.bt_next);
        // the saved captain and vice-captain stay chosen
        ChooseLeagueactivity contests = saved(follow(edit, PickCapViceCaptainEditActivity.class));
        // Editing reports an update, not a creation, and the team count stays at one.
        assertEquals("Team updated successfully", latestToast());
        assertEquals("MY TEAMS(1)", text(contests, R.id.btn_my_team));

        teams = myTeams(contests);
        View card = rowAt((RecyclerView) teams.findViewById(R.id.my_team_list), 0);
        assertEquals("Manav Reddy", text(card, R.id.tv_cap_name));
        tap(card.findViewById(R.id.img_preview));
        // The replacement bowler lands in the third bowler slot of the preview.
        assertEquals("Nikhil Das", text(follow(teams, MyTeamActivity.class), R.id.tv_bowl_three));

        // clone: the same eleven saved as a second team with another captain
        tap(card.findViewById(R.id.img_clone));
        EditTeamActivity clone = squad(follow(teams, EditTeamActivity.class));
        tap(clone, R.id.bt_next);
        PickCapViceCaptainEditActivity captains = follow(clone, PickCapViceCaptainEditActivity.class);
        captains(captains, "Vikram Joshi", "Ravi Pillai");
        contests = saved(captains);
        assertEquals("Team created successfully", latestToast());
        // The clone is saved as a second team, so the count rises to two.
        assertEquals("MY TEAMS(2)", text(contests, R.id.btn_my_team));
        card = row((RecyclerView) myTeams(contests).findViewById(R.id.my_team_list), "T2");
        assertEquals("Vikram Joshi", text(card, R.id.tv_cap_name));
    }

    @Test
    public void j24_sixTeamsAtMostPerMatch() throws Exception {
        MyTeamListActivity teams = myTeams(createTeam(myTeams(contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest))));
        // Five clones, for teams 2 to 6, on top of the first team make six.
        for (int team = 2; team <= 6; team++) {
            // The create button stays visible while fewer than six teams exist.
            assertEquals(View.VISIBLE, teams.findViewById(R.id.btn_create_team).getVisibility());
            tap(rowAt((RecyclerView) teams.findViewById(R.id.my_team_list), 0).findViewById(R.id.img_clone));
            EditTeamActivity clone = squad(follow(teams, EditTeamActivity.class));
            tap(clone, R.id.bt_next);
            // Each save returns to the contests screen, and MY TEAMS is reopened, so the next
            // round works on a fresh list.
            teams = myTeams(saved(follow(clone, PickCapViceCaptainEditActivity.class)));
        }
        RecyclerView cards = (RecyclerView) teams.findViewById(R.id.my_team_list);
        assertEquals(6, cards.getAdapter().getItemCount());
        // At six teams the create button and the clone icon are hidden, but editing is still
        // offered.
        assertEquals(View.GONE, teams.findViewById(R.id.btn_create_team).getVisibility());
        assertEquals(View.GONE, rowAt(cards, 5).findViewById(R.id.img_clone).getVisibility());
        assertEquals(View.VISIBLE, rowAt(cards, 5).findViewById(R.id.img_edit).getVisibility());
    }
}
