/*
 * Gson fills three strings from the reply. result is a plain string here, not an object, so a
 * reply with a JSON object under "result" makes Gson fail the parse.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytmResponseModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("result")
    private String result;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }
}
