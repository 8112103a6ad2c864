/*
 * Gson fills one player's identity, team, credit, points and role from a reply, and screens then
 * mark the same object through the setters. Apart from selected, every field bound to a JSON key
 * is read-only here, while the four unannotated fields have setters for the screens.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One player of the squad (teamSelection) or of the live points list (viewPlayerPoints).
 * playerRole is an int (1, 2, 3, 4); Gson also reads it from a quoted number.
 * header, headerType, cap and viceCap are set on the phone by the captain screens; the
 * backend does not send them.
 */
public class TeamSelectionTeamDetailsModel {
    /**
     * Primitive int, so an absent or null key leaves 0, which is none of the four roles. A
     * non-numeric string such as "WK" makes Gson fail the whole parse.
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
    @SerializedName("playerFullName")
    private String playerFullName;
    @Expose
    @SerializedName("countryShortName")
    private String countryShortName;
    /**
     * Credit and points are strings, so sorting or summing them needs parsing; compared as text,
     * "9.0" sorts after "10.0".
     */
    @Expose
    @SerializedName("creditValue")
    private String creditValue;
    @Expose
    @SerializedName("seasonPoints")
    private String seasonPoints;
    @Expose
    @SerializedName("api_id")
    private String api_id;
    @Expose
    @SerializedName("player")
    private String player;
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("totalScore")
    private String totalScore;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Defaults to false; Gson sets it from a JSON true or false, and setSelected changes it on the
     * phone.
     */
    @Expose
    @SerializedName("selected")
    private boolean selected;
    private String header;
    private int headerType;
    /**
     * cap and viceCap are independent flags; nothing here stops both being true on one player, or
     * several players being marked captain.
     */
    private boolean cap;
    private boolean viceCap;

    public int getPlayerRole() {
        return playerRole;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getPlayerKey() {
        return playerKey;
    }

    public String getPlayerFullName() {
        return playerFullName;
    }

    public String getCountryShortName() {
        return countryShortName;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getSeasonPoints() {
        return seasonPoints;
    }

    public String getApi_id() {
        return api_id;
    }

    public String getPlayer() {
        return player;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getHeaderType() {
        return headerType;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public boolean isCap() {
        return cap;
    }

    public void setCap(boolean cap) {
        this.cap = cap;
    }

    public boolean isViceCap() {
        return viceCap;
    }

    public void setViceCap(boolean viceCap) {
        this.viceCap = viceCap;
    }
}
