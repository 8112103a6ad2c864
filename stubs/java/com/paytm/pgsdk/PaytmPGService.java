// Stand-in for PaytmPGService of the Paytm payment gateway SDK (com.paytm.pgsdk), which no
// reachable registry serves. It is a billing stand-in that never takes a payment: every
// transaction ends as the SDK reports one the customer did not complete, STATUS "TXN_FAILURE"
// with RESPCODE "141", delivered on the main thread. Nothing in the app can make it answer paid;
// only a test may, by putting a subclass into the private static field productionService by
// reflection.
package com.paytm.pgsdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class PaytmPGService {

    private static PaytmPGService productionService = new PaytmPGService();

    private PaytmOrder order;

    public static PaytmPGService getProductionService() {
        return productionService;
    }

    /**
     * certificate is the client certificate of the real SDK; the app passes null.
     */
    public void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public void startPaymentTransaction(Context context, boolean hideHeader,
                                        boolean sendAllChecksumResponseParametersToPGServer,
                                        final PaytmPaymentTransactionCallback callback) {
        final Bundle response = new Bundle();
        response.putString("STATUS", "TXN_FAILURE");
        response.putString("RESPCODE", "141");
        response.putString("RESPMSG", "User has not completed transaction.");
        response.putString("MID", order.getRequestParamMap().get("MID"));
        response.putString("ORDERID", order.getRequestParamMap().get("ORDER_ID"));
        response.putString("TXNAMOUNT", order.getRequestParamMap().get("TXN_AMOUNT"));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(response);
            }
        });
    }
}
