/*
 * Holds the data section of a leaderboard response: lists of Leagues, LeaguesTeam, CapData,
 * Alluserleagues, FixtureContent, User and Performance entries, plus series, fixture and league
 * ids as Strings. Gson fills each field from the JSON key named in its @SerializedName, so the
 * Java field names can change without affecting parsing, but the annotation values cannot. Any
 * list whose key is missing stays null rather than empty, so callers must check for null before
 * iterating.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.dorlaza.spartans11.model.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("leagues")
    private List<Leagues> leagues;

    @SerializedName("leagues_team")
    private List<LeaguesTeam> leaguesTeam;

    @SerializedName("cap_data")
    private List<CapData> capData;

    public List<Leagues> getLeagues() {
        return leagues;
    }

    public void setLeagues(List<Leagues> leagues) {
        this.leagues = leagues;
    }

    public List<LeaguesTeam> getLeaguesTeam() {
        return leaguesTeam;
    }

    public void setLeaguesTeam(List<LeaguesTeam> leaguesTeam) {
        this.leaguesTeam = leaguesTeam;
    }

    public List<Alluserleagues> getAlluserleagues() {
        return alluserleagues;
    }

    public void setAlluserleagues(List<Alluserleagues> alluserleagues) {
        this.alluserleagues = alluserleagues;
    }

    public List<FixtureContent> getFixtureContent() {
        return fixtureContent;
    }

    public void setFixtureContent(List<FixtureContent> fixtureContent) {
        this.fixtureContent = fixtureContent;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this object.
     */
    public List<User> getUser() {
        return user;
    }

    public void setUser(List<User> user) {
        this.user = user;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Bound to the camelCase key "alluserLeagues", unlike the snake_case keys used elsewhere in
     * this class, so the exact casing matters.
     */
    @SerializedName("alluserLeagues")
    private List<Alluserleagues> alluserleagues;

    @SerializedName("fixture_content")
    private List<FixtureContent> fixtureContent;

    @SerializedName("user")
    private List<User> user;

    /**
     * The three ids are kept as text and are not checked against the ids inside the lists.
     */
    @SerializedName("series_id")
    private String seriesId;

    @SerializedName("fixture_id")
    private String fixtureId;

    @SerializedName("league_id")
    private String leagueId;

    @SerializedName("performance")
    private List<Performance> performance;

    public List<Performance> getPerformance() {
        return performance;
    }

    public void setPerformance(List<Performance> performance) {
        this.performance = performance;
    }

    public List<CapData> getCapData() {
        return capData;
    }

    public void setCapData(List<CapData> capData) {
        this.capData = capData;
    }
}
