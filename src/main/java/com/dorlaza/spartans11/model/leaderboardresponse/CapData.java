/*
 * Maps one "cap_data" entry of the leaderboard response, binding snake_case JSON keys such as
 * "fixture_id", "cap_pid" and "vcap_pid" to camelCase fields through @SerializedName. All six
 * values are Strings, so ids are matched as text, and "7" and "07" count as different.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.SerializedName;

public class CapData {

    @SerializedName("id")
    private String id;

    @SerializedName("fixture_id")
    private String fixtureId;

    @SerializedName("uid")
    private String uid;

    /**
     * capPid and vcapPid hold ids as given in the JSON, and nothing here checks them against each
     * other or against teamId.
     */
    @SerializedName("cap_pid")
    private String capPid;

    @SerializedName("vcap_pid")
    private String vcapPid;

    @SerializedName("team_id")
    private String teamId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCapPid() {
        return capPid;
    }

    public void setCapPid(String capPid) {
        this.capPid = capPid;
    }

    public String getVcapPid() {
        return vcapPid;
    }

    public void setVcapPid(String vcapPid) {
        this.vcapPid = vcapPid;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }
}
