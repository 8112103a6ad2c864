/*
 * Maps the response envelope for the team name and state lookup: status, errorCode, errorMessage
 * and a data list of TeamNameAndStateNew entries.
 */
package com.dorlaza.spartans11.model.editprofile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamNameAndStateResponseNew {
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
     * The list is read from data here, while the other list envelopes use result. A response that
     * puts it under result instead leaves this null.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<TeamNameAndStateNew> data;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ArrayList<TeamNameAndStateNew> getData() {
        return data;
    }
}
