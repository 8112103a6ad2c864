/*
 * Carries the user id and fixture id that Gson writes under the keys "userid" and "fixtureid".
 * Both are Strings and stay null until their setters are called.
 */
package com.dorlaza.spartans11.model.joincontest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinContestPostData {
    @Expose
    @SerializedName("userid")
    private String userid;

    @Expose
    @SerializedName("fixtureid")
    private String fixtureid;

    public String getFixtureid() {
        return fixtureid;
    }

    public void setFixtureid(String fixtureid) {
        this.fixtureid = fixtureid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
