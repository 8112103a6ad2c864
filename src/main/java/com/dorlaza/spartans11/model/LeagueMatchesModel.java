/*
 * Holds a league-match payload that Gson parses into one class used in two shapes. The first is a
 * wrapper whose live, upcoming and past lists hold further instances; the second is a match entry
 * whose scalar fields describe teams, logos, fees, prizes, season and start data. A caller reads
 * the wrapper's three lists, then reads each element through the scalar getters. Any field whose
 * key the JSON omits stays null. Every value is a String, so numeric data such as fee, winAmount
 * or point arrives as text and must be parsed before use.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LeagueMatchesModel {
    /**
     * Bound to JSON key "live"; Gson fills it with a new ArrayList of nested LeagueMatchesModel
     * objects, or leaves it null when the key is absent.
     */
    @Expose
    @SerializedName("live")
    private ArrayList<LeagueMatchesModel> live;
    /**
     * Same binding as live, for key "upcoming".
     */
    @Expose
    @SerializedName("upcoming")
    private ArrayList<LeagueMatchesModel> upcoming;
    /**
     * Same binding as live, for key "past".
     */
    @Expose
    @SerializedName("past")
    private ArrayList<LeagueMatchesModel> past;
    private String point;
    private String winning;
    private String match_game_name;
    private String mgid;
    /**
     * These are camel-case names, so the JSON must use "shortName", "winAmount" and "teamId"
     * exactly; a key such as "short_name" would leave the field null.
     */
    private String title,shortName,winAmount,teamId;
    private String startDate,matchKey,matchId,seasonKey,seasonId;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    private String status;

    public String getSeasonKey() {
        return seasonKey;
    }

    public void setSeasonKey(String seasonKey) {
        this.seasonKey = seasonKey;
    }

    private String prize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    /**
     * These snake-case names expect keys like "fixture_id", "live_in" and "league_id" exactly.
     * Next to the camel-case fields above, this means each field matches only its own key style in
     * the payload.
     */
    private String team1, team2, fixture_id, type, match_name, live_in, match_between, fee, added_by,league_id;

    private String team1_logo, team2_logo;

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

    public String getWinning() {
        return winning;
    }

    public void setWinning(String winning) {
        this.winning = winning;
    }

    public String getTeam1_logo() {
        return team1_logo;
    }

    public void setTeam1_logo(String team1_logo) {
        this.team1_logo = team1_logo;
    }

    public String getTeam2_logo() {
        return team2_logo;
    }

    public void setTeam2_logo(String team2_logo) {
        this.team2_logo = team2_logo;
    }

    public String getTeam1() {
        return team1;
    }

    public void setTeam1(String team1) {
        this.team1 = team1;
    }

    public String getTeam2() {
        return team2;
    }

    public void setTeam2(String team2) {
        this.team2 = team2;
    }

    public String getMatch_game_name() {
        return match_game_name;
    }

    public void setMatch_game_name(String match_game_name) {
        this.match_game_name = match_game_name;
    }

    public String getMgid() {
        return mgid;
    }

    public void setMgid(String mgid) {
        this.mgid = mgid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMatch_name() {
        return match_name;
    }

    public void setMatch_name(String match_name) {
        this.match_name = match_name;
    }

    public String getMatch_between() {
        return match_between;
    }

    public void setMatch_between(String match_between) {
        this.match_between = match_between;
    }

    public String getLive_in() {
        return live_in;
    }

    public void setLive_in(String live_in) {
        this.live_in = live_in;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getAdded_by() {
        return added_by;
    }

    public void setAdded_by(String added_by) {
        this.added_by = added_by;
    }

    public String getPrize() {
        return prize;
    }

    public void setPrize(String prize) {
        this.prize = prize;
    }

    /**
     * Holds MyLeaguesTeamListModel entries from key "teamsList"; it is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("teamsList")
    private ArrayList<MyLeaguesTeamListModel> teamsList;

    public String getWinAmount() {
        return winAmount;
    }

    public void setWinAmount(String winAmount) {
        this.winAmount = winAmount;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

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

    public ArrayList<MyLeaguesTeamListModel> getTeamsList() {
        return teamsList;
    }

    public void setTeamsList(ArrayList<MyLeaguesTeamListModel> teamsList) {
        this.teamsList = teamsList;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes items changes this model's
     * list. It returns null when the payload had no "live" key.
     */
    public ArrayList<LeagueMatchesModel> getLive() {
        return live;
    }

    public void setLive(ArrayList<LeagueMatchesModel> live) {
        this.live = live;
    }

    public ArrayList<LeagueMatchesModel> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(ArrayList<LeagueMatchesModel> upcoming) {
        this.upcoming = upcoming;
    }

    public ArrayList<LeagueMatchesModel> getPast() {
        return past;
    }

    public void setPast(ArrayList<LeagueMatchesModel> past) {
        this.past = past;
    }
}
