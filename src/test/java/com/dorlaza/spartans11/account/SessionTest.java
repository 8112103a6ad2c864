/*
 * Checks the two ways a session ends: the logout entry on the main screen, and the server dropping
 * the token while the app still holds it. Both tests start on loggedIn's main screen and check
 * that the app clears its logged-in flag and starts the login screen fresh.
 */
package com.dorlaza.spartans11.account;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J12 log out, J13 session expired. */
public class SessionTest extends AccountTestCase {

    @Test
    public void j12_logOut_endsServerSessionAndReturnsToLogin() throws Exception {
        NavMainActivityV2 main = loggedIn();
        SharedPreferences prefs = app().getSharedPreferences("prefs", 0);
        // Captured before the tap so that the same token can be tried against the server
        // afterwards.
        final String token = pref("authkey");
        tap(main, R.id.holder_logout);
        assertStartedFresh(main, LoginActivity.class);
        // The default of true means this passes only if the flag was actually written as false.
        assertFalse(prefs.getBoolean("isLogedIn", true));
        // Polled until the old token is refused on userdetails, since the server's logout may
        // finish after the screen has changed.
        waitUntil("server session ended", () -> "SpartansVAL02".equals(errorCode(
                call("GET", "/Spartans/account/userdetails", token, null))));
    }

    @Test
    public void j13_sessionExpired_alertLeadsBackToLogin() throws Exception {
        NavMainActivityV2 main = loggedIn();
        // The session is ended on the server directly, so the app still believes it is logged in.
        call("GET", "/Spartans/logout", pref("authkey"), null);

        tap(main, R.id.imgSetting);
        SettingActivity settings = follow(main, SettingActivity.class);
        type(settings, R.id.et_current_password, PASSWORD);
        type(settings, R.id.et_new_password, "Newer#456");
        type(settings, R.id.et_con_new_password, "Newer#456");
        // The password change is a request carrying the dead token, which brings back the
        // session-expired answer.
        tap(settings, R.id.btn_chng_pswd);
        assertAlert(app().getString(R.string.session_expired));
        assertEquals("Session Expire Warning", shadowOf((AlertDialog) alert()).getTitle().toString());
        // The flag is cleared as soon as the alert shows, before it is confirmed.
        assertFalse(app().getSharedPreferences("prefs", 0).getBoolean("isLogedIn", true));

        confirmAlert();
        assertStartedFresh(settings, LoginActivity.class);
    }

    private static String errorCode(JsonObject answer) {
        // Yields null when the answer has no errorCode, so the wait above keeps polling while the
        // token still works.
        return answer.has("errorCode") ? answer.get("errorCode").getAsString() : null;
    }
}
