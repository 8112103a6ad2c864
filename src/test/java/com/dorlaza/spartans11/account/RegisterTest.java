/*
 * Drives the registration screens through their widgets and checks what the app shows and which
 * screen it opens next. Each test reaches the register form from the login screen with
 * openRegister, fills its four fields with fill, ticks the terms box and taps register, then
 * asserts the alert, toast, snackbar or field errors that follow. Successful sign-ups go on to
 * verify the account, by mail link or by the OTP the backend issued, and then log in until the
 * state-selection screen appears. Refusal cases check that no sign-up request is made while a form
 * rule fails, and that the server's own refusals reach an alert.
 */
package com.dorlaza.spartans11.account;

import android.app.Activity;
import android.widget.EditText;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.OtpActivity;
import com.dorlaza.spartans11.activity.RegisterActivity;
import com.dorlaza.spartans11.activity.RegistrationThroughReferralCodeActivity;
import com.dorlaza.spartans11.activity.StateSelectionActivity;
import com.google.gson.JsonArray;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J06 register with e-mail or mobile number, J07 register with a referral code. */
public class RegisterTest extends AccountTestCase {

    @Test
    public void j06_registerWithEmail_alertThenLogin() throws Exception {
        String email = newEmail();
        RegisterActivity register = openRegister();
        fill(register, "Mail User", email, PASSWORD, PASSWORD);
        tap(register, R.id.cb_tc);
        // The terms box is ticked before register is tapped; the refusals test shows that leaving
        // it unticked with a valid form gets only a snackbar.
        tap(register, R.id.btn_register);
        assertAlert("Registered. A verification link has been sent to " + email + ". Verify it and log in");
        confirmAlert();
        // Login is expected as a freshly started screen once the alert is confirmed, not as a
        // return to an earlier one.
        assertStartedFresh(register, LoginActivity.class);

        // The verification link is followed before logging in, as the alert asks, so that the
        // login below can succeed.
        openMailLink(email, "");
        LoginActivity login = logIn(email, PASSWORD);
        waitForScreen(login);
        // A newly registered account has no state or team name yet, so a successful login leads to
        // state selection rather than the main screen.
        follow(login, StateSelectionActivity.class);
    }

    @Test
    public void j06_registerWithMobile_otpThenLogin() throws Exception {
        String mobile = newMobile();
        RegisterActivity register = openRegister();
        fill(register, "Phone User", mobile, PASSWORD, PASSWORD);
        tap(register, R.id.cb_tc);
        tap(register, R.id.btn_register);
        // Waits for the sign-up answer before the toast and the next screen are checked.
        waitForScreen(register);
        assertEquals("Otp Sent Successfully", latestToast());
        OtpActivity otp = follow(register, OtpActivity.class);
        // The OTP screen repeats the exact number typed into the form.
        assertEquals("OTP sent to " + mobile, text(otp, R.id.tv_otp_number));

        // The code is read from the backend for this number and entered through LoginTest's shared
        // helper.
        LoginTest.enterOtp(otp, backend.lastOtp(mobile));
        assertAlert("Successfully Registered");
        confirmAlert();
        assertStartedFresh(otp, LoginActivity.class);

        LoginActivity login = logIn(mobile, PASSWORD);
        waitForScreen(login);
        follow(login, StateSelectionActivity.class);
    }

    @Test
    public void j06_refusals_termsFormRulesAndTakenNumber() throws Exception {
        // The returned login is a mobile number, as the "Mobile number already registered" refusal
        // at the end shows.
        String taken = newAccount(PASSWORD);
        RegisterActivity register = openRegister();
        fill(register, "Someone", taken, PASSWORD, PASSWORD);
        // Every field is valid but the terms box is left unticked, so the only refusal is the
        // terms snackbar.
        tap(register, R.id.btn_register);
        assertEquals("Accept terms and conditions", snackbar(register));

        // The terms are still unaccepted, yet each empty field gets its own Required error, so the
        // field rules are checked before the terms.
        fill(register, "", "", "", "");
        tap(register, R.id.btn_register);
        assertEquals("Full Name Required", text(register, R.id.error_fullname));
        assertEquals("Email Required", text(register, R.id.error_email));
        assertEquals("Password Required", text(register, R.id.error_password));
        assertEquals("Confirm Password Required", text(register, R.id.error_confirm_password));
        // "98765" is all digits, so it is judged as a mobile number and fails the 10-digit rule;
        // "Ab@1" is shorter than 8 characters.
        fill(register, "Someone", "98765", "Ab@1", "Ab@1");
        tap(register, R.id.btn_register);
        assertEquals("Please Enter 10 Digit Mobile Number", text(register, R.id.error_email));
        assertEquals(app().getString(R.string.minimum_8_characters_with_1_number_symbol), text(register, R.id.error_password));
        // "someone@" is neither a mobile number nor a valid address; "secret123" has no symbol,
        // giving the other password message; the confirmation differs in its last digit.
        fill(register, "Someone", "someone@", "secret123", "secret124");
        tap(register, R.id.btn_register);
        assertEquals("Please Enter Valid Mobile Number or Email Address", text(register, R.id.error_email));
        assertEquals(app().getString(R.string.pasnm_alpha), text(register, R.id.error_password));
        assertEquals("Password does not match the confirm password", text(register, R.id.error_confirm_password));
        // Covers all three rejected attempts above: none of them reached the server.
        assertTrue("no sign-up while a rule fails", noRequest(register));

        // With the terms ticked and every rule met, the request goes out and the server refuses
        // the number newAccount already registered.
        fill(register, "Someone", taken, PASSWORD, PASSWORD);
        tap(register, R.id.cb_tc);
        tap(register, R.id.btn_register);
        assertAlert("Mobile number already registered");
    }

    @Test
    public void j07_registerWithReferralCode() throws Exception {
        String inviter = newAccount(PASSWORD);
        // The inviter's invite code is read from its account data, as a user would copy it.
        String code = account(inviter, PASSWORD).get("inviteCode").getAsString();
        String email = newEmail();
        RegisterActivity register = openRegister();
        fill(register, "Invited User", email, PASSWORD, PASSWORD);
        // The referral link on the register form opens the referral form.
        tap(register, R.id.tv_code);
        RegistrationThroughReferralCodeActivity referral = follow(register, RegistrationThroughReferralCodeActivity.class);
        assertEquals(email, text(referral, R.id.et_email));   // the form is handed over

        type(referral, R.id.et_referral_code, code);
        tap(referral, R.id.cb_tc);
        tap(referral, R.id.btn_register);
        assertAlert("Registered. A verification link has been sent to " + email + ". Verify it and log in");
        confirmAlert();
        // Only the class of the next started screen is compared here, not how it was started.
        assertEquals(LoginActivity.class.getName(), nextStarted(referral).getComponent().getClassName());

        // The inviter is created in this test, so the invited user must be the first entry of its
        // referrals.
        JsonArray referrals = call("GET", "/Spartans/account/MyReferals", tokenOf(inviter, PASSWORD), null).getAsJsonArray("result");
        assertEquals(email, referrals.get(0).getAsJsonObject().get("user_email").getAsString());
    }

    @Test
    public void j07_refusals_missingAndUnknownReferralCode() throws Exception {
        RegisterActivity register = openRegister();
        fill(register, "Invited User", newEmail(), PASSWORD, PASSWORD);
        tap(register, R.id.tv_code);
        RegistrationThroughReferralCodeActivity referral = follow(register, RegistrationThroughReferralCodeActivity.class);
        tap(referral, R.id.cb_tc);
        tap(referral, R.id.btn_register);
        // On this form the error sits on the EditText itself, not on a separate error view as on
        // the register form.
        EditText code = referral.findViewById(R.id.et_referral_code);
        assertEquals("ReferralCode Requried", String.valueOf(code.getError()));
        assertEquals("", text(referral, R.id.et_referral_code));
        // A second tap with the code still empty must not send a request either.
        tap(referral, R.id.btn_register);
        assertTrue("no sign-up without a code, also when tapped again", noRequest(referral));

        // An unknown code passes the form check but is refused by the server with an alert.
        type(referral, R.id.et_referral_code, "NOSUCH1");
        tap(referral, R.id.btn_register);
        assertAlert("Invalid referral code");
    }

    /** Login screen → "Register". */
    private static RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.btnRegister);
        return follow(login, RegisterActivity.class);
    }

    /**
     * The second field takes either an e-mail address or a mobile number; an empty string clears a
     * field.
     */
    private static void fill(Activity form, String name, String login, String password, String confirm) {
        type(form, R.id.et_fullname, name);
        type(form, R.id.et_email, login);
        type(form, R.id.et_password, password);
        type(form, R.id.et_confirm_password, confirm);
    }
}
