/*
 * Walks the Verify Account screen through its four checks: mobile by OTP, e-mail by a mailed link,
 * PAN with an image and a date of birth, and bank details. Each test reaches the screen through
 * openVerify from the main screen. It first sends bad input to trigger each validation toast, then
 * submits valid input and reopens the screen to read the stored state. The private helpers play
 * the user's part: pickImage answers the gallery request with a cache file, and pickBirthDate sets
 * the date picker. emailVerified and loggedInByEmail prepare accounts through backend calls and
 * mail links.
 */
package com.dorlaza.spartans11.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.LoginActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.VerifyAccountActivity;
import com.dorlaza.spartans11.wallet.WalletTestCase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J35 verify the account: mobile by OTP, e-mail by link, PAN, bank. */
public class VerifyAccountTest extends WalletTestCase {

    @Test
    public void j35_mobileIsVerifiedByOtp() throws Exception {
        // An account made by e-mail starts with no mobile number, so the first tap hits the
        // empty-field check.
        VerifyAccountActivity verify = openVerify(loggedInByEmail());
        tap(verify, R.id.btnVerifyPhone);
        assertEquals("Please Enter Mobile Number", latestToast());
        // Five digits passes the empty check but fails the ten-digit one.
        type(verify, R.id.et_mobile, "98765");
        tap(verify, R.id.btnVerifyPhone);
        assertEquals("Please Enter 10 Digits Mobile Number", latestToast());

        String mobile = newMobile();
        type(verify, R.id.et_mobile, mobile);
        tap(verify, R.id.btnVerifyPhone);
        // The wait is for a dialog that actually contains the OTP field, because the latest dialog
        // may still be some other one, such as a progress dialog.
        waitUntil("the OTP sheet", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.et_otp) != null);
        Dialog sheet = shownDialog();
        ((TextView) sheet.findViewById(R.id.et_otp)).setText("12");
        tap(sheet.findViewById(R.id.submit_otp));
        assertEquals("Please enter valid OTP.", latestToast());
        ((TextView) sheet.findViewById(R.id.et_otp)).setText(backend.lastOtp(mobile));
        tap(sheet.findViewById(R.id.submit_otp));
        waitUntil("verified", () -> "Mobile number verified".equals(latestToast()));

        // After verifying, the app opens a new Verify Account screen, which follow picks up.
        final VerifyAccountActivity again = follow(verify, VerifyAccountActivity.class);
        waitUntil("details", () -> text(again, R.id.tv_mobile_verified_or_not).equals("Verified"));
        assertEquals(mobile, text(again, R.id.et_mobile));
    }

    @Test
    public void j35_emailIsVerifiedByTheLinkSentToIt() throws Exception {
        // For an account logged in by mobile, the same verify button checks the e-mail field
        // instead, as the toasts below show.
        VerifyAccountActivity verify = openVerify(loggedIn());
        tap(verify, R.id.btnVerifyPhone);
        assertEquals("Please Enter Email Address", latestToast());
        type(verify, R.id.et_email, "someone@");
        tap(verify, R.id.btnVerifyPhone);
        // "someone@" is not empty but fails the address format check.
        assertEquals("Please Enter Valid Email Address", latestToast());

        String email = newEmail();
        type(verify, R.id.et_email, email);
        tap(verify, R.id.btnVerifyPhone);
        waitUntil("the link's message", WalletTestCase::alertShown);
        assertEquals("A verification link has been sent to " + email, dialogMessage());
        tapOk();
        // Confirming the link message closes the screen.
        assertTrue(verify.isFinishing());

        // Opening the mailed link is what verifies the address; a fresh screen then reports it as
        // Verified.
        openMailLink(email, "");
        final VerifyAccountActivity again = start(VerifyAccountActivity.class);
        waitUntil("details", () -> text(again, R.id.tv_email_verified_or_not).equals("Verified"));
        assertEquals(email, text(again, R.id.et_email));
    }

    @Test
    public void j35_panNeedsItsImageAndADateOfBirthOfAnAdult() throws Exception {
        NavMainActivityV2 main = loggedIn();
        // The account gets a verified e-mail before the PAN form is used.
        emailVerified();
        VerifyAccountActivity verify = openVerify(main);
        // Tapping the PAN holder expands its form.
        tap(verify, R.id.holderPan);
        assertEquals(View.VISIBLE, verify.findViewById(R.id.formCardPan).getVisibility());

        tap(verify, R.id.btn_panSubmit);
        assertEquals("Please Enter Your PAN Card Number", latestToast());
        // The number is typed in lower case; the reopened screen later shows it in upper case.
        type(verify, R.id.et_pannumber, "abcde1234f");
        type(verify, R.id.et_full_name, "Test User");
        tap(verify, R.id.btn_panSubmit);
        // The double space is part of the expected toast text and must match exactly.
        assertEquals("Please Upload  PAN Card Image", latestToast());
        pickImage(verify, R.id.btnPanCardImage, "pan.jpg");
        // Seventeen years back from today is under eighteen, so the age toast appears; nineteen
        // years back passes.
        pickBirthDate(verify, 17);
        tap(verify, R.id.btn_panSubmit);
        assertEquals("Your age should be above 18 years.", latestToast());

        pickBirthDate(verify, 19);
        tap(verify, R.id.btn_panSubmit);
        waitUntil("submitted", () -> "PAN details submitted for verification".equals(latestToast()));
        final VerifyAccountActivity again = follow(verify, VerifyAccountActivity.class);
        waitUntil("details", () -> text(again, R.id.et_pannumber).equals("ABCDE1234F"));
        tap(again, R.id.holderPan);
        // The PAN details sit in Pending Verification until they are approved.
        assertEquals("Pending Verification", text(again, R.id.tv_pan_verified_or_not));
    }

    @Test
    public void j35_bankNeedsItsProofAndAVerifiedPan() throws Exception {
        NavMainActivityV2 main = loggedIn();
        emailVerified();
        // The PAN is created straight through the API, so this test can skip the PAN form.
        call("POST", "/Spartans/account/createPandetails", pref("authkey"),
                "{\"name\":\"Test User\",\"PanNumber\":\"ABCDE1234F\",\"dob\":\"1990-1-1\"}");
        VerifyAccountActivity verify = openVerify(main);
        tap(verify, R.id.holderBank);
        // While the PAN is unapproved, the bank holder shows the alert and keeps the bank form
        // hidden.
        assertEquals(View.VISIBLE, verify.findViewById(R.id.formAlert).getVisibility());
        assertEquals(View.GONE, verify.findViewById(R.id.formCardBank).getVisibility());

        // Approval is keyed by the stored contact preference; a new screen is then started so it
        // loads the approved state.
        backend.approveKyc(pref("contact"));
        final VerifyAccountActivity bank = start(VerifyAccountActivity.class);
        waitUntil("details", () -> text(bank, R.id.et_pannumber).equals("ABCDE1234F"));
        tap(bank, R.id.holderBank);
        assertEquals(View.VISIBLE, bank.findViewById(R.id.formCardBank).getVisibility());
        type(bank, R.id.et_ac_number, "123456789012");
        // The IFSC is typed in lower case and expected back in upper case.
        type(bank, R.id.et_ifsc_code, "sbin0000001");
        type(bank, R.id.et_bank_name, "State Bank");
        type(bank, R.id.et_bnk_branch, "Pune");
        tap(bank, R.id.btn_bankSubmit);
        // With every text field filled, the missing proof image is the only remaining error.
        assertEquals("Please Upload Account Proof", latestToast());
        pickImage(bank, R.id.btnUploadBankProof, "proof.jpg");
        tap(bank, R.id.btn_bankSubmit);
        waitUntil("submitted", () -> "Bank details submitted for verification".equals(latestToast()));
        // A successful bank submit closes the screen.
        assertTrue(bank.isFinishing());

        final VerifyAccountActivity again = start(VerifyAccountActivity.class);
        waitUntil("details", () -> text(again, R.id.et_ifsc_code).equals("SBIN0000001"));
        tap(again, R.id.holderBank);
        assertEquals("Pending Verification", text(again, R.id.tv_bank_verified_or_not));
    }

    /** The drawer's Verify Account item, once the main screen knows the account is not verified. */
    private static VerifyAccountActivity openVerify(NavMainActivityV2 main) throws Exception {
        // Waits until the drawer shows the Verify Account label before tapping its holder.
        waitForLabel(main, "Verify Account");
        tap(main, R.id.holder_verifyaccount);
        final VerifyAccountActivity verify = follow(main, VerifyAccountActivity.class);
        // The mobile status label becoming visible marks that the account details have loaded.
        waitUntil("details", () -> verify.findViewById(R.id.tv_mobile_verified_or_not).getVisibility() == View.VISIBLE);
        return verify;
    }

    /** The user picks a picture from the gallery with the given button. */
    private static void pickImage(Activity screen, int button, String name) throws Exception {
        // The file lives in the app's cache directory, so the file URI handed back points at a
        // real, readable file.
        File file = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only four bytes are written; what matters is that the file exists for the screen to
            // open.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        tap(screen, button);
        // The button starts an activity for a result; the test takes that request's intent and
        // answers it itself.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The answer carries RESULT_OK and the file URI in its data, as a gallery pick would.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Idling runs the screen's result handler before the test goes on.
        idle();
    }

    /** The user picks, in the date of birth field's picker, the date of today this many years back. */
    private static void pickBirthDate(Activity screen, int yearsAgo) {
        tap(screen, R.id.et_dob);
        DatePickerDialog picker = (DatePickerDialog) shownDialog();
        Calendar date = Calendar.getInstance();
        // Month and day stay today's, so only the year moves: yearsAgo 17 gives an age one year
        // short of eighteen, and 19 one year past it.
        picker.updateDate(date.get(Calendar.YEAR) - yearsAgo, date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        // The positive button writes the chosen date into the field.
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The logged-in mobile account adds an e-mail address and opens the link mailed to it. */
    private static void emailVerified() throws Exception {
        String email = newEmail();
        // Requests the verification mail for the current account; the address goes unencoded into
        // the query string.
        call("GET", "/Spartans/user/send/mailToVerify?email=" + email, pref("authkey"), null);
        openMailLink(email, "");
    }

    /** A verified e-mail account with team name and state, logged in through the login screen. */
    private static NavMainActivityV2 loggedInByEmail() throws Exception {
        String email = newEmail();
        String password = "Secret@123";
        // Sign-up, link verification and a token fetched for the credentials come before the
        // team-name update, which needs that token.
        signUp(email, password);
        openMailLink(email, "");
        String token = tokenOf(email, password);
        call("POST", "/Spartans/account/teamName/updation", token, "{\"teamName\":\"Mail Team\",\"countryId\":\"2\"}");
        LoginActivity login = logIn(email, password);
        // The login screen must hand over before follow can find the main screen it started.
        waitForScreen(login);
        return follow(login, NavMainActivityV2.class);
    }
}
