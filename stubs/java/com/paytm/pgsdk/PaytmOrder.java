// Stand-in for PaytmOrder of the Paytm payment gateway SDK (com.paytm.pgsdk), which no reachable
// registry serves: the request parameters of one order.
package com.paytm.pgsdk;

import java.util.Map;

public class PaytmOrder {

    private final Map<String, String> requestParamMap;

    public PaytmOrder(Map<String, String> requestParamMap) {
        this.requestParamMap = requestParamMap;
    }

    public Map<String, String> getRequestParamMap() {
        return requestParamMap;
    }
}
