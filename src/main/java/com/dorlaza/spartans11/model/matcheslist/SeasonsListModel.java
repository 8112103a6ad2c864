/*
 * Holds one season entry and nests two Gson-decoded lists: TeamListModel entries under "teamsList"
 * and MatchesListModel entries under "matchesList". Each MatchesListModel carries its own
 * teamsList, so team data can appear at two levels of the same payload. Unannotated fields take
 * their field name as the JSON key. They are skipped entirely when Gson excludes fields without
 * @Expose.
 */
package com.dorlaza.spartans11.model.matcheslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SeasonsListModel {
    private String seasonName;
    private String id;
    private String startDate;
    private String shortName;
    private String seasonKey;
    private String matchId;
    @Expose
    @SerializedName("teamsList")
    private ArrayList<TeamListModel> teamsList;
    /**
     * Each element is decoded as a full MatchesListModel, including its own nested teamsList.
     */
    @Expose
    @SerializedName("matchesList")
    private ArrayList<MatchesListModel> matchesList;
    /**
     * The key is "status_code", with the underscore, because the field name serves as the key.
     */
    private String status_code;
    private String venue;
    private String seasonPoints;
    private String creditValue;

    public String getSeasonKey() {
        return seasonKey;
    }

    public void setSeasonKey(String seasonKey) {
        this.seasonKey = seasonKey;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public String getSeasonPoints() {
        return seasonPoints;
    }

    public void setSeasonPoints(String seasonPoints) {
        this.seasonPoints = seasonPoints;
    }


    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every holder of
     * this model. It is null when "matchesList" is absent.
     */
    public ArrayList<MatchesListModel> getMatchesList() {
        return matchesList;
    }

    public void setMatchesList(ArrayList<MatchesListModel> matchesList) {
        this.matchesList = matchesList;
    }

    public ArrayList<TeamListModel> getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(ArrayList<TeamListModel> teamsList) {
        this.teamsList = teamsList;
    }
}
