/*
 * Gson fills status, errorMessage and either the single result object or the data list, each of
 * type LogInDetailsModel, exposed through getters only.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Login envelope. The login screens read "result"; the OTP screen routes on
 * "data"[0].state_name.
 */
public class LogInRestResponseModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    @Expose
    @SerializedName("result")
    private LogInDetailsModel result;
    /**
     * Null when the reply has no "data"; reading data[0] needs both a null check and an empty
     * check.
     */
    @Expose
    @SerializedName("data")
    private ArrayList<LogInDetailsModel> data;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public LogInDetailsModel getResult() {
        return result;
    }

    public ArrayList<LogInDetailsModel> getData() {
        return data;
    }
}
