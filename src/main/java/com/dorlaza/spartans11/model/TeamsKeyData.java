/*
 * Holds the response envelope that Gson fills by reflection from the keys status, message and
 * data. The class has only getters, so callers read it and never build it.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsKeyData {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("data")
    private TeamKeyBase data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public TeamKeyBase getData() {
        return data;
    }
}
