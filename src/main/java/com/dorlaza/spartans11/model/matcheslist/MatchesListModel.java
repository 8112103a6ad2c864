/*
 * Holds one match entry, including a nested list of TeamListModel entries that Gson decodes from
 * "teamsList". Only teamsList carries annotations. With a default Gson instance, every other field
 * is read from the JSON key equal to its field name. If the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation(), only teamsList is read or written and every other field
 * stays null. All scalar values are kept as text, and the accessors only read or replace fields.
 */
package com.dorlaza.spartans11.model.matcheslist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MatchesListModel {
    private String seasonName;
    private String status;
    private String seasonKey;
    private String startDate;
    private String title;
    @Expose
    @SerializedName("teamsList")
    private ArrayList<TeamListModel> teamsList;
    private String shortName;
    private String matchId;
    private String matchName;
    private String format;
    /**
     * The underscore in the field name is the JSON key itself, "status_code". Renaming the field
     * to camel case would stop it being filled.
     */
    private String status_code;
    private String winningTeam;
    private String venue;
    private String seasonId;
    private String message;
    private String creditValue;
    private String seasonPoints;
    private String matchKey;
    private String relatedName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the live list, not a copy; it is null when "teamsList" is absent.
     */
    public ArrayList<TeamListModel> getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(ArrayList<TeamListModel> teamsList) {
        this.teamsList = teamsList;
    }


    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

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

    public String getRelatedName() {
        return relatedName;
    }

    public void setRelatedName(String relatedName) {
        this.relatedName = relatedName;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }


    /**
     * The accessor names keep the underscore from the field. Gson does not use them, so renaming
     * the accessors does not affect parsing.
     */
    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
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
     * Last accessor pair. The status is stored as plain text with no check of its allowed values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
