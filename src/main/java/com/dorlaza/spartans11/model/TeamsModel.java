/*
 * Carries one saved team's summary as plain mutable string fields with paired getters and setters,
 * including per-role counts. Nothing here validates or converts, so a getter returns exactly the
 * text its setter was given, and an unset field reads back as null.
 */
package com.dorlaza.spartans11.model;

/**
 * Built on the phone from a TeamListNew; not read from JSON.
 */
public class TeamsModel {
    private String teamId;
    private String teamName;
    private String capName;
    private String viceCapName;
    /**
     * api_id and vc_api_id sit beside capName and viceCapName, but each is set separately, so
     * nothing keeps an id matched to its name.
     */
    private String api_id;
    private String vc_api_id;
    /**
     * The counts are text, not numbers, so any sum or comparison must parse them first;
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String batsMansCount;
    private String bowlersCount;
    private String allRoundersCount;

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getCapName() {
        return capName;
    }

    public void setCapName(String capName) {
        this.capName = capName;
    }

    public String getViceCapName() {
        return viceCapName;
    }

    public void setViceCapName(String viceCapName) {
        this.viceCapName = viceCapName;
    }

    public String getApi_id() {
        return api_id;
    }

    public void setApi_id(String api_id) {
        this.api_id = api_id;
    }

    public String getVc_api_id() {
        return vc_api_id;
    }

    public void setVc_api_id(String vc_api_id) {
        this.vc_api_id = vc_api_id;
    }

    public String getBatsMansCount() {
        return batsMansCount;
    }

    public void setBatsMansCount(String batsMansCount) {
        this.batsMansCount = batsMansCount;
    }

    public String getBowlersCount() {
        return bowlersCount;
    }

    public void setBowlersCount(String bowlersCount) {
        this.bowlersCount = bowlersCount;
    }

    public String getAllRoundersCount() {
        return allRoundersCount;
    }

    public void setAllRoundersCount(String allRoundersCount) {
        this.allRoundersCount = allRoundersCount;
    }
}
