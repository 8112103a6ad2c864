package com.dorlaza.spartans11.match;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.AppTestCase;
import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.CreateTeamActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.constants.GlobalData;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps shared by the match, contest and team-building tests: the dashboard's match tabs, the contest
 * list, the team builder's player rows.
 */
abstract class MatchTestCase extends AppTestCase {

    /** Seed match 1 (cricket, not started): Northern Titans (NRT) vs Southern Chargers (SCH). */
    static final String MATCH = "NRT vs SCH";

    /** Each test starts as a new app process would: nothing held in memory. */
    @Before
    public void freshProcess() {
        GlobalData.setGlobalData(null);
    }

    /** Logs a new account in and waits until the dashboard shows its match tabs. */
    static NavMainActivityV2 dashboard() throws Exception {
        final NavMainActivityV2 nav = loggedIn();
        waitUntil("match tabs", () -> page(nav, 0) != null && page(nav, 0).getView() != null);
        return nav;
    }

    /** Tab page i of the dashboard (0 Upcoming, 1 Live, 2 Finished), null before the tabs exist. */
    static Fragment page(NavMainActivityV2 nav, int i) {
        ViewPager pager = nav.findViewById(R.id.view_pager);
        return pager.getAdapter() == null ? null : ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The contest row of group {@code group} whose entry fee is {@code fee}. */
    static View contest(ChooseLeagueactivity leagues, String group, String fee) {
        RecyclerView groups = leagues.findViewById(R.id.rv_mega_league);
        View groupRow = row(groups, R.id.tv_mega_league, group);
        return row((RecyclerView) groupRow.findViewById(R.id.rcv_leagues), R.id.tv_entry_fee, fee);
    }

    /** "Spots Left :n" with one spot fewer. */
    static String fewer(String spotsLeft) {
        return "Spots Left :" + (Integer.parseInt(spotsLeft.substring("Spots Left :".length())) - 1);
    }

    /** ChooseLeague "MY TEAMS(n)" → My Team → "Create Team": the team builder with its squad loaded. */
    static CreateTeamActivity createTeamFromMyTeams(ChooseLeagueactivity leagues) throws Exception {
        return createTeam(myTeams(leagues));
    }

    /** My Team "Create Team", once the team list has come: the team builder with its squad loaded. */
    static CreateTeamActivity createTeam(MyTeamListActivity myTeams) throws Exception {
        waitUntil("my teams", () -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        tap(myTeams, R.id.btn_create_team);
        return squad(follow(myTeams, CreateTeamActivity.class));
    }

    /** Opens a role tab of the team builder (R.id.rl_keeper, rl_batsmen, rl_all_rounder, rl_bowler). */
    static void tab(CreateTeamActivity builder, int tab) {
        tap(builder, tab);
    }

    /** The builder's row of a player in the open tab. */
    static View player(CreateTeamActivity builder, String name) {
        return row((RecyclerView) builder.findViewById(R.id.player_list), R.id.tv_player_name, name);
    }

    /** Taps "+" on a player's row in the open tab; returns the toast shown for it, if any. */
    static String add(CreateTeamActivity builder, String name) {
        ShadowToast.reset();
        tap(player(builder, name).findViewById(R.id.img_add));
        return latestToast();
    }

    /**
     * A valid eleven of match 1, 88 credits: keeper, 4 batsmen, 4 bowlers, 2 all-rounders; 6 from NRT, 5 from SCH.
     */
    static void pickEleven(CreateTeamActivity builder) {
        tab(builder, R.id.rl_keeper);
        add(builder, "Sahil Chawla");
        tab(builder, R.id.rl_batsmen);
        for (String name : new String[]{"Nikhil Kulkarni", "Varun Iyer", "Harsh Gill", "Karan Verma"}) {
            add(builder, name);
        }
        tab(builder, R.id.rl_bowler);
        for (String name : new String[]{"Dev Malhotra", "Bharat Iyer", "Nikhil Das", "Ravi Das"}) {
            add(builder, name);
        }
        tab(builder, R.id.rl_all_rounder);
        add(builder, "Girish Rao");
        add(builder, "Pranav Mehta");
    }

    /** The texts of every row of a list, row by row brought on screen. */
    static List<String> rowTexts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.addAll(texts(rowAt(list, i)));
        }
        return out;
    }

    /** All texts shown (visible) under a view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
