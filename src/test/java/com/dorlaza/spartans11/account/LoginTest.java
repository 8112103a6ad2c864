/*
 * Drives the login screen against the local backend the way a user would: each test first makes
 * accounts straight at the backend with the AppTestCase helpers, then types and taps through
 * LoginActivity and follows the screens it starts. The happy paths end on NavMainActivityV2 and
 * check the drawer header and the saved session. The refusal paths check two kinds of refusal:
 * form errors that are caught before any request, and server answers that arrive as alerts while
 * no next screen starts. enterOtp is shared with PasswordTest.
 */
package com.dorlaza.spartans11.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.OtpActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01 open the app, J02 log in, J05 log in with a mobile number not yet verified (OTP). */
public class LoginTest extends AccountTestCase {

    @Test
    public void j01_openTheApp_showsLoginFormAndAsksForPhoneState() throws Exception {
        // Takes back the grant that pointAppAtBackend gives before each test, so the screen starts
        // without READ_PHONE_STATE, as on a first launch, and must ask for it.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> launchers = app().getPackageManager().queryIntentActivities(launch, 0);
        // Only the first launcher match is checked here; the manifest decides which activity that
        // is.
        assertEquals(LoginActivity.class.getName(), launchers.get(0).activityInfo.name);

        // setClass keeps ACTION_MAIN and the LAUNCHER category, so the screen gets the same intent
        // a launcher tap would give.
        LoginActivity login = start(LoginActivity.class, launch.setClass(app(), LoginActivity.class));

        assertEquals("Email or mobile number", ((EditText) login.findViewById(R.id.et_email)).getHint().toString());
        assertEquals("Login", text(login, R.id.btnLogin));
        assertTrue(Arrays.asList(shadowOf(login).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.READ_PHONE_STATE));
    }

    @Test
    public void j02_logInWithEmailAndWithMobile() throws Exception {
        String email = newEmail();
        // signUp leaves the e-mail unverified. Opening the mail link with an empty query verifies
        // it, and setTeam gives it the name "Team " + hashCode that the header must show.
        signUp(email, PASSWORD);
        openMailLink(email, "");
        setTeam(email);
        LoginActivity login = logIn(email, PASSWORD);
        waitForScreen(login);
        NavMainActivityV2 main = follow(login, NavMainActivityV2.class);
        assertEquals(email, text(main, R.id.userEmail));
        assertEquals("Team " + email.hashCode(), text(main, R.id.userName));

        main = loggedIn();   // a verified 10-digit mobile number and its password
        assertTrue(text(main, R.id.userEmail).matches("\\d{10}"));
        // The login stored the session token under "authkey"; a success status from userdetails
        // shows the backend accepts it.
        String token = pref("authkey");
        assertEquals("success", call("GET", "/Spartans/account/userdetails", token, null).get("status").getAsString());
    }

    @Test
    public void j02_refusals_formChecksWrongPasswordUnverifiedEmail() throws Exception {
        // With both fields empty, both errors show at once.
        LoginActivity login = logIn("", "");
        assertEquals("User Name Required", text(login, R.id.tv_error_mail));
        assertEquals("Password Required", text(login, R.id.tv_error_password));
        // An all-digit entry is judged as a mobile number and fails on length; "not a login" is
        // neither a number nor an e-mail address.
        type(login, R.id.et_email, "98765");
        tap(login, R.id.btnLogin);
        assertEquals("Please Enter 10 Digit Mobile Number", text(login, R.id.tv_error_mail));
        type(login, R.id.et_email, "not a login");
        tap(login, R.id.btnLogin);
        assertEquals("Please Enter Valid Mobile Number or Email Address", text(login, R.id.tv_error_mail));
        // Each call shows a progress dialog, so none owned by this screen means all three taps
        // were refused on the device.
        assertTrue("no request for a refused form", noRequest(login));

        String mobile = newAccount(PASSWORD);
        // The account is verified and has a team, so only the wrong password can cause the
        // refusal.
        logIn(mobile, "Wrong@123");
        assertAlert("Invalid username or password");

        String email = newEmail();
        signUp(email, PASSWORD);
        login = logIn(email, PASSWORD);
        assertAlert("Plesae Verify Email And Login");
        assertEquals(null, nextStarted(login));
    }

    @Test
    public void j05_unverifiedMobile_otpFromServer_thenIn() throws Exception {
        String mobile = newMobile();
        // Signed up and given a team, but the OTP is never verified, so the login goes on to
        // OtpActivity.
        signUp(mobile, PASSWORD);
        setTeam(mobile);
        LoginActivity login = logIn(mobile, PASSWORD);
        waitForScreen(login);
        OtpActivity otp = follow(login, OtpActivity.class);
        // The toast comes after the backend has answered the OTP request, so lastOtp below reads
        // the code this screen made it send.
        waitForToast("OTP sent to " + mobile);
        assertEquals("OTP sent to " + mobile, text(otp, R.id.tv_otp_number));

        enterOtp(otp, backend.lastOtp(mobile));
        waitForScreen(otp);
        NavMainActivityV2 main = follow(otp, NavMainActivityV2.class);
        assertEquals(mobile, text(main, R.id.userEmail));
        // The flag in a fresh login answer shows the backend stored the verification.
        assertEquals("t", account(mobile, PASSWORD).get("mobileVerifyFlag").getAsString());
    }

    @Test
    public void j05_refusals_incompleteAndWrongOtp() throws Exception {
        String mobile = newMobile();
        signUp(mobile, PASSWORD);
        LoginActivity login = logIn(mobile, PASSWORD);
        waitForScreen(login);
        OtpActivity otp = follow(login, OtpActivity.class);
        waitForToast("OTP sent to " + mobile);

        type(otp, R.id.editTextone, "1");
        tap(otp, R.id.btn_otp);
        // The four-digit check runs on the device, so the toast is there at once with no wait.
        assertEquals("Please Enter 4 Digit OTP", latestToast());
        String code = backend.lastOtp(mobile);
        // This is always a wrong code: "1111" if the real code is "0000", otherwise "0000".
        enterOtp(otp, code.equals("0000") ? "1111" : "0000");
        assertAlert("Invalid OTP");
        assertEquals(null, nextStarted(otp));
    }

    /**
     * The code needs at least four characters or substring throws; one digit goes into each field,
     * and only the first four are used.
     */
    static void enterOtp(Activity screen, String code) {
        type(screen, R.id.editTextone, code.substring(0, 1));
        type(screen, R.id.editTexttwo, code.substring(1, 2));
        type(screen, R.id.editTextthree, code.substring(2, 3));
        type(screen, R.id.editTextfour, code.substring(3, 4));
        tap(screen, R.id.btn_otp);
    }
}
