/*
 * Serves as both the container and the item for contest and league data. The same type holds
 * scalar fields for one entry and nested lists of itself under "league" and "fixture_content",
 * plus team lists under "teams" and "teams_score". A caller reads the outer object, then walks
 * getLeague() or getFixture_content() to reach the entries, each of which may hold nested lists
 * again. Getters hand back the stored list itself, so any change made through them is seen by
 * every holder of this object.
 */
package com.dorlaza.spartans11.model.joincontest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ContestLeagueModel {
    private String team, rank, team_display_name, score, team_count, fee, league_name, contestId, contestSizeType, entryFee;
    private String joinedTeams;
    @Expose
    @SerializedName("teams")
    ArrayList<JoinContestTeamDetails> teams;
    /**
     * A nested list of this same type, so the object graph is as deep as the JSON makes it; any of
     * these lists is null when its key is absent.
     */
    @Expose
    @SerializedName("fixture_content")
    ArrayList<ContestLeagueModel> fixture_content;
    /**
     * Like the other unannotated fields, points and teamId are filled only when their JSON keys
     * match these names.
     */
    private String points;
    private String teamId;
    private String league_id, series_id;

    @Expose
    @SerializedName("league")
    ArrayList<ContestLeagueModel> league;

    @Expose
    @SerializedName("teams_score")
    ArrayList<JoinContestTeamDetails> teams_score;

    /**
     * win_str keeps its underscore because the field name doubles as the JSON key.
     */
    private String win_str;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLeague_name() {
        return league_name;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTeam_count() {
        return team_count;
    }

    public void setTeam_count(String team_count) {
        this.team_count = team_count;
    }

    public ArrayList<ContestLeagueModel> getLeague() {
        return league;
    }

    /**
     * Stores the given list reference, not a copy.
     */
    public void setLeague(ArrayList<ContestLeagueModel> league) {
        this.league = league;
    }

    public ArrayList<JoinContestTeamDetails> getTeams_score() {
        return teams_score;
    }

    public void setTeams_score(ArrayList<JoinContestTeamDetails> teams_score) {
        this.teams_score = teams_score;
    }

    public ArrayList<ContestLeagueModel> getFixture_content() {
        return fixture_content;
    }

    public void setFixture_content(ArrayList<ContestLeagueModel> fixture_content) {
        this.fixture_content = fixture_content;
    }


    public ArrayList<JoinContestTeamDetails> getTeams() {
        return teams;
    }

    public void setTeams(ArrayList<JoinContestTeamDetails> teams) {
        this.teams = teams;
    }

    public String getJoinedTeams() {
        return joinedTeams;
    }

    public void setJoinedTeams(String joinedTeams) {
        this.joinedTeams = joinedTeams;
    }

    public String getContestId() {
        return contestId;
    }

    public void setContestId(String contestId) {
        this.contestId = contestId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getContestSizeType() {
        return contestSizeType;
    }

    public void setContestSizeType(String contestSizeType) {
        this.contestSizeType = contestSizeType;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeam_display_name() {
        return team_display_name;
    }

    public void setTeam_display_name(String team_display_name) {
        this.team_display_name = team_display_name;
    }

    public String getLeague_id() {
        return league_id;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public String getWin_str() {
        return win_str;
    }

    public void setWin_str(String win_str) {
        this.win_str = win_str;
    }
}
