/*
 * Covers a forgotten password and a changed password, using accounts made at the backend: the OTP
 * and e-mail paths start from the login screen, the change starts from SettingActivity. Every
 * success ends in assertLogsIn, which logs in through the login screen with NEW_PASSWORD and so
 * proves the backend stored it. The refusal tests first check form errors, with noRequest showing
 * no call was made. They then check refusals the server sends back as toasts, with no next screen
 * started.
 */
package com.dorlaza.spartans11.account;

import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.ForgotPasswordActivity;
import com.dorlaza.spartans11.activity.ForgotPasswordTwoActivity;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.SettingActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10 reset a forgotten password (OTP or e-mail), J11 change the password from the settings icon. */
public class PasswordTest extends AccountTestCase {

    /**
     * Holds a '#', which must be percent-encoded when sent in the mail link query.
     */
    private static final String NEW_PASSWORD = "Newer#456";

    @Test
    public void j10_forgotPassword_byOtp() throws Exception {
        // A verified mobile account, so the forgot screen takes the OTP path.
        String mobile = newAccount(PASSWORD);
        ForgotPasswordActivity forgot = openForgotPassword();
        type(forgot, R.id.et_email, mobile);
        tap(forgot, R.id.btn_send);
        waitForScreen(forgot);
        final ForgotPasswordTwoActivity reset = follow(forgot, ForgotPasswordTwoActivity.class);
        assertEquals("OTP sent to " + mobile, text(reset, R.id.tv_otp_number));

        LoginTest.enterOtp(reset, backend.lastOtp(mobile));
        // The new-password panel shows only once the server accepts the OTP, so the looper is run
        // until it does.
        waitUntil("new-password panel", () -> reset.findViewById(R.id.ll_forgot_password_screen).getVisibility() == View.VISIBLE);
        type(reset, R.id.et_new_password, NEW_PASSWORD);
        type(reset, R.id.et_con_new_password, NEW_PASSWORD);
        tap(reset, R.id.btn_chng_pswd);
        waitForToast("Password changed successfully");
        assertStartedFresh(reset, LoginActivity.class);

        assertLogsIn(mobile, NEW_PASSWORD);
    }

    @Test
    public void j10_forgotPassword_byEmail() throws Exception {
        String email = newEmail();
        signUp(email, PASSWORD);
        // The first mail link verifies the e-mail; the second, with a password query, sets the new
        // password.
        openMailLink(email, "");
        setTeam(email);
        ForgotPasswordActivity forgot = openForgotPassword();
        type(forgot, R.id.et_email, email);
        tap(forgot, R.id.btn_send);
        waitForToast("A password reset link has been sent to " + email);
        assertStartedFresh(forgot, LoginActivity.class);

        // Encoding '#' as %23 keeps the whole password in the query; left raw, it would start a
        // URL fragment and the backend would get only "Newer".
        openMailLink(email, "?password=" + NEW_PASSWORD.replace("#", "%23"));
        assertLogsIn(email, NEW_PASSWORD);
    }

    @Test
    public void j10_refusals_badLoginUnknownNumberWrongOtpWeakPassword() throws Exception {
        ForgotPasswordActivity forgot = openForgotPassword();
        // An empty field gets "Email Required" here, not the login screen's "User Name Required".
        tap(forgot, R.id.btn_send);
        assertEquals("Email Required", text(forgot, R.id.tv_error_mail));
        type(forgot, R.id.et_email, "98765");
        tap(forgot, R.id.btn_send);
        assertEquals("Please Enter 10 Digit Mobile Number", text(forgot, R.id.tv_error_mail));
        type(forgot, R.id.et_email, "nobody@");
        tap(forgot, R.id.btn_send);
        assertEquals("Please Enter Valid Mobile Number or Email Address", text(forgot, R.id.tv_error_mail));
        assertTrue(noRequest(forgot));
        // A well-formed number that no account uses, so only the backend can refuse it.
        type(forgot, R.id.et_email, newMobile());
        tap(forgot, R.id.btn_send);
        waitForToast("Mobile number not registered");
        assertNull(nextStarted(forgot));

        String mobile = newAccount(PASSWORD);
        type(forgot, R.id.et_email, mobile);
        tap(forgot, R.id.btn_send);
        waitForScreen(forgot);
        final ForgotPasswordTwoActivity reset = follow(forgot, ForgotPasswordTwoActivity.class);
        String code = backend.lastOtp(mobile);
        // After a wrong code the panel stays hidden, and the right code on the same screen still
        // opens it.
        LoginTest.enterOtp(reset, code.equals("0000") ? "1111" : "0000");
        waitForToast("Invalid OTP");
        assertEquals(View.GONE, reset.findViewById(R.id.ll_forgot_password_screen).getVisibility());
        LoginTest.enterOtp(reset, code);
        waitUntil("new-password panel", () -> reset.findViewById(R.id.ll_forgot_password_screen).getVisibility() == View.VISIBLE);
        // The two entries differ, and this pair draws both the password rule error and the
        // mismatch error at once.
        type(reset, R.id.et_new_password, "newer456");
        type(reset, R.id.et_con_new_password, "newer457");
        tap(reset, R.id.btn_chng_pswd);
        assertEquals("Please fill the required information", latestToast());
        assertEquals(app().getString(R.string.pasnm_alpha), text(reset, R.id.error_password));
        assertEquals(app().getString(R.string.confrm_same), text(reset, R.id.error_confirm_password));
        assertNull(nextStarted(reset));
    }

    @Test
    public void j11_changePassword_fromSettingsIcon() throws Exception {
        NavMainActivityV2 main = loggedIn();
        // The login stored the account's mobile number under "contact".
        String mobile = pref("contact");
        SettingActivity settings = openSettings(main);
        type(settings, R.id.et_current_password, PASSWORD);
        type(settings, R.id.et_new_password, NEW_PASSWORD);
        type(settings, R.id.et_con_new_password, NEW_PASSWORD);
        tap(settings, R.id.btn_chng_pswd);
        waitForScreen(settings);
        // A successful change sends the user back to the main screen.
        follow(settings, NavMainActivityV2.class);

        assertLogsIn(mobile, NEW_PASSWORD);
    }

    @Test
    public void j11_refusals_weakOrUnconfirmedNewAndWrongCurrentPassword() throws Exception {
        SettingActivity settings = openSettings(loggedIn());
        tap(settings, R.id.btn_chng_pswd);
        assertEquals(app().getString(R.string.empty_field), text(settings, R.id.error_password));
        assertEquals("Please fill the required information", latestToast());
        // "Ab@1" has a letter, a symbol and a digit but only four characters, so the length rule
        // gives the error.
        type(settings, R.id.et_new_password, "Ab@1");
        tap(settings, R.id.btn_chng_pswd);
        assertEquals(app().getString(R.string.minimum_8_characters_with_1_number_symbol), text(settings, R.id.error_password));
        type(settings, R.id.et_new_password, "newer456");
        type(settings, R.id.et_con_new_password, "newer457");
        tap(settings, R.id.btn_chng_pswd);
        assertEquals(app().getString(R.string.pasnm_alpha), text(settings, R.id.error_password));
        assertEquals(app().getString(R.string.confrm_same), text(settings, R.id.error_confirm_password));
        assertTrue(noRequest(settings));

        // The new passwords are valid and only the current one is wrong, so this refusal can come
        // only from the server.
        type(settings, R.id.et_current_password, "Wrong@123");
        type(settings, R.id.et_new_password, NEW_PASSWORD);
        type(settings, R.id.et_con_new_password, NEW_PASSWORD);
        tap(settings, R.id.btn_chng_pswd);
        waitForToast("Current password is wrong");
        assertNull(nextStarted(settings));
    }

    private static ForgotPasswordActivity openForgotPassword() {
        LoginActivity login = start(LoginActivity.class);
        tap(login, R.id.tv_forgot_passwrd);
        return follow(login, ForgotPasswordActivity.class);
    }

    /** The settings icon in the drawer header. */
    private static SettingActivity openSettings(NavMainActivityV2 main) {
        // A tap on the header icon must start SettingActivity; follow fails otherwise.
        tap(main, R.id.imgSetting);
        return follow(main, SettingActivity.class);
    }

    /**
     * If the login stops on an alert, no screen starts and waitForScreen fails after its 15-second
     * limit.
     */
    private static void assertLogsIn(String user, String password) throws Exception {
        LoginActivity login = logIn(user, password);
        waitForScreen(login);
        follow(login, NavMainActivityV2.class);
    }
}
