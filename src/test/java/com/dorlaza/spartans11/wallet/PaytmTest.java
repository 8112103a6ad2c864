/*
 * Tests the add-money screen. It checks the amount through toasts, runs a payment through the
 * gateway as it stands, which ends in the cancel message and starts no screen, and runs a paid
 * deposit. For the paid case, reflection swaps PaytmPGService's static productionService for
 * PaidGateway and puts the old value back in finally. PaidGateway keeps the order's request
 * parameters at initialize and answers startPaymentTransaction with a success Bundle posted to the
 * main looper.
 */
package com.dorlaza.spartans11.wallet;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dorlaza.spartans11.R;
import com.dorlaza.spartans11.activity.AccountBalanceActivity;
import com.dorlaza.spartans11.activity.NavMainActivityV2;
import com.dorlaza.spartans11.activity.PaytmActivity;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J33 add money through the payment gateway. */
public class PaytmTest extends WalletTestCase {

    @Test
    public void j33_addMoneyChecksTheAmountAndSaysSoWhenTheGatewayIsNotPaid() throws Exception {
        NavMainActivityV2 main = loggedIn();
        tap(main, R.id.holder_addfunds);
        PaytmActivity paytm = follow(main, PaytmActivity.class);

        tap(paytm, R.id.btn_recharge);
        assertEquals("Please Enter Amount", latestToast());
        // An amount of "0" is rejected with a message different from the one for an empty field.
        type(paytm, R.id.et_recharge_amount, "0");
        tap(paytm, R.id.btn_recharge);
        assertEquals("Please Enter Valid Amount ", latestToast());

        // The quick-amount button fills the field with 50.
        tap(paytm, R.id.btn_fifty);
        assertEquals("50", text(paytm, R.id.et_recharge_amount));
        tap(paytm, R.id.btn_recharge);
        waitUntil("the gateway's answer", () -> "Transaction cancelled by customer after landing on Payment Gateway Page."
                .equals(latestToast()));
        // A cancelled payment leads to no next screen.
        assertNull(nextStarted(paytm));
    }

    @Test
    public void j33_aPaidDepositIsCreditedToTheWallet() throws Exception {
        Field field = PaytmPGService.class.getDeclaredField("productionService");
        field.setAccessible(true);
        // Passing null to field.get reads the field as a static, and its old value is kept for
        // restoring.
        Object unpaid = field.get(null);
        PaidGateway paid = new PaidGateway();
        // The swap happens before the screen is opened, so the paid flow reaches PaidGateway.
        field.set(null, paid);
        try {
            NavMainActivityV2 main = loggedIn();
            tap(main, R.id.holder_addfunds);
            final PaytmActivity paytm = follow(main, PaytmActivity.class);
            tap(paytm, R.id.btn_twofifty);
            tap(paytm, R.id.btn_recharge);
            waitForScreen(paytm);
            assertEquals("₹250 added to your wallet", latestToast());
            // The order carries a 64-character lowercase hex CHECKSUMHASH.
            assertTrue(paid.order.get("CHECKSUMHASH").matches("[0-9a-f]{64}"));

            final AccountBalanceActivity balance = follow(paytm, AccountBalanceActivity.class);
            // A total of ₹350 is the ₹250 deposit plus the ₹100 bonus that j31 shows a new account
            // holding.
            waitUntil("balance", () -> text(balance, R.id.tv_balance).equals("₹ 350"));
            assertEquals("₹ 250", text(balance, R.id.tv_unutilized));
        } finally {
            field.set(null, unpaid);
        }
    }

    /** The gateway as it answers when the customer paid. */
    static class PaidGateway extends PaytmPGService {
        Map<String, String> order;

        @Override
        public void initialize(PaytmOrder order, Object certificate) {
            // The parameter map is kept so startPaymentTransaction can echo MID, ORDER_ID and
            // TXN_AMOUNT; initialize must run first, or order is null.
            this.order = order.getRequestParamMap();
        }

        @Override
        public void startPaymentTransaction(Context context, boolean hideHeader, boolean sendAll,
                                            final PaytmPaymentTransactionCallback callback) {
            final Bundle response = new Bundle();
            response.putString("STATUS", "TXN_SUCCESS");
            response.putString("RESPCODE", "01");
            response.putString("RESPMSG", "Txn Success");
            response.putString("MID", order.get("MID"));
            response.putString("ORDERID", order.get("ORDER_ID"));
            response.putString("TXNAMOUNT", order.get("TXN_AMOUNT"));
            // The response is posted, so the callback runs after startPaymentTransaction returns,
            // on the main looper.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onTransactionResponse(response);
                }
            });
        }
    }
}
