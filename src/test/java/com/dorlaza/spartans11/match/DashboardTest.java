/*
 * Checks the dashboard against the server. j14 reads the seed season list through call() with the
 * saved auth key, sorts match short names by status, and compares each tab's rows with them in
 * order. j15 drives the sport picker dialog: only cricket can be chosen, and picking it reloads
 * the matches. The helpers names and pick read list rows and click list items, running idle() so
 * posted work has run before the asserts.
 */
package com.dorlaza.spartans11.match;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** J14 the dashboard's upcoming, live and finished matches; J15 the sport picker. */
public class DashboardTest extends MatchTestCase {

    @Test
    public void j14_dashboardSplitsMatchesIntoUpcomingLiveAndFinished() throws Exception {
        NavMainActivityV2 nav = dashboard();
        TabLayout tabs = nav.findViewById(R.id.tabs);
        assertEquals("Upcoming", tabs.getTabAt(0).getText());
        assertEquals("Live", tabs.getTabAt(1).getText());
        assertEquals("Finished", tabs.getTabAt(2).getText());
        // The server's cricket matches by status (seed: two not started, one started, one completed).
        List<String> notStarted = new ArrayList<>(), started = new ArrayList<>(), completed = new ArrayList<>();
        for (JsonElement match : call("GET", "/Spartans/cric/seasonsList/1", pref("authkey"), null).getAsJsonArray("result")) {
            String status = match.getAsJsonObject().get("status").getAsString();
            String name = match.getAsJsonObject().get("shortName").getAsString();
            (status.equals("notstarted") ? notStarted : status.equals("completed") ? completed : started).add(name);
        }
        // Makes sure each tab has something to compare, so the list equalities below cannot pass
        // on two empty lists.
        assertTrue(notStarted.contains(MATCH) && !started.isEmpty() && !completed.isEmpty());

        RecyclerView upcoming = page(nav, 0).getView().findViewById(R.id.recycle_list);
        // Upcoming rows must match the server's not-started short names one for one and in the
        // same order.
        assertEquals(notStarted, names(upcoming, R.id.tv_match_number));
        View row = row(upcoming, R.id.tv_match_number, MATCH);
        assertEquals("Northern Titans vs Southern Chargers", text(row, R.id.tv_match_between));
        // The countdown must read one day, 4 or 5 hours, then minutes and seconds, with the
        // trailing space included.
        assertTrue(text(row, R.id.tv_time), text(row, R.id.tv_time).matches("1d : [45]h : \\d+m : \\d+s "));

        tabs.getTabAt(1).select();
        // idle() lets the pager build the selected page before its view is read.
        idle();
        // Live and finished rows are read from tv_match_between, which must hold the server's
        // shortName values in order.
        assertEquals(started, names((RecyclerView) page(nav, 1).getView().findViewById(R.id.recycle_list), R.id.tv_match_between));
        tabs.getTabAt(2).select();
        idle();
        assertEquals(completed, names((RecyclerView) page(nav, 2).getView().findViewById(R.id.recycle_list), R.id.tv_match_between));
    }

    @Test
    public void j15_onlyCricketCanBePickedOtherSportsAreComingSoon() throws Exception {
        NavMainActivityV2 nav = dashboard();
        tap(nav, R.id.img_downarrow);
        Dialog picker = shownDialog();
        ListView sports = picker.findViewById(R.id.lv_select_game_type);
        // getView with a null convertView builds a fresh row from the adapter, so every sport is
        // read even if not laid out.
        List<String> cricket = texts(sports.getAdapter().getView(0, null, sports));
        List<String> football = texts(sports.getAdapter().getView(1, null, sports));
        List<String> kabaddi = texts(sports.getAdapter().getView(2, null, sports));
        assertTrue(cricket.toString(), cricket.contains("CRICKET") && !cricket.contains("(Coming Soon)"));
        assertTrue(football.toString(), football.contains("FOOTBALL") && football.contains("(Coming Soon)"));
        assertTrue(kabaddi.toString(), kabaddi.contains("KABADDI") && kabaddi.contains("(Coming Soon)"));

        pick(sports, 1);
        assertEquals("Football game is comming soon", latestToast());
        // Football only shows a toast and leaves the picker open.
        assertTrue(picker.isShowing());
        pick(sports, 2);
        assertEquals("Kabaddi game is comming soon", latestToast());
        // Kabaddi shows its toast and closes the picker, yet the dropdown still reads CRICKET.
        assertFalse(picker.isShowing());
        assertEquals("CRICKET", text(nav, R.id.tv_select_dropdown));

        tap(nav, R.id.img_downarrow);
        picker = shownDialog();
        pick((ListView) picker.findViewById(R.id.lv_select_game_type), 0);
        assertFalse(picker.isShowing());
        assertEquals("CRICKET", text(nav, R.id.tv_select_dropdown));
        // Cricket reloads the matches.
        Dialog loading = shownDialog();
        // The dialog now showing is a new loading dialog, not the closed picker.
        assertNotSame(picker, loading);
        waitUntil("cricket matches again", () -> !loading.isShowing());
        // row() finding the seed match again confirms the reload filled the Upcoming list.
        row((RecyclerView) page(nav, 0).getView().findViewById(R.id.recycle_list), R.id.tv_match_number, MATCH);
    }

    private static List<String> names(RecyclerView list, int id) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(rowAt(list, i), id));
        }
        return names;
    }

    private static void pick(ListView list, int position) {
        // Clicks with a freshly built row view and item id 0; idle() then runs the click's posted
        // work so toasts and dialogs can be checked.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
        idle();
    }
}
