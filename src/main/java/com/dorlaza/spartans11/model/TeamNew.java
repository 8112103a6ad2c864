/*
 * Gson reads a team-list reply envelope: status, error code and messages, then the teams under
 * either result (a list of TeamListNew) or data (one TeamListModel).
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Team list envelope. /Spartans/team/TeamsList fills "result"; the legacy getteams call
 * fills "data" (TeamListModel, whose teams are under "teams").
 */
public class TeamNew {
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
     * message and errorMessage are separate keys and may both be present or both absent.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null when the reply uses "data" instead; callers check which one was filled.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<TeamListNew> result;
    @Expose
    @SerializedName("data")
    private TeamListModel data;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<TeamListNew> getResult() {
        return result;
    }

    public TeamListModel getData() {
        return data;
    }
}
