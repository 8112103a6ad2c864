/*
 * Checks the withdraw flow against a backend of its own. The test first swaps out the shared
 * backend, earns 50 in winnings and approves KYC, then drives the withdraw screen. It checks an
 * empty amount, an 80 that the backend refuses and a 30 that succeeds, then checks that 20
 * remains. The finally block puts the shared backend back, even when the test fails.
 */
package com.dorlaza.spartans11.wallet;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.AccountBalanceActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.WithDrawAmountActivity;
import com.dorlaza.spartans11.constants.URLConstants;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J34 withdraw winnings. */
public class WithdrawTest extends WalletTestCase {

    /**
     * Winnings need a match that ends, which changes that match for every user of a backend, so this
     * test has a backend of its own.
     */
    @Test
    public void j34_withdrawWinningsAndTheBackendRefusesMoreThanTheWinnings() throws Exception {
        Backend shared = backend;
        // Port 0 binds any free port, and port() then reads the bound port so that BASE_URL can
        // send the app's calls here instead of to the shared backend.
        backend = Backend.start(0);
        URLConstants.BASE_URL = "http://127.0.0.1:" + backend.port() + "/";
        try {
            NavMainActivityV2 main = loggedIn();
            winFiftyInAFreeContest();
            kycApproved();
            main = start(NavMainActivityV2.class);
            waitForLabel(main, "WithDraw");
            tap(main, R.id.holder_verifyaccount);
            final WithDrawAmountActivity withdraw = follow(main, WithDrawAmountActivity.class);

            tap(withdraw, R.id.btn_withdraw);
            assertEquals("Please Enter Amount", latestToast());
            type(withdraw, R.id.et_withdrawAmount, "80");
            tap(withdraw, R.id.btn_withdraw);
            // The backend refuses any amount above the winnings: 80 > 50, and num(50) prints "50",
            // which gives this exact text.
            waitUntil("refusal", () -> "You can withdraw at most your winnings (₹50)".equals(latestToast()));

            type(withdraw, R.id.et_withdrawAmount, "30");
            tap(withdraw, R.id.btn_withdraw);
            waitUntil("confirmation", WalletTestCase::alertShown);
            assertEquals("Withdraw Request is successfull, amount will be credited to your account in 5-7 working days.",
                    dialogMessage());
            tapOk();
            assertTrue(withdraw.isFinishing());

            final AccountBalanceActivity balance = start(AccountBalanceActivity.class);
            // 50 won minus 30 withdrawn leaves 20 in winnings.
            waitUntil("winnings", () -> text(balance, R.id.tvWinnings).equals("₹ 20"));
        } finally {
            backend.stop();
            backend = shared;
        }
    }

    /** The user's team wins the free contest of match 1 that pays 50 to the winner, and the match ends. */
    private static void winFiftyInAFreeContest() throws Exception {
        // The join has to come first, because the backend refuses joins once a match has left
        // "notstarted"; completing the match then credits the prize.
        call("POST", "/Spartans/team/createAndJoinTeam", pref("authkey"), "{\"contestId\":\"2\"," + teamOfMatchOne() + "}");
        backend.setMatchStatus("1", "completed");
    }
}
