/*
 * Builds a JSON request body: callers fill only the fields their call needs through write-only
 * setters, and Gson writes each one under the key named by its @SerializedName.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body shared by the password change, forgot-password and withdraw calls. Each
 * caller sets only its own fields; Gson leaves the null ones out.
 */
public class ChangePasswordPostData {
    /**
     * All eight fields are strings and start null; nothing is read back, as the class has no
     * getters.
     */
    @Expose
    @SerializedName("userid")
    private String userid;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("contact")
    private String contact;
    /**
     * Held as a plain String in memory until the object is serialized.
     */
    @Expose
    @SerializedName("password")
    private String password;
    @Expose
    @SerializedName("oldPassword")
    private String oldPassword;
    @Expose
    @SerializedName("registrationType")
    private String registrationType;
    /**
     * Sent as a string; the amount is whatever text the caller passes, with no number check here.
     */
    @Expose
    @SerializedName("withdrawalAmount")
    private String withdrawalAmount;
    @Expose
    @SerializedName("type")
    private String type;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public void setType(String type) {
        this.type = type;
    }
}
