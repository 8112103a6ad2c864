/*
 * Holds fixed Paytm gateway values as public static final String constants, which the compiler
 * inlines into every class that reads them.
 */
package com.dorlaza.spartans11.constants;

public class PaytmConstants {

    // Production Environment Constants
    public static final String M_ID = "YOUR_MERCHANT_ID";
    public static final String INDUSTRY_TYPE_ID = "Retail109";
    public static final String CHANNEL_ID = "WAP";
    public static final String WEBSITE = "APPPROD";
    public static final String CALLBACK_URL = "https://securegw.paytm.in/theia/processTransaction";


}
