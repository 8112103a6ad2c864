/*
 * Represents one entry of a user-team list, bound by Gson to the keys "uid", "league_id",
 * "fixture_id", "count" and "id", each read into a String.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamKeysModel  {
    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("league_id")
    private String league_id;

    @Expose
    @SerializedName("fixture_id")
    private String fixture_id;

    /**
     * count is kept as text. Gson reads a JSON number such as 3 into the String "3", so callers
     * must parse it before any arithmetic or comparison by size.
     */
    @Expose
    @SerializedName("count")
    private String count;

    @Expose
    @SerializedName("id")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getFixture_id() {
        return fixture_id;
    }

    public void setFixture_id(String fixture_id) {
        this.fixture_id = fixture_id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }



}
