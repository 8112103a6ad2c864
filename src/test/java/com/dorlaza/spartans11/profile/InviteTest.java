/*
 * Checks the invite, referral and terms screens. j38 reads the invite code shown on screen,
 * inspects the share intents the buttons start, then signs a friend up with that code directly on
 * the server. j39 signs up two friends with the user's code, one by mobile and verified with the
 * OTP the test backend recorded, one by email and left unverified, then checks the referral list.
 * newMobile and newEmail give each sign-up its own contact.
 */
package com.dorlaza.spartans11.profile;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.InviteFriendsActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.ReferralActivity;
import com.dorlaza.spartans11.activity.TermsandConditionsActivity;
import com.dorlaza.spartans11.constants.GlobalData;
import com.dorlaza.spartans11.wallet.WalletTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J38 invite friends, J39 referrals, J42 terms. */
public class InviteTest extends WalletTestCase {

    @Test
    public void j38_inviteSharesTheUsersInviteCode() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.holder_invitefriends);
        InviteFriendsActivity invite = follow(main, InviteFriendsActivity.class);
        // The code shown on screen is the one the share text and the later sign-up must use.
        String code = text(invite, R.id.invitecode_tv);

        tap(invite, R.id.whatsupinvitebutton_bt);
        Intent whatsapp = nextStarted(invite);
        assertEquals(Intent.ACTION_SEND, whatsapp.getAction());
        // The intent is pinned to the WhatsApp package rather than left to a chooser.
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).contains("use my invite code " + code + " to sign up"));
        assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=com.dorlaza.spartans11"));

        tap(invite, R.id.tv_moreoptions);
        // "More options" wraps a send intent in a chooser, and its inner intent carries the same
        // text as the WhatsApp one.
        Intent chooser = nextStarted(invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(whatsapp.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT));

        // The friend signs up straight through the server with no auth key, passing the captured
        // code.
        call("POST", "/Spartans/user/create", null, "{\"name\":\"Friend\",\"password\":\"x1@aaaa\",\"inviteCode\":\""
                + code + "\",\"registrationType\":\"contact\",\"contact\":\"" + newMobile() + "\"}");
        // The new account had no referrals before, so the friend is the first entry.
        assertEquals("Friend", call("GET", "/Spartans/account/MyReferals", pref("authkey"), null)
                .getAsJsonArray("result").get(0).getAsJsonObject().get("user_name").getAsString());
    }

    @Test
    public void j39_referralsListTheFriendsWhoSignedUpWithTheCode() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.holder_referrals);
        final ReferralActivity none = follow(main, ReferralActivity.class);
        // Before any sign-up with the code, the empty message is shown.
        waitUntil("no referrals", () -> none.findViewById(R.id.tv_no_referrals).getVisibility() == View.VISIBLE);

        // Here the code comes from the logged-in details held in memory, not from the invite
        // screen.
        String code = GlobalData.getInstance().getLogInDetailsModel().getInviteCode();
        String mobile = newMobile();
        // The new user's id is kept because the OTP check below needs it.
        String id = call("POST", "/Spartans/user/create", null, "{\"name\":\"Friend One\",\"password\":\"x1@aaaa\",\"inviteCode\":\""
                + code + "\",\"registrationType\":\"contact\",\"contact\":\"" + mobile + "\"}").getAsJsonObject("result").get("id").getAsString();
        // backend.lastOtp gives the code sent to that mobile; verifying with it marks this friend
        // Verified.
        call("POST", "/Spartans/otp/verify", null, "{\"userId\":\"" + id + "\",\"otp\":\"" + backend.lastOtp(mobile)
                + "\",\"mobileNumber\":\"" + mobile + "\"}");
        call("POST", "/Spartans/user/create", null, "{\"name\":\"Friend Two\",\"password\":\"x1@aaaa\",\"inviteCode\":\""
                + code + "\",\"registrationType\":\"email\",\"email\":\"" + newEmail() + "\"}");

        // The referral screen is opened again so it loads the two new sign-ups.
        tap(main, R.id.holder_referrals);
        ReferralActivity referrals = follow(main, ReferralActivity.class);
        final RecyclerView list = referrals.findViewById(R.id.registered_referral_list);
        waitUntil("referrals", () -> list.getAdapter() != null);
        assertEquals(Arrays.asList("Friend One", "Friend Two"), rows(list, R.id.user_name));
        // Status follows the verification: the mobile friend verified by OTP, the email friend
        // never verified.
        assertEquals(Arrays.asList("Verified", "not Verified"), rows(list, R.id.tv_status));
        // For the mobile sign-up, the user_email field shows the mobile number.
        assertEquals(mobile, rows(list, R.id.user_email).get(0));
    }

    @Test
    public void j42_termsOpenFromTheInviteScreen() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.holder_invitefriends);
        InviteFriendsActivity invite = follow(main, InviteFriendsActivity.class);
        tap(invite, R.id.tv_how_it_works);
        TermsandConditionsActivity terms = follow(invite, TermsandConditionsActivity.class);
        assertEquals("Terms and Conditions", text(terms, R.id.custom_toolbar_title));
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches text that contains the phrase, ignoring case; exactly one view
        // must hold the heading.
        terms.getWindow().getDecorView().findViewsWithText(found, "1. Eligibility", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
