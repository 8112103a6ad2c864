/*
 * Collects a sign-in or sign-up form as write-only strings that Gson turns into request JSON under
 * the listed keys. The class offers no way to read a value back once it is set. A field set to an
 * empty string is still sent as an empty value, unlike one left null.
 */
package com.dorlaza.spartans11.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request body for login and sign-up. Only the setters are called; each screen sets its own
 * fields and Gson leaves the null ones out.
 */
public class User {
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
    @SerializedName("password")
    private String password;
    /**
     * loginType, registrationType, isVerified and emailVerifyFlag are strings, not enums or
     * booleans, so whatever text is set goes into the JSON quoted and unchecked.
     */
    @Expose
    @SerializedName("loginType")
    private String loginType;
    @Expose
    @SerializedName("deviceType")
    private String deviceType;
    @Expose
    @SerializedName("pushToken")
    private String pushToken;
    @Expose
    @SerializedName("userDeviceIdKey")
    private String userDeviceIdKey;
    @Expose
    @SerializedName("platform")
    private String platform;
    @Expose
    @SerializedName("requestFrom")
    private String requestFrom;
    @Expose
    @SerializedName("inviteCode")
    private String inviteCode;
    @Expose
    @SerializedName("registrationType")
    private String registrationType;
    /**
     * facebookid and googleid belong to social sign-in. Under Gson's default null handling, a form
     * that sets neither sends neither key.
     */
    @Expose
    @SerializedName("facebookid")
    private String facebookid;
    @Expose
    @SerializedName("googleid")
    private String googleid;
    @Expose
    @SerializedName("isVerified")
    private String isVerified;
    @Expose
    @SerializedName("emailVerifyFlag")
    private String emailVerifyFlag;

    /**
     * Each setter only assigns. Calling one twice keeps the last value, and passing null drops
     * that key from the JSON again.
     */
    public void setName(String name) {
        this.name = name;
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

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public void setUserDeviceIdKey(String userDeviceIdKey) {
        this.userDeviceIdKey = userDeviceIdKey;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setRequestFrom(String requestFrom) {
        this.requestFrom = requestFrom;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setRegistrationType(String registrationType) {
        this.registrationType = registrationType;
    }

    public void setFacebookid(String facebookid) {
        this.facebookid = facebookid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public void setIsVerified(String isVerified) {
        this.isVerified = isVerified;
    }

    public void setEmailVerifyFlag(String emailVerifyFlag) {
        this.emailVerifyFlag = emailVerifyFlag;
    }
}
