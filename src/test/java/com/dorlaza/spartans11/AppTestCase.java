package com.dorlaza.spartans11;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlaza.spartans11.activity.ChooseLeagueactivity;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.MyTeamListActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.constants.URLConstants;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in backend on this machine, and drives its screens as a
 * user would: type into fields, tap views, follow the screen the app starts, wait for the server's answer.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected static Backend backend;
    private static final AtomicInteger users = new AtomicInteger((int) (System.nanoTime() % 100000));

    @Before
    public void pointAppAtBackend() throws Exception {
        if (backend == null) {
            backend = Backend.start(0);
        }
        URLConstants.BASE_URL = "http://127.0.0.1:" + backend.port() + "/";
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(app(), screen));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** The screen the app started last, from an activity or the application context. */
    protected static Intent nextStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        return intent;
    }

    /** Asserts that the app went on to {@code screen} and starts it with the app's intent. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = nextStarted(from);
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return start(screen, intent);
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    protected static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    protected static void tap(View view) {
        assertNotNull(view);
        view.performClick();
        idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app has started another screen (the app's and the activities' started screens are one list). */
    protected static void waitForScreen(final Activity from) throws Exception {
        waitUntil("next screen", () -> shadowOf(app()).peekNextStartedActivity() != null
                || shadowOf(from).peekNextStartedActivity() != null);
    }

    /** Lets the main looper run (server answers arrive on it) until the condition holds. */
    protected static void waitUntil(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            idle();
            Thread.sleep(10);
        }
    }

    protected static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog (alert, bottom sheet) the app showed last. */
    protected static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return dialog;
    }

    /** The message of the dialog shown last (AppCompat and platform alerts). */
    protected static String dialogMessage() {
        return dialogMessage(shownDialog());
    }

    protected static String dialogMessage(Dialog dialog) {
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** A value the app saved in its preferences (the session token under "authkey"). */
    protected static String pref(String key) {
        return app().getSharedPreferences("prefs", Context.MODE_PRIVATE).getString(key, null);
    }

    /** A fresh 10-digit mobile number and e-mail address for each account a test makes. */
    protected static String newMobile() {
        return String.valueOf(9000000000L + users.incrementAndGet());
    }

    protected static String newEmail() {
        return "user" + users.incrementAndGet() + "@mail.test";
    }

    /** Calls the stand-in backend directly (account set-up outside the screen under test). */
    protected static JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(URLConstants.BASE_URL + path.substring(1)).openConnection();
        http.setRequestMethod(method);
        if (token != null) {
            http.setRequestProperty("authkey", token);
        }
        if (json != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = http.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStreamReader in = new InputStreamReader(http.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Signs up an e-mail or mobile login at the backend (not verified, no team); returns the result. */
    protected static JsonObject signUp(String login, String password) throws Exception {
        boolean mail = login.contains("@");
        return call("POST", "/Spartans/user/create", null, "{\"name\":\"Test User\",\"password\":\"" + password
                + "\",\"registrationType\":\"" + (mail ? "email" : "contact") + "\",\"" + (mail ? "email" : "contact")
                + "\":\"" + login + "\",\"requestFrom\":\"android\"}").getAsJsonObject("result");
    }

    /** Opens the link of the last mail the backend sent to this address. */
    protected static void openMailLink(String email, String query) throws Exception {
        call("GET", "/Spartans/user/mail/" + backend.lastMailCode(email) + query, null, null);
    }

    /** The account as the backend's login answers it (a new session each time). */
    protected static JsonObject account(String login, String password) throws Exception {
        return call("POST", "/Spartans/login", null, "{\"email\":\"" + login + "\",\"password\":\"" + password
                + "\",\"loginType\":\"nonsocial\"}").getAsJsonObject("result");
    }

    protected static String tokenOf(String login, String password) throws Exception {
        return account(login, password).get("token").getAsString();
    }

    /** A verified mobile account with team name and state, made at the backend; returns its mobile number. */
    protected static String newAccount(String password) throws Exception {
        String mobile = newMobile();
        String id = signUp(mobile, password).get("id").getAsString();
        call("POST", "/Spartans/otp/verify", null, "{\"userId\":\"" + id + "\",\"otp\":\"" + backend.lastOtp(mobile)
                + "\",\"mobileNumber\":\"" + mobile + "\"}");
        String token = tokenOf(mobile, password);
        call("POST", "/Spartans/account/teamName/updation", token, "{\"teamName\":\"Team" + mobile.substring(6)
                + "\",\"countryId\":\"1\"}");
        return mobile;
    }

    /** Types user name and password into the login screen and taps Login. */
    protected static LoginActivity logIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, user);
        type(login, R.id.et_password, password);
        tap(login, R.id.btnLogin);
        return login;
    }

    /** Logs a new account in through the login screen and returns the main screen the app opens. */
    protected static NavMainActivityV2 loggedIn() throws Exception {
        String password = "Secret@123";
        String mobile = newAccount(password);
        LoginActivity login = logIn(mobile, password);
        waitForScreen(login);
        return follow(login, NavMainActivityV2.class);
    }

    /** The row of a list whose view {@code id} shows {@code text}, brought on screen. */
    protected static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = rowAt(list, i);
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        fail("no row showing " + text);
        return null;
    }

    /** Row i of a list, brought on screen. */
    protected static View rowAt(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " not shown", holder);
        return holder.itemView;
    }

    /** A My Teams card: captain, vice-captain, then keeper, batsman, all-rounder and bowler counts. */
    protected static List<String> teamCard(View card) {
        return Arrays.asList(text(card, R.id.tv_cap_name), text(card, R.id.tv_vc_capname), text(card, R.id.tv_wk_count),
                text(card, R.id.tv_bat_count), text(card, R.id.tv_allr_count), text(card, R.id.tv_bolwer_count));
    }

    /** The match list of a dashboard tab (0 upcoming, 1 live, 2 finished) once the fixtures are in. */
    protected static RecyclerView matches(Activity main, int tab) throws Exception {
        final ViewPager pager = (ViewPager) main.findViewById(R.id.view_pager);
        waitUntil("fixtures", () -> pager.getAdapter() != null);
        pager.setCurrentItem(tab);
        idle();
        final Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab);
        waitUntil("match list", () -> page.getView() != null);
        return (RecyclerView) page.getView().findViewById(R.id.recycle_list);
    }

    /** Taps view {@code button} in the upcoming match row of {@code shortName} and opens the contests. */
    protected static ChooseLeagueactivity contests(NavMainActivityV2 main, String shortName, int button) throws Exception {
        tap(row(matches(main, 0), R.id.tv_match_number, shortName).findViewById(button));
        return contests(follow(main, ChooseLeagueactivity.class));
    }

    /** A cricket match's start date as the server lists it. */
    protected static String startOfMatch(String matchId) throws Exception {
        for (JsonElement match : call("GET", "/Spartans/cric/seasonsList/1", pref("authkey"), null).getAsJsonArray("result")) {
            if (matchId.equals(match.getAsJsonObject().get("matchId").getAsString())) {
                return match.getAsJsonObject().get("startDate").getAsString();
            }
        }
        throw new AssertionError("no match " + matchId);
    }

    /** Waits until a contest screen shows its contests (or that there are none). */
    protected static <T extends ChooseLeagueactivity> T contests(final T screen) throws Exception {
        waitUntil("contests", () -> ((RecyclerView) screen.findViewById(R.id.rv_mega_league)).getAdapter() != null
                || screen.findViewById(R.id.tv_no_leagues).getVisibility() == View.VISIBLE);
        return screen;
    }

    /** ChooseLeague "MY TEAMS(n)" → the user's teams for the match. */
    protected static MyTeamListActivity myTeams(ChooseLeagueactivity contests) throws Exception {
        tap(contests, R.id.btn_my_team);
        return teamList(follow(contests, MyTeamListActivity.class));
    }

    /** Waits until a team list shows the user's teams (or that there are none). */
    protected static MyTeamListActivity teamList(final MyTeamListActivity teams) throws Exception {
        waitUntil("team list", () -> ((RecyclerView) teams.findViewById(R.id.my_team_list)).getAdapter() != null
                || teams.findViewById(R.id.tv_please_create_team).getVisibility() == View.VISIBLE);
        return teams;
    }

    /** Waits until a team builder shows its squad. */
    protected static <T extends Activity> T squad(final T builder) throws Exception {
        waitUntil("squad", () -> {
            RecyclerView list = (RecyclerView) builder.findViewById(R.id.player_list);
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
        return builder;
    }
}
