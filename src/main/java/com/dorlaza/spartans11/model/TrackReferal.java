/*
 * Maps one referral tracking entry that Gson reads from user_name, user_email and active. active
 * is kept as text, so any check on it is a string comparison.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackReferal {
    @Expose
    @SerializedName("user_name")
    private String user_name;
    @Expose
    @SerializedName("user_email")
    private String user_email;
    @Expose
    @SerializedName("active")
    private String active;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_email() {
        return user_email;
    }

    public String getActive() {
        return active;
    }
}
