package com.dorlaza.spartans11.constants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the checksum call: result.checkSum is the CHECKSUMHASH handed to the payment
 * gateway.
 */
public class PaytmCheckSum {
    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        @SerializedName("checkSum")
        @Expose
        private String checkSum;

        public String getCheckSum() {
            return checkSum;
        }
    }
}
