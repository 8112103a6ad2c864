/*
 * Alternative response envelope, with the same Gson mapping pattern as RestResponse but a
 * different set of keys. It adds count and teamid and has no error, exception, result,
 * notification or banner fields. Gson ignores JSON keys that match no field and leaves missing
 * ones null, so the class a call is declared with decides which keys survive parsing. The
 * accessors are plain field reads and writes.
 */
package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.ChooseLeagueModel;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestResponse2 {

    /**
     * Kept as a String, so a JSON number such as 5 is read as "5". Callers that need arithmetic
     * must parse it and handle null when the key is absent.
     */
    @SerializedName("count")
    @Expose
    private String count;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * As in RestResponse, "data" must be a JSON object, or the whole parse fails.
     */
    @SerializedName("data")
    @Expose
    private AccountBalanceDataModel data;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * The key is the literal "teamid" in lower case, so a response that uses "teamId" leaves this
     * field null.
     */
    @SerializedName("teamid")
    @Expose
    private String teamid;
    /**
     * Package-private like the other lists, so code in the same package can assign them directly.
     */
    @SerializedName("playing_teams")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>playing_teams;

    @SerializedName("promotionLeagues")
    @Expose
    ArrayList<ChooseLeagueModel> promotionLeagues;

    @SerializedName("leagueList")
    @Expose
    ArrayList<ChooseLeagueModel>leagueList;


    @SerializedName("fantasy_players")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>fantasy_players;

    @SerializedName("league_match_time")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>league_match_time;

    public String getTeamid() {
        return teamid;
    }

    public void setTeamid(String teamid) {
        this.teamid = teamid;
    }

    /**
     * Unannotated, unlike the fields above, so it is not mapped by an explicit key and stays null
     * under an exposed-fields-only Gson.
     */
    private JSONObject _embedded;

    private JSONArray fixtures;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<TeamSelectionTeamDetailsModel> getPlaying_teams() {
        return playing_teams;
    }

    public void setPlaying_teams(ArrayList<TeamSelectionTeamDetailsModel> playing_teams) {
        this.playing_teams = playing_teams;
    }

    public ArrayList<ChooseLeagueModel> getPromotionLeagues() {
        return promotionLeagues;
    }

    public void setPromotionLeagues(ArrayList<ChooseLeagueModel> promotionLeagues) {
        this.promotionLeagues = promotionLeagues;
    }

    public ArrayList<ChooseLeagueModel> getLeagueList() {
        return leagueList;
    }

    public void setLeagueList(ArrayList<ChooseLeagueModel> leagueList) {
        this.leagueList = leagueList;
    }

    public ArrayList<TeamSelectionTeamDetailsModel> getFantasy_players() {
        return fantasy_players;
    }

    public void setFantasy_players(ArrayList<TeamSelectionTeamDetailsModel> fantasy_players) {
        this.fantasy_players = fantasy_players;
    }

    public ArrayList<TeamSelectionTeamDetailsModel> getLeague_match_time() {
        return league_match_time;
    }

    public void setLeague_match_time(ArrayList<TeamSelectionTeamDetailsModel> league_match_time) {
        this.league_match_time = league_match_time;
    }

    public JSONObject get_embedded() {
        return _embedded;
    }

    public void set_embedded(JSONObject _embedded) {
        this._embedded = _embedded;
    }



    public JSONArray getFixtures() {
        return fixtures;
    }

    public void setFixtures(JSONArray fixtures) {
        this.fixtures = fixtures;
    }



    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AccountBalanceDataModel getData() {
        return data;
    }

    public void setData(AccountBalanceDataModel data) {
        this.data = data;
    }
}
