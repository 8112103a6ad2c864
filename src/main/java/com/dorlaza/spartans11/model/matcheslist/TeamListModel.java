/*
 * Holds one team entry as it appears inside the teamsList of MatchesListModel and
 * SeasonsListModel. The class has no annotations, so when Gson fills it while decoding a parent,
 * each JSON key must equal a field name exactly, such as "player_key" or "status_code". Every
 * value is kept as text, and a missing key leaves its field null. The accessors only read or
 * replace a field, with no checks.
 */
package com.dorlaza.spartans11.model.matcheslist;

public class TeamListModel {
    private String id;
    private String creditValue;
    private String matchId;
    /**
     * teamKey, teamId and boardTeamKey are three separate keys. The class does not link them, and
     * any of them may be null on its own.
     */
    private String teamKey;
    private String seasonPoints;
    private String teamId;
    private String matchKey;
    private String status_code;
    private String seasonKey;
    private String cardName;
    private String boardTeamKey;
    private String imageUrl;
    /**
     * The JSON key is "player_key" with its underscore. Renaming this field to camel case would
     * leave it null after parsing.
     */
    private String player_key;

    public String getPlayer_key() {
        return player_key;
    }

    public void setPlayer_key(String player_key) {
        this.player_key = player_key;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    /**
     * Returned as stored; the class does not check that the text is a well-formed URL or that it
     * is non-empty.
     */
    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBoardTeamKey() {
        return boardTeamKey;
    }

    public void setBoardTeamKey(String boardTeamKey) {
        this.boardTeamKey = boardTeamKey;
    }

    public String getSeasonKey() {
        return seasonKey;
    }

    public void setSeasonKey(String seasonKey) {
        this.seasonKey = seasonKey;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getMatchKey() {
        return matchKey;
    }

    public void setMatchKey(String matchKey) {
        this.matchKey = matchKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Kept as text; the caller must parse it, and Double.parseDouble throws on null or an empty
     * string.
     */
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


    public String getMatchId() {
        return matchId;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    /**
     * Last accessor pair. The key is stored exactly as sent, with no trimming or case change.
     */
    public String getTeamKey() {
        return teamKey;
    }

    public void setTeamKey(String teamKey) {
        this.teamKey = teamKey;
    }
}
