/*
 * Holds one player's fields as Gson maps them to and from JSON, each behind a plain getter and
 * setter. Every value, credits included, is kept as a String, so a caller that adds up or compares
 * credits has to parse it and also handle null, which Gson leaves in place when a key is missing
 * from the JSON.
 */
package com.dorlaza.spartans11.model.createteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerModel {
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("playerType")
    private String playerType;
    /**
     * Credits come in as text and no parsing or range check happens here.
     */
    @Expose
    @SerializedName("playerCredits")
    private String playerCredits;
    @Expose
    @SerializedName("playerRole")
    private String playerRole;
    @Expose
    @SerializedName("countryName")
    private String countryName;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPlayerCredits() {
        return playerCredits;
    }

    public void setPlayerCredits(String playerCredits) {
        this.playerCredits = playerCredits;
    }

    public String getPlayerRole() {
        return playerRole;
    }

    public void setPlayerRole(String playerRole) {
        this.playerRole = playerRole;
    }
}
