/*
 * Maps one player of a saved team as read by Gson, with the role as an int and the identity as id,
 * key, name and country strings.
 */
package com.dorlaza.spartans11.model.createteam;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One player of a saved team ("playerDetails" of TeamListNew). Serializable because
 * TeamListNew is. playerRole is an int like TeamSelectionTeamDetailsModel's.
 */
public class PlayersDetailsListModel implements Serializable {
    /**
     * When the key is absent, Gson leaves playerRole at 0, which cannot be told apart from a role
     * actually sent as 0. Non-numeric text under this key makes parsing fail.
     */
    @Expose
    @SerializedName("playerRole")
    private int playerRole;
    @Expose
    @SerializedName("playerId")
    private String playerId;
    @Expose
    @SerializedName("playerKey")
    private String playerKey;
    @Expose
    @SerializedName("playerName")
    private String playerName;
    @Expose
    @SerializedName("countryName")
    private String countryName;

    public int getPlayerRole() {
        return playerRole;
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

    public String getCountryName() {
        return countryName;
    }
}
