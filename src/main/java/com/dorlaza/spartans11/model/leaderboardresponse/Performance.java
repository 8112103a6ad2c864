/*
 * Holds one Performance record as Gson decodes it: each private field is filled from the JSON key
 * named in its @SerializedName, and each getter and setter only reads or replaces that one field.
 * Every field is a String, so numbers in the payload arrive as their text and must be parsed by
 * the caller before any arithmetic. No field has an initial value, so a key missing from the
 * payload leaves its field null. The class holds no logic or validation, and nothing is shared
 * between instances.
 */
package com.dorlaza.spartans11.model.leaderboardresponse;

import com.google.gson.annotations.SerializedName;

/**
 * Gson creates instances with the implicit no-argument constructor. If a constructor with
 * parameters is added without also declaring a no-argument one, Gson allocates the object without
 * running any constructor, so field initialisers added later would silently not run.
 */
public class Performance {

    /**
     * The key string, not the field name, decides which JSON value lands here. A field can be
     * renamed freely, but each annotation value must match the payload key exactly, including
     * case.
     */
    @SerializedName("player_id")
    private String playerId;

    /**
     * "player" and "player_id" are separate keys, so each field is filled independently and either
     * can be null while the other is set.
     */
    @SerializedName("player")
    private String player;

    @SerializedName("team")
    private String team;

    @SerializedName("credit")
    private String credit;

    @SerializedName("team_type")
    private String teamType;

    @SerializedName("team_id")
    private String teamId;

    /**
     * "id" is a different key from "player_id", "team_id" and "fixture_id", and the class does not
     * tie these values to one another.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("fixture_id")
    private String fixtureId;

    @SerializedName("type")
    private String type;

    @SerializedName("position")
    private String position;

    /**
     * The keys from "balls" through "runouts_made" hold counts as text. For example,
     * "runs_scored": 45 is stored as "45". Integer.parseInt then gives 45, but it throws
     * NumberFormatException on null, on an empty string and on a decimal such as "45.0".
     */
    @SerializedName("balls")
    private String balls;

    @SerializedName("runs_scored")
    private String runsScored;

    @SerializedName("minutes_batted")
    private String minutesBatted;

    @SerializedName("fours_hit")
    private String foursHit;

    @SerializedName("sixes_hit")
    private String sixesHit;

    @SerializedName("overs_bowled")
    private String oversBowled;

    @SerializedName("runs_given")
    private String runsGiven;

    @SerializedName("maidens_bowled")
    private String maidensBowled;

    @SerializedName("wickets_taken")
    private String wicketsTaken;

    @SerializedName("stumps_taken")
    private String stumpsTaken;

    @SerializedName("catches_taken")
    private String catchesTaken;

    @SerializedName("runouts_made")
    private String runoutsMade;

    /**
     * "out_status" and the "*_by" keys below are kept exactly as sent, with no check that they
     * agree with one another.
     */
    @SerializedName("out_status")
    private String outStatus;

    @SerializedName("bonus")
    private String bonus;

    /**
     * "total_score" and "previous_total_score" are separate keys. Any difference between them has
     * to be computed by the caller after parsing both, and a missing key leaves its field null.
     */
    @SerializedName("total_score")
    private String totalScore;

    @SerializedName("previous_total_score")
    private String previousTotalScore;

    @SerializedName("update_status")
    private String updateStatus;

    @SerializedName("caught_by")
    private String caughtBy;

    @SerializedName("bowled_by")
    private String bowledBy;

    @SerializedName("stumped_by")
    private String stumpedBy;

    @SerializedName("runout_by")
    private String runoutBy;

    /**
     * "FOW" and "ManOfMatch" are the only keys here that are not lower case. Gson matches keys
     * case-sensitively, so a payload sending "fow" or "man_of_match" leaves these fields null.
     */
    @SerializedName("FOW")
    private String fow;

    @SerializedName("ManOfMatch")
    private String manofmatch;

    /**
     * The value is kept as raw text; no date or time parsing happens in this class.
     */
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * These values may carry decimals, for example "133.33", so Double.parseDouble fits them
     * better than Integer.parseInt, which would throw on the decimal point.
     */
    @SerializedName("strike_rate")
    private String strikeRate;

    @SerializedName("economy")
    private String economy;

    @SerializedName("out_comment")
    private String outComment;

    /**
     * The bonus keys are stored separately from "bonus" and "total_score", and this class never
     * adds them together.
     */
    @SerializedName("run_bonus")
    private String runBonus;

    @SerializedName("wicket_bonus")
    private String wicketBonus;

    @SerializedName("captain_bonus")
    private String captainBonus;

    @SerializedName("vcaptain_bonus")
    private String vcaptainBonus;

    /**
     * The getter and setter for this field are named getDOut and setDOut. Gson reads and writes
     * the field directly, so renaming these accessors has no effect on parsing.
     */
    @SerializedName("d_out")
    private String dOut;

    @SerializedName("strike_rate_taken")
    private String strikeRateTaken;

    @SerializedName("maidens")
    private String maidens;

    @SerializedName("economy_taken")
    private String economyTaken;

    @SerializedName("wickets")
    private String wickets;

    /**
     * Kept exactly as the payload sends it; no conversion to a boolean or a number is made.
     */
    @SerializedName("being_11")
    private String being11;

    @SerializedName("notout_bonus")
    private String notoutBonus;

    /**
     * "total_leagues" and "chosen_leagues" arrive as text. A ratio built from them, for example
     * "3" and "12" giving 0.25, needs both values parsed, and it fails when the total is zero.
     */
    @SerializedName("total_leagues")
    private String totalLeagues;

    @SerializedName("chosen_leagues")
    private String chosenLeagues;

    @SerializedName("chosen_percent")
    private String chosenPercent;

    /**
     * None of the accessors validate input: any setter accepts null or non-numeric text and stores
     * it as is. Gson does not call the accessors while parsing.
     */
    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayer() {
        return player;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getTeamType() {
        return teamType;
    }

    public void setTeamType(String teamType) {
        this.teamType = teamType;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFixtureId() {
        return fixtureId;
    }

    public void setFixtureId(String fixtureId) {
        this.fixtureId = fixtureId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getBalls() {
        return balls;
    }

    public void setBalls(String balls) {
        this.balls = balls;
    }

    public String getRunsScored() {
        return runsScored;
    }

    public void setRunsScored(String runsScored) {
        this.runsScored = runsScored;
    }

    public String getMinutesBatted() {
        return minutesBatted;
    }

    public void setMinutesBatted(String minutesBatted) {
        this.minutesBatted = minutesBatted;
    }

    public String getFoursHit() {
        return foursHit;
    }

    public void setFoursHit(String foursHit) {
        this.foursHit = foursHit;
    }

    public String getSixesHit() {
        return sixesHit;
    }

    public void setSixesHit(String sixesHit) {
        this.sixesHit = sixesHit;
    }

    public String getOversBowled() {
        return oversBowled;
    }

    public void setOversBowled(String oversBowled) {
        this.oversBowled = oversBowled;
    }

    public String getRunsGiven() {
        return runsGiven;
    }

    public void setRunsGiven(String runsGiven) {
        this.runsGiven = runsGiven;
    }

    public String getMaidensBowled() {
        return maidensBowled;
    }

    public void setMaidensBowled(String maidensBowled) {
        this.maidensBowled = maidensBowled;
    }

    public String getWicketsTaken() {
        return wicketsTaken;
    }

    public void setWicketsTaken(String wicketsTaken) {
        this.wicketsTaken = wicketsTaken;
    }

    public String getStumpsTaken() {
        return stumpsTaken;
    }

    public void setStumpsTaken(String stumpsTaken) {
        this.stumpsTaken = stumpsTaken;
    }

    public String getCatchesTaken() {
        return catchesTaken;
    }

    public void setCatchesTaken(String catchesTaken) {
        this.catchesTaken = catchesTaken;
    }

    public String getRunoutsMade() {
        return runoutsMade;
    }

    public void setRunoutsMade(String runoutsMade) {
        this.runoutsMade = runoutsMade;
    }

    public String getOutStatus() {
        return outStatus;
    }

    public void setOutStatus(String outStatus) {
        this.outStatus = outStatus;
    }

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    /**
     * Returns the stored text unchanged, or null when "total_score" was absent; callers comparing
     * scores must parse it first.
     */
    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getPreviousTotalScore() {
        return previousTotalScore;
    }

    public void setPreviousTotalScore(String previousTotalScore) {
        this.previousTotalScore = previousTotalScore;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(String updateStatus) {
        this.updateStatus = updateStatus;
    }

    public String getCaughtBy() {
        return caughtBy;
    }

    public void setCaughtBy(String caughtBy) {
        this.caughtBy = caughtBy;
    }

    public String getBowledBy() {
        return bowledBy;
    }

    public void setBowledBy(String bowledBy) {
        this.bowledBy = bowledBy;
    }

    public String getStumpedBy() {
        return stumpedBy;
    }

    public void setStumpedBy(String stumpedBy) {
        this.stumpedBy = stumpedBy;
    }

    public String getRunoutBy() {
        return runoutBy;
    }

    public void setRunoutBy(String runoutBy) {
        this.runoutBy = runoutBy;
    }

    /**
     * Returns the value decoded from the upper-case "FOW" key.
     */
    public String getFow() {
        return fow;
    }

    public void setFow(String fow) {
        this.fow = fow;
    }

    /**
     * Returns the value decoded from the "ManOfMatch" key. The accessor names use a lower-case "m"
     * in "match", unlike the key.
     */
    public String getManofmatch() {
        return manofmatch;
    }

    public void setManofmatch(String manofmatch) {
        this.manofmatch = manofmatch;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getStrikeRate() {
        return strikeRate;
    }

    public void setStrikeRate(String strikeRate) {
        this.strikeRate = strikeRate;
    }

    public String getEconomy() {
        return economy;
    }

    public void setEconomy(String economy) {
        this.economy = economy;
    }

    public String getOutComment() {
        return outComment;
    }

    public void setOutComment(String outComment) {
        this.outComment = outComment;
    }

    public String getRunBonus() {
        return runBonus;
    }

    public void setRunBonus(String runBonus) {
        this.runBonus = runBonus;
    }

    public String getWicketBonus() {
        return wicketBonus;
    }

    public void setWicketBonus(String wicketBonus) {
        this.wicketBonus = wicketBonus;
    }

    public String getCaptainBonus() {
        return captainBonus;
    }

    public void setCaptainBonus(String captainBonus) {
        this.captainBonus = captainBonus;
    }

    public String getVcaptainBonus() {
        return vcaptainBonus;
    }

    public void setVcaptainBonus(String vcaptainBonus) {
        this.vcaptainBonus = vcaptainBonus;
    }

    /**
     * Gson sets this field directly and never goes through this accessor.
     */
    public String getDOut() {
        return dOut;
    }

    public void setDOut(String dOut) {
        this.dOut = dOut;
    }

    public String getStrikeRateTaken() {
        return strikeRateTaken;
    }

    public void setStrikeRateTaken(String strikeRateTaken) {
        this.strikeRateTaken = strikeRateTaken;
    }

    public String getMaidens() {
        return maidens;
    }

    public void setMaidens(String maidens) {
        this.maidens = maidens;
    }

    public String getEconomyTaken() {
        return economyTaken;
    }

    public void setEconomyTaken(String economyTaken) {
        this.economyTaken = economyTaken;
    }

    public String getWickets() {
        return wickets;
    }

    public void setWickets(String wickets) {
        this.wickets = wickets;
    }

    public String getBeing11() {
        return being11;
    }

    public void setBeing11(String being11) {
        this.being11 = being11;
    }

    public String getNotoutBonus() {
        return notoutBonus;
    }

    public void setNotoutBonus(String notoutBonus) {
        this.notoutBonus = notoutBonus;
    }

    public String getTotalLeagues() {
        return totalLeagues;
    }

    public void setTotalLeagues(String totalLeagues) {
        this.totalLeagues = totalLeagues;
    }

    public String getChosenLeagues() {
        return chosenLeagues;
    }

    public void setChosenLeagues(String chosenLeagues) {
        this.chosenLeagues = chosenLeagues;
    }

    /**
     * Last accessor pair. The value is stored as sent and is not converted to a number or checked
     * against any range.
     */
    public String getChosenPercent() {
        return chosenPercent;
    }

    public void setChosenPercent(String chosenPercent) {
        this.chosenPercent = chosenPercent;
    }
}
