/*
 * Covers the state and team-name step that follows the first login of a verified account that has
 * neither. firstLogin signs up and OTP-verifies a mobile account through direct API calls, logs in
 * through the UI and waits for the state spinner to fill; choose then selects a state by id and
 * returns its shown name, which the tests compare with the server's account data or with refusal
 * messages.
 */
package com.dorlaza.spartans11.account;

import android.widget.Spinner;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.StateSelectionActivity;
import com.dorlaza.spartans11.model.stateslist.StatesModel;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J09 choose state and team name on the first login. */
public class StateSelectionTest extends AccountTestCase {

    @Test
    public void j09_firstLogin_chooseStateAndTeamName() throws Exception {
        StateSelectionActivity states = firstLogin();
        type(states, R.id.et_name, "Chennai Chargers");
        // The returned name is later compared with the stateName the server stored.
        String state = choose(states, "31");
        tap(states, R.id.btn_submit);
        waitForScreen(states);
        // The intent that assertStartedFresh returns is used to launch the main screen, so it
        // starts as the app asked.
        NavMainActivityV2 main = start(NavMainActivityV2.class, assertStartedFresh(states, NavMainActivityV2.class));
        assertEquals("Chennai Chargers", text(main, R.id.userName));
        // The contact preference holds the mobile number logged in with, used to fetch the
        // account.
        String mobile = pref("contact");
        assertEquals(state, account(mobile, PASSWORD).get("stateName").getAsString());
    }

    @Test
    public void j09_refusals_noTeamNameAndStates4_26_32() throws Exception {
        StateSelectionActivity states = firstLogin();
        // A state is chosen but the team name is left empty, so submit is refused with a snackbar.
        choose(states, "10");
        tap(states, R.id.btn_submit);
        assertEquals("Team Name Required", snackbar(states));

        type(states, R.id.et_name, "Blocked XI");
        // Each of these ids is refused with an alert naming the state; the alert is confirmed
        // before the next try so that alert() sees the new one.
        for (String id : new String[]{"4", "26", "32"}) {
            String state = choose(states, id);
            tap(states, R.id.btn_submit);
            assertNotNull("state " + id + " refused", alert());
            String message = dialogMessage(alert());
            assertTrue(message, message.contains(state) && message.contains("you cannot participate in the cash contest"));
            confirmAlert();
        }
        // None of the refused submits started another screen.
        assertNull(nextStarted(states));
    }

    /** A verified mobile account without team and state logs in: the app asks for them. */
    private static StateSelectionActivity firstLogin() throws Exception {
        String mobile = newMobile();
        // The new user's id is needed by the verify call below.
        String id = signUp(mobile, PASSWORD).get("id").getAsString();
        // Verifying through the API with the OTP the backend issued skips the OTP screen, so login
        // goes straight to state selection.
        call("POST", "/Spartans/otp/verify", null, "{\"userId\":\"" + id + "\",\"otp\":\"" + backend.lastOtp(mobile)
                + "\",\"mobileNumber\":\"" + mobile + "\"}");
        LoginActivity login = logIn(mobile, PASSWORD);
        waitForScreen(login);
        final StateSelectionActivity states = follow(login, StateSelectionActivity.class);
        // The states load after the screen opens; choose would find no rows before this.
        waitUntil("states list", () -> ((Spinner) states.findViewById(R.id.sp_state)).getCount() > 0);
        return states;
    }

    /** Picks the state with this id in the spinner; returns its name. */
    private static String choose(StateSelectionActivity screen, String stateId) {
        Spinner spinner = (Spinner) screen.findViewById(R.id.sp_state);
        // Scans every row by state id; if none matches, the AssertionError below fails the test.
        for (int i = 0; i < spinner.getCount(); i++) {
            StatesModel state = (StatesModel) spinner.getItemAtPosition(i);
            if (state.getStateId().equals(stateId)) {
                spinner.setSelection(i);
                // Lets the selection take effect on the screen before the caller submits.
                idle();
                return state.getStateName();
            }
        }
        throw new AssertionError("no state " + stateId);
    }
}
