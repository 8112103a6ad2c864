/*
 * Maps the response envelope for the league list, whose result is one
 * LeaguesFreeOrCashContestModel object rather than a list. The payload under result must therefore
 * be a JSON object for Gson to parse it, while status and the error fields are copied as sent.
 */
package com.dorlaza.spartans11.model.leaguespackage;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeaguesListRestResponseModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("result")
    private LeaguesFreeOrCashContestModel result;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public LeaguesFreeOrCashContestModel getResult() {
        return result;
    }
}
