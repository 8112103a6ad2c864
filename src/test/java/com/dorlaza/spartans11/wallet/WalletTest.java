/*
 * Checks the balance screen's figures and the transaction history's paging. Deposits are recorded
 * straight at the backend through WalletTestCase.deposit before any screen opens. Each history row
 * is read with rows(), which binds each position into a new view holder. One test loads a second
 * page at the end of the list, and another leaves before the delayed next-page request and checks
 * that no loading dialog appears.
 */
package com.dorlaza.spartans11.wallet;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.AccountBalanceActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.TransctionHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J31 wallet balance, J32 transaction history. */
public class WalletTest extends WalletTestCase {

    @Test
    public void j31_walletBalanceShowsTheAccountsMoney() throws Exception {
        NavMainActivityV2 main = loggedIn();
        // A deposit of 40 plus the sign-up bonus of 100 gives a total of 140, with 40 unutilized,
        // 0 in winnings and 100 in bonus.
        deposit("40");
        tap(main, R.id.holder_balance);
        final AccountBalanceActivity balance = follow(main, AccountBalanceActivity.class);
        waitUntil("balance", () -> text(balance, R.id.tv_balance).equals("₹ 140"));
        assertEquals("₹ 40", text(balance, R.id.tv_unutilized));
        assertEquals("₹ 0", text(balance, R.id.tvWinnings));
        assertEquals("₹ 100", text(balance, R.id.tv_bonus));
    }

    @Test
    public void j32_transactionHistoryShowsNewestFirstAndLoadsTheNextPageAtTheEnd() throws Exception {
        NavMainActivityV2 main = loggedIn();
        // Sixteen deposits and the sign-up bonus make 17 transactions; the first page shows 16
        // down to 2 newest first, and its last row has no amount.
        for (int i = 1; i <= 16; i++) {
            deposit(String.valueOf(i));
        }
        tap(main, R.id.holder_balance);
        AccountBalanceActivity balance = follow(main, AccountBalanceActivity.class);
        tap(balance, R.id.tv_history);
        TransctionHistoryActivity history = follow(balance, TransctionHistoryActivity.class);
        final RecyclerView list = history.findViewById(R.id.accountList);
        waitUntil("first page", () -> list.getAdapter().getItemCount() > 0);
        assertEquals(Arrays.asList("16", "15", "14", "13", "12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", ""),
                rows(list, R.id.tvAmt));

        // Scrolling to the last row and idling 1.5 s triggers the next-page load, which adds 1 and
        // the 100 bonus, so the bonus is the 17th row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitUntil("second page", () -> rows(list, R.id.tvAmt).contains("100"));
        assertEquals(Arrays.asList("16", "15", "14", "13", "12", "11", "10", "9", "8", "7", "6", "5", "4", "3", "2", "1", "100"),
                rows(list, R.id.tvAmt));
        assertEquals("Sign-up bonus", rows(list, R.id.tvLeague).get(16));
    }

    @Test
    public void j32_leavingBeforeTheNextPageLoadsAsksForNoPage() throws Exception {
        NavMainActivityV2 main = loggedIn();
        for (int i = 1; i <= 15; i++) {
            deposit(String.valueOf(i));
        }
        tap(main, R.id.holder_balance);
        AccountBalanceActivity balance = follow(main, AccountBalanceActivity.class);
        tap(balance, R.id.tv_history);
        ActivityController<TransctionHistoryActivity> history = Robolectric.buildActivity(TransctionHistoryActivity.class, nextStarted(balance)).setup();
        final RecyclerView list = history.get().findViewById(R.id.accountList);
        waitUntil("first page", () -> list.getAdapter().getItemCount() > 0);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Only 100 ms pass before leaving, so the next-page request has not yet fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        history.get().onBackPressed();
        history.pause().stop().destroy();
        // Counting is done after destroy, so any dialog opened later by a late page request would
        // raise the count.
        int dialogs = ShadowDialog.getShownDialogs().size();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }
}
