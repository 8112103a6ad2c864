/*
 * Maps the response envelope for the balance call: Gson fills status and a nested
 * AccountBalanceDataModel result, and result stays null if its key is missing.
 */
package com.dorlaza.spartans11.model.createteam;

import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BalanceRestResponseModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("result")
    private AccountBalanceDataModel result;

    public String getStatus() {
        return status;
    }

    public AccountBalanceDataModel getResult() {
        return result;
    }
}
