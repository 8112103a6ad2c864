/*
 * Follows one joined match through the three My Leagues tabs as its status moves from upcoming to
 * started to completed. The test joins a contest, saves a team and goes back to the main screen.
 * It then opens My Leagues from the drawer with myLeagues and reads a tab's match list with
 * leagues, which selects the pager page and finds that page's fragment by class. setMatchStatus
 * changes the backend between visits, and each visit opens a new history screen so the lists
 * reload.
 */
package com.dorlaza.spartans11.teams;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.HistoryActivity;
import com.dorlaza.spartans11.activity.JoinNowActivity;
import com.dorlaza.spartans11.activity.JoinedContestsActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.fragment.FragmentLeagueFinishedMatch;
import com.dorlaza.spartans11.fragment.FragmentLeagueLiveMatch;
import com.dorlaza.spartans11.fragment.FragmentLeagueUpcomingMatch;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J30 My Leagues: the matches the user joined, under Upcoming, Live and Finished as the match moves on. */
public class MyLeaguesTest extends TeamsTestCase {

    @Test
    public void j30_myLeaguesUpcomingLiveAndFinished() throws Exception {
        // The calls nest: open the match's contests, join the named contest, save a team;
        // createTeam returns the contests screen.
        ChooseLeagueactivity contests = createTeam(join(contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest), "Mega Contest"));
        contests.onBackPressed();
        NavMainActivityV2 main = follow(contests, NavMainActivityV2.class);

        final HistoryActivity upcoming = myLeagues(main);
        View row = row(leagues(upcoming, 0, FragmentLeagueUpcomingMatch.class), "NRT vs SCH");
        // An upcoming match shows an empty prize.
        assertEquals("", text(row, R.id.tv_prize));
        tap(row.findViewById(R.id.btn_teamList));
        // The team list is started asynchronously, so the test waits until it is the next started
        // activity.
        waitUntil("team list", () -> nextStartedIs(upcoming, MyTeamListActivity.class));
        MyTeamListActivity teams = teamList(follow(upcoming, MyTeamListActivity.class));
        assertNotNull(row((RecyclerView) teams.findViewById(R.id.my_team_list), "T1"));
        // The same upcoming row also leads to the match's contests, where the joined team and
        // contest are counted.
        tap(row.findViewById(R.id.lay_join));
        JoinNowActivity join = contests(follow(upcoming, JoinNowActivity.class));
        assertEquals("MY TEAMS(1)", text(join, R.id.btn_my_team));
        assertEquals("CONTEST JOINED(1)", text(join, R.id.btn_contest_join));
        assertNotNull(row((RecyclerView) join.findViewById(R.id.rv_mega_league), "Mega Contest"));

        // Once the backend marks the match started, a new My Leagues screen is opened, because the
        // old one holds the earlier lists.
        setMatchStatus("1", "started");
        HistoryActivity history = myLeagues(main);
        row = row(leagues(history, 1, FragmentLeagueLiveMatch.class), "NRT vs SCH");
        // A live match hides the team list button.
        assertEquals(View.GONE, row.findViewById(R.id.btn_teamList).getVisibility());
        tap(row.findViewById(R.id.btn_view_leagues_joined));
        final JoinedContestsActivity joined = follow(history, JoinedContestsActivity.class);
        waitUntil("joined contests", () -> ((RecyclerView) joined.findViewById(R.id.rv_joined_contests)).getAdapter() != null);
        assertNotNull(row((RecyclerView) joined.findViewById(R.id.rv_joined_contests), "Mega Contest"));

        setMatchStatus("1", "completed");
        history = myLeagues(main);
        row = row(leagues(history, 2, FragmentLeagueFinishedMatch.class), "NRT vs SCH");
        // A finished match's prize reads "Rs:" followed by digits and dots; the actual text
        // doubles as the failure message.
        assertTrue(text(row, R.id.tv_prize), text(row, R.id.tv_prize).matches("Rs:[0-9.]+"));
    }

    /** Drawer "My Leagues". */
    private static HistoryActivity myLeagues(NavMainActivityV2 main) throws Exception {
        tap(main, R.id.holder_league);
        final HistoryActivity history = follow(main, HistoryActivity.class);
        // The pager's adapter is set once the data arrives, which marks the screen as loaded.
        waitUntil("my leagues", () -> ((ViewPager) history.findViewById(R.id.view_pager)).getAdapter() != null);
        return history;
    }

    /** The match list of a My Leagues tab. */
    private static RecyclerView leagues(HistoryActivity history, int tab, Class<? extends Fragment> page) {
        ((ViewPager) history.findViewById(R.id.view_pager)).setCurrentItem(tab);
        // Idling lets the pager create and attach the selected page's fragment before the search.
        idle();
        // The search goes by fragment class, not by position, since the fragment manager may also
        // hold the neighbouring pages.
        for (Fragment fragment : history.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                // Every tab's fragment uses the same list id.
                return (RecyclerView) fragment.getView().findViewById(R.id.rv_upcoming_match);
            }
        }
        // Fails the test when no fragment of the wanted class is attached.
        throw new AssertionError("no tab " + page.getSimpleName());
    }
}
