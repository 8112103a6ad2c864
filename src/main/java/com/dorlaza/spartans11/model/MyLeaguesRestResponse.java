/*
 * Gson reads a reply envelope into status and error strings plus a result list of
 * LeagueMatchesModel entries, read through getters only.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyLeaguesRestResponse {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * Null when the key is absent or JSON null; an empty array gives an empty list.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<LeagueMatchesModel> result;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<LeagueMatchesModel> getResult() {
        return result;
    }
}
