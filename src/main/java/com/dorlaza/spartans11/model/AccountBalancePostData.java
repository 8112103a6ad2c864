package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body. Only the setters are called; Gson leaves unset (null) fields out.
 */
public class AccountBalancePostData {
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("profileId")
    private String profileId;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }
}
