/*
 * Maps the outer envelope for the player points call. Its data object is parsed as a
 * PlayerPointsDetails, so scoreboard1 and cap_data are read from data, not from this level.
 */
package com.dorlaza.spartans11.model.playerpoints;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerPointsMainModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    /**
     * Error text at this level comes under message, not errorMessage.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private PlayerPointsDetails data;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public PlayerPointsDetails getData() {
        return data;
    }
}
