package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The login result. Gson fills it from "result" (and each entry of "data"); the login
 * screens then write it with Jackson and read it back with a default ObjectMapper, which
 * fails on unknown properties. Every getter therefore has a matching setter, and the
 * Jackson property names are the bean names, equal to the JSON keys below.
 * "stateName" and "state_name" are separate keys.
 */
public class LogInDetailsModel {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("contact")
    private String contact;
    @Expose
    @SerializedName("token")
    private String token;
    @Expose
    @SerializedName("stateName")
    private String stateName;
    @Expose
    @SerializedName("teamName")
    private String teamName;
    @Expose
    @SerializedName("emailVerifyFlag")
    private String emailVerifyFlag;
    @Expose
    @SerializedName("mobileVerifyFlag")
    private String mobileVerifyFlag;
    @Expose
    @SerializedName("inviteCode")
    private String inviteCode;
    @Expose
    @SerializedName("state_name")
    private String state_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getEmailVerifyFlag() {
        return emailVerifyFlag;
    }

    public void setEmailVerifyFlag(String emailVerifyFlag) {
        this.emailVerifyFlag = emailVerifyFlag;
    }

    public String getMobileVerifyFlag() {
        return mobileVerifyFlag;
    }

    public void setMobileVerifyFlag(String mobileVerifyFlag) {
        this.mobileVerifyFlag = mobileVerifyFlag;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }
}
