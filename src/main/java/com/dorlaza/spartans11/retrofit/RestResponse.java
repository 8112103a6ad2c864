/*
 * Generic JSON response envelope that Gson fills for many endpoints. It holds error and status
 * strings, an account-data object, and optional lists of notifications, banners, teams, players
 * and leagues. A response fills only the keys it contains and every other field stays null, so
 * callers must null-check each list before iterating. The accessors read and write the fields
 * directly, with no copying or checks.
 */
package com.dorlaza.spartans11.retrofit;

import com.dorlaza.spartans11.model.AccountBalanceDataModel;
import com.dorlaza.spartans11.model.ChooseLeagueModel;
import com.dorlaza.spartans11.model.GetBanners;
import com.dorlaza.spartans11.model.NotificationModel;
import com.dorlaza.spartans11.model.TeamSelectionTeamDetailsModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestResponse {
    /**
     * The code-like fields are Strings. Gson's String reading also accepts JSON numbers and
     * booleans, so a code of 200 arrives as "200" and must be compared as text.
     */
    @SerializedName("errorCode")
    @Expose
    private String errorCode;
    @SerializedName("errorMessage")
    @Expose
    private String errorMessage;
    @SerializedName("exceptionType")
    @Expose
    private String exceptionType;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Always typed as AccountBalanceDataModel. If a response sends "data" as an array or a string,
     * Gson fails the whole parse rather than just this field.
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
    @SerializedName("result")
    @Expose
    private String result;

    @SerializedName("notifications")
    @Expose
    private ArrayList<NotificationModel>notifications;
    /**
     * The JSON key is "ads", not the Java field name, so a search for the key will not find the
     * accessor name.
     */
    @SerializedName("ads")
    @Expose
    private ArrayList<GetBanners>getBannersArrayList;

    /**
     * These list fields have no access modifier, so code in the same package can change them
     * without going through the setters.
     */
    @SerializedName("playing_teams")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>playing_teams;

    @SerializedName("fantasy_players")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>fantasy_players;

    @SerializedName("league_match_time")
    @Expose
    ArrayList<TeamSelectionTeamDetailsModel>league_match_time;

    @SerializedName("leagueList")
    @Expose
    ArrayList<ChooseLeagueModel>leagueList;

    @SerializedName("promotionLeagues")
    @Expose
    ArrayList<ChooseLeagueModel> promotionLeagues;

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



    private JSONObject _embedded;

    /**
     * Same handling as _embedded: no Gson annotations, and filled through setFixtures or by a name
     * match.
     */
    private JSONArray fixtures;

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

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public AccountBalanceDataModel getData() {
        return data;
    }

    public void setData(AccountBalanceDataModel data) {
        this.data = data;
    }

    public ArrayList<NotificationModel> getNotifications() {
        return notifications;
    }

    public void setNotifications(ArrayList<NotificationModel> notifications) {
        this.notifications = notifications;
    }

    public ArrayList<GetBanners> getGetBannersArrayList() {
        return getBannersArrayList;
    }

    public void setGetBannersArrayList(ArrayList<GetBanners> getBannersArrayList) {
        this.getBannersArrayList = getBannersArrayList;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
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
}
