package com.dorlaza.spartans11;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.constants.URLConstants;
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

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The message of the dialog shown last (AppCompat and platform alerts). */
    protected static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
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

    /** A verified mobile account with team name and state, made at the backend; returns its mobile number. */
    protected static String newAccount(String password) throws Exception {
        String mobile = newMobile();
        JsonObject created = call("POST", "/Spartans/user/create", null, "{\"name\":\"Test User\",\"password\":\"" + password
                + "\",\"registrationType\":\"contact\",\"contact\":\"" + mobile + "\",\"requestFrom\":\"android\"}");
        String id = created.getAsJsonObject("result").get("id").getAsString();
        call("POST", "/Spartans/otp/verify", null, "{\"userId\":\"" + id + "\",\"otp\":\"" + backend.lastOtp(mobile)
                + "\",\"mobileNumber\":\"" + mobile + "\"}");
        JsonObject login = call("POST", "/Spartans/login", null, "{\"email\":\"" + mobile + "\",\"password\":\"" + password
                + "\",\"loginType\":\"nonsocial\"}");
        String token = login.getAsJsonObject("result").get("token").getAsString();
        call("POST", "/Spartans/account/teamName/updation", token, "{\"teamName\":\"Team" + mobile.substring(6)
                + "\",\"countryId\":\"1\"}");
        return mobile;
    }

    /** Logs a new account in through the login screen and returns the main screen the app opens. */
    protected static NavMainActivityV2 loggedIn() throws Exception {
        String password = "Secret@123";
        String mobile = newAccount(password);
        final LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_email, mobile);
        type(login, R.id.et_password, password);
        tap(login, R.id.btnLogin);
        waitUntil("login", () -> shadowOf(app()).peekNextStartedActivity() != null
                || shadowOf(login).peekNextStartedActivity() != null);
        return follow(login, NavMainActivityV2.class);
    }
}
