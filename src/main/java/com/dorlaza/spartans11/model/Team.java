/*
 * Identifies a user's team entry by league, user, series and fixture IDs, all Strings bound to the
 * lowercase keys "leagueid", "userid", "seriesid" and "fixtureid". It implements Serializable with
 * no declared serialVersionUID, so Java derives one from the class shape. Adding or removing
 * fields then makes older serialized forms fail to load.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Team implements Serializable {

    @Expose
    @SerializedName("leagueid")
    private String leagueid;
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("seriesid")
    private String seriesid;

    public String getLeagueid() {
        return leagueid;
    }

    public void setLeagueid(String leagueid) {
        this.leagueid = leagueid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSeriesid() {
        return seriesid;
    }

    public void setSeriesid(String seriesid) {
        this.seriesid = seriesid;
    }

    public String getFixtureid() {
        return fixtureid;
    }

    public void setFixtureid(String fixtureid) {
        this.fixtureid = fixtureid;
    }

    @Expose
    @SerializedName("fixtureid")
    private String fixtureid;
}
