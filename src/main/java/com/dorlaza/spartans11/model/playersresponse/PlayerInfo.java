/*
 * Represents one player with id, apiId, name, type and team, plus a playerPoints list of per-match
 * figures. It is parsed by Gson and can be Java-serialized together with its PlayerMacthes
 * entries.
 */
package com.dorlaza.spartans11.model.playersresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A player: the result of the player details call, and each slot "0".."10" of TeamListNew.
 * Serializable because TeamListNew is.
 */
public class PlayerInfo implements Serializable {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("apiId")
    private String apiId;
    @Expose
    @SerializedName("player")
    private String player;
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("team")
    private String team;
    /**
     * PlayerMacthes is Serializable too, which serializing a PlayerInfo requires, because
     * ArrayList serializes each of its elements. This list is null when the key is absent.
     */
    @Expose
    @SerializedName("playerPoints")
    private ArrayList<PlayerMacthes> playerPoints;

    public String getId() {
        return id;
    }

    public String getApiId() {
        return apiId;
    }

    public String getPlayer() {
        return player;
    }

    public String getType() {
        return type;
    }

    public String getTeam() {
        return team;
    }

    public ArrayList<PlayerMacthes> getPlayerPoints() {
        return playerPoints;
    }
}
