/*
 * Holds a live score snapshot: toss and winner text, per-innings score, wickets, overs and run
 * rate, single-team score fields, a message and a game type, plus a nested list of this same type
 * under matchScore. Every value is a String, so arithmetic such as comparing run rates needs the
 * caller to parse it and cope with null. Getters and setters pass values and the list reference
 * straight through, with no checks or copying.
 */
package com.dorlaza.spartans11.model.joincontest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LiveScoreDetailsModel {
    private String winningTeam, tossWinner;
    private String battingOrder;
    /**
     * The first-innings and second-innings fields are set independently and nothing here ties them
     * to inningsCount, so a snapshot with one innings may leave the second-innings fields null.
     */
    private String firstInningsScore, secondInningsScore, firstInningsWickets, secondInningsWickets,
            firstInningsOvers, secondsInningsOvers, firstInningsRunrate, scondInningsRunrate, tossStr;
    /**
     * Declared as a String, so a count such as "2" has to be parsed before it is used as a number.
     */
    @Expose
    @SerializedName("inningsCount")
    private String inningsCount;
    /**
     * These single-team fields sit beside the per-innings fields, and nothing ties one set to the
     * other.
     */
    private String teamScores;
    private String overs;
    private String teamScore;
    private String teamName;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * message and gameType are declared after their accessors; field position has no effect on how
     * Gson or the accessors treat them.
     */
    private String message;

    public String getGameType() {
        return gameType;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    private String gameType;

    public String getOvers() {
        return overs;
    }

    public void setOvers(String overs) {
        this.overs = overs;
    }

    public String getTeamScore() {
        return teamScore;
    }

    public void setTeamScore(String teamScore) {
        this.teamScore = teamScore;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getBattingOrder() {
        return battingOrder;
    }

    public void setBattingOrder(String battingOrder) {
        this.battingOrder = battingOrder;
    }

    public String getTeamScores() {
        return teamScores;
    }

    public void setTeamScores(String teamScores) {
        this.teamScores = teamScores;
    }

    public String getWinningTeam() {
        return winningTeam;
    }

    public void setWinningTeam(String winningTeam) {
        this.winningTeam = winningTeam;
    }

    public String getTossWinner() {
        return tossWinner;
    }

    public void setTossWinner(String tossWinner) {
        this.tossWinner = tossWinner;
    }

    public String getInningsCount() {
        return inningsCount;
    }

    public void setInningsCount(String inningsCount) {
        this.inningsCount = inningsCount;
    }

    public String getFirstInningsScore() {
        return firstInningsScore;
    }

    public void setFirstInningsScore(String firstInningsScore) {
        this.firstInningsScore = firstInningsScore;
    }

    public String getSecondInningsScore() {
        return secondInningsScore;
    }

    public void setSecondInningsScore(String secondInningsScore) {
        this.secondInningsScore = secondInningsScore;
    }

    public String getFirstInningsWickets() {
        return firstInningsWickets;
    }

    public void setFirstInningsWickets(String firstInningsWickets) {
        this.firstInningsWickets = firstInningsWickets;
    }

    public String getSecondInningsWickets() {
        return secondInningsWickets;
    }

    public void setSecondInningsWickets(String secondInningsWickets) {
        this.secondInningsWickets = secondInningsWickets;
    }

    public String getFirstInningsOvers() {
        return firstInningsOvers;
    }

    public void setFirstInningsOvers(String firstInningsOvers) {
        this.firstInningsOvers = firstInningsOvers;
    }

    public String getSecondsInningsOvers() {
        return secondsInningsOvers;
    }

    public void setSecondsInningsOvers(String secondsInningsOvers) {
        this.secondsInningsOvers = secondsInningsOvers;
    }

    public String getFirstInningsRunrate() {
        return firstInningsRunrate;
    }

    public void setFirstInningsRunrate(String firstInningsRunrate) {
        this.firstInningsRunrate = firstInningsRunrate;
    }

    public String getScondInningsRunrate() {
        return scondInningsRunrate;
    }

    public void setScondInningsRunrate(String scondInningsRunrate) {
        this.scondInningsRunrate = scondInningsRunrate;
    }

    /**
     * Returns the stored list itself, so a caller that adds to it changes this object's contents.
     */
    public ArrayList<LiveScoreDetailsModel> getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(ArrayList<LiveScoreDetailsModel> matchScore) {
        this.matchScore = matchScore;
    }

    /**
     * A nested list of this type, so one object can carry several score entries, each with the
     * full set of fields. It is null until it is set or filled from JSON.
     */
    private ArrayList<LiveScoreDetailsModel> matchScore;

    public String getTossStr() {
        return tossStr;
    }

    public void setTossStr(String tossStr) {
        this.tossStr = tossStr;
    }
}
