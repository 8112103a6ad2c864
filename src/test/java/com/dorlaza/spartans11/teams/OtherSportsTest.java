/*
 * Checks the kabaddi and football team builders: saving a full team, the pick rules each builder
 * enforces, and the kabaddi points preview. The sport is chosen by writing a type code into
 * GlobalData before logging in, after which the dashboard lists that sport's match. kabaddiBuilder
 * follows the team list's create button straight into the kabaddi builder. footballBuilder instead
 * catches the intent that button sends to the cricket builder and starts the football builder with
 * it. From any builder, picks go through pick, the next button leads to the captain screen, and
 * saved returns to the contests screen.
 */
package com.dorlaza.spartans11.teams;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.CreateKabaddiTeamActivity;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.FootBallCreateTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.PickCapViceCapActivity;
import com.dorlaza.spartans11.activity.PlayerPointsPreviewKabaddiActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J23 the kabaddi and the football team screens. The dashboard keeps both sports "coming soon", so
 * the tests choose the sport in GlobalData as the sport picker would for cricket; the dashboard
 * then lists the stand-in's kabaddi or football match and the app goes on from there.
 */
public class OtherSportsTest extends TeamsTestCase {

    @Test
    public void j23_kabaddiTeamOfSevenSaved() throws Exception {
        CreateKabaddiTeamActivity builder = kabaddiBuilder();
        // In the kabaddi builder the keeper tab holds all-rounders, the batsmen tab raiders and
        // the bowler tab defenders, as the rule toasts below show: 1 + 2 + 4 = 7.
        pick(builder, R.id.rl_keeper, "Amit Malhotra");
        pick(builder, R.id.rl_batsmen, "Pavan Rao", "Sameer Pillai");
        pick(builder, R.id.rl_bowler, "Pavan Menon", "Farhan Kulkarni", "Dev Menon", "Sahil Pillai");
        assertEquals("7/7", text(builder, R.id.tv_player_no));
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity captains = follow(builder, PickCapViceCapActivity.class);
        captains(captains, "Pavan Rao", "Amit Malhotra");
        ChooseLeagueactivity contests = saved(captains);
        assertEquals("Team created successfully", latestToast());
        assertEquals("MY TEAMS(1)", text(contests, R.id.btn_my_team));
        View card = row((RecyclerView) myTeams(contests).findViewById(R.id.my_team_list), "T1");
        assertEquals("Pavan Rao", text(card, R.id.tv_cap_name));
        assertEquals("Amit Malhotra", text(card, R.id.tv_vc_capname));
    }

    @Test
    public void j23_kabaddiTeamRules() throws Exception {
        CreateKabaddiTeamActivity builder = kabaddiBuilder();
        tap(builder, R.id.bt_next);
        // With nothing picked, the next button gives the count toast and starts no screen.
        assertEquals("Team count should be equal to 7", latestToast());
        assertNull(shadowOf(builder).peekNextStartedActivity());

        // The third pick from the all-rounder tab is refused.
        pick(builder, R.id.rl_keeper, "Amit Malhotra", "Vivek Rao", "Rajat Joshi");
        assertTrue(latestToast(), latestToast().startsWith("only 1-2 all-rounder"));
        // The fourth raider is refused, leaving three.
        pick(builder, R.id.rl_batsmen, "Pavan Rao", "Eshan Rao", "Sameer Pillai", "Zubin Verma");
        assertEquals("only 1-3 riders allowed", latestToast());
        // five from BLZ already
        pick(builder, R.id.rl_bowler, "Pavan Menon", "Farhan Kulkarni");
        assertEquals("Max 5 players from 1 team", latestToast());
        pick(builder, R.id.rl_bowler, "Dev Menon", "Sahil Pillai");
        // By the end the builder stands at 7/7 and refuses any further pick.
        assertEquals("Max 7 players allowed", latestToast());
        assertEquals("7/7", text(builder, R.id.tv_player_no));
    }

    @Test
    public void j23_kabaddiSevenWithoutAllRounderIsFull() throws Exception {
        CreateKabaddiTeamActivity builder = kabaddiBuilder();
        pick(builder, R.id.rl_batsmen, "Pavan Rao", "Eshan Rao", "Sameer Pillai");
        pick(builder, R.id.rl_bowler, "Pavan Menon", "Dev Menon", "Sahil Pillai", "Deepak Das");
        // Three raiders and four defenders already make seven, so an all-rounder is not required.
        assertEquals("7/7", text(builder, R.id.tv_player_no));
        pick(builder, R.id.rl_keeper, "Amit Malhotra");
        // The all-rounder then comes over the seven-player limit and is refused.
        assertEquals("Max 7 players allowed", latestToast());
        assertEquals("7/7", text(builder, R.id.tv_player_no));
        // the team preview shows the fourth defender too
        tap(builder, R.id.ll_team_preview);
        // The preview opens as a dialog, where the fourth defender's row must be visible.
        View fourth = shownDialog().findViewById(R.id.rl_all_four);
        assertEquals(View.VISIBLE, fourth.getVisibility());
        assertEquals("Deepak Das", text(fourth, R.id.tv_all_four));
    }

    @Test
    public void j28_kabaddiTeamOfTwoRaidersPreviewMarksTheRaiderCaptain() throws Exception {
        CreateKabaddiTeamActivity builder = kabaddiBuilder();
        pick(builder, R.id.rl_keeper, "Amit Malhotra");
        pick(builder, R.id.rl_batsmen, "Pavan Rao", "Sameer Pillai");
        pick(builder, R.id.rl_bowler, "Dev Menon", "Sahil Pillai", "Pavan Menon", "Deepak Das");
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity captains = follow(builder, PickCapViceCapActivity.class);
        captains(captains, "Pavan Rao", "Dev Menon");
        saved(captains);
        // the ids a leaderboard row hands on to the kabaddi preview
        JsonObject team = call("GET", "/Spartans/team/TeamsList/3/6/0/3", pref("authkey"), null)
                .getAsJsonArray("result").get(0).getAsJsonObject();
        // The user, season, match and team ids go into GlobalData before the preview starts, so
        // its load uses them.
        GlobalData.getInstance().setuId(pref("userid"));
        GlobalData.getInstance().setSeasonId("3");
        GlobalData.getInstance().setMatchId("6");
        GlobalData.getInstance().setUserTeamId(team.get("teamId").getAsString());

        PlayerPointsPreviewKabaddiActivity preview = start(PlayerPointsPreviewKabaddiActivity.class);
        // The raiders fill the bowler slots of the preview, the captain first.
        waitUntil("team", () -> text(preview, R.id.tv_bowl_one).equals("Pavan Rao"));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.tv_bat_bowlcapone).getVisibility());
        assertEquals("C", text(preview, R.id.tv_bat_bowlcapone));
        assertEquals("Sameer Pillai", text(preview, R.id.tv_bowl_two));
        // With only two raiders, the third raider row is hidden.
        assertEquals(View.GONE, preview.findViewById(R.id.rl_bowler_three).getVisibility());
        // four defenders, the vice-captain first
        assertEquals("VC", text(preview, R.id.tv_bat_allcapone));
        assertEquals(View.VISIBLE, preview.findViewById(R.id.rl_all_four).getVisibility());
        assertEquals("Deepak Das", text(preview, R.id.tv_all_four));
    }

    @Test
    public void j23_footballTeamOfElevenSaved() throws Exception {
        FootBallCreateTeamActivity builder = footballBuilder(footballTeams());
        pick(builder, R.id.rl_keeper, "Vivek Sethi");
        pick(builder, R.id.rl_batsmen, "Dev Bhat", "Neeraj Pillai", "Rahul Kulkarni", "Bharat Sethi");
        pick(builder, R.id.rl_all_rounder, "Girish Pillai", "Aditya Saxena", "Ajay Verma");
        pick(builder, R.id.rl_bowler, "Harsh Joshi", "Karan Pillai", "Hemant Malhotra");
        assertEquals("11/11", text(builder, R.id.tv_player_no));
        // 9 credits left of 100 means the eleven picks cost 91.
        assertEquals("9/100", text(builder, R.id.tv_credit_left));
        tap(builder, R.id.bt_next);
        PickCapViceCapActivity captains = follow(builder, PickCapViceCapActivity.class);
        captains(captains, "Hemant Malhotra", "Vivek Sethi");
        ChooseLeagueactivity contests = saved(captains);
        assertEquals("Team created successfully", latestToast());
        assertEquals("MY TEAMS(1)", text(contests, R.id.btn_my_team));
        View card = row((RecyclerView) myTeams(contests).findViewById(R.id.my_team_list), "T1");
        assertEquals("Hemant Malhotra", text(card, R.id.tv_cap_name));
    }

    @Test
    public void j23_footballTeamRules() throws Exception {
        MyTeamListActivity teams = footballTeams();
        FootBallCreateTeamActivity builder = footballBuilder(teams);
        tap(builder, R.id.bt_next);
        // With nothing picked, the next button gives the eleven-player count toast.
        assertEquals("Team count should be equal to 11", latestToast());
        pick(builder, R.id.rl_keeper, "Vivek Sethi", "Sahil Patil");
        // The second goalkeeper pick is refused.
        assertEquals("only 1 wicket keeper allowed", latestToast());
        pick(builder, R.id.rl_batsmen, "Varun Saxena", "Hemant Patil", "Mohit Chawla", "Rahul Iyer");
        pick(builder, R.id.rl_all_rounder, "Nikhil Nair", "Vivek Bose", "Ajay Verma");
        // 94 credits for ten players, the eleventh costs 9
        pick(builder, R.id.rl_bowler, "Vivek Bhat", "Mohit Mehta", "Hemant Malhotra");
        // Ten players already cost 94, so the eleventh at 9 would reach 103, over 100, and is
        // refused, leaving 10/11.
        assertEquals("Insufficient Credits", latestToast());
        assertEquals("10/11", text(builder, R.id.tv_player_no));

        // A new builder from the same team list starts the second case with no picks.
        builder = footballBuilder(teams);
        pick(builder, R.id.rl_keeper, "Vivek Sethi");
        pick(builder, R.id.rl_batsmen, "Varun Saxena", "Hemant Patil", "Dev Bhat", "Neeraj Pillai");
        pick(builder, R.id.rl_all_rounder, "Nikhil Nair", "Ajay Verma", "Omkar Verma");
        // 1 + 4 + 2 = 7 picks are kept; the third all-rounder is refused by the seven-per-team
        // rule.
        assertEquals("Max 7 players from 1 team", latestToast());
        assertEquals("7/11", text(builder, R.id.tv_player_no));
    }

    /** Football chosen, the dashboard's football match, MY TEAMS. */
    private MyTeamListActivity footballTeams() throws Exception {
        // The type code is set before loggedIn, so the dashboard lists the football match.
        GlobalData.getInstance().setTypeOfGame("2");
        return myTeams(contests(loggedIn(), "FCN vs FCS", R.id.btn_cash_contest));
    }

    /**
     * The team list's "create team". It opens the cricket builder for football too; the football
     * builder, which nothing opens, takes its place with the same intent.
     */
    private static FootBallCreateTeamActivity footballBuilder(MyTeamListActivity teams) throws Exception {
        tap(teams, R.id.btn_create_team);
        // The create button's intent targets the cricket builder, which the test asserts first.
        Intent opened = nextStarted(teams);
        assertEquals(CreateTeamActivity.class.getName(), opened.getComponent().getClassName());
        // The same intent, extras included, is redirected to the football builder.
        return squad(start(FootBallCreateTeamActivity.class, opened.setClass(app(), FootBallCreateTeamActivity.class)));
    }

    /** Kabaddi chosen, the dashboard's kabaddi match, MY TEAMS, create team. */
    private CreateKabaddiTeamActivity kabaddiBuilder() throws Exception {
        // The type code is set before loggedIn, so the dashboard lists the kabaddi match.
        GlobalData.getInstance().setTypeOfGame("3");
        MyTeamListActivity teams = myTeams(contests(loggedIn(), "BLZ vs THN", R.id.btn_cash_contest));
        tap(teams, R.id.btn_create_team);
        return squad(follow(teams, CreateKabaddiTeamActivity.class));
    }
}
