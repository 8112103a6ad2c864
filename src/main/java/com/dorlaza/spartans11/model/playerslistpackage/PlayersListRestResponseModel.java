/*
 * Maps the response envelope for the players offered during team selection: error fields plus a
 * result list of TeamSelectionTeamDetailsModel entries parsed by Gson.
 */
package com.dorlaza.spartans11.model.playerslistpackage;

import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PlayersListRestResponseModel {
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
     * This is null when result is missing and empty for an empty array. Gson builds the ArrayList
     * in the JSON array's order, so entries keep the order the response gives them.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<TeamSelectionTeamDetailsModel> result;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<TeamSelectionTeamDetailsModel> getResult() {
        return result;
    }
}
