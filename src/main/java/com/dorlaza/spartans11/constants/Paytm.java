/*
 * An immutable holder: the constructor sets its six values once, in argument order, and they never
 * change.
 */
package com.dorlaza.spartans11.constants;

/**
 * The merchant parameters of one payment request.
 */
public class Paytm {
    private final String mId;
    private final String channelId;
    private final String txnAmount;
    private final String website;
    private final String callBackUrl;
    private final String industryTypeId;

    /**
     * All arguments are positional strings, so swapping two, such as website and callBackUrl,
     * still compiles.
     */
    public Paytm(String mId, String channelId, String txnAmount, String website, String callBackUrl, String industryTypeId) {
        this.mId = mId;
        this.channelId = channelId;
        this.txnAmount = txnAmount;
        this.website = website;
        this.callBackUrl = callBackUrl;
        this.industryTypeId = industryTypeId;
    }
}
