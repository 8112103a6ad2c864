/*
 * Maps several JSON shapes onto one flat class. Gson fills only the fields whose keys appear at
 * the level being parsed and leaves the rest null. Callers must know which level they hold: an
 * envelope's players sit in result, the data object's players in scoreboard1, and per-player
 * values are read straight from each entry. The nesting works because both lists hold this same
 * type.
 */
package com.dorlaza.spartans11.model.playerpoints;

import com.dorlaza.spartans11.model.leaderboardresponse.CapData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One class serves three levels: the playersPreview envelope (status ... result), the
 * "data" of PlayerPointsMainModel (scoreboard1, cap_data) and each player entry.
 * camelCase player keys come from playersPreview, snake_case ones from the legacy
 * getplayersforteam. playerRole is a string here ("1", "2", "4", ...).
 */
public class PlayerPointsDetails {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorCode")
    private String errorCode;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;
    /**
     * message and errorMessage are separate keys, so an envelope may fill one, the other or
     * neither.
     */
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * result and scoreboard1 both hold player entries of this class, and on an entry object both
     * stay null.
     */
    @Expose
    @SerializedName("result")
    private ArrayList<PlayerPointsDetails> result;
    @Expose
    @SerializedName("scoreboard1")
    private ArrayList<PlayerPointsDetails> scoreboard1;
    /**
     * cap_data is read at the data level, alongside scoreboard1.
     */
    @Expose
    @SerializedName("cap_data")
    private ArrayList<CapData> cap_data;
    /**
     * playerId and player_id, playerName and player, and totalScore and total_score are parallel
     * fields from the two key styles. Which one of each pair is filled depends on the call that
     * produced the entry, so readers must pick the matching getter.
     */
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("playerKey")
    private String playerKey;
    @Expose
    @SerializedName("playerName")
    private String playerName;
    /**
     * Role, type and scores arrive as strings even when the values are numeric, so comparisons or
     * sums need explicit parsing first.
     */
    @Expose
    @SerializedName("playerRole")
    private String playerRole;
    @Expose
    @SerializedName("playerType")
    private String playerType;
    @Expose
    @SerializedName("countryName")
    private String countryName;
    @Expose
    @SerializedName("totalScore")
    private String totalScore;
    @Expose
    @SerializedName("player_id")
    private String player_id;
    @Expose
    @SerializedName("api_id")
    private String api_id;
    @Expose
    @SerializedName("player")
    private String player;
    @Expose
    @SerializedName("team")
    private String team;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("total_score")
    private String total_score;
    /**
     * captain_bonus and vcaptain_bonus belong to the snake_case key set and are only held here; no
     * code in this class applies them to a score.
     */
    @Expose
    @SerializedName("captain_bonus")
    private String captain_bonus;
    @Expose
    @SerializedName("vcaptain_bonus")
    private String vcaptain_bonus;

    public String getStatus() {
        return status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<PlayerPointsDetails> getResult() {
        return result;
    }

    public ArrayList<PlayerPointsDetails> getScoreboard1() {
        return scoreboard1;
    }

    public ArrayList<CapData> getCap_data() {
        return cap_data;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getPlayerName() {
        return playerName;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public String getPlayerType() {
        return playerType;
    }

    public String getCountryName() {
        return countryName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getApi_id() {
        return api_id;
    }

    public String getPlayer() {
        return player;
    }

    public String getTeam() {
        return team;
    }

    public String getType() {
        return type;
    }

    public String getTotal_score() {
        return total_score;
    }

    public String getCaptain_bonus() {
        return captain_bonus;
    }

    public String getVcaptain_bonus() {
        return vcaptain_bonus;
    }
}
