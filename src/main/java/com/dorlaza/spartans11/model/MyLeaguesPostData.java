/*
 * Request body carrying only "userid"; if it is left unset, Gson by default sends an empty object.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyLeaguesPostData {
    @Expose
    @SerializedName("userid")
    private String userid;

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
