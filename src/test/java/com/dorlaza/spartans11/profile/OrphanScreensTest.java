/*
 * Drives three screens that the tests start directly: creating a private league, the team list
 * that reads the legacy team API, and typing in a friend's referral code. Each test logs in
 * through the inherited WalletTestCase helpers, starts the screen with start, and acts on it with
 * type and tap. It then checks toasts, follows the next started activity, or reads the backend
 * back with call. State is shared through the GlobalData singleton and stored preferences such as
 * authkey, so ids have to be written there before the screen that reads them starts.
 */
package com.dorlaza.spartans11.profile;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.CreateLeague;
import com.dorlaza.spartans11.activity.EditTeamActivity;
import com.dorlaza.spartans11.activity.OtpActivity;
import com.dorlaza.spartans11.activity.RegisterActivity;
import com.dorlaza.spartans11.activity.TeamListActivity;
import com.dorlaza.spartans11.activity.TextFriendsReferralCodeActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.wallet.WalletTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Screens nothing in the app opens: private league, legacy team list, friend's invite code. */
public class OrphanScreensTest extends WalletTestCase {

    @Test
    public void createLeaguePostsTheLeagueToTheApi() throws Exception {
        loggedIn();
        CreateLeague league = start(CreateLeague.class);
        type(league, R.id.et_league_name, "Office League");
        // Clearing earlier toasts means the final assertNull only sees toasts raised by the post
        // itself.
        ShadowToast.reset();
        tap(league, R.id.btn_post_league);
        // The progress dialog is captured right after the tap; once it hides, the request has come
        // back.
        final Dialog progress = shownDialog();
        waitUntil("the api's answer", () -> !progress.isShowing());
        // Passes only if the post produced no toast at all after the reset.
        assertNull(latestToast());
    }

    @Test
    public void teamListShowsTheUsersTeamsFromTheLegacyApiAndEditsOne() throws Exception {
        // The dashboard's cash button holds the match that the builder loads.
        contests(loggedIn(), "NRT vs SCH", R.id.btn_cash_contest);
        // The team is saved through the API with the stored auth key, so the list has exactly one
        // row before the screen opens.
        call("POST", "/Spartans/team/createTeam", pref("authkey"), "{" + teamOfMatchOne() + "}");
        // The fixture and series ids go into GlobalData before the screen starts, so its first
        // load uses them.
        GlobalData.getInstance().setFixureid("1");
        GlobalData.getInstance().setSeriesid("1");
        // The count extra is passed as the string "1", not as an int.
        TeamListActivity teams = start(TeamListActivity.class, new Intent(app(), TeamListActivity.class).putExtra("count", "1"));
        final RecyclerView list = teams.findViewById(R.id.my_team_list);
        // The adapter is set only once the answer arrives, so a non-null adapter marks the list as
        // loaded.
        waitUntil("teams", () -> list.getAdapter() != null);
        // Each expected list holds one element, which also proves there is exactly one row.
        assertEquals(Collections.singletonList("Manav Reddy"), rows(list, R.id.tv_cap_name));
        assertEquals(Collections.singletonList("Vikram Malhotra"), rows(list, R.id.tv_vc_capname));
        assertEquals(Collections.singletonList("5"), rows(list, R.id.tv_bat_count));
        assertEquals(Collections.singletonList("4"), rows(list, R.id.tv_bolwer_count));
        assertEquals(Collections.singletonList("1"), rows(list, R.id.tv_allr_count));

        tap(rowAt(list, 0).findViewById(R.id.img_edit));
        final EditTeamActivity builder = follow(teams, EditTeamActivity.class);
        // The builder shows "11/11" only after the saved squad has been loaded into it.
        waitUntil("squad", () -> text(builder, R.id.tv_player_no).equals("11/11"));
        // Checked in keeper, batsmen, all-rounder, bowler order: 1 + 5 + 1 + 4 = 11, matching the
        // counts on the list row.
        assertEquals(Arrays.asList("1", "5", "1", "4"), Arrays.asList(text(builder, R.id.tv_keeper),
                text(builder, R.id.tv_bats_men), text(builder, R.id.tv_all_rounder), text(builder, R.id.tv_bowler)));
    }

    @Test
    public void friendsReferralCodeOpensRegistrationThatSignsUpWithIt() throws Exception {
        loggedIn();
        // The logged-in user's own invite code serves as the friend's code.
        String code = GlobalData.getInstance().getLogInDetailsModel().getInviteCode();
        TextFriendsReferralCodeActivity enter = start(TextFriendsReferralCodeActivity.class);
        // Tapping with the field empty must give the empty-code toast.
        tap(enter, R.id.btn_referral_join_contest);
        assertEquals("Please Enter Referral Code", latestToast());
        // The spaces around the code test that the padded input is still accepted, since the
        // referral only shows up later if it matched.
        type(enter, R.id.et_enter_referral_code, " " + code + " ");
        tap(enter, R.id.btn_referral_join_contest);

        final RegisterActivity register = follow(enter, RegisterActivity.class);
        type(register, R.id.et_fullname, "New Friend");
        // A fresh mobile number goes into the e-mail field; signing up with it is expected to lead
        // to the OTP screen.
        type(register, R.id.et_email, newMobile());
        type(register, R.id.et_password, "Friend@123");
        type(register, R.id.et_confirm_password, "Friend@123");
        ((CheckBox) register.findViewById(R.id.cb_tc)).setChecked(true);
        tap(register, R.id.btn_register);
        waitForScreen(register);
        assertEquals(OtpActivity.class.getName(), nextStarted(register).getComponent().getClassName());
        // The first entry of the referral list, fetched with the stored auth key, must be the new
        // user, which ties the sign-up to the code.
        assertEquals("New Friend", call("GET", "/Spartans/account/MyReferals", pref("authkey"), null)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("user_name").getAsString());
    }
}
