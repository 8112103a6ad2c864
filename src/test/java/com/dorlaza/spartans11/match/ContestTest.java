/*
 * Checks the contest lists of match 1, a contest's prize sheet, and joining a contest with a team,
 * all reached from the dashboard through contests(). The amounts follow the sign-up bonus rule
 * worked in the comments below: at most 20 of the bonus pays towards a fee. saveTeam posts a fixed
 * eleven straight to the team API, alone or joined to a contest, so a test can start with saved
 * teams without using the builder; leftTeams reads spot counts from the server because other tests
 * change them.
 */
package com.dorlaza.spartans11.match;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.PaytmActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J16 a match's free and cash contests; J17 a contest's prizes; J18 joining a contest with a team. */
public class ContestTest extends MatchTestCase {

    @Test
    public void j16_matchRowOpensItsCashOrFreeContests() throws Exception {
        NavMainActivityV2 nav = dashboard();
        ChooseLeagueactivity cash = contests(nav, MATCH, R.id.btn_cash_contest);
        // Groups are expected in exactly this order.
        assertEquals(Arrays.asList("Head To Head", "Mega Contest", "Winner Takes All"), groups(cash));
        View headToHead = contest(cash, "Head To Head", "25");
        assertEquals("45", text(headToHead, R.id.tv_winning_price));
        assertEquals("1", text(headToHead, R.id.tv_winners));
        // A single winner takes the whole 45 prize.
        assertEquals("1st Winner Gets \u20B945", text(headToHead, R.id.tv_winner_reward));
        assertEquals("Total Teams -2", text(headToHead, R.id.tv_total_teams));
        // The spot count comes from the server, not a fixed number, because other tests join this
        // contest as well.
        assertEquals("Spots Left :" + leftTeams(pref("authkey"), "4"), text(headToHead, R.id.tv_sports_left));
        assertEquals("MY TEAMS(0)", text(cash, R.id.btn_my_team));
        assertEquals("CONTEST JOINED(0)", text(cash, R.id.btn_contest_join));

        // The same dashboard opens the free list as well.
        ChooseLeagueactivity free = contests(nav, MATCH, R.id.btn_free_contest);
        assertEquals(Arrays.asList("Practice Contest", "Beginners Free"), groups(free));
        View practice = contest(free, "Practice Contest", "0");
        assertEquals("0", text(practice, R.id.tv_winners));
        assertEquals("Total Teams -1000", text(practice, R.id.tv_total_teams));
    }

    @Test
    public void j17_winnersOpenTheContestsPrizeList() throws Exception {
        ChooseLeagueactivity cash = contests(dashboard(), MATCH, R.id.btn_cash_contest);
        tap(contest(cash, "Mega Contest", "20").findViewById(R.id.tv_winners));
        // The prize sheet appears after the tap, so the wait ends once its list exists.
        waitUntil("prize list", () -> shownDialog().findViewById(R.id.lv_price_list) != null);
        Dialog sheet = shownDialog();
        ListView prizes = sheet.findViewById(R.id.lv_price_list);
        // Four prize rows, the last covering ranks 4 to 10.
        assertEquals(4, prizes.getAdapter().getCount());
        assertEquals(Arrays.asList("Rank :1", "\u20B9 500"), texts(prizes.getAdapter().getView(0, null, prizes)));
        assertEquals(Arrays.asList("Rank :4-10", "\u20B9 50"), texts(prizes.getAdapter().getView(3, null, prizes)));
        tap(sheet.findViewById(R.id.tv_close));
        // The close link dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void j18_joinACashContestWithASavedTeam() throws Exception {
        NavMainActivityV2 nav = dashboard();
        // The team is saved without joining any contest before the contests open, so MY TEAMS
        // shows 1.
        saveTeam(pref("authkey"), null);
        ChooseLeagueactivity cash = contests(nav, MATCH, R.id.btn_cash_contest);
        assertEquals("MY TEAMS(1)", text(cash, R.id.btn_my_team));
        String spots = text(contest(cash, "Mega Contest", "20"), R.id.tv_sports_left);
        // Sign-up bonus 100: 20% of it, at most 20, pays towards a fee, so a fee of 20 is just covered.
        tap(contest(cash, "Mega Contest", "20").findViewById(R.id.bt_contest_join));
        waitUntil("balance check", () -> shownDialog().findViewById(R.id.btn_join_contest) != null);
        Dialog confirm = shownDialog();
        // Balance is 0 and the fee 20 is met by 20 of bonus: 20 - 20 = 0.0 left to pay.
        assertEquals("Unutilized Balance + Winnings =  \u20B90.0", text(confirm, R.id.tv_total_balance));
        assertEquals("\u20B920", text(confirm, R.id.tv_entry_fee));
        assertEquals("\u20B920.0", text(confirm, R.id.tv_cash_bonus));
        assertEquals("\u20B90.0", text(confirm, R.id.tv_cash_to_pay));
        tap(confirm.findViewById(R.id.btn_join_contest));

        // With a saved team, confirming opens My Teams to pick which team joins.
        MyTeamListActivity myTeams = follow(cash, MyTeamListActivity.class);
        RecyclerView teams = myTeams.findViewById(R.id.my_team_list);
        waitUntil("my teams", () -> teams.getAdapter() != null);
        // The join link in team T1's row sends the join.
        tap(row(teams, R.id.tv_team_name, "T1").findViewById(R.id.tv_click_join));
        waitForScreen(myTeams);
        assertEquals("Contest joined successfully", latestToast());
        ChooseLeagueactivity after = follow(myTeams, ChooseLeagueactivity.class);
        waitUntil("contests", () -> text(after, R.id.btn_contest_join).equals("CONTEST JOINED(1)"));
        // The contest now shows one spot fewer than before.
        assertEquals(fewer(spots), text(contest(after, "Mega Contest", "20"), R.id.tv_sports_left));
    }

    @Test
    public void j18_balanceShortfallGoesToAddFundsAndSixTeamsAreTheLimit() throws Exception {
        NavMainActivityV2 nav = dashboard();
        String token = pref("authkey");
        // A fee of 25 is 5 more than the usable bonus (20): Add Funds opens asking for the difference.
        ChooseLeagueactivity cash = contests(nav, MATCH, R.id.btn_cash_contest);
        tap(contest(cash, "Head To Head", "25").findViewById(R.id.bt_contest_join));
        // No confirm dialog is used here: the shortfall opens Add Funds directly.
        waitForScreen(cash);
        PaytmActivity addFunds = follow(cash, PaytmActivity.class);
        // Fee 25 minus usable bonus 20 leaves 5.0 to add.
        assertEquals("5.0", text(addFunds, R.id.et_recharge_amount));

        // Six of the user's teams in one contest: a seventh join is refused before any call.
        for (int i = 0; i < 6; i++) {
            // Each call saves a new team already joined to contest 1, six in all.
            saveTeam(token, "1");
        }
        ChooseLeagueactivity free = contests(nav, MATCH, R.id.btn_free_contest);
        tap(contest(free, "Practice Contest", "0").findViewById(R.id.bt_contest_join));
        // The seventh join is refused in a dialog before any request is sent.
        assertEquals("You had already joined with 6 teams", dialogMessage());
        assertNull(nextStarted(free));
    }

    private static java.util.List<String> groups(ChooseLeagueactivity leagues) {
        // Collects the group name shown in each row of the league list, in adapter order.
        RecyclerView groups = leagues.findViewById(R.id.rv_mega_league);
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < groups.getAdapter().getItemCount(); i++) {
            names.add(text(rowAt(groups, i), R.id.tv_mega_league));
        }
        return names;
    }

    /** The free spots of a contest of match 1 as the server counts them (other tests join contests too). */
    private static String leftTeams(String token, String contestId) throws Exception {
        // Reads match 1's contests from the server with the user's token.
        com.google.gson.JsonObject result = call("GET", "/Spartans/contest/get/1/1", token, null).getAsJsonObject("result");
        // Only the cash contests are searched, so contestId must be one of them; otherwise an
        // AssertionError is thrown.
        for (com.google.gson.JsonElement c : result.getAsJsonArray("cashContests")) {
            if (c.getAsJsonObject().get("contestId").getAsString().equals(contestId)) {
                return c.getAsJsonObject().get("leftTeams").getAsString();
            }
        }
        throw new AssertionError("no contest " + contestId);
    }

    /** Set-up outside the screens under test: a valid eleven of match 1 saved for the user (and joined to a contest). */
    static void saveTeam(String token, String contestId) throws Exception {
        StringBuilder players = new StringBuilder();
        // A fixed eleven of match 1; 105 is captain, 109 vice-captain, and every other player has
        // an empty type.
        for (String id : new String[]{"102", "105", "106", "117", "118", "109", "110", "121", "122", "112", "124"}) {
            String type = id.equals("105") ? "captain" : id.equals("109") ? "viceCaptain" : "";
            // A comma goes before every player entry after the first.
            players.append(players.length() == 0 ? "" : ",").append("{\"playerId\":\"").append(id)
                    .append("\",\"playerType\":\"").append(type).append("\"}");
        }
        // contestId is added to the body only when given, and the same choice selects the create
        // or create-and-join path.
        String body = "{\"matchId\":\"1\",\"seasonId\":\"1\",\"gameType\":\"1\"" + (contestId == null ? "" : ",\"contestId\":\""
                + contestId + "\"") + ",\"playersList\":[" + players + "]}";
        String path = contestId == null ? "/Spartans/team/createTeam" : "/Spartans/team/createAndJoinTeam";
        // Checking the status here makes a failed set-up fail the test at once instead of later on
        // a screen.
        assertEquals("success", call("POST", path, token, body).get("status").getAsString());
    }
}
