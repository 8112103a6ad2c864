/*
 * Maps one "fixture_content" entry of the leaderboard data. It holds match text fields: the
 * content, the live-in and end-in status, the win and toss strings and two match names. Gson binds
 * each field through its @SerializedName key, including "match_game_name", which is declared after
 * the accessors. Every field is a String and is null when its key is missing, so display code
 * should guard against null.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.SerializedName;

public class FixtureContent {

    @SerializedName("match_content")
    private String matchContent;

    @SerializedName("live_in")
    private String liveIn;

    /**
     * The status is kept as raw text, and no value is checked or mapped here.
     */
    @SerializedName("end_in_status")
    private String endInStatus;

    @SerializedName("win_str")
    private String winStr;

    @SerializedName("toss_str")
    private String tossStr;

    @SerializedName("match_name")
    private String matchName;

    public String getMatchContent() {
        return matchContent;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public String getLiveIn() {
        return liveIn;
    }

    public void setLiveIn(String liveIn) {
        this.liveIn = liveIn;
    }

    public String getEndInStatus() {
        return endInStatus;
    }

    public void setEndInStatus(String endInStatus) {
        this.endInStatus = endInStatus;
    }

    public String getWinStr() {
        return winStr;
    }

    public void setWinStr(String winStr) {
        this.winStr = winStr;
    }

    public String getTossStr() {
        return tossStr;
    }

    public void setTossStr(String tossStr) {
        this.tossStr = tossStr;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchGameName() {
        return matchGameName;
    }

    public void setMatchGameName(String matchGameName) {
        this.matchGameName = matchGameName;
    }

    @SerializedName("match_game_name")
    private String matchGameName;

}
