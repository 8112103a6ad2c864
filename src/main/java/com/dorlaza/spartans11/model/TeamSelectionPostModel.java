/*
 * Request body that Gson turns into JSON for team-selection calls, with every field a String under
 * an explicit key. Callers set only the fields a given request needs, and Gson omits fields that
 * are still null unless it is built with serializeNulls, so one class serves several request
 * shapes. Paging values go out as text: setPageNumber("2") and setRows("20") produce
 * "pageNumber":"2" and "rows":"20".
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamSelectionPostModel {

    @Expose
    @SerializedName("leaguetype")
    private String leaguetype;
    @Expose
    @SerializedName("contestId")
    private String contestId;
    @Expose
    @SerializedName("seasonId")
    private String seasonId;
    @Expose
    @SerializedName("pageNumber")
    private String pageNumber;
    /**
     * Key "playerId" here and key "playerid" further down are two separate fields. JSON keys are
     * case-sensitive, so a caller must set the one whose key the receiver reads, and setting both
     * sends both.
     */
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("rows")
    private String rows;
    @Expose
    @SerializedName("gameType")
    private String gameType;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getRows() {
        return rows;
    }

    public void setRows(String rows) {
        this.rows = rows;
    }

    @Expose
    @SerializedName("matchId")
    private String matchId;


    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getFixtureid() {
        return fixtureid;
    }

    public void setFixtureid(String fixtureid) {
        this.fixtureid = fixtureid;
    }

    public String getLeaguetype() {
        return leaguetype;
    }

    public void setLeaguetype(String leaguetype) {
        this.leaguetype = leaguetype;
    }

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

    public String getPlayerid() {
        return playerid;
    }

    public void setPlayerid(String playerid) {
        this.playerid = playerid;
    }

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    /**
     * The lowercase keys from here ("fixtureid", "leagueid", "userid", "seriesid") differ from the
     * camel-case keys above, such as "seasonId" and "matchId". Each key is sent with exactly the
     * case written in its annotation.
     */
    @Expose
    @SerializedName("fixtureid")
    private String fixtureid;

    @Expose
    @SerializedName("leagueid")
    private String leagueid;

    @Expose
    @SerializedName("userid")
    private String userid;

    @Expose
    @SerializedName("seriesid")
    private String seriesid;


    @Expose
    @SerializedName("playerid")
    private String playerid;

    /**
     * Sent under "teamid"; this class has no other team key, so it is the only team identifier a
     * request carries.
     */
    @Expose
    @SerializedName("teamid")
    private String teamid;
}
