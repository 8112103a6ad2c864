/*
 * Maps one entry of the "leagues" list in the leaderboard data. It holds fixture, api, league and
 * series ids, match names and url, timing and status text, venue and toss details, fixture type,
 * test match status, the previous fixture, a refund flag, toss and win strings and a last update
 * time. Gson binds each field through the key in its @SerializedName, so those key strings, not
 * the Java names, must match the JSON. Every value, flags and times included, is kept as a String
 * and left null when its key is absent.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.SerializedName;

public class Leagues {

    /**
     * Uses the same "fixture_id" key as CapData and Data, so values across these models are
     * compared as plain strings.
     */
    @SerializedName("fixture_id")
    private String fixtureId;

    @SerializedName("api_id")
    private String apiId;

    @SerializedName("match_name")
    private String matchName;

    @SerializedName("match_short_name")
    private String matchShortName;

    @SerializedName("league_id")
    private String leagueId;

    @SerializedName("series_id")
    private String seriesId;

    /**
     * matchUrl is stored as given, with no format check.
     */
    @SerializedName("match_url")
    private String matchUrl;

    /**
     * liveIn and endInStatus are raw text, so any timing or status logic belongs to the caller,
     * which must parse them.
     */
    @SerializedName("live_in")
    private String liveIn;

    @SerializedName("end_in_status")
    private String endInStatus;

    @SerializedName("match_between")
    private String matchBetween;

    @SerializedName("type")
    private String type;

    @SerializedName("stadiumname")
    private String stadiumname;

    /**
     * tossby and electedto stay lowercase because their JSON keys are lowercase. They sit beside
     * tossStr, and nothing here derives one from the other.
     */
    @SerializedName("tossby")
    private String tossby;

    @SerializedName("electedto")
    private String electedto;

    @SerializedName("match_content")
    private String matchContent;

    @SerializedName("fixture_type")
    private String fixtureType;

    @SerializedName("test_match_status")
    private String testMatchStatus;

    /**
     * previousFixture holds the JSON text as is, and nothing here looks it up.
     */
    @SerializedName("previous_fixture")
    private String previousFixture;

    /**
     * This is a String rather than a boolean, so a caller testing it must compare text and handle
     * null.
     */
    @SerializedName("is_refund")
    private String isRefund;

    @SerializedName("toss_str")
    private String tossStr;

    @SerializedName("win_str")
    private String winStr;

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getApiId() {
        return apiId;
    }

    public void setApiId(String apiId) {
        this.apiId = apiId;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchShortName() {
        return matchShortName;
    }

    public void setMatchShortName(String matchShortName) {
        this.matchShortName = matchShortName;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getMatchUrl() {
        return matchUrl;
    }

    public void setMatchUrl(String matchUrl) {
        this.matchUrl = matchUrl;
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

    public String getMatchBetween() {
        return matchBetween;
    }

    public void setMatchBetween(String matchBetween) {
        this.matchBetween = matchBetween;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStadiumname() {
        return stadiumname;
    }

    public void setStadiumname(String stadiumname) {
        this.stadiumname = stadiumname;
    }

    public String getTossby() {
        return tossby;
    }

    public void setTossby(String tossby) {
        this.tossby = tossby;
    }

    public String getElectedto() {
        return electedto;
    }

    public void setElectedto(String electedto) {
        this.electedto = electedto;
    }

    public String getMatchContent() {
        return matchContent;
    }

    public void setMatchContent(String matchContent) {
        this.matchContent = matchContent;
    }

    public String getFixtureType() {
        return fixtureType;
    }

    public void setFixtureType(String fixtureType) {
        this.fixtureType = fixtureType;
    }

    public String getTestMatchStatus() {
        return testMatchStatus;
    }

    public void setTestMatchStatus(String testMatchStatus) {
        this.testMatchStatus = testMatchStatus;
    }

    public String getPreviousFixture() {
        return previousFixture;
    }

    public void setPreviousFixture(String previousFixture) {
        this.previousFixture = previousFixture;
    }

    public String getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(String isRefund) {
        this.isRefund = isRefund;
    }

    public String getTossStr() {
        return tossStr;
    }

    public void setTossStr(String tossStr) {
        this.tossStr = tossStr;
    }

    public String getWinStr() {
        return winStr;
    }

    public void setWinStr(String winStr) {
        this.winStr = winStr;
    }

    /**
     * Returns the time as raw text with no date parsing, so callers compare or format it
     * themselves.
     */
    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Declared after its accessors; Gson still binds it from "last_update_time" because field
     * order does not matter.
     */
    @SerializedName("last_update_time")
    private String lastUpdateTime;
}
