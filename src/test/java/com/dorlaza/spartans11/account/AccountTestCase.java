package com.dorlaza.spartans11.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorlaza.spartans11.AppTestCase;
import com.dorlaza.spartans11.R;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** Account set-up at the backend and the few waits the account screens need. */
abstract class AccountTestCase extends AppTestCase {

    static final String PASSWORD = "Secret@123";

    static void setTeam(String login) throws Exception {
        call("POST", "/Spartans/account/teamName/updation", tokenOf(login, PASSWORD),
                "{\"teamName\":\"Team " + login.hashCode() + "\",\"countryId\":\"10\"}");
    }

    /** Waits for the alert with this message (the server's answers arrive as alerts). */
    static void assertAlert(final String expected) throws Exception {
        try {
            waitUntil("alert " + expected, () -> alert() != null && expected.equals(dialogMessage(alert())));
        } catch (AssertionError timedOut) {
            assertEquals(expected, alert() == null ? null : dialogMessage(alert()));
            throw timedOut;
        }
    }

    /**
     * The alert shown last and still showing, leaving out progress dialogs and the Play services SDK's own
     * "won't run without Google Play services" dialog (it shows over every screen that builds a
     * GoogleApiClient, as on any device without Play services).
     */
    static Dialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog dialog = shown.get(i);
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog)
                    && !String.valueOf(dialogMessage(dialog)).contains("Google Play services")) {
                return dialog;
            }
        }
        return null;
    }

    /** Taps the alert's positive button (Ok / Login). */
    static void confirmAlert() {
        tap(((AlertDialog) alert()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil("toast " + text, () -> text.equals(latestToast()));
    }

    /** True while the screen made no request: the screens show a progress dialog for each call. */
    static boolean noRequest(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.getOwnerActivity() == screen) {
                return false;
            }
        }
        return true;
    }

    /** Asserts the next screen is started with a cleared task, as the app's "back to start" paths do. */
    static Intent assertStartedFresh(Activity from, Class<?> screen) {
        Intent intent = nextStarted(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /** The text of the snackbar shown on the screen (null if none). */
    static String snackbar(Activity screen) {
        idle();
        return snackbar(screen.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        if (view.getId() == R.id.snackbar_text) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                String text = snackbar(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }
}
